package com.bytedance.awemeopen.appserviceimpl.feed.preload

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.feed.preload.IAwemePreloader
import com.bytedance.awemeopen.common.service.feed.preload.IFeedListPreloader
import com.bytedance.awemeopen.common.service.feed.preload.IFeedPreloadService
import com.bytedance.awemeopen.domain.feed.preload.FeedPreloadDomain

class FeedPreloadService : IFeedPreloadService {

    /**
     * Created on first use of packageCacheData.
     */
    private val feedPreloadDomain: FeedPreloadDomain by lazy {
        FeedPreloadDomain()
    }

    override fun packageCacheData(
        value1: String?,
        value2: String?,
        value3: String?,
        value4: String?,
        value5: String?,
        value6: String?,
        value7: String?,
        value8: String?,
        callBack: (List<Aweme>) -> Unit
    ) {
        // The eight values are passed to the domain unchanged and in the same order.
        feedPreloadDomain.packageCacheData(
            value1,
            value2,
            value3,
            value4,
            value5,
            value6,
            value7,
            value8,
            callBack
        )
    }


    /**
     * Both properties return shared singletons, so every FeedPreloadService instance shares
     * preloader state.
     */
    override fun getFeedListPreloader(): IFeedListPreloader = FeedListPreloader

    override fun getAwemePreloader(): IAwemePreloader = AwemePreloader

    override fun onAllServiceRegistered() {
        super.onAllServiceRegistered()
    }
}
