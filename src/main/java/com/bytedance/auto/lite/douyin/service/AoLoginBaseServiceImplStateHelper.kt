/*
 * Keeps the SDK's cached token in step with the app's account events and wires the SDK's network
 * and event layers to read that token. When the object first initializes, it subscribes for the
 * life of the process to four GlobalData streams. Logout and a real unbind clear the token and
 * notify the listener. A token-clear event clears the token without notifying anyone. A
 * token-available event, while the user is logged in, loads the local token and reports onLogin. A
 * silent refresh stores its result the same way. init() is separate and installs the login config
 * generator and the lambdas that supply the token.
 */
package com.bytedance.auto.lite.douyin.service

import android.app.Activity

import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.account.DouYinTokenManager
import com.bytedance.auto.lite.account.data.AccessToken
import com.bytedance.auto.lite.base.event.AccountEvent
import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.bizmodels.login.normal.INormalLoginHandler
import com.bytedance.awemeopen.bizmodels.login.onekey.IOneKeyPhoneNumberHandler
import com.bytedance.awemeopen.bizmodels.login.silent.ISilentLoginHandler
import com.bytedance.awemeopen.bizmodels.user.ILoginConfigGenerator
import com.bytedance.awemeopen.bizmodels.user.LoginMethod
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.infra.base.event.AoEvent
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenCallback
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenResult
import com.bytedance.awemeopen.user.serviceapi.AoLoginListener

object AoLoginBaseServiceImplStateHelper {
    /**
     * Holds a single listener that starts out null. Events that arrive before it is set still
     * update the holder but reach no one.
     */
    var callback: AoLoginListener? = null

    /**
     * Runs once, on first access to the object. observeForever is never removed, so these
     * observers live as long as the process.
     */
    init {
        GlobalData.accountEvent.observeForever { event: AccountEvent ->
            if (event == AccountEvent.LOGOUT) {
                AccessTokenResultHolder.clearTokenInfo()
                callback?.onLogout()
                CubeLogger.i("loginService", "logout")
            }
        }
        GlobalData.bindEvent.observeForever { event: AccountEvent ->
            if (event == AccountEvent.UNBIND && !AccountManager.instance().isBindDouYin) {
                AccessTokenResultHolder.clearTokenInfo()
                callback?.onLogout()
                CubeLogger.i("loginService", "unbind")
            }
        }
        GlobalData.douYinTokenClear.observeForever { code ->
            AccessTokenResultHolder.clearTokenInfo()
            CubeLogger.w("loginService", "clearTokenInfo code=$code")
        }
        GlobalData.douYinToken.observeForever { isDouYinToken ->
            if (isDouYinToken && AccountManager.instance().isLogin) {
                val token = DouYinTokenManager.getLocalDouYinAccessToken()
                AccessTokenResultHolder.updateTokenInfo(
                    accessToken = token.accessToken,
                    openId = token.openId
                )
                // Only the token's hashCode is logged, never the token string.
                CubeLogger.i("loginService", "login: " + token.accessToken.hashCode())
                callback?.onLogin()
            }
        }
    }

    fun getAccessToken(): AoAccessTokenResult? {
        return AccessTokenResultHolder.getAccessTokenResult()
    }

    fun setAoLoginCallback(listener: AoLoginListener) {
        callback = listener
    }

    fun refreshAccessTokenSilently(callback: AoAccessTokenCallback) {
        DouYinTokenManager.refreshAccessToken(object : DouYinTokenManager.AccessTokenCallback {
            override fun onError(code: Int) {
                callback.onFail(code, "refresh fail")
            }

            override fun onSuccess(accessToken: AccessToken) {
                // The third result field is always null for a refreshed token.
                val result = AoAccessTokenResult(
                    accessToken.accessToken,
                    accessToken.openId,
                    null
                )
                // The holder is updated before onSuccess runs, so getAccessToken already returns
                // the new token inside the callback.
                AccessTokenResultHolder.updateTokenInfo(
                    accessToken = accessToken.accessToken,
                    openId = accessToken.openId
                )
                callback.onSuccess(result)
            }
        }, true)
    }

    fun init() {
        // Installs a generator that supplies only a default normal-login handler. The one-key and
        // silent handlers are null, and the success and failure hooks do nothing.
        AoServiceManager.get(IUserInfoService::class.java).setDefaultLoginConfigGenerator(object : ILoginConfigGenerator {
            override fun newNormalLoginHandler(): INormalLoginHandler? {
                return object : INormalLoginHandler {}
            }

            override fun newOneKeyPhoneNumberHandler(): IOneKeyPhoneNumberHandler? {
                return null
            }

            override fun newSilentLoginHandler(): ISilentLoginHandler? {
                return null
            }

            override fun newOnSuccess(): ((Activity, LoginMethod, String) -> Unit)? {
                return { _, _, _ -> }
            }

            override fun newOnFailed(): ((Activity, LoginMethod, String, Int, String?) -> Unit)? {
                return { _, _, _, _, _ -> }
            }
        })
        // Each lambda queries IUserInfoService at the moment it is called, so later token changes
        // are picked up without calling init again.
        AoNet.accessToken = {
            AoServiceManager.get(IUserInfoService::class.java).getAccessToken()?.accessToken
        }
        AoNet.openId = {
            AoServiceManager.get(IUserInfoService::class.java).getAccessToken()?.openId
        }
        AoEvent.setIsLogin {
            AoServiceManager.get(IUserInfoService::class.java).isLogin()
        }
        AoEvent.setOpenId {
            AoServiceManager.get(IUserInfoService::class.java).getAccessToken()?.openId
        }
    }
}
