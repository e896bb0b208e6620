package com.bytedance.awemeopen.servicesapi.livepreview;

/**
 * The live state of an author as the host's live service reports it.
 */
public class AoLiveStatus {
    private final String openId;
    private final String roomId;

    public AoLiveStatus(String openId, String roomId) {
        this.openId = openId;
        this.roomId = roomId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getRoomId() {
        return roomId;
    }
}
