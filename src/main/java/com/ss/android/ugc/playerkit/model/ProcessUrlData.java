package com.ss.android.ugc.playerkit.model;

/**
 * The url a play is prepared with and everything decided on the way: the key and checksum, the
 * gear, the codec, the selection curve and the super-resolution decision.
 */
public class ProcessUrlData {
    public String url;
    public String[] playUrls;
    public String urlKey;
    public String checkSum;
    public String ratio;
    public String aK;
    public int codecType;
    public boolean forceSoftwareDecode;
    public BitRateInfo bitRate;
    public boolean isOpenSuperResolution;
    public boolean asyncInitSr;
    public double speed;
    public int bitrateQuality;
    public String changedReason;
    public double curveFirstParam;
    public double curveSecondParam;
    public double curveThirdParam;
    public double curveFourthParam;
    public double curveMinBitrate;

    @Override
    public String toString() {
        return "ProcessUrlData{url=" + url + ", urlKey=" + urlKey + ", codecType=" + codecType + ", bitRate=" + bitRate + "}";
    }
}
