/*
 * Wraps the optional live-ad service. It tells whether an Aweme is a live ad, builds an
 * IFitContainerAd around a live ad view from the service, and converts the service's owner data
 * into LiveAdOwnerModel. Without the service, checkIsAd gives false and both factory methods give
 * null. Unlike FitContainerCsjAdAdapter, the returned ad ignores event listeners and declines the
 * left fling.
 */
package com.bytedance.awemeopen.domain.ad

import android.content.Context
import android.view.View
import com.bytedance.awemeopen.ad.serviceapi.AoFitContainerAdModel
import com.bytedance.awemeopen.ad.serviceapi.AoLiveAdService
import com.bytedance.awemeopen.bizmodels.ad.AdEventListener
import com.bytedance.awemeopen.bizmodels.ad.FitContainerAdModel
import com.bytedance.awemeopen.bizmodels.ad.IFitContainerAd
import com.bytedance.awemeopen.bizmodels.ad.LiveAdOwnerModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.bdp.bdpbase.manager.BdpManager

internal class LiveAdDomain {
    private val TAG = "LiveAdDomain"

    private val liveAdService = BdpManager.getInst().getService(AoLiveAdService::class.java)

    fun isAdAvailable(): Boolean {
        return liveAdService != null
    }

    /**
     * Both the type match and non-empty raw ad data are required, so a type-101 item with null or
     * empty rawAdData is not treated as an ad.
     */
    fun checkIsAd(aweme: Aweme): Boolean {
        if (!isAdAvailable()) {
            return false
        }
        // aweme type 101 marks a live ad
        return aweme.awemeType == 101 && !aweme.rawAdData.isNullOrEmpty()
    }

    /**
     * Asks the service through createLiveAd; a missing service or a null view yields a null ad.
     */
    fun createAd(): IFitContainerAd? {
        val liveAdView = liveAdService?.createLiveAd() ?: return null
        return object : IFitContainerAd{
            override fun createView(context: Context): View {
                return liveAdView.createView(context)
            }

            override fun onBind(convertView: View, model: FitContainerAdModel) {
                // Same positional copy as FitContainerCsjAdAdapter.onBind; keep the argument order
                // in step with the SDK model's constructor.
                val aoModel = AoFitContainerAdModel(
                    model.aid,
                    model.desc,
                    model.userName,
                    model.rawAdData,
                    model.cellRoomRawData,
                    model.imprId,
                    model.bottomOffset
                ).apply {
                    eventParams = model.eventParams
                }
                liveAdView.onBind(convertView, aoModel)
            }

            override fun onUnbind() {
                liveAdView.onUnbind()
            }

            override fun onSelected() {
                liveAdView.onSelected()
            }

            override fun onUnSelected() {
                liveAdView.onUnSelected()
            }

            override fun onPause() {
                liveAdView.onPause()
            }

            override fun onResume() {
                liveAdView.onResume()
            }

            override fun onDestroy() {
                liveAdView.onDestroy()
            }

            override fun dislikeClickInterceptor(): Boolean {
                return liveAdView.dislikeClickInterceptor()
            }

            override fun reportClickInterceptor(): Boolean {
                return liveAdView.reportClickInterceptor()
            }

            /**
             * Returns false, so this ad does not claim the left fling.
             */
            override fun handlePageLeftFling(): Boolean {
                return false
            }

            override fun onPageLeftFling() {

            }

            override fun singleClickInterceptor(): Boolean {
                return liveAdView.singleClickInterceptor()
            }

            /**
             * Registration does nothing here, so app listeners receive no live ad events through
             * this object.
             */
            override fun addAdEventListener(adEventListener: AdEventListener) {

            }

            override fun removeAdEventListener(adEventListener: AdEventListener) {

            }
        }
    }

    /**
     * A null userOpenId is passed on to the service; a null answer or a missing service gives
     * null.
     */
    fun getOwnerModel(userOpenId: String?): LiveAdOwnerModel? {
        val aoOwnerModel = liveAdService?.getOwnerModel(userOpenId) ?: return null
        return LiveAdOwnerModel(
            aoOwnerModel.userOpenId,
            aoOwnerModel.nickname,
            aoOwnerModel.userDesc,
            aoOwnerModel.avatarThumb
        )
    }
}
