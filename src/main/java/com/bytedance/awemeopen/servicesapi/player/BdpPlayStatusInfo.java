/*
 * Mutable holder for playback status: a play count starting at 0 and an isPlaybackUsedSR flag
 * starting false, each with a plain getter and setter.
 */
package com.bytedance.awemeopen.servicesapi.player;

public final class BdpPlayStatusInfo {
    private int playCount;
    private boolean isPlaybackUsedSR;

    public final int getPlayCount() {
        return this.playCount;
    }

    public final void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public final boolean isPlaybackUsedSR() {
        return this.isPlaybackUsedSR;
    }

    public final void setPlaybackUsedSR(boolean isPlaybackUsedSR) {
        this.isPlaybackUsedSR = isPlaybackUsedSR;
    }
}
