/*
 * Exposes account operations as static calls, each forwarded unchanged to the CubeAccountService
 * from CubeServiceManager.
 */
package com.bytedance.auto.lite.infra.core.api

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.api.CubeAccountService

object CubeAccount {

    /**
     * Resolved once, when CubeAccount is first touched. With no service registered, the non-null
     * lookup throws, so the object fails to initialize and every later access fails too.
     */
    private val accountService: CubeAccountService =
        CubeServiceManager.getService(CubeAccountService::class.java)

    @JvmStatic
    fun login(from: String = "") {
        accountService.login(from)
    }

    @JvmStatic
    fun logout() {
        accountService.logout()
    }

    @JvmStatic
    fun loadUserInfo() {
        accountService.loadUserInfo()
    }

    @JvmStatic
    fun hasAuthSodaWriteState(): Boolean{
        return accountService.hasAuthSodaWriteState()
    }

    @JvmStatic
    fun hasAuthSodaMemberState(): Boolean{
        return accountService.hasAuthSodaMemberState()
    }

    @JvmStatic
    fun bind(platform: String) {
        accountService.bind(platform)
    }

    /**
     * The return types of these expression-bodied getters are inferred from the service's methods.
     */
    @JvmStatic
    fun isLogin() = accountService.isLogin()

    @JvmStatic
    fun getUserId() = accountService.getUserId()

    @JvmStatic
    fun getToken() = accountService.getToken()

    @JvmStatic
    fun getUserImage() = accountService.getUserImage()

    @JvmStatic
    fun getUserName() = accountService.getUserName()

    @JvmStatic
    fun isBindDouYin() = accountService.isBindDouYin()

    @JvmStatic
    fun getLocalDouYinAccessToken() = accountService.getLocalDouYinAccessToken()

    @JvmStatic
    fun getLocalDouYinOpenId() = accountService.getLocalDouYinOpenId()

    @JvmStatic
    fun getLocalDouYinScopes() = accountService.getLocalDouYinScopes()
}
