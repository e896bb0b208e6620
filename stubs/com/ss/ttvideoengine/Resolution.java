// Stand-in for the closed TTVideoEngine SDK's resolution enum (com.ss.ttvideoengine.Resolution).
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoRef;

public enum Resolution {
    Undefine("", "", 0),
    Standard("360p", "medium", 360),
    High("480p", "higher", 480),
    SuperHigh("720p", "highest", 720),
    ExtremelyHigh("1080p", "original", 1080),
    FourK("4k", "lossless", 2160),
    HDR("hdr", "", 1080),
    Auto("auto", "auto", 0),
    L_Standard("240p", "lower", 240),
    H_High("540p", "high", 540),
    TwoK("2k", "", 1440),
    ExtremelyHigh_50F("1080p 50fps", "", 1080),
    TwoK_50F("2k 50fps", "", 1440),
    FourK_50F("4k 50fps", "", 2160),
    ExtremelyHigh_60F("1080p 60fps", "", 1080),
    TwoK_60F("2k 60fps", "", 1440),
    FourK_60F("4k 60fps", "", 2160),
    ExtremelyHigh_120F("1080p 120fps", "", 1080),
    TwoK_120F("2k 120fps", "", 1440),
    FourK_120F("4k 120fps", "", 2160);

    private final String videoDefinition;
    private final String audioDefinition;
    private final int height;

    Resolution(String videoDefinition, String audioDefinition, int height) {
        this.videoDefinition = videoDefinition;
        this.audioDefinition = audioDefinition;
        this.height = height;
    }

    public int getIndex() {
        return ordinal();
    }

    /** The definition name for a stream type: VideoRef.TYPE_VIDEO gives "360p" and the like. */
    public String toString(int type) {
        return type == VideoRef.TYPE_AUDIO ? audioDefinition : videoDefinition;
    }

    int height() {
        return height;
    }

    /** The resolution whose definition is {@code definition} (video or audio name), else Undefine. */
    public static Resolution fromDefinition(String definition) {
        if (definition == null) return Undefine;
        for (Resolution r : values()) {
            if (r != Undefine && (r.videoDefinition.equalsIgnoreCase(definition) || r.audioDefinition.equalsIgnoreCase(definition))) {
                return r;
            }
        }
        return Undefine;
    }
}
