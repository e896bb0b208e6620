package com.ss.android.ugc.aweme.video.simplayer;

import java.util.List;

/**
 * Tells the bitrate selection how to scale its curve while the device is hot or saving power:
 * five factors, for the four curve parameters and the minimum bitrate.
 */
public interface IPowerThermalTransmitter {

    boolean isCurveParamFactorValid();

    List<Float> getSuggestBitrateCurveParamFactor();

    /**
     * The factor the share of play time allowed to use super resolution is scaled by; 1 leaves it
     * as configured.
     */
    default float getSuggestSuperResolutionRatio() {
        return 1f;
    }

    /** Tells the transmitter whether the device saves power; ignored unless overridden. */
    default void setPowerSaving(boolean powerSaving) {
        PowerThermalHelper.setTransmitterPowerSaving(this, powerSaving);
    }
}
