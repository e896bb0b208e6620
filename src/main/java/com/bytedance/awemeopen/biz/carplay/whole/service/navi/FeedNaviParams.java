/*
 * Holds the parameters for navigating to a feed: a single item id, an optional list of ids, a
 * content scene, a start position and a flag about tips once the assigned list ends. It is a plain
 * mutable holder with no validation, so callers fill in only the fields they need and the rest
 * keep their defaults.
 */
package com.bytedance.awemeopen.biz.carplay.whole.service.navi;

import java.util.List;

public final class FeedNaviParams {
    private String aid;
    private List<String> aids;
    /**
     * Defaults to true, so the finish tip stays on unless a caller turns it off.
     */
    private boolean assignAidsFinishTips = true;
    private String contentScene;
    /**
     * Left unset, this stays 0.
     */
    private long playPosition;

    public final String getAid() {
        return aid;
    }

    public final List<String> getAids() {
        // Returns the stored reference itself, so changes made through it alter this object's list
        // too.
        return aids;
    }

    public final boolean getAssignAidsFinishTips() {
        return assignAidsFinishTips;
    }

    public final String getContentScene() {
        return contentScene;
    }

    public final long getPlayPosition() {
        return playPosition;
    }

    public final void setAid(String aid) {
        this.aid = aid;
    }

    public final void setAids(List<String> aids) {
        // Stores the caller's list as given, null included, without copying it.
        this.aids = aids;
    }

    public final void setAssignAidsFinishTips(boolean assignAidsFinishTips) {
        this.assignAidsFinishTips = assignAidsFinishTips;
    }

    public final void setContentScene(String contentScene) {
        this.contentScene = contentScene;
    }

    public final void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }
}
