package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.aweme.playerkit.configpicker.Params;

/**
 * The filters applied to a video's bitrate list: whether it applies, and the params the config matcher starts from.
 */
public interface IDimensionBitrateFilterConfig {
    boolean enable();

    Params config();
}
