package com.bytedance.auto.lite.infra.core.api

import android.app.Activity
import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.api.CubeActivityMonitorService

/**
 * Facade over CubeActivityMonitorService: which activity is shown or resumed, and closing them
 * all. Without a registered service the queries return null and the calls do nothing.
 */
object LifecycleMgr {

    private val activityMonitorService: CubeActivityMonitorService? by lazy {
        CubeServiceManager.getServiceOrNull(CubeActivityMonitorService::class.java)
    }

    @JvmStatic
    fun init() {
        activityMonitorService?.init()
    }

    /**
     * 获取当前显示的activity
     */
    @JvmStatic
    fun currentDisplayActivity(): Activity? {
        return activityMonitorService?.currentDisplayActivity()
    }

    /**
     * 获取处于resumed生命周期的Activity
     */
    @JvmStatic
    fun getResumedActivity(): Activity? {
        return activityMonitorService?.getResumedActivity()
    }

    @JvmStatic
    fun finishAllActivity() {
        activityMonitorService?.finishAllActivity()
    }
}
