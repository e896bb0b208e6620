package com.ss.android.ugc.lib.video.bitrate.regulator.bean;

import com.ss.android.ugc.lib.video.bitrate.regulator.BitrateNotMatchException;

/**
 * What a bitrate selector picked: the gear, the bitrate it computed as the target, how it chose
 * (type, reason, curve) and the mismatch it hit, if any.
 */
public class SelectedBitrate {
    public IBitRate bitRate;
    public double calcBitRate;
    public int type;
    public BitrateNotMatchException exception;
    public Object selectReason;
    public IAutoBitrateSet bitrateCurve;

    public IAutoBitrateSet getBitrateCurve() {
        return bitrateCurve;
    }

    @Override
    public String toString() {
        return "SelectedBitrate{bitRate=" + bitRate + ", calcBitRate=" + calcBitRate + ", type=" + type + "}";
    }
}
