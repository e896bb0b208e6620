/*
 * Adapts ILiveAdService to LiveAdDomain by forwarding each call to one lazily built domain.
 * checkIsAd also writes an info log with the item id when the item is recognized as an ad.
 */
package com.bytedance.awemeopen.appserviceimpl.ad

import android.content.Context

import com.bytedance.awemeopen.bizmodels.ad.IFitContainerAd
import com.bytedance.awemeopen.bizmodels.ad.LiveAdOwnerModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.ad.ILiveAdService
import com.bytedance.awemeopen.domain.ad.LiveAdDomain
import com.bytedance.awemeopen.infra.base.log.AoLogger

class LiveAdService : ILiveAdService {

    private val liveAdDomain by lazy { LiveAdDomain() }

    override fun isAdAvailable(): Boolean {
        return liveAdDomain.isAdAvailable()
    }

    /**
     * The context argument is not passed on; the domain builds the ad without it.
     */
    override fun createAd(context: Context): IFitContainerAd? {
        return liveAdDomain.createAd()
    }

    override fun checkIsAd(aweme: Aweme): Boolean {
        val isAd = liveAdDomain.checkIsAd(aweme)
        if (isAd) {
            AoLogger.i("LiveAdService", "${aweme.aid} is fit container ad")
        }
        return isAd
    }

    /**
     * Empty, so the manager's clear leaves the domain untouched.
     */
    override fun onRecycle() {
    }

    override fun getOwnerModel(ownerId: String?): LiveAdOwnerModel? {
        return liveAdDomain.getOwnerModel(ownerId)
    }
}
