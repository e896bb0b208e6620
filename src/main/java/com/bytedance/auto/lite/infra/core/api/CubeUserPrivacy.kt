/*
 * Exposes privacy-policy state, policy URLs and privacy listeners as static calls, each forwarded
 * unchanged to the CubeUserPrivacyService from CubeServiceManager.
 */
package com.bytedance.auto.lite.infra.core.api

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.api.CubeUserPrivacyService

object CubeUserPrivacy {
    /**
     * This non-null lookup runs when the object is first used. Without a registered service,
     * CubeUserPrivacy fails to initialize and none of these calls work.
     */
    private val cubeUserPrivacyService: CubeUserPrivacyService =
        CubeServiceManager.getService(CubeUserPrivacyService::class.java)

    @JvmStatic
    fun isPolicyPermitted(): Boolean {
        return cubeUserPrivacyService.isPolicyPermitted()
    }

    @JvmStatic
    fun permitPolicy() {
        cubeUserPrivacyService.permitPolicy()
    }

    @JvmStatic
    fun runBusinessJob() {
        cubeUserPrivacyService.runBusinessJob()
    }

    /**
     * 获取用户隐私协议的地址
     */
    @JvmStatic
    fun getUserPrivacyUrl(): String {
        return cubeUserPrivacyService.getUserPrivacyUrl()
    }

    /**
     * 获取用户服务协议的地址
     */
    @JvmStatic
    fun getUserAgreementUrl(): String {
        return cubeUserPrivacyService.getUserAgreementUrl()
    }

    /**
     * 获取其它隐私协议的地址
     */
    @JvmStatic
    fun getPrivacyOtherUrl(policyType: String): String {
        // policyType goes to the service as is; this wrapper adds no check or default.
        return cubeUserPrivacyService.getPrivacyOtherUrl(policyType)
    }

    /**
     * 获取注销协议的地址
     */
    @JvmStatic
    fun getAccountLogoutUrl(url: String): String {
        // The url argument is passed straight through, and the service's string is returned as is.
        return cubeUserPrivacyService.getAccountLogoutUrl(url)
    }

    /**
     * 获取车主注策略绑定的地址
     */
    @JvmStatic
    fun getCarAccountBindUrl(): String {
        return cubeUserPrivacyService.getCarAccountBindUrl()
    }

    /**
     * 注册隐私列表的状态监听
     */
    @JvmStatic
    fun registerListener(listener: CubeUserPrivacyService.PrivacyListener) {
        // Listener bookkeeping lives in the service; this object keeps no state of its own.
        cubeUserPrivacyService.registerListener(listener)
    }

    /**
     * 取消隐私列表的状态监听
     */
    @JvmStatic
    fun unRegisterListener(listener: CubeUserPrivacyService.PrivacyListener) {
        cubeUserPrivacyService.unRegisterListener(listener)
    }
}
