/*
 * Adapts the optional left-bottom video ad service to the feed's IVideoLeftBottomAd interface. The
 * service is looked up once per instance through BdpManager. When no service is registered,
 * isAdAvailable and checkIsAd return false and createAd returns null. createAd wraps the service's
 * ad object in an adapter that forwards each call to it, converting only the bind model.
 * getAdModel builds a VideoLeftBottomAdModel from an Aweme, and onBind later copies that model
 * into the service-side AoVideoLeftBottomAdModel.
 */
package com.bytedance.awemeopen.domain.ad

import android.content.Context
import android.view.View
import com.bytedance.awemeopen.ad.serviceapi.AoVideoLeftBottomAdModel
import com.bytedance.awemeopen.ad.serviceapi.AoVideoLeftBottomAdService
import com.bytedance.awemeopen.bizmodels.ad.IVideoLeftBottomAd
import com.bytedance.awemeopen.bizmodels.ad.VideoLeftBottomAdModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.bdp.bdpbase.manager.BdpManager

class VideoLeftBottomAdDomain {

    private val TAG = "VideoLeftBottomAdDomain"
    /**
     * The lookup runs once, when the domain is constructed, so this instance never sees a service
     * registered later; null means no ad implementation is present.
     */
    private val service: AoVideoLeftBottomAdService? = BdpManager.getInst()
        .getService(AoVideoLeftBottomAdService::class.java)

    fun isAdAvailable() = service != null


    fun createAd(): IVideoLeftBottomAd? {
        // Returns null both when the service is missing and when the service gives no ad object,
        // so callers must handle null either way.
        val ad = service?.createVideoLeftBottomAd() ?: return null
        // Each override forwards to the wrapped ad, and the interceptor methods return its Boolean
        // unchanged.
        return object : IVideoLeftBottomAd {

            override fun avatarClickInterceptor(): Boolean {
                return ad.avatarClickInterceptor()
            }

            override fun createView(context: Context): View {
                return ad.createView(context)
            }

            override fun dislikeClickInterceptor(): Boolean {
                return ad.dislikeClickInterceptor()
            }

            override fun handlePageLeftFling(): Boolean {
                return ad.handlePageLeftFling()
            }

            override fun onBind(convertView: View, model: VideoLeftBottomAdModel) {
                // Fields are copied one by one into the service-side model. eventParams is not a
                // constructor argument, so it is set on the built object before ad.onBind receives
                // it.
                AoVideoLeftBottomAdModel(
                    aid = model.aid,
                    desc = model.desc,
                    userName = model.userName,
                    rawAdData = model.rawAdData,
                    cellRoomRawData =  model.cellRoomRawData,
                    imprId = model.imprId
                ).let {
                    it.eventParams = model.eventParams
                    ad.onBind(convertView, it)
                }
            }

            override fun onDestroy() {
                ad.onDestroy()
            }

            override fun onPageLeftFling() {
                ad.onPageLeftFling()
            }

            override fun onPause() {
                ad.onPause()
            }

            override fun onResume() {
                ad.onResume()
            }

            override fun onSelected() {
                ad.onSelected()
            }

            override fun onUnSelected() {
                ad.onUnSelected()
            }

            override fun onUnbind() {
                ad.onUnbind()
            }

            override fun onVideoPaused(currentPosition: Long, duration: Long) {
                ad.onVideoPaused(currentPosition, duration)
            }

            override fun onVideoPlayCompleted(duration: Long) {
                ad.onVideoPlayCompleted(duration)
            }

            override fun onVideoPlayProgress(currentPosition: Long, duration: Long) {
                ad.onVideoPlayProgress(currentPosition, duration)
            }

            override fun onVideoResume(currentPosition: Long, duration: Long) {
                ad.onVideoResume(currentPosition, duration)
            }

            override fun onVideoStart(seekPosition: Int, currentPosition: Long) {
                ad.onVideoStart(seekPosition, currentPosition)
            }

            override fun reportClickInterceptor(): Boolean {
                return ad.reportClickInterceptor()
            }

            override fun showAvatarFollowIcon(): Boolean {
                return ad.showAvatarFollowIcon()
            }

        }
    }

    /**
     * Both conditions must hold: with the service present, null or empty rawAdData still gives
     * false.
     */
    fun checkIsAd(aweme: Aweme) = isAdAvailable() && aweme.rawAdData.isNullOrEmpty().not()

    /**
     * A null author, cellRoom or logPb yields a null userName, cellRoomRawData or imprId instead
     * of failing. This method does not call checkIsAd itself.
     */
    fun getAdModel(aweme: Aweme): VideoLeftBottomAdModel {
        val authorModel = aweme.author
        val liveRoom = aweme.cellRoom
        val logPb = aweme.logPb
        return VideoLeftBottomAdModel(
            aid = aweme.aid,
            desc = aweme.desc,
            userName = authorModel?.nickname,
            rawAdData = aweme.rawAdData,
            cellRoomRawData =  liveRoom?.rawData,
            imprId = logPb?.imprId
        )
    }
}
