/*
 * Relays login-page results to an optional CubeLoginUIService and then to locally registered
 * listeners.
 */
package com.bytedance.auto.lite.infra.core.api

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.api.CubeLoginUIService

object CubeLoginUI {

    /**
     * Resolved once at init; if the service is absent then, it stays null and only the listeners
     * hear results.
     */
    private val loginUIService: CubeLoginUIService? =
        CubeServiceManager.getServiceOrNull(CubeLoginUIService::class.java)

    /**
     * Because this is a set, the same lambda instance is kept only once and removal needs that
     * same instance. Call order does not follow registration order.
     */
    private val listeners = hashSetOf<(String?, Boolean) -> Unit>()

    @JvmStatic
    fun onPullUpLoginPageLoginState(from: String?, isLogin: Boolean) {
        loginUIService?.onPullUpLoginPageLoginState(from, isLogin)
        listeners.forEach {
            it.invoke(from, isLogin)
        }

    }

    @JvmStatic
    fun registerLoginPageLoginStateListener(listener: (String?, Boolean) -> Unit) {
        listeners.add(listener)
    }

    @JvmStatic
    fun unRegisterLoginPageLoginStateListener(listener: (String?, Boolean) -> Unit) {
        listeners.remove(listener)
    }
}
