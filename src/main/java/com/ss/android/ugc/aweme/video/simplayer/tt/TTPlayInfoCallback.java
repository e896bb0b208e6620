package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.ss.android.ugc.aweme.player.sdk.api.IPlayInfoCallback;

/** The play-info callback of the engine player, for plays after or without super resolution. */
public class TTPlayInfoCallback implements IPlayInfoCallback {

    private final boolean afterSuperResolution;

    public TTPlayInfoCallback(boolean afterSuperResolution) {
        this.afterSuperResolution = afterSuperResolution;
    }

    public boolean isAfterSuperResolution() {
        return afterSuperResolution;
    }
}
