package com.ss.android.ugc.aweme.bitrateselector.api.bean;

import com.ss.android.ugc.aweme.bitrateselector.api.BitrateNotMatchException;

/**
 * The selector service's result: the gear, the computed target bitrate, the selection type and
 * the mismatch it hit, if any.
 */
public class SelectedBitrate {
    public IBitRate bitRate;
    public double calcBitRate;
    public int type;
    public BitrateNotMatchException exception;
}
