/*
 * Holds one process-wide MutableLiveEvent of Aweme values, reached through the INSTANCE
 * singleton's getEvent, so every caller observes and posts to the same event.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer;

import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent;
import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public final class DisLikeLiveDataHepler {
    private static final MutableLiveEvent<Aweme> _dislikeResult = new MutableLiveEvent<>();
    public static final DisLikeLiveDataHepler INSTANCE = new DisLikeLiveDataHepler();

    private DisLikeLiveDataHepler() {
    }

    public final MutableLiveEvent<Aweme> getEvent() {
        return _dislikeResult;
    }

}
