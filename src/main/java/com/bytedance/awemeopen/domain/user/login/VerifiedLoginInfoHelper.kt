/*
 * Coalesces concurrent requests for a verified access token, so only one lookup or refresh runs at
 * a time and every caller queued meanwhile gets the same result. Each caller's callback goes into
 * a shared set guarded by the instance lock. The first caller sets isVerifying and then either
 * answers from the locally stored token or clears expired login state and asks LoginHelper to
 * refresh. When that answer arrives, isVerifying is reset and the queue is drained and invoked
 * outside the lock, while later callers arriving during the refresh only enqueue and return.
 */
package com.bytedance.awemeopen.domain.user.login

import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.bizmodels.user.LoginMethod
import com.bytedance.awemeopen.domain.user.toAccessTokenResult
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenResult

//获取AccessToken，可以是传进来的本地缓存，也可以是新缓存
internal class VerifiedLoginInfoHelper(private val loginHelper: LoginHelper) {

    companion object {
        private const val TAG = "AosLogin"
    }

    /**
     * A HashSet, so the same lambda instance registered twice while a refresh is pending is
     * invoked only once.
     */
    private val verifyCallBacks = HashSet<(AccessTokenResult?) -> Unit>()
    @Volatile
    private var isVerifying = false

    private fun addVerifyCallbacks(callback: (AccessTokenResult?) -> Unit) {
        synchronized(this) {
            verifyCallBacks.add(callback)
        }
    }

    /**
     * Copies and clears the set under the lock, then invokes outside it, so a callback that calls
     * getVerifiedToken again lands in a fresh queue and cannot modify the set being iterated.
     */
    private fun dispatchVerifyCallbacksAndClear(result: AccessTokenResult?) {
        val pending = synchronized(this) {
            val copy = verifyCallBacks.toList()
            verifyCallBacks.clear()
            copy
        }
        pending.forEach {
            it.invoke(result)
        }
    }


    fun getVerifiedToken(loginConfig: LoginConfig, callback: (AccessTokenResult?) -> Unit) {
        AoLogger.i(TAG, "--------------new invoke getVerifiedLoginInfo()--------------")
        AoLogger.i(TAG, "getVerifiedLoginInfo(),addVerifyCallbacks()")
        // With no activity, no login can start, so the queue (including any callers waiting on an
        // in-flight refresh) is flushed with null; isVerifying is left untouched.
        val activity = loginConfig.activity ?: kotlin.run {
            addVerifyCallbacks(callback)
            dispatchVerifyCallbacksAndClear(null)
            return
        }

        addVerifyCallbacks(callback)
        // Test-and-set under the lock, so exactly one caller sees false and does the work.
        val alreadyVerifying = synchronized(this) {
            val running = isVerifying
            isVerifying = true
            running
        }
        if (alreadyVerifying) {
            AoLogger.i(
                TAG,
                "getVerifiedLoginInfo(),isVerifying=true,return,but callback will been invoked after last getVerifiedLoginInfo finished!"
            )
            return
        }
        AoLogger.i(TAG, "getVerifiedLoginInfo(),isVerifying=true")

        // Clears isVerifying, then dispatches to every queued callback, so one refresh answers
        // all waiting callers.
        val wrapCallback = { result: AccessTokenResult? ->
            synchronized(this) {
                isVerifying = false
            }
            dispatchVerifyCallbacksAndClear(result)
            AoLogger.i(TAG, "getVerifiedLoginInfo(),dispatchVerifyCallbacksAndClear()")
        }


        val localToken = loginHelper.getAccessToken()
        // Reuses the cached token only when both accessToken and openId are non-empty; a record
        // with token "abc" but an empty openId falls through to a refresh without the force clear
        // below.
        if (!localToken?.accessToken.isNullOrEmpty() && !localToken?.openId.isNullOrEmpty()) {
            wrapCallback(localToken?.toAccessTokenResult())
            return
        }

        // A stored record with an empty accessToken counts as expired, so afterExpireCall is
        // flagged and every handler's login state is cleared before refreshing; a null record
        // refreshes directly.
        if (localToken != null && localToken.accessToken.isNullOrEmpty()) {
            loginConfig.afterExpireCall = true
            loginHelper.forceClear(
                loginConfig.oneKeyPhoneNumberHandler,
                loginConfig.silentLoginHandler,
                loginConfig.normalLoginHandler
            )
        }
        loginHelper.refreshAccessToken(
            activity,
            loginConfig.loginSource,
            loginConfig.oneKeyPhoneNumberHandler,
            loginConfig.silentLoginHandler,
            loginConfig.normalLoginHandler,
            object : RefreshTokenCallback {
                // onFailed is only reported while the config still holds an activity, but waiters
                // are always released with null.
                override fun onFail(loginMethod: LoginMethod, code: Int, message: String?) {
                    loginConfig.activity?.let {
                        loginConfig.onFailed?.invoke(
                            it,
                            loginMethod,
                            loginConfig.loginSource,
                            code,
                            message
                        )
                    }
                    wrapCallback(null)
                }

                override fun onSuccess(loginMethod: LoginMethod, accessTokenResult: AoAccessTokenResult) {
                    loginConfig.activity?.let {
                        loginConfig.onSuccess?.invoke(
                            it,
                            loginMethod,
                            loginConfig.loginSource
                        )
                    }
                    wrapCallback(accessTokenResult.toAccessTokenResult())
                }
            },
            loginConfig.extraData
        )
    }

}
