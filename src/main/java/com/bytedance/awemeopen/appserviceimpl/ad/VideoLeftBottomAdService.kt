/*
 * Adapts IVideoLeftBottomAdService to VideoLeftBottomAdDomain by forwarding each call to one
 * lazily built domain. checkIsAd also logs the item id whenever it returns true.
 */
package com.bytedance.awemeopen.appserviceimpl.ad

import com.bytedance.awemeopen.bizmodels.ad.IVideoLeftBottomAd
import com.bytedance.awemeopen.bizmodels.ad.VideoLeftBottomAdModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.ad.IVideoLeftBottomAdService
import com.bytedance.awemeopen.domain.ad.VideoLeftBottomAdDomain
import com.bytedance.awemeopen.infra.base.log.AoLogger

class VideoLeftBottomAdService : IVideoLeftBottomAdService {

    /**
     * Created on the first call to any of the domain-backed methods; onRecycle never touches it.
     */
    private val domain by lazy { VideoLeftBottomAdDomain() }

    override fun isAdAvailable(): Boolean {
        return domain.isAdAvailable()
    }

    override fun createAd(): IVideoLeftBottomAd? {
        return domain.createAd()
    }

    override fun checkIsAd(aweme: Aweme): Boolean {
        val isAd = domain.checkIsAd(aweme)
        if (isAd) {
            AoLogger.i("VideoLeftBottomAdService", "${aweme.aid} is video-left-bottom ad")
        }
        return isAd
    }

    override fun getAdModel(aweme: Aweme): VideoLeftBottomAdModel? {
        return domain.getAdModel(aweme)
    }

    /**
     * Does nothing, so the manager's clear keeps this service's domain as it is.
     */
    override fun onRecycle() {
    }
}
