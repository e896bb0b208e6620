/*
 * Plain mutable holder for a live user's summary: open id, nickname, gender, room id, avatar list,
 * signature, two further numeric ids and stream orientation. It is read and written only through
 * final getters and setters, which perform no checks.
 */
package com.bytedance.awemeopen.servicesapi.livepreview;

import java.util.List;

public final class AoSimpleLiveModel {
    private String userOpenId;
    private String nickname;
    private int gender;
    private long roomId;
    private List<String> avatarThumb;
    private String signature;
    private long appId;
    private long xiguaUid;
    /**
     * Defaults to 1, whereas every other int and long field starts at zero. An object built
     * without setStreamOrientation therefore reports 1.
     */
    private int streamOrientation = 1;

    public final String getUserOpenId() {
        return userOpenId;
    }

    public final void setUserOpenId(String userOpenId) {
        this.userOpenId = userOpenId;
    }

    public final String getNickname() {
        return nickname;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final int getGender() {
        return gender;
    }

    public final void setGender(int gender) {
        this.gender = gender;
    }

    public final long getRoomId() {
        return roomId;
    }

    public final void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public final List<String> getAvatarThumb() {
        return avatarThumb;
    }

    /**
     * Stores the caller's list reference without copying. Later changes to that list show through
     * getAvatarThumb, and null is kept as null.
     */
    public final void setAvatarThumb(List<String> avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public final String getSignature() {
        return signature;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final long getAppId() {
        return appId;
    }

    public final void setAppId(long appId) {
        this.appId = appId;
    }

    public final long getXiguaUid() {
        return xiguaUid;
    }

    public final void setXiguaUid(long xiguaUid) {
        this.xiguaUid = xiguaUid;
    }

    public final int getStreamOrientation() {
        return streamOrientation;
    }

    public final void setStreamOrientation(int streamOrientation) {
        this.streamOrientation = streamOrientation;
    }
}
