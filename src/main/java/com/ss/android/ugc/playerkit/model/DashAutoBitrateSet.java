package com.ss.android.ugc.playerkit.model;

/**
 * The dash auto-bitrate curve parameters from settings (Gson).
 */
public class DashAutoBitrateSet {
    public boolean enable;
    public double firstParam;
    public double secondParam;
    public double thirdParam;
    public double fourthParam;
    public double minBitrate;
}
