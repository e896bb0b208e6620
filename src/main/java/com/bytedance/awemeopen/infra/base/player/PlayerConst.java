package com.bytedance.awemeopen.infra.base.player;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Player constants.
 */
public final class PlayerConst {

    private PlayerConst() {
    }

    /**
     * Download state of a video's thumbnail sprite: 0 idle, 1 downloading, 2 succeeded, 3 failed.
     */
    @IntDef({0, 1, 2, 3})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ThumbDownloadState {
    }
}
