/*
 * Gson-mapped width and height of one encoded video of an episode, read from the Width and Height
 * keys. Both default to 0.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

public final class EncodedVideoInfo implements Cloneable {

    @SerializedName("Width")
    private int videoWidth;
    @SerializedName("Height")
    private int videoHeight;


    /**
     * Both fields are ints, so this shallow copy is fully independent of the original.
     */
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
