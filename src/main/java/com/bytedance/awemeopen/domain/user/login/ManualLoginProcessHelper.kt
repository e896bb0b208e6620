/*
 * Runs an interactive login for a LoginConfig through LoginHelper.refreshAccessToken and fans its
 * single outcome out to every caller waiting on it. Each login call queues its callback, sets
 * isManualLoggingIn and starts a refresh. When the refresh reports back, the config's onSuccess or
 * onFailed hook runs first, then the flag is cleared, and then the queue is drained so each
 * callback gets the converted result or an exception.
 */
package com.bytedance.awemeopen.domain.user.login

import com.bytedance.awemeopen.bizmodels.user.AccessTokenCallback
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.bizmodels.user.LoginMethod
import com.bytedance.awemeopen.domain.user.toAccessTokenResult
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenResult

class ManualLoginProcessHelper(private val loginHelper: LoginHelper) {

    companion object {
        private const val TAG = "AosLogin"
    }

    /**
     * Not checked by login: a second call while one is running starts another refresh and its
     * callback joins the same queue, so whichever result arrives first drains both.
     */
    @Volatile
    var isManualLoggingIn = false

    /**
     * Guarded by this; a null callback can be queued and is skipped on dispatch, and the same
     * instance queued twice receives one result.
     */
    private val manualLoginCallBacks = HashSet<AccessTokenCallback?>()

    private fun addManualLoginCallbacks(callback: AccessTokenCallback?) {
        synchronized(this) {
            manualLoginCallBacks.add(callback)
        }
    }

    /**
     * The queue is copied and cleared under one lock before dispatch, so each queued callback gets
     * exactly one result per round.
     */
    private fun dispatchManualLoginCallbacksSuccessAndClear(result: AccessTokenResult) {
        val callbacks = synchronized(this) {
            val copy = manualLoginCallBacks.toList()
            manualLoginCallBacks.clear()
            copy
        }
        callbacks.forEach {
            it?.onSuccess(result)
        }
    }

    private fun dispatchManualLoginCallbacksFailAndClear(e: Exception) {
        val callbacks = synchronized(this) {
            val copy = manualLoginCallBacks.toList()
            manualLoginCallBacks.clear()
            copy
        }
        callbacks.forEach {
            it?.onFail(e)
        }
    }

    fun login(loginConfig: LoginConfig, callback: AccessTokenCallback?) {
        AoLogger.i(TAG, "--------------new invoke login(),loginSource:${loginConfig.loginSource}--------------")
        val activity = loginConfig.activity
        // Without an activity the call fails at once: nothing is queued and isManualLoggingIn is
        // left as it was.
        if (activity == null) {
            callback?.onFail(RuntimeException("activity is null"))
            return
        }
        AoLogger.i(TAG, "login(),addManualLoginCallbacks()")
        addManualLoginCallbacks(callback)
        isManualLoggingIn = true
        AoLogger.i(TAG, "login(),isManualLoggingIn=true")
        loginHelper.refreshAccessToken(
            activity,
            loginConfig.loginSource,
            loginConfig.oneKeyPhoneNumberHandler,
            loginConfig.silentLoginHandler,
            loginConfig.normalLoginHandler,
            object : RefreshTokenCallback {
                override fun onFail(loginMethod: LoginMethod, code: Int, message: String?) {
                    // The hooks run only if the config still holds an activity when the result
                    // arrives.
                    loginConfig.activity?.let {
                        loginConfig.onFailed?.invoke(
                            it,
                            loginMethod,
                            loginConfig.loginSource,
                            code,
                            message
                        )
                    }
                    isManualLoggingIn = false
                    // A null message becomes an empty exception message; the code and loginMethod
                    // reach only the onFailed hook.
                    dispatchManualLoginCallbacksFailAndClear(RuntimeException(message ?: ""))
                }

                override fun onSuccess(loginMethod: LoginMethod, result: AoAccessTokenResult) {
                    loginConfig.activity?.let {
                        loginConfig.onSuccess?.invoke(
                            it,
                            loginMethod,
                            loginConfig.loginSource
                        )
                    }
                    isManualLoggingIn = false
                    // Converted once, so every queued callback receives the same AccessTokenResult
                    // object.
                    dispatchManualLoginCallbacksSuccessAndClear(result.toAccessTokenResult())
                }
            },
            loginConfig.extraData
        )
    }

}
