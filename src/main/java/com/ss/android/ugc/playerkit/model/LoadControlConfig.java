package com.ss.android.ugc.playerkit.model;

/**
 * The net-speed start-playback strategy of LoadControlImpl, as delivered by settings (Gson).
 */
public class LoadControlConfig {
    public boolean enable;
    public boolean enableAdjustAfterSeek;
    public long minBufferThresholdAfterSeek;
    public double speedThreshold;
    public boolean enableLatestSpeedParam;
    public int latestSpeedFilterCnt;
    public boolean enableMinBufferThreshold;
    public long minBufferThreshold;
    public boolean enableAdjustWhenNotRebuffering;
    /** minBuffer factor = D - 1 / (A * seconds^B + C). */
    public double videoDurationParamA;
    public double videoDurationParamB;
    public double videoDurationParamC;
    public double videoDurationParamD;
}
