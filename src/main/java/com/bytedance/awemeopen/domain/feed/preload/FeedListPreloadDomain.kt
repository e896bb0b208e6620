/*
 * Forwards feed-list preloading to AosFeedListPreloadManager. setPreloadConfig stores a config on
 * the manager, preloadFeedList starts loading with a caller-supplied List<Aweme> filter and an
 * optional completion, and consumeCacheData returns cached awemes for a given reason. The state
 * lives in the manager, not in this class.
 */
package com.bytedance.awemeopen.domain.feed.preload

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.preload.AosConsumeCacheFeedListReason
import com.bytedance.awemeopen.bizmodels.feed.preload.AosFeedListPreloadConfig
import com.bytedance.awemeopen.bizmodels.feed.preload.AosPreloadFeedListReason
import com.bytedance.awemeopen.domain.feed.preload.feedlist.AosFeedListPreloadManager
import com.bytedance.awemeopen.domain.feed.recommend.RecFeedParams

class FeedListPreloadDomain {

    fun setPreloadConfig(preloadConfig: AosFeedListPreloadConfig) {
        // Replaces the config held by the manager, so the change affects every
        // FeedListPreloadDomain instance.
        AosFeedListPreloadManager.feedListPreloadConfig = preloadConfig
    }

    fun preloadFeedList(preloadReason: AosPreloadFeedListReason,
                        recFeedParams: RecFeedParams,
                        filter: (List<Aweme>) -> List<Aweme>,
                        completion: (() -> Unit)? = null
    ) {
        AosFeedListPreloadManager.preloadFeedListData(preloadReason, recFeedParams, filter, completion)
    }


    fun consumeCacheData(consumeReason: AosConsumeCacheFeedListReason): List<Aweme> {
        return AosFeedListPreloadManager.consumeCacheData(consumeReason)
    }

}
