/*
 * Exposes feed preloading as a service. It builds cached feed data from entry parameters through a
 * lazily created FeedPreloadDomain and returns the two shared preloader objects. All entry fields
 * are optional strings passed through unchanged, and the result arrives through callBack.
 */
package com.bytedance.awemeopen.appserviceimpl.feed.preload

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.feed.preload.IAwemePreloader
import com.bytedance.awemeopen.common.service.feed.preload.IFeedListPreloader
import com.bytedance.awemeopen.common.service.feed.preload.IFeedPreloadService
import com.bytedance.awemeopen.domain.feed.preload.FeedPreloadDomain

class FeedPreloadService : IFeedPreloadService {

    private val feedPreloadDomain: FeedPreloadDomain by lazy {
        FeedPreloadDomain()
    }

    override fun packageCacheData(
        enterAid: String?,
        enterAids: String?,
        enterGids: String?,
        enterGid: String?,
        enterLocalParams: String?,
        enterClientParams: String?,
        enterVideoSequence: String?,
        contentScene: String?,
        callBack: (List<Aweme>) -> Unit
    ) {
        feedPreloadDomain.packageCacheData(
            enterAid,
            enterAids,
            enterGids,
            enterGid,
            enterLocalParams,
            enterClientParams,
            enterVideoSequence,
            contentScene,
            callBack
        )
    }


    /**
     * Returns the same object on every call, so any config set on the list preloader is shared by
     * every caller.
     */
    override fun getFeedListPreloader(): IFeedListPreloader = FeedListPreloader

    override fun getAwemePreloader(): IAwemePreloader = AwemePreloader

    override fun onAllServiceRegistered() {
        super.onAllServiceRegistered()
    }
}
