package com.ss.android.ugc.aweme.speedpredictor.api;

/**
 * One download measurement: how many bits arrived in how many milliseconds.
 */
public class SpeedRecord {
    public final double sizeInBits;
    public final long timeInMs;

    public SpeedRecord(double sizeInBits, long timeInMs) {
        this.sizeInBits = sizeInBits;
        this.timeInMs = timeInMs;
    }

    /** Bits per second, or -1 when the time is not positive. */
    public double getSpeedInBitPerSec() {
        return timeInMs <= 0 ? -1 : sizeInBits * 1000d / timeInMs;
    }
}
