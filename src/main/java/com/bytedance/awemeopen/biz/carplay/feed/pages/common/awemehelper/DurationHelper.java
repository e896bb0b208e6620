/*
 * Reads an Aweme's play duration through a singleton helper.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.bizmodels.feed.Video;

public final class DurationHelper {
    public static final DurationHelper INSTANCE = new DurationHelper();

    private DurationHelper() {
    }

    /**
     * Returns 0 for a null Aweme. When a Video object is attached, its duration is used even if it
     * is 0. The Aweme's own duration is used only when the Video is null.
     */
    public final int getDuration(Aweme aweme) {
        if (aweme == null) {
            return 0;
        }
        final Video video = aweme.getVideo();
        return video != null ? video.getDuration() : aweme.getDuration();
    }
}
