/*
 * Callbacks for a pause and for a user pause that shows a network-unavailable toast.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player.status;

public interface PauseListener {
    void onPaused();

    void userPauseAndShowNetworkUnavailableToast();
}
