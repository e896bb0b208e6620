/*
 * A plain mutable holder for six loudness values, each set and read through its own accessor pair.
 * Nothing is checked or derived here: every field stays at zero until its setter is called, so a
 * fresh instance reports version 0 and all-zero loudness.
 */
package com.ss.android.ugc.playerkit.model.meta;

/**
 * The measured loudness of a media, handed to the engine for volume balancing (version 1 format).
 */
public class VolumeInfo {
    /**
     * Not validated; any int can be stored, including 0 when no version was set.
     */
    private int version;
    private float loudnessRange;
    private float loudnessRangeStart;
    private float loudnessRangeEnd;
    private float maximumMomentaryLoudness;
    private float maximumShortTermLoudness;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public float getLoudnessRange() {
        return loudnessRange;
    }

    public void setLoudnessRange(float loudnessRange) {
        this.loudnessRange = loudnessRange;
    }

    public float getLoudnessRangeStart() {
        return loudnessRangeStart;
    }

    public void setLoudnessRangeStart(float loudnessRangeStart) {
        this.loudnessRangeStart = loudnessRangeStart;
    }

    public float getLoudnessRangeEnd() {
        return loudnessRangeEnd;
    }

    public void setLoudnessRangeEnd(float loudnessRangeEnd) {
        this.loudnessRangeEnd = loudnessRangeEnd;
    }

    public float getMaximumMomentaryLoudness() {
        return maximumMomentaryLoudness;
    }

    public void setMaximumMomentaryLoudness(float maximumMomentaryLoudness) {
        this.maximumMomentaryLoudness = maximumMomentaryLoudness;
    }

    public float getMaximumShortTermLoudness() {
        return maximumShortTermLoudness;
    }

    public void setMaximumShortTermLoudness(float maximumShortTermLoudness) {
        this.maximumShortTermLoudness = maximumShortTermLoudness;
    }

    @Override
    public String toString() {
        // Only the version and the overall range are printed, so the start, end, momentary and
        // short-term values never appear in logs built from this string.
        return "VolumeInfo{version=" + version + ", range=" + loudnessRange + "}";
    }
}
