/*
 * Gives one entry point for opening the feed, long-video category, author, selected, hot and
 * listen pages. Each start method gets INavigationService from AoServiceManager, wraps the
 * caller's enter-from source in TraceParams, and asks the service to open the page. After a page
 * is started, it calls FeedEventDataModel.reportSDKOpen. Some methods put in a fixed source when
 * the caller's is empty. switchYoung sends a scope-change notification.
 */
package com.bytedance.awemeopen.biz.carplay.aweme

import android.content.Context

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.base.scope.AoScopeService
import com.bytedance.awemeopen.biz.carplay.base.scope.young.YoungScopeNotifier
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.event.FeedEventDataModel
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.FeedNaviParams
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * 简单封装Navi对外接口，收敛使用入口
 */
object AwemeOpen {

    /**
     * Runs once, on the first access to the object, so AwemeOpenIniter.init() finishes before any
     * start method runs.
     */
    init {
        AwemeOpenIniter.init()
    }

    fun startAwemeHomePage(context: Context, arguments: AwemeParams? = null) {
        val naviService = AoServiceManager.get(INavigationService::class.java)
        val startParams = FeedNaviParams()
        if (arguments == null) {
            // With no arguments the page opens with a default TraceParams and a FeedNaviParams
            // left unset.
            naviService.startRecWatchFeedPage(context, TraceParams(), startParams)
        } else {
            startParams.aid = arguments.aid
            startParams.aids = arguments.aids
            startParams.playPosition = arguments.playPosition
            naviService.startRecWatchFeedPage(context, TraceParams(arguments.hostEnterFrom), startParams)
        }
        FeedEventDataModel.reportSDKOpen()
    }

    fun startAwemeLongVideoCategoryPage(context: Context, params: LongVideoCategoryParams) {
        val naviService = AoServiceManager.get(INavigationService::class.java)
        // An empty source becomes "carplay_longvideo_category_card", so the trace never carries an
        // empty enter-from.
        val hostEnterFrom = if (params.hostEnterFrom.isEmpty()) {
            "carplay_longvideo_category_card"
        } else {
            params.hostEnterFrom
        }
        naviService.startLongVideoCategoryPage(context, TraceParams(hostEnterFrom), params.tagId)
        FeedEventDataModel.reportSDKOpen()
    }

    fun startAwemeAuthorPage(context: Context, arguments: AwemeParams? = null) {
        val naviService = AoServiceManager.get(INavigationService::class.java)
        val openId = arguments?.openId
        // openId must be non-null and non-empty. Otherwise nothing is started and no SDK-open
        // event is reported.
        if (arguments != null && !openId.isNullOrEmpty()) {
            naviService.startAuthorPage(context, TraceParams(arguments.hostEnterFrom), openId)
            FeedEventDataModel.reportSDKOpen()
        }
    }

    fun startAwemeSelectedPage(context: Context, params: AwemeParams) {
        val naviService = AoServiceManager.get(INavigationService::class.java)
        val aid = params.aid
        val aids = params.aids
        // Both an aid and a non-empty aids list are needed. For example, aid 123 with an empty
        // aids list logs a warning and returns without reporting.
        if (aid == null || aids.isNullOrEmpty()) {
            AoLogger.w("awemecarsdk_3.20.0.0-rc.17navi", "startAwemeSelectedPage params is incorrect")
            return
        }
        naviService.startSelectedPage(context, TraceParams(params.hostEnterFrom), aid, aids)
        FeedEventDataModel.reportSDKOpen()
    }

    fun startAwemeHotPage(context: Context, params: HotParams) {
        val naviService = AoServiceManager.get(INavigationService::class.java)
        val hostEnterFrom = if (params.hostEnterFrom.isEmpty()) {
            "carplay_hot"
        } else {
            params.hostEnterFrom
        }
        // forceUpdate is passed through unchanged to the hot page.
        naviService.startHotPage(context, TraceParams(hostEnterFrom), params.id, params.forceUpdate)
        FeedEventDataModel.reportSDKOpen()
    }

    fun startAwemeListenPage(context: Context, params: AwemeParams) {
        val naviService = AoServiceManager.get(INavigationService::class.java)
        val hostEnterFrom = if (params.hostEnterFrom.isEmpty()) {
            "carplay_audio_listen"
        } else {
            params.hostEnterFrom
        }
        naviService.startListenPage(context, TraceParams(hostEnterFrom), params.scene)
        FeedEventDataModel.reportSDKOpen()
    }

    fun switchYoung(context: Context, isOpen: Boolean) {
        // Sends "young_scope_changed" to the YoungScopeNotifier that comes from the AoScopeService
        // in CarplayEnv.
        CarplayEnv.getService(AoScopeService::class.java).
            getNotifier(YoungScopeNotifier::class.java).notify("young_scope_changed")
    }

    fun closePage(context: Context, closeName: String) {

    }
}
