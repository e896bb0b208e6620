/*
 * A plain data holder. Gson fills the fields, callers read them through the IAutoBitrateSet
 * getters, and the setters allow a curve to be built in code.
 */
package com.ss.android.ugc.aweme.simkit.model.bitrateselect;

import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet;

/**
 * One auto-bitrate curve (four shape parameters and a floor), as delivered by config (Gson).
 */
public class AutoBitrateSet implements IAutoBitrateSet {
    /**
     * Fields missing from the config keep the Java default of 0.0, since nothing here assigns
     * other defaults.
     */
    private double firstParam;
    private double secondParam;
    private double thirdParam;
    private double fourthParam;
    private double minBitrate;

    @Override
    public double getFirstParam() {
        return firstParam;
    }

    public void setFirstParam(double firstParam) {
        this.firstParam = firstParam;
    }

    @Override
    public double getSecondParam() {
        return secondParam;
    }

    public void setSecondParam(double secondParam) {
        this.secondParam = secondParam;
    }

    @Override
    public double getThirdParam() {
        return thirdParam;
    }

    public void setThirdParam(double thirdParam) {
        this.thirdParam = thirdParam;
    }

    @Override
    public double getFourthParam() {
        return fourthParam;
    }

    public void setFourthParam(double fourthParam) {
        this.fourthParam = fourthParam;
    }

    @Override
    public double getMinBitrate() {
        return minBitrate;
    }

    public void setMinBitrate(double minBitrate) {
        this.minBitrate = minBitrate;
    }

    /**
     * Prints every field, so a delivered curve can be logged in full.
     */
    @Override
    public String toString() {
        return "AutoBitrateSet{firstParam=" + firstParam + ", secondParam=" + secondParam + ", thirdParam=" + thirdParam
                + ", fourthParam=" + fourthParam + ", minBitrate=" + minBitrate + "}";
    }
}
