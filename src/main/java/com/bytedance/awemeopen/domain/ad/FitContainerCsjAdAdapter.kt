/*
 * Adapts the ad SDK's fit-container ad to the app's IFitContainerAd interface. Lifecycle and
 * interceptor calls pass straight through to the wrapped ad. onBind copies the app model into the
 * SDK model. Listeners are wrapped so SDK event strings reach app listeners as AdEvent values. A
 * map remembers which wrapper belongs to which app listener, so removal can hand the SDK the same
 * object it was given at registration.
 */
package com.bytedance.awemeopen.domain.ad

import android.content.Context
import android.view.View
import com.bytedance.awemeopen.ad.serviceapi.AoAdEventListener
import com.bytedance.awemeopen.ad.serviceapi.AoFitContainerAd
import com.bytedance.awemeopen.ad.serviceapi.AoFitContainerAdModel
import com.bytedance.awemeopen.bizmodels.ad.AdEventListener
import com.bytedance.awemeopen.bizmodels.ad.FitContainerAdModel
import com.bytedance.awemeopen.bizmodels.ad.IFitContainerAd

internal class FitContainerCsjAdAdapter(private val realAdView: AoFitContainerAd) :
    IFitContainerAd {

    /**
     * Keyed by the app listener so removeAdEventListener can find the wrapper that was registered
     * with the SDK.
     */
    private val adapterListenerMap = LinkedHashMap<AdEventListener, AoAdEventListener>()

    override fun createView(context: Context): View {
        return realAdView.createView(context)
    }

    override fun onBind(convertView: View, model: FitContainerAdModel) {
        // Arguments are positional, so this order must match the SDK model's constructor;
        // eventParams is copied separately in apply.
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
        realAdView.onBind(convertView, aoModel)
    }

    override fun onUnbind() {
        realAdView.onUnbind()
    }

    override fun onSelected() {
        realAdView.onSelected()
    }

    override fun onUnSelected() {
        realAdView.onUnSelected()
    }

    override fun onPause() {
        realAdView.onPause()
    }

    override fun onResume() {
        realAdView.onResume()
    }

    override fun onDestroy() {
        realAdView.onDestroy()
    }

    override fun dislikeClickInterceptor(): Boolean {
        return realAdView.dislikeClickInterceptor()
    }

    override fun reportClickInterceptor(): Boolean {
        return realAdView.reportClickInterceptor()
    }

    /**
     * Returns true, unlike the live ad built in LiveAdDomain, which returns false.
     */
    override fun handlePageLeftFling(): Boolean {
        return true
    }

    override fun onPageLeftFling() {

    }

    override fun singleClickInterceptor(): Boolean {
        return realAdView.singleClickInterceptor()
    }

    override fun addAdEventListener(adEventListener: AdEventListener) {
        val adapterListener = object : AoAdEventListener {
            override fun onAdEvent(event: String, params: Map<String, Any>?) {
                // Only this path converts names; onRawAdEvent forwards the SDK string unchanged.
                adEventListener.onAdEvent(AdTypeConverter.convertEvent(event), params)
            }

            override fun onRawAdEvent(event: String, params: Map<String, Any>?) {
                adEventListener.onRawAdEvent(event, params)
            }
        }
        adapterListenerMap[adEventListener] = adapterListener
        realAdView.addAdEventListener(adapterListener)
    }

    override fun removeAdEventListener(adEventListener: AdEventListener) {
        // A listener that was never added is ignored; otherwise its entry is removed and the same
        // wrapper is detached from the SDK view.
        adapterListenerMap[adEventListener]?.let {
            adapterListenerMap.remove(adEventListener)
            realAdView.removeAdEventListener(it)
        }
    }
}
