/*
 * Implements CubeAppLogService over the static AppLog API and is registered through BdpServiceImpl
 * with priority -9. Every getter, setUserId, onEventV3 and the page hooks first check isInit,
 * which reads AppLogInitializer.isInit. Before init they return an empty string or do nothing.
 * putCommonParams, addNetCommonParams and buildBDNetworkTag skip that check. Callback registration
 * goes to AppLogCallbackManager, which queues listeners until ids or init are available.
 */
package com.bytedance.auto.lite.infra.impls.applog

import android.app.Activity
import android.util.Pair

import com.bytedance.applog.AppLog
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.impls.applog.init.AppLogInitializer
import com.bytedance.auto.lite.serviceapi.applog.AppLogDataCallback
import com.bytedance.auto.lite.serviceapi.applog.AppLogInitSuccessCallback
import com.bytedance.auto.lite.serviceapi.applog.CubeAppLogService
import com.bytedance.bdinstall.Level
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl
import com.ss.android.ugc.quota.BDNetworkTagContextProviderAdapter
import com.ss.android.ugc.quota.BDNetworkTagManager

import org.json.JSONObject

@BdpServiceImpl(
    services = [CubeAppLogService::class],
    priority = -9
)
class CubeAppLogServiceImpl : CubeAppLogService {

    companion object {
        const val TAG = "ApplogServiceImpl"
    }

    init {
        CubeLogger.d(TAG, "init $this")
    }

    override fun getSessionId(): String {
        // A null from AppLog becomes an empty string, so one isEmpty check covers both not
        // initialized and no value.
        return if (isInit()) AppLog.getSessionId().orEmpty() else ""
    }

    override fun getUserId(): String {
        return if (isInit()) AppLog.getUserID().orEmpty() else ""
    }

    override fun getDeviceId(): String {
        return if (isInit()) AppLog.getDid().orEmpty() else ""
    }

    override fun getInstallId(): String {
        return if (isInit()) AppLog.getIid().orEmpty() else ""
    }

    override fun getClientUdid(): String {
        return if (isInit()) AppLog.getClientUdid().orEmpty() else ""
    }

    override fun getOpenUDid(): String {
        return if (isInit()) AppLog.getOpenUdid().orEmpty() else ""
    }

    override fun setUserId(userId: Long) {
        if (isInit()) AppLog.setUserID(userId)
    }

    /**
     * Runs even before init. Level 1 maps to Level.L0, and any other value, including 0, maps to
     * Level.L1.
     */
    override fun putCommonParams(params: Map<String, String>?, conditional: Boolean, level: Int) {
        AppLog.putCommonParams(
            CubeContext.getApplication(),
            params,
            conditional,
            if (level == 1) Level.L0 else Level.L1
        )
    }

    override fun addNetCommonParams(
        url: String?,
        conditional: Boolean,
        level: Int
    ): String {
        // Uses the same level mapping, e.g. level 2 gives Level.L1.
        return AppLog.addNetCommonParams(
            CubeContext.getApplication(),
            url,
            conditional,
            if (level == 1) Level.L0 else Level.L1
        )
    }

    override fun onEventV3(event: String, params: JSONObject?) {
        // Events sent before init are dropped, not buffered.
        if (isInit()) AppLog.onEventV3(
            event,
            params
        )
    }

    override fun onPageResume(activity: Activity) {
        if (isInit()) AppLog.onResume(activity)
    }

    override fun onPagePause(activity: Activity) {
        if (isInit()) AppLog.onPause(activity)
    }

    override fun buildBDNetworkTag(isAuto: Boolean): Pair<String, String> {
        val bdNetworkTagManager = BDNetworkTagManager.getInstance()
        // The anonymous adapter overrides only triggerType, and the tag pair itself comes from
        // BDNetworkTagManager.
        return bdNetworkTagManager.buildBDNetworkTag(object :
            BDNetworkTagContextProviderAdapter() {
            // 自动触发返回 0，否则返回 1
            override fun triggerType(): Int {
                return if (isAuto) 0 else 1
            }
        })
    }

    override fun isInit(): Boolean {
        return AppLogInitializer.isInit
    }

    override fun registerDataCallback(callback: AppLogDataCallback) {
        // Goes through the shared singleton, so listeners added here and those added directly on
        // AppLogCallbackManager share one queue.
        AppLogCallbackManager.registerDataCallback(callback)
    }

    override fun registerInitSuccessCallback(callback: AppLogInitSuccessCallback) {
        AppLogCallbackManager.registerInitSuccessCallback(callback)
    }
}
