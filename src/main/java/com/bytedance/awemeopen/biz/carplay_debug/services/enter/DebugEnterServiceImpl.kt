/*
 * Routes debug entry requests. Four methods start a real screen by calling that activity's launch
 * with the given context. Every other method only reports a named feature as unavailable through a
 * service looked up from CarDebugServiceManager. The lookup is lazy, so it first happens on the
 * first unavailable report. The class is open, so a subclass can override a stub with a real
 * screen.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.enter

import android.content.Context
import com.bytedance.awemeopen.biz.carplay_debug.home.DebugHomePage
import com.bytedance.awemeopen.biz.carplay_debug.services.CarDebugServiceManager
import com.bytedance.awemeopen.biz.carplay_debug.services.base.IDebugUnavailableService
import com.bytedance.awemeopen.biz.carplay_debug.services.cases.CasesActivity
import com.bytedance.awemeopen.biz.carplay_debug.services.env.CarEnvActivity
import com.bytedance.awemeopen.biz.carplay_debug.services.network.NetworkDataActivity

open class DebugEnterServiceImpl : IDebugEnterService {

    /**
     * Resolved once and then cached, a null result included. If no service is registered at that
     * moment, every later unavailable report is dropped by the safe calls.
     */
    private val unavailableService by lazy {
        CarDebugServiceManager.getService(IDebugUnavailableService::class.java)
    }

    override fun carenv(context: Context) {
        CarEnvActivity.launch(context)
    }

    override fun cases(context: Context) {
        CasesActivity.launch(context)
    }

    override fun enter30LiteHomePage(context: Context, tab: String?) {
        // context and tab are ignored; only the feature label reaches the service.
        unavailableService?.unavailable("3.0Lite功能")
    }

    override fun enter30ProHomePage(context: Context, tab: String?) {
        unavailableService?.unavailable("3.0Pro功能")
    }

    override fun enterDebugHomePage(context: Context) {
        DebugHomePage.launch(context)
    }

    override fun enterHotFeed(context: Context) {
        unavailableService?.unavailable("抖音热榜")
    }

    /**
     * The id is not used; every call reports the same label.
     */
    override fun enterLongCategoryVideo(context: Context, id: String) {
        unavailableService?.unavailable("长视频分类列表页")
    }

    override fun enterLongCategoryVideoDetail(context: Context, tagId: String) {
        // tagId is likewise ignored.
        unavailableService?.unavailable("长视频分类详情页")
    }

    override fun enterNetworkPage(context: Context) {
        NetworkDataActivity.launch(context)
    }

    override fun enterPoiCardPage(context: Context) {
        unavailableService?.unavailable("POI卡")
    }

    override fun enterResultCardPage(context: Context) {
        unavailableService?.unavailable("搜索结果卡")
    }

    override fun enterSearchResults(context: Context) {
        unavailableService?.unavailable("模拟搜索结果页")
    }

    override fun myselfCollect(context: Context) {
        unavailableService?.unavailable("主态收藏")
    }

    override fun myselfFond(context: Context) {
        unavailableService?.unavailable("主态点赞")
    }

    override fun myselfPages(context: Context) {
        unavailableService?.unavailable("主态页面")
    }

    override fun youngMyselfFond(context: Context) {
        unavailableService?.unavailable("青少年-主态点赞")
    }
}
