/*
 * Keeps two separate sets of OAuth token state, one for silent and one for non-silent requests,
 * and picks between them with the silently flag through getModel. A caller claims a mode's request
 * flag with compareAndSet so only one fetch runs per mode at a time, and queues waiters with
 * addTokenCallBack. The result comes back through callbackTokenSuccess, which covers both modes,
 * or callbackTokenError, which covers one. Delivery runs under that mode's monitor, calls every
 * queued callback, empties the list and clears the flag, so the next caller can start a new
 * request.
 */
package com.bytedance.auto.lite.account.data

import com.bytedance.auto.lite.account.DouYinTokenManager
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import java.util.concurrent.atomic.AtomicBoolean

object DouYinTokenCallBackManager {

    /**
     * Per-mode state: the list and its monitor guard the waiters, while the AtomicBoolean alone
     * marks a request in flight.
     */
    private class OauthTokenModel {
        /**
         * 授权结果回调
         */
        var getOauthTokenResponseCallBack: DouYinTokenManager.CubeGetOauthTokenResponseCallback? = null

        /**
         * 确保oauth token不会重复发起请求
         */
        val getOauthTokenRequestLock = AtomicBoolean(false)

        /**
         * 等待授权回调集合
         */
        val getOauthTokenCallbacks = mutableListOf<DouYinTokenManager.AccessTokenCallback>()

        /**
         * 操作等待授权回调集合锁
         */
        val getOauthTokenCallbackLock = Any()
    }

    /**
     * 非静默quick model
     */
    private val oauthTokenModel = OauthTokenModel()

    /**
     * 静默quick model
     */
    private val oauthTokenSilentlyModel = OauthTokenModel()

    fun setResponseCallBack(
        silently: Boolean = false,
        callback: DouYinTokenManager.CubeGetOauthTokenResponseCallback
    ) {
        getModel(silently).getOauthTokenResponseCallBack = callback
        CubeLogger.i("DouYinTokenManager", "setResponseCallBack silently = $silently")
    }

    private fun getRequestLock(
        silently: Boolean = false
    ): AtomicBoolean {
        return getModel(silently).getOauthTokenRequestLock
    }

    /**
     * With the defaults this claims the request flag: the first caller while it is false gets true
     * and sets it, and any later caller gets false until a reset or a result delivery.
     */
    fun compareAndSet(
        silently: Boolean,
        expect: Boolean = false,
        update: Boolean = true
    ): Boolean {
        return getRequestLock(silently).compareAndSet(expect, update)
    }

    /**
     * Sets the flag directly and leaves queued callbacks untouched; with the default false it lets
     * a new request start.
     */
    fun resetTokenLock(
        silently: Boolean,
        result: Boolean = false
    ) {
        getRequestLock(silently).set(result)
    }

    /**
     * Null callbacks are dropped, and a callback added twice is notified twice.
     */
    fun addTokenCallBack(
        silently: Boolean = false,
        callback: DouYinTokenManager.AccessTokenCallback?
    ) {
        if (callback == null) return
        synchronized(getLock(silently)) {
            val callbacks = getCallBacks(silently)
            callbacks.add(callback)
            CubeLogger.d("DouYinTokenManager", "addOauthTokenCallBack silently = $silently, size = ${callbacks.size} , callback = $callback")
        }

    }

    fun callbackTokenError(
        silently: Boolean = false,
        errorCode: Int
    ) {
        synchronized(getLock(silently)) {
            val toList = getCallBacks(silently)
            CubeLogger.i("DouYinTokenManager", "callbackTokenError silently = $silently , size = ${toList.size}")
            // Callbacks run while the mode's monitor is held, so a callback must not add to this
            // same list while it is being iterated.
            for (i in toList) {
                i.onError(errorCode)
                CubeLogger.d(
                    "DouYinTokenManager",
                    "callbackTokenError silently = $silently , $i"
                )
            }

            CubeLogger.i(
                "DouYinTokenManager",
                "callbackTokenError clear silently = $silently , clear = ${toList.size}"
            )
            toList.clear()
            // The flag is cleared only after the list is emptied, inside the lock, so a waiter
            // added afterwards lands in a fresh round.
            getRequestLock(silently).set(false)
        }
    }

    private fun callbackTokenSuccess(
        silently: Boolean = false,
        accessToken: AccessToken,
    ) {
        synchronized(getLock(silently)) {
            val toList = getCallBacks(silently)
            CubeLogger.i("DouYinTokenManager", "callbackTokenSuccess silently = $silently , size = ${toList.size}")
            for (i in toList) {
                i.onSuccess(accessToken)
                CubeLogger.d(
                    "DouYinTokenManager",
                    "callbackTokenSuccess silently = $silently , $i"
                )
            }

            CubeLogger.w(
                "DouYinTokenManager",
                "callbackTokenSuccess clear silently = $silently , clear = ${toList.size}"
            )
            toList.clear()
            getRequestLock(silently).set(false)
        }
    }

    /**
     * Delivers one token to both modes, non-silent first; each list is emptied and each flag reset
     * even if only one mode had a request.
     */
    fun callbackTokenSuccess(accessToken: AccessToken) {
        CubeLogger.i("DouYinTokenManager", "callbackTokenSuccess all start")
        callbackTokenSuccess(silently = false, accessToken)
        callbackTokenSuccess(silently = true, accessToken)
        CubeLogger.i("DouYinTokenManager", "callbackTokenSuccess all end")
    }

    fun clearResponseCallBack(silently: Boolean = false) {
        getModel(silently).getOauthTokenResponseCallBack = null
        CubeLogger.w("DouYinTokenManager", "clearResponseCallBack silently = $silently")
    }

    fun isEmpty(silently: Boolean): Boolean {
        return getCallBacks(silently).isEmpty()
    }

    private fun getCallBacks(silently: Boolean = false): MutableList<DouYinTokenManager.AccessTokenCallback> {
        return getModel(silently).getOauthTokenCallbacks
    }

    private fun getLock(silently: Boolean = false): Any {
        return getModel(silently).getOauthTokenCallbackLock
    }

    private fun getModel(silently: Boolean = false): OauthTokenModel {
        return if (silently) oauthTokenSilentlyModel else oauthTokenModel
    }
}
