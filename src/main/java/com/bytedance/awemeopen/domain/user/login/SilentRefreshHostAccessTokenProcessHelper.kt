/*
 * Merges overlapping requests for a silent host token refresh into one call to
 * LoginHelper.refreshAccessTokenSilently. The first request queues its callback, sets
 * isSilentRefreshing and starts the refresh, while requests arriving while the flag is set only
 * queue their callbacks. When the host replies, the queue is drained and the flag reset under one
 * lock, and then every queued callback gets the same converted result or exception. forceClear
 * stands apart and only forwards the config's handlers to LoginHelper.forceClear.
 */
package com.bytedance.awemeopen.domain.user.login

import com.bytedance.awemeopen.bizmodels.user.AccessTokenCallback
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.domain.user.toAccessTokenResult
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenCallback
import com.bytedance.awemeopen.user.serviceapi.AoAccessTokenResult

class SilentRefreshHostAccessTokenProcessHelper(private val loginHelper: LoginHelper) {

    companion object {
        internal const val TAG = "SilentRefreshHostAccessTokenProcessHelper"
    }

    /**
     * Read and written under the instance lock; volatile so that reads made outside the lock see
     * the latest value.
     */
    @Volatile
    var isSilentRefreshing = false

    /**
     * Guarded by this; null entries are allowed and are skipped on dispatch.
     */
    private val silentRefreshCallBacks = HashSet<AccessTokenCallback?>()

    private fun addSilentRefreshCallbacks(callback: AccessTokenCallback?) {
        synchronized(this) {
            silentRefreshCallBacks.add(callback)
        }
    }

    /**
     * Resetting the flag under the same lock as the drain means a request arriving after the drain
     * starts a fresh refresh instead of waiting on one that has already answered.
     */
    private fun dispatchSilentRefreshCallbacksSuccessAndClear(result: AccessTokenResult) {
        val callbacks = synchronized(this) {
            val copy = silentRefreshCallBacks.toList()
            silentRefreshCallBacks.clear()
            isSilentRefreshing = false
            copy
        }
        callbacks.forEach {
            it?.onSuccess(result)
        }
    }

    private fun dispatchSilentRefreshCallbacksFailAndClear(e: Exception) {
        val callbacks = synchronized(this) {
            val copy = silentRefreshCallBacks.toList()
            silentRefreshCallBacks.clear()
            isSilentRefreshing = false
            copy
        }
        callbacks.forEach {
            it?.onFail(e)
        }
    }

    /**
     * Only the first available method, in the order one-key, silent, normal, is cleared.
     */
    fun forceClear(loginConfig: LoginConfig) {
        AoLogger.i(TAG, "--------------invoke forceClear(),loginSource:${loginConfig.loginSource}--------------")
        loginHelper.forceClear(
            loginConfig.oneKeyPhoneNumberHandler,
            loginConfig.silentLoginHandler,
            loginConfig.normalLoginHandler
        )
    }

    /**
     * A null callback still triggers or joins a refresh, without receiving the outcome.
     */
    fun silentRefreshHostAccessToken(
        callback: AccessTokenCallback? = null,
    ) {
        AoLogger.i(TAG, "--------------invoke silentRefreshHostAccessToken()--------------")
        AoLogger.i(TAG, "silentRefreshHostAccessToken(),addSilentRefreshCallbacks()")
        // Example: A calls while the flag is false, so it is queued, sets the flag and starts the
        // refresh; B calls before the reply, is queued and returns; the reply then reaches both A
        // and B. The lock is reentrant, so the nested lock taken in addSilentRefreshCallbacks does
        // not block.
        synchronized(this) {
            addSilentRefreshCallbacks(callback)
            if (isSilentRefreshing) {
                AoLogger.i(TAG, "silentRefreshHostAccessToken(),isSilentRefreshing=true,return,but callback will been invoked after silent refresh token finished!")
                return
            }
            // Set before the refresh starts and reset when the queued callbacks are taken for
            // dispatch.
            isSilentRefreshing = true
        }
        AoLogger.i(TAG, "silentRefreshHostAccessToken(),isSilentRefreshing=true")
        // The flag is reset before dispatch, so a callback that requests another refresh
        // starts a new one.
        val wrapCallback = object : AccessTokenCallback {
            override fun onFail(e: Exception) {
                dispatchSilentRefreshCallbacksFailAndClear(e)
                AoLogger.i(TAG, "silentRefreshHostAccessToken(),dispatchSilentRefreshCallbacksSuccessAndClear()")
            }

            override fun onSuccess(data: AccessTokenResult) {
                dispatchSilentRefreshCallbacksSuccessAndClear(data)
                AoLogger.i(TAG, "silentRefreshHostAccessToken(),dispatchSilentRefreshCallbacksSuccessAndClear()")
            }
        }
        // Passes the application context and an empty login source.
        loginHelper.refreshAccessTokenSilently(
            AoContext.getApplication(),
            "",
            object : AoAccessTokenCallback {
                override fun onFail(code: Int, message: String?) {
                    AoLogger.i(TAG, "silentRefreshHostAccessToken() invoke hostRefreshAccessToken() result==fail,no-op")
                    // The error code is dropped, and a null message gives an Exception with no
                    // message.
                    wrapCallback.onFail(Exception(message))
                }
                override fun onSuccess(result: AoAccessTokenResult) {
                    AoLogger.i(TAG, "silentRefreshHostAccessToken() success")
                    wrapCallback.onSuccess(result.toAccessTokenResult())
                }
            }
        )
    }

}
