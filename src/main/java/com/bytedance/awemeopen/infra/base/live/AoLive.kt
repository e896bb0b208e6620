/*
 * Wraps an optional AoLiveService looked up lazily from BdpManager. When the service is absent,
 * the query methods fall back to defaults (an empty AoSimpleLiveModel, or false), and openLiveRoom
 * and closeAutoEnterRoom do nothing. The two view factories dereference it with !!, so they throw
 * NullPointerException if no service is registered.
 */
package com.bytedance.awemeopen.infra.base.live

import android.content.Context
import android.os.Bundle

import com.bytedance.awemeopen.servicesapi.livefollow.IAoLiveSkylightView
import com.bytedance.awemeopen.servicesapi.livepreview.AoLiveService
import com.bytedance.awemeopen.servicesapi.livepreview.AoSimpleLiveModel
import com.bytedance.awemeopen.servicesapi.livepreview.IAoLivePreView
import com.bytedance.bdp.bdpbase.manager.BdpManager

object AoLive {

    /**
     * Nullable because the lookup may yield null; lazy caches that result, null included, after
     * the first access.
     */
    private val liveService: AoLiveService? by lazy {
        BdpManager.getInst().getService(AoLiveService::class.java)
    }
    /**
     * 获取直播内部的主播信息模型
     */
    fun getLiveOwnerModel(rawData: String): AoSimpleLiveModel {
        return liveService?.getLiveModel(rawData) ?: AoSimpleLiveModel()
    }

    /**
     * 各app内支持的详情的展示视图view
     */
    fun createLivePreView(context: Context, liveBundle: Bundle): IAoLivePreView? {
        return liveService!!.createLivePreView(context, liveBundle)
    }

    /**
     * skylight直播间view
     */
    fun createLiveSkylightView(context: Context, liveBundle: Bundle): IAoLiveSkylightView? {
        return liveService!!.createLiveSkylightView(context, liveBundle)
    }

    /**
     * 打开直播详情
     */
    fun openLiveRoom(context: Context, roomId: Long, liveBundle: Bundle?) {
        if (liveService != null) {
            liveService!!.openLiveRoom(context, roomId, liveBundle)
        }
    }

    fun allowReuseLivePreView(): Boolean {
        return liveService?.allowReuseLivePreView() ?: false
    }

    fun supportLive() = liveService?.supportLive() ?: false

    /**
     * 关闭自动进入直播间功能
     */
    fun closeAutoEnterRoom() {
        liveService?.closeAutoEnterRoom()
    }

}
