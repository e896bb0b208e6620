package com.ss.android.ugc.playerkit.simapicommon.model;

import java.io.Serializable;

/**
 * Extra data of one video gear: frame offsets for range requests, the style (null when the
 * server gave none) and whether it is VR.
 */
public class SimVideoExtra implements Serializable {
    private SimVideoFrameOffset[] frameOffsets;
    private Integer videoStyle;
    private boolean vr;

    public SimVideoFrameOffset[] getFrameOffsets() {
        return frameOffsets;
    }

    public void setFrameOffsets(SimVideoFrameOffset[] frameOffsets) {
        this.frameOffsets = frameOffsets;
    }

    public Integer getVideoStyle() {
        return videoStyle;
    }

    public void setVideoStyle(Integer videoStyle) {
        this.videoStyle = videoStyle;
    }

    public boolean isVR() {
        return vr;
    }

    public void setVR(boolean vr) {
        this.vr = vr;
    }
}
