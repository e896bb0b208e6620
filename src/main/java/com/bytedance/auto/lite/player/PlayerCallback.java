/*
 * Listener that a player calls with state changes and error codes. The video-size and connection
 * callbacks are optional, because their defaults forward to empty helpers in DefaultImpls.
 */
package com.bytedance.auto.lite.player;

public interface PlayerCallback {

    public void onStateChanged(PlayerState playerState);

    public void onError(int error);

    /**
     * 视频帧宽高改变回调
     *
     * @param width
     * @param height
     */
    public default void onVideoSizeChanged(int width, int height) {
        DefaultImpls.onVideoSizeChanged(this, width, height);
    }

    public default void onConnected() {
        DefaultImpls.onConnected(this);
    }

    final class DefaultImpls {
        public static void onConnected(PlayerCallback player) {
        }

        public static void onVideoSizeChanged(PlayerCallback player, int width, int height) {
        }
    }
}
