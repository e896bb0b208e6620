// Stand-in for the closed TTPlayer load-control hook (decides buffering thresholds); the stand-in engine never asks it.
package com.ss.ttm.player;

public abstract class LoadControl {
    protected boolean shouldStartPlayback(long bufferedDurationMs, float playbackSpeed, boolean isRebuffering) {
        return true;
    }

    protected int onCodecStackSelected(int type) {
        return 0;
    }

    protected int onFilterStackSelected(int type) {
        return 0;
    }

    protected int onTrackSelected(int type) {
        return 0;
    }
}
