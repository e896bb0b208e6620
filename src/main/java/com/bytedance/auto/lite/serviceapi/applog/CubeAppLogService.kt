/*
 * Declares the event-reporting service: it decorates network request parameters, exposes session,
 * device, install and user ids, tracks Activity resume and pause, and sends named events with JSON
 * parameters. Callers can check isInit and register callbacks for init success and data.
 */
package com.bytedance.auto.lite.serviceapi.applog

import android.app.Activity
import android.util.Pair

import com.bytedance.bdp.bdpbase.annotation.BdpService
import com.bytedance.bdp.bdpbase.service.IBdpService

import org.json.JSONObject

/**
 * 描述：AppLog接口提供方
 */
@BdpService(
    category = "埋点",
    title = "AppLog 埋点",
    desc = "埋点上报服务"
)
interface CubeAppLogService : IBdpService {

    /**
     * Shares the addAuth flag and a nonce defaulting to 0 with putCommonParams; this one takes and
     * returns parameters as a String, while putCommonParams takes a map and returns nothing.
     */
    fun addNetCommonParams(
        params: String?,
        addAuth: Boolean,
        nonce: Int = 0,
    ): String

    fun putCommonParams(
        params: Map<String, String>?,
        addAuth: Boolean,
        nonce: Int = 0,
    )

    fun buildBDNetworkTag(feed: Boolean): Pair<String, String>

    fun getSessionId(): String

    fun getDeviceId(): String

    fun getInstallId(): String

    fun getOpenUDid(): String

    fun getClientUdid(): String

    fun getUserId(): String

    fun setUserId(userId: Long)

    fun isInit(): Boolean

    fun registerInitSuccessCallback(callback: AppLogInitSuccessCallback)

    fun registerDataCallback(callback: AppLogDataCallback)

    fun onPageResume(activity: Activity)

    fun onPagePause(activity: Activity)

    fun onEventV3(event: String, params: JSONObject?)

}
