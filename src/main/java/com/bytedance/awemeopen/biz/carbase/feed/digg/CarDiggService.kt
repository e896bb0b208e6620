/*
 * Implements ICarDiggService by forwarding each call to the IDiggService fetched from
 * AoServiceManager on first use. digg and undigg wrap the caller's callback: after the caller's
 * onSuccess runs, a "digg_state_update" broadcast carries the aid and the new state, true for digg
 * and false for undigg. Failures pass straight through and send no broadcast. All other methods
 * forward their arguments and results unchanged.
 */
package com.bytedance.awemeopen.biz.carbase.feed.digg

import android.content.Context
import android.content.Intent

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.digg.DiggCallback
import com.bytedance.awemeopen.common.service.digg.DiggStatusListener
import com.bytedance.awemeopen.common.service.digg.IDiggService

class CarDiggService : ICarDiggService {

    /**
     * Resolved on first access. The default synchronized lazy gives every caller the same
     * instance.
     */
    private val realService: IDiggService by lazy {
        AoServiceManager.get(IDiggService::class.java)
    }

    /**
     * Sends an implicit broadcast with the action and extras shown. It is internal, so other code
     * in the module can send the same update.
     */
    internal fun sendBroadcastToDiggStateReceiver(context: Context, aid: String, isLike: Boolean) {
        val intent = Intent("digg_state_update").apply {
            putExtra("digg_aid", aid)
            putExtra("digg_state", isLike)
        }
        context.sendBroadcast(intent)
    }

    /**
     * isInsert is fixed when the wrapper is built and becomes the digg_state extra on success.
     */
    private fun wrapperCallback(
        context: Context,
        callback: DiggCallback,
        isInsert: Boolean,
    ): DiggCallback = object : DiggCallback {
        override fun onSuccess(aid: String) {
            callback.onSuccess(aid)
            // The caller's onSuccess runs first, so if it throws, no broadcast is sent.
            sendBroadcastToDiggStateReceiver(context, aid, isInsert)
        }

        override fun onFail() {
            callback.onFail()
        }

        override fun onNetworkFail() {
            callback.onNetworkFail()
        }
    }

    override fun addDiggStatusListener(listener: DiggStatusListener) {
        realService.addDiggStatusListener(listener)
    }

    override fun diggedCount(context: Context, aweme: Aweme): Long {
        return realService.diggedCount(context, aweme)
    }

    override fun digg(
        context: Context,
        aweme: Aweme,
        loginConfig: LoginConfig?,
        callback: DiggCallback,
    ) {
        // Both digg overloads wrap with true; both undigg overloads wrap with false.
        realService.digg(
            context,
            aweme,
            loginConfig,
            wrapperCallback(context, callback, true)
        )
    }

    override fun digg(
        context: Context,
        awemeId: String,
        loginConfig: LoginConfig?,
        callback: DiggCallback,
    ) {
        realService.digg(
            context,
            awemeId,
            loginConfig,
            wrapperCallback(context, callback, true)
        )
    }

    override fun onRecycle() {
        realService.onRecycle()
    }

    override fun isDigged(context: Context, aweme: Aweme): Boolean {
        return realService.isDigged(context, aweme)
    }

    override fun removeDiggStatusListener(listener: DiggStatusListener) {
        realService.removeDiggStatusListener(listener)
    }

    override fun undigg(
        context: Context,
        aweme: Aweme,
        loginConfig: LoginConfig?,
        callback: DiggCallback,
    ) {
        realService.undigg(
            context,
            aweme,
            loginConfig,
            wrapperCallback(context, callback, false)
        )
    }

    override fun undigg(
        context: Context,
        awemeId: String,
        loginConfig: LoginConfig?,
        callback: DiggCallback,
    ) {
        realService.undigg(
            context,
            awemeId,
            loginConfig,
            wrapperCallback(context, callback, false)
        )
    }

    /**
     * Cache entries are forwarded as given, and no broadcast is sent for them.
     */
    override fun updateCache(diggsStateCacheMap: Map<String, Boolean>) {
        realService.updateCache(diggsStateCacheMap)
    }

}
