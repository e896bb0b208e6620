/*
 * Wraps the host's AoLoginBaseService for this SDK. It reads the current access token, starts a
 * login through one of three login methods, and tells registered listeners when the token changes
 * or the user logs out. The last token seen is cached in currentToken, and getAccessToken compares
 * each fresh read against it, posting a listener notification on the UI thread when they differ.
 * The login and silent-refresh paths call getAccessToken after a success, as does the service's
 * own login callback, so the cache and the listeners catch up.
 */
package com.bytedance.awemeopen.domain.user.login

import android.app.Activity
import android.content.Context
import com.bytedance.awemeopen.bizmodels.login.normal.INormalLoginHandler
import com.bytedance.awemeopen.bizmodels.login.onekey.IOneKeyPhoneNumberHandler
import com.bytedance.awemeopen.bizmodels.login.silent.ISilentLoginHandler
import com.bytedance.awemeopen.bizmodels.user.LoginMethod
import com.bytedance.awemeopen.domain.user.login.normal.NormalLogin
import com.bytedance.awemeopen.domain.user.login.onekey.OneKeyLogin
import com.bytedance.awemeopen.domain.user.login.silent.SilentLogin
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.util.ToastUtils
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenCallback
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenResult
import com.bytedance.awemeopen.user.serviceapi.AoLoginBaseService
import com.bytedance.awemeopen.user.serviceapi.AoLoginListener
import com.bytedance.bdp.bdpbase.manager.BdpManager

object LoginHelper {

    private const val TAG = "LoginHelper"

    /**
     * Looked up once, when the object is first used; if it is null, every service call below is
     * skipped and getAccessToken returns null.
     */
    private val loginService: AoLoginBaseService? =
        BdpManager.getInst().getService(AoLoginBaseService::class.java)
    /**
     * Starts empty, so a first read with no token (a null result or an empty accessToken) counts
     * as no change and notifies no one.
     */
    private var currentToken = ""
    /**
     * Both sets hold lambda instances, so removal only works with the same instance that was
     * added, and adding one instance twice keeps a single entry.
     */
    private val tokenChangeListenerSet = HashSet<(String, AoAccessTokenResult?) -> Unit>()
    private val logoutListenerSet = HashSet<() -> Unit>()
    private var tokenChangedTask: Runnable? = null

    /**
     * Registered once, when the object initializes; logout listeners are invoked directly inside
     * the service's callback and are not posted to the UI thread.
     */
    init {
        loginService?.setAoLoginCallback(object : AoLoginListener {
            override fun onLogin() {
                getAccessToken()
            }

            override fun onLogout() {
                logoutListenerSet.forEach {
                    it.invoke()
                }
            }
        })
    }

    fun addLogoutListener(listener: () -> Unit) {
        logoutListenerSet.add(listener)
    }

    fun addTokenChangedListener(listener: (String, AoAccessTokenResult?) -> Unit) {
        tokenChangeListenerSet.add(listener)
    }

    /**
     * Only the first matching branch runs, checked in the order one-key, silent, normal. If the
     * silent and normal handlers are both set and both methods are available, only SilentLogin is
     * cleared; if nothing matches, nothing happens.
     */
    fun forceClear(oneKeyPhoneNumberHandler: IOneKeyPhoneNumberHandler?, silentLoginHandler: ISilentLoginHandler?, normalLoginHandler: INormalLoginHandler?) {
        when {
            oneKeyPhoneNumberHandler != null && OneKeyLogin.isAvailable() -> {
                OneKeyLogin.forceClear()
            }
            silentLoginHandler != null && SilentLogin.isAvailable() -> {
                SilentLogin.forceClear()
            }
            normalLoginHandler != null && NormalLogin.isAvailable() -> {
                NormalLogin.forceClear()
            }
            else -> {
            }
        }
    }

