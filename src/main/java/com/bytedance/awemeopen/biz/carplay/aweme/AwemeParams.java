/*
 * Mutable set of playback request parameters, filled through setters and read back through
 * getters, with every field null or zero until it is set.
 */
package com.bytedance.awemeopen.biz.carplay.aweme;

import java.util.List;

public final class AwemeParams extends BaseParams {

    /**
     * Kept by reference because setAids stores the caller's list without copying it, so later
     * changes to that list show here.
     */
    private List<String> aids;

    private String aid;

    private long playPosition;

    private String openId;

    private String scene;

    public final List<String> getAids() {
        return aids;
    }

    public final String getAid() {
        return aid;
    }

    public final long getPlayPosition() {
        return playPosition;
    }

    public final String getOpenId() {
        return openId;
    }

    public final String getScene() {
        return scene;
    }

    public final void setAids(List<String> aids) {
        this.aids = aids;
    }

    public final void setAid(String aid) {
        this.aid = aid;
    }

    public final void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    public final void setOpenId(String openId) {
        this.openId = openId;
    }

    public final void setScene(String scene) {
        this.scene = scene;
    }

}
