package com.bytedance.awemeopen.bizmodels.feed;

import com.google.gson.annotations.SerializedName;

/**
 * Whether an item's own sound is muted (AwemeStatus.videoMuteInfo); a muted item plays silent.
 */
public class VideoMuteInfo {
    @SerializedName("is_mute")
    private boolean isMute;

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }
}
