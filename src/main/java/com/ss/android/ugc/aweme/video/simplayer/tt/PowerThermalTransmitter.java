package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.ss.android.ugc.aweme.video.simplayer.IPowerThermalTransmitter;

import java.util.Arrays;
import java.util.List;

/**
 * The engine player's power/thermal state for the bitrate selection. While power saving is on,
 * the curve is scaled down by POWER_SAVING_FACTORS; otherwise no factor applies.
 */
public class PowerThermalTransmitter implements IPowerThermalTransmitter {

    /** Scales of the four curve parameters and the minimum bitrate while saving power. */
    private static final List<Float> POWER_SAVING_FACTORS = Arrays.asList(0.8f, 0.8f, 0.8f, 0.8f, 0.8f);

    private static final PowerThermalTransmitter INSTANCE = new PowerThermalTransmitter();

    private volatile boolean powerSaving;

    public static PowerThermalTransmitter getInstance() {
        return INSTANCE;
    }

    @Override
    public void setPowerSaving(boolean powerSaving) {
        this.powerSaving = powerSaving;
    }

    @Override
    public boolean isCurveParamFactorValid() {
        return powerSaving;
    }

    @Override
    public List<Float> getSuggestBitrateCurveParamFactor() {
        return powerSaving ? POWER_SAVING_FACTORS : null;
    }
}
