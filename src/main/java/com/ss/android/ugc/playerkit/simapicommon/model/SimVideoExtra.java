package com.ss.android.ugc.playerkit.simapicommon.model;

import java.io.Serializable;

/**
 * Extra data of one video gear: frame offsets for range requests, the style and whether it is VR.
 */
public class SimVideoExtra implements Serializable {
    private SimVideoFrameOffset[] frameOffsets;
    private int videoStyle;
    private boolean vr;

    public SimVideoFrameOffset[] getFrameOffsets() {
        return frameOffsets;
    }

    public void setFrameOffsets(SimVideoFrameOffset[] frameOffsets) {
        this.frameOffsets = frameOffsets;
    }

    public int getVideoStyle() {
        return videoStyle;
    }

    public void setVideoStyle(int videoStyle) {
        this.videoStyle = videoStyle;
    }

    public boolean isVR() {
        return vr;
    }

    public void setVR(boolean vr) {
        this.vr = vr;
    }
}
