/*
 * Mutable holder for a live ad owner's avatar thumbnails, nickname, description and open id, with
 * plain getters and setters and no validation, so any field stays null until its setter is called.
 */
package com.bytedance.awemeopen.ad.serviceapi;

import java.util.List;

public final class AoLiveAdOwnerModel {

    /**
     * Stored as given; the getter returns this same list reference rather than a copy, so changes
     * to it show through.
     */
    private List<String> avatarThumb;

    private String nickname;

    private String userDesc;

    private String userOpenId;

    public final List<String> getAvatarThumb() {
        return this.avatarThumb;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getUserDesc() {
        return this.userDesc;
    }

    public final String getUserOpenId() {
        return this.userOpenId;
    }

    public final void setAvatarThumb(List<String> avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public final void setUserOpenId(String userOpenId) {
        this.userOpenId = userOpenId;
    }
}
