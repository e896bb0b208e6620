/*
 * Preloads recommended feed lists and hands out cached results through one FeedListPreloadDomain.
 * preloadFeedList turns the optional FeedParams into RecFeedParams. It then gives the domain a
 * filtering step bound to those params and a hook that silently refreshes the host access token.
 * The filter is internal to the module, so other code in it can reuse the same type and duplicate
 * rules.
 */
package com.bytedance.awemeopen.appserviceimpl.feed.preload

import com.bytedance.awemeopen.appserviceimpl.AoServiceManagerInner
import com.bytedance.awemeopen.appserviceimpl.feed.recommend.RecFeedService
import com.bytedance.awemeopen.appserviceimpl.feed.recommend.RecVideoDuplicateRemovalHelper
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.preload.AosConsumeCacheFeedListReason
import com.bytedance.awemeopen.bizmodels.feed.preload.AosFeedListPreloadConfig
import com.bytedance.awemeopen.bizmodels.feed.preload.AosPreloadFeedListReason
import com.bytedance.awemeopen.common.service.feed.preload.IFeedListPreloader
import com.bytedance.awemeopen.common.service.feed.recommend.FeedParams
import com.bytedance.awemeopen.common.service.feed.type.IFeedItemTypeService
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.domain.feed.preload.FeedListPreloadDomain
import com.bytedance.awemeopen.domain.feed.recommend.RecFeedParams

object FeedListPreloader : IFeedListPreloader {

    private val feedListPreloadDomain = FeedListPreloadDomain()

    // Keeps only permitted item types, then removes recently repeated videos
    internal val filter = { list: List<Aweme>, recFeedParams: RecFeedParams ->
        AoServiceManagerInner.get(IFeedItemTypeService::class.java).let { itemTypeService ->
            list.filter {
                (recFeedParams.permitVideo && itemTypeService.isVideoType(it)) ||
                        (recFeedParams.permitLive && itemTypeService.isLiveTypeNormal(it)) ||
                        (recFeedParams.permitLiveAd && itemTypeService.isLiveTypeAd(it)) ||
                        (recFeedParams.permitPhoto && itemTypeService.isPhotoAndNotStoryType(
                            it
                        )) ||
                        (recFeedParams.permitCsjAd && itemTypeService.isCsjAd(it))
            }.let {
                // An item passes the type check if any one permitted category matches it. For
                // example, with only permitVideo true, a live item is dropped. A missing
                // requestFrom becomes an empty string. Duplicate removal is on only when its
                // params exist and enable is true, and a missing time span counts as 0.
                RecVideoDuplicateRemovalHelper.brushRecentlyRepeatVideo(
                    recFeedParams.requestFrom ?: "",
                    null,
                    null,
                    recFeedParams.duplicateRemovalParams?.enable == true,
                    recFeedParams.duplicateRemovalParams?.duplicateRemovalTimeMillisSpan ?: 0L,
                    it
                )
            }
        }
    }

    override fun consumeCacheData(consumeReason: AosConsumeCacheFeedListReason): List<Aweme> {
        return feedListPreloadDomain.consumeCacheData(consumeReason)
    }

    override fun setPreloadConfig(preloadConfig: AosFeedListPreloadConfig) {
        feedListPreloadDomain.setPreloadConfig(preloadConfig)
    }

    override fun preloadFeedList(preloadReason: AosPreloadFeedListReason, params: FeedParams?) {
        val recFeedParams = RecFeedService.paramsTranslate(params)
        feedListPreloadDomain.preloadFeedList(preloadReason, recFeedParams, { list ->
            filter(list, recFeedParams)
        }, {
            // Handed to the domain as a callback. The user info service is looked up each time
            // this runs, not when preloading starts.
            AoServiceManagerInner.get(IUserInfoService::class.java).silentRefreshHostAccessToken()
        })
    }

}
