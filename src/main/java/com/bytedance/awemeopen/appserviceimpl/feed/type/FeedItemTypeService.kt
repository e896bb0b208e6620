package com.bytedance.awemeopen.appserviceimpl.feed.type

import com.bytedance.awemeopen.appserviceimpl.AoServiceManagerInner
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.IAoService
import com.bytedance.awemeopen.common.service.ad.ICsjAdService
import com.bytedance.awemeopen.common.service.ad.ILiveAdService
import com.bytedance.awemeopen.common.service.feed.type.IFeedItemTypeService

/**
 * Sorts feed items by kind. aweme_type 68 is a photo post and 101 a live room; a live room with
 * raw ad data is a live ad; full-page ads are recognised by the ad service.
 */
class FeedItemTypeService : IFeedItemTypeService {

    override fun isVideoType(aweme: Aweme): Boolean {
        return aweme.awemeType != AWEME_TYPE_PHOTO
            && aweme.awemeType != AWEME_TYPE_LIVE
            && !isCsjAd(aweme)
    }

    override fun isPhotoAndNotStoryType(aweme: Aweme): Boolean {
        return aweme.awemeType == AWEME_TYPE_PHOTO && !aweme.isStory
    }

    override fun isLiveTypeNormal(aweme: Aweme): Boolean {
        return aweme.awemeType == AWEME_TYPE_LIVE && aweme.rawAdData.isNullOrEmpty()
    }

    override fun isLiveTypeAd(aweme: Aweme): Boolean {
        return AoServiceManagerInner.get(ILiveAdService::class.java).checkIsAd(aweme)
    }

    override fun isCsjAd(aweme: Aweme): Boolean {
        return AoServiceManagerInner.get(ICsjAdService::class.java).checkIsAd(aweme)
    }

    override fun isHostVideoType(aweme: Aweme): Boolean {
        return aweme.isHostVideo
    }

    override fun onAllServiceRegistered() {
        IAoService.DefaultImpls.onAllServiceRegistered(this)
    }

    override fun onRecycle() {
    }

    private companion object {
        const val AWEME_TYPE_PHOTO = 68
        const val AWEME_TYPE_LIVE = 101
    }
}
