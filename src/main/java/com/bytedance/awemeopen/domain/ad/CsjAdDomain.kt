/*
 * Keeps one ad provider per page key, created through the optional ad service looked up from
 * BdpManager. initAd must run for a page before createAd or getAdRequestParams can return anything
 * for that key, and onRecycle drops every provider. When the service is absent, checkIsAd gives
 * false, initAd does nothing and both lookups give null.
 */
package com.bytedance.awemeopen.domain.ad

import android.content.Context
import com.bytedance.awemeopen.ad.serviceapi.AoCsjAdProvider
import com.bytedance.awemeopen.ad.serviceapi.AoCsjAdService
import com.bytedance.awemeopen.bizmodels.ad.CsjAdScene
import com.bytedance.awemeopen.bizmodels.ad.IFitContainerAd
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.bdp.bdpbase.manager.BdpManager

internal class CsjAdDomain {
    private val TAG = "CsjAdDomain"

    /**
     * Nullable; null means no ad service, which isAdAvailable and initAd check directly.
     */
    private val service = BdpManager.getInst().getService(AoCsjAdService::class.java)

    private val adProviderMap = HashMap<String, AoCsjAdProvider>()

    fun isAdAvailable(): Boolean {
        return service != null
    }

    fun initAd(context: Context, pageKey: String, scene: CsjAdScene, width: Int, height: Int) {
        if (service != null) {
            val realAdScene = AdTypeConverter.convertScene(scene)
            val adProvider =
                service.createAdProvider(context, realAdScene, width, height)
            // only fit-container providers (type 1) are kept
            if (adProvider != null && adProvider.type() == 1) {
                // A second initAd for the same key replaces the earlier provider.
                adProviderMap[pageKey] = adProvider
            }
        }
    }

    fun checkIsAd(aweme: Aweme): Boolean {
        if (!isAdAvailable()) {
            return false
        }
        return aweme.isAd && aweme.rawAdData != null
    }

    fun createAd(context: Context, pageKey: String): IFitContainerAd? {
        // Null when initAd stored nothing for the key or the provider yields no view.
        val adProvider = adProviderMap[pageKey]  ?: return null
        val fitContainerAd = adProvider.createAdView(context) ?: return null
        return FitContainerCsjAdAdapter(fitContainerAd)
    }

    fun getAdRequestParams(pageKey: String): Map<String, String>? {
        val adProvider = adProviderMap[pageKey]
        if (adProvider != null) {
            val opaque = adProvider.adRequestParams
            if (opaque != null) {
                // Wraps the provider's request string under the key union_ad_req; otherwise the
                // result is null.
                return mapOf("union_ad_req" to opaque)
            }
        }
        return null
    }

    fun onRecycle() {
        adProviderMap.clear()
    }

}
