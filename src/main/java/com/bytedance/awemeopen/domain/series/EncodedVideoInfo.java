package com.bytedance.awemeopen.domain.series;

import b5.c_2;

/**
 * Both dimensions are 0 until set, so guard any aspect-ratio math against division by zero.
 */
public final class EncodedVideoInfo implements Cloneable {

    @c_2("Width")
    private int videoWidth;
    @c_2("Height")
    private int videoHeight;


    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public final int getVideoHeight() {
        return videoHeight;
    }

    public final int getVideoWidth() {
        return videoWidth;
    }

    public final void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public final void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }
}
