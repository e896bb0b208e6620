/*
 * Pairs a bitrate with a network speed, both doubles, read-only.
 */
package com.ss.android.ugc.aweme.bitrateselector.api.bean;


public interface IBandwidthSet {
    double getBitrate();

    double getSpeed();
}
