/*
 * Declares a feed-list preloader. A config object is set, preloadFeedList starts a fetch with
 * FeedParams under a stated reason, and consumeCacheData returns cached Awemes synchronously as a
 * list, also tagged with a reason.
 */
package com.bytedance.awemeopen.common.service.feed.preload;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.bizmodels.feed.preload.AosConsumeCacheFeedListReason;
import com.bytedance.awemeopen.bizmodels.feed.preload.AosFeedListPreloadConfig;
import com.bytedance.awemeopen.bizmodels.feed.preload.AosPreloadFeedListReason;
import com.bytedance.awemeopen.common.service.feed.recommend.FeedParams;

import java.util.List;

public interface IFeedListPreloader {
    void setPreloadConfig(AosFeedListPreloadConfig config);

    void preloadFeedList(AosPreloadFeedListReason reason, FeedParams params);

    List<Aweme> consumeCacheData(AosConsumeCacheFeedListReason reason);
}
