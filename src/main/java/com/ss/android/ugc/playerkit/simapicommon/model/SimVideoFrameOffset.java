package com.ss.android.ugc.playerkit.simapicommon.model;

import java.io.Serializable;

/**
 * A byte offset in a stream, keyed either by frame number or by time in seconds.
 */
public class SimVideoFrameOffset implements Serializable {
    private int frame;
    private int time;
    private int offset;

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public String toString() {
        return "SimVideoFrameOffset{frame=" + frame + ", time=" + time + ", offset=" + offset + "}";
    }
}
