/*
 * Gear preferences an INTELLIGENT selection picks by: a bitrate interval, a gear-name group and
 * defaults.
 */
package com.ss.android.ugc.aweme.bitrateselector.api.bean;

import android.util.Pair;
import java.util.Set;

public interface IGearConfig {
    Pair<Double, Double> getBitrateInterval();

    Set<String> getGearGroup();

    String getDefaultGearName();

    double getDefaultBitrate();
}
