/*
 * Static hook with an empty body; the transmitter and flag are ignored.
 */
package com.ss.android.ugc.aweme.video.simplayer;

public final class PowerThermalHelper {
    public static void setTransmitterPowerSaving(IPowerThermalTransmitter transmitter, boolean powerSaving) {
    }
}