    fun getAccessToken(): AoAccessTokenResult? {
        val result = loginService?.getAccessToken()
        val newToken = result?.accessToken ?: ""
        if (newToken != currentToken) {
            // Captured before the update so the posted task reports the previous token even if
            // currentToken changes again before it runs.
            val oldToken = currentToken
            currentToken = newToken
            // Example: the token goes from empty to "a", then to "b" before the first post runs;
            // the first task is removed, so listeners receive only ("a", result for "b").
            tokenChangedTask?.let {
                AoPool.removeUITask(it)
            }
            // Listeners are notified on the UI thread; a pending notification is replaced by the latest one
            tokenChangedTask = Runnable {
                tokenChangeListenerSet.forEach {
                    it.invoke(oldToken, result)
                }
            }
            AoPool.postUIDelay(tokenChangedTask!!, 1)
        }
        return result
    }

    fun isLogin(): Boolean {
        val loginInfo = getAccessToken()
        // Calls getAccessToken, so checking login state can itself post a token-change
        // notification; a token without an openId counts as logged out.
        return loginInfo != null && loginInfo.accessToken.isNotEmpty() && loginInfo.openId.isNotEmpty()
    }

    fun refreshAccessToken(
        activity: Activity,
        loginSource: String,
        oneKeyPhoneNumberHandler: IOneKeyPhoneNumberHandler?,
        silentLoginHandler: ISilentLoginHandler?,
        normalLoginHandler: INormalLoginHandler?,
        callback: RefreshTokenCallback?,
        extraData: Map<String, String>? = null
    ) {
        // Every success refreshes the cached token after the caller's callback so token listeners
        // learn of the new login; failures leave the cache untouched.
        val warpCallback = object : RefreshTokenCallback {
            override fun onFail(loginMethod: LoginMethod, code: Int, message: String?) {
                callback?.onFail(loginMethod, code, message)
            }

            override fun onSuccess(loginMethod: LoginMethod, result: AoAccessTokenResult) {
                callback?.onSuccess(loginMethod, result)
                getAccessToken()
            }

        }
        when {
            // Branch order sets the priority, the same as in forceClear; if no branch matches, no
            // login starts and callback is never called.
            oneKeyPhoneNumberHandler != null && OneKeyLogin.isAvailable() -> {
                OneKeyLogin.login(
                    activity,
                    loginSource,
                    oneKeyPhoneNumberHandler,
                    {
                        // This fallback switches to NormalLogin without checking
                        // normalLoginHandler or NormalLogin.isAvailable; the toast shows only when
                        // its Boolean argument is true, and the lambda always returns true.
                        if (it) {
                            ToastUtils.showToast(activity, "授权失败，即将调起抖音授权")
                        }
                        NormalLogin.login(activity, loginSource, warpCallback)
                        true
                    },
                    warpCallback
                )
            }
            silentLoginHandler != null && SilentLogin.isAvailable() -> {
                // extraData reaches only the silent method.
                SilentLogin.login(activity, loginSource, silentLoginHandler, warpCallback, extraData)
            }
            normalLoginHandler != null && NormalLogin.isAvailable() -> {
                NormalLogin.login(activity, loginSource, warpCallback)
            }
            else -> {
            }
        }
    }

    fun refreshAccessTokenSilently(context: Context, loginSource: String, callback: AoAccessTokenCallback?) {
        // Without a service nothing runs and callback is never invoked.
        loginService?.refreshAccessTokenSilently(object : AoAccessTokenCallback {
            override fun onFail(code: Int, message: String?) {
                callback?.onFail(code, message)
            }
            override fun onSuccess(result: AoAccessTokenResult) {
                callback?.onSuccess(result)
                getAccessToken()
            }
        })
    }

    fun removeLogoutListener(listener: () -> Unit) {
        logoutListenerSet.remove(listener)
    }

    fun removeTokenChangedListener(listener: (String, AoAccessTokenResult?) -> Unit) {
        tokenChangeListenerSet.remove(listener)
    }

}
