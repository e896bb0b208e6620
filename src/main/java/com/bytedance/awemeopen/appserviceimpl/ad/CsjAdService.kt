/*
 * Adapts ICsjAdService to CsjAdDomain: each method passes its arguments unchanged to one domain
 * instance owned by this service and returns the domain's result.
 */
package com.bytedance.awemeopen.appserviceimpl.ad

import android.content.Context

import com.bytedance.awemeopen.bizmodels.ad.CsjAdScene
import com.bytedance.awemeopen.bizmodels.ad.IFitContainerAd
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.ad.ICsjAdService
import com.bytedance.awemeopen.domain.ad.CsjAdDomain

class CsjAdService : ICsjAdService {

    /**
     * Built on the first call to any method, onRecycle included, so a manager clear before any ad
     * use creates the domain only to recycle it.
     */
    private val csjAdDomain by lazy { CsjAdDomain() }

    override fun isAdAvailable(): Boolean {
        return csjAdDomain.isAdAvailable()
    }

    override fun getAdRequestParams(pageKey: String): Map<String, String>? {
        return csjAdDomain.getAdRequestParams(pageKey)
    }

    override fun createAd(context: Context, pageKey: String): IFitContainerAd? {
        return csjAdDomain.createAd(context, pageKey)
    }

    override fun checkIsAd(aweme: Aweme): Boolean {
        return csjAdDomain.checkIsAd(aweme)
    }

    override fun initAd(context: Context, pageKey: String, scene: CsjAdScene, width: Int, height: Int) {
        csjAdDomain.initAd(context, pageKey, scene, width, height)
    }

    override fun onRecycle() {
        csjAdDomain.onRecycle()
    }
}
