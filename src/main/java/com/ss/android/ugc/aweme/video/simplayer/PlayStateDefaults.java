/*
 * Fallback play percent: returns 100 whatever the state or reason.
 */
package com.ss.android.ugc.aweme.video.simplayer;

public final class PlayStateDefaults {
    public static int getDefaultPlayPercent(ISimPlayer.IPlayState state, String reason) {
        return 100;
    }
}
