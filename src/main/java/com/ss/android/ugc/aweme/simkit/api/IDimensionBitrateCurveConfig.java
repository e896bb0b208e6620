package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.aweme.playerkit.configpicker.Params;

/**
 * The bitrate curve picked per dimension: whether it applies, and the params the config matcher starts from.
 */
public interface IDimensionBitrateCurveConfig {
    boolean enable();

    Params config();
}
