/*
 * Keeps an in-memory, per-user record of which awemes are collected and sends collect,
 * cancel-collect and collect-list requests through the repo functions supplied in each config.
 * collect and cancelCollect first check the cached state. They then go through
 * collectOrCancelCollect, which checks the network, obtains a token from config.tokenSource and
 * applies the privacy rules before calling collectOrCancelToServer. That call runs the repo work
 * on an IO thread and handles the result on the UI thread, updating collectStatusMap and notifying
 * listeners on success. When login has expired, a Continuable retries once with the new token,
 * passing a null continuable so that a second expiry fails instead of looping.
 */
package com.bytedance.awemeopen.domain.collect

import android.content.Context
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.user.AwemeUtils
import com.bytedance.awemeopen.bizmodels.user.PrivateStatusUtil
import com.bytedance.awemeopen.domain.base.Continuable
import com.bytedance.awemeopen.domain.collect.list.CollectConfigList
import com.bytedance.awemeopen.domain.collect.list.CollectListParams
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.support.AoCodeResult
import com.bytedance.awemeopen.infra.util.NetworkUtils
import java.util.concurrent.ConcurrentHashMap

class CollectDomain {

    /**
     * Listeners are notified from the UI-thread result handlers, once per changed aid;
     * addCollectStatusListener keeps each instance in the list only once.
     */
    internal val listeners = mutableListOf<CollectStatusListener>()
    /**
     * The outer key is the openId returned by userHolder and the inner key is the aid. A stored
     * value overrides aweme.isCollected(), so local results win over the flag the aweme was loaded
     * with.
     */
    private val collectStatusMap: MutableMap<String, ConcurrentHashMap<String, Boolean>> =
        mutableMapOf()
    internal val TAG = "CollectDomain"

    /**
     * Adjusts the server count by comparing the aweme's own flag with the cached state. For
     * example, with collectCount 10, aweme not collected but cached as collected, the result is
     * 11. With null statistics the base is 0.
     */
    fun calculateCollectCount(aweme: Aweme, collectConfig: CollectConfig): Long {
        val collectChangeCount = if (!aweme.isCollected() && isCollected(aweme, collectConfig)) 1
        else if (aweme.isCollected() && !isCollected(aweme, collectConfig)) -1
        else 0
        return (aweme.statistics?.collectCount ?: 0L) + collectChangeCount
    }

    fun addCollectStatusListener(listener: CollectStatusListener) {
        if (listeners.contains(listener)) {
            return
        }
        listeners.add(listener)
    }

    fun removeCollectStatusListener(listener: CollectStatusListener) {
        listeners.remove(listener)
    }

    /**
     * Drops every user's cached state and every listener, so later lookups fall back to
     * aweme.isCollected().
     */
    fun clear() {
        collectStatusMap.clear()
        listeners.clear()
    }

    fun collect(
        context: Context,
        aweme: Aweme,
        itemType: Int,
        config: CollectConfig
    ) {
        //已经是收藏状态的，结束掉
        val openId = config.userHolder()
        // With no openId the shortcut is skipped and the request is always attempted.
        if (openId.isNotEmpty()) {
            val userStatusMap = collectStatusMap[openId]
            // The shortcut applies only once a map exists for this user, which isCollected or
            // saveCollectInner creates. It reports success without any request when the aweme is
            // already collected.
            if (userStatusMap != null && (userStatusMap[aweme.aid] ?: aweme.isCollected())) {
                config.resultCallback?.invoke(AoCodeResult.success(aweme.aid))
                return
            }
        }
        // Only exceptions thrown while this call runs are caught here and reported as code 100;
        // failures inside the asynchronous steps go through the result callback instead.
        try {
            collectOrCancelCollect(context, aweme, itemType, config, true)
        } catch (e: Exception) {
            config.resultCallback?.invoke(AoCodeResult.failure(100))
            AoLogger.e(TAG, e)
        }
    }

    /**
     * if state == true, collect; if state == false, cancel collect
     * @param state
     */
    private fun collectOrCancelCollect(
        context: Context,
        aweme: Aweme?,
        itemType: Int,
        config: CollectConfig,
        state: Boolean
    ) {
        // A null aweme returns without invoking resultCallback.
        if (aweme == null) {
            return
        }

        // No network is reported as code 101 before any token is requested.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            config.resultCallback?.invoke(AoCodeResult.failure(101))
            return
        }

        val aid = aweme.aid

        //login expire
        val continuable = object : Continuable {
            // Runs after a re-login. It passes a null continuable so that a second login expiry
            // reports 105 instead of starting another retry.
            override fun processed(token: String) {
                val openId = config.userHolder()
                if (openId.isNotEmpty()) {
                    collectOrCancelToServer(config, aid, token, itemType, state, null)
                } else {
                    AoLogger.e(TAG, "collectOrCancelCollect failed, login success but openId is still null.")
                }
            }
        }

        //get token and check permission
        config.tokenSource { result ->
            if (result == null || result.accessToken.isEmpty() || result.openId.isEmpty()) {
                // A missing token or an empty accessToken or openId is reported as code 100.
                config.resultCallback?.invoke(AoCodeResult.failure(100))
                return@tokenSource
            }

            // On the user's own aweme, a private aweme fails with 102. On someone else's, a
            // friends-visible aweme fails with 103 unless the two are friends.
            val isSelf = AwemeUtils.isSelfAweme(aweme, result.openId)
            if (isSelf) {
                val isPrivate = PrivateStatusUtil.isPrivate(aweme)
                //fail if the aweme is private
                if (isPrivate) {
                    config.resultCallback?.invoke(AoCodeResult.failure(102))
                    return@tokenSource
                }
            } else {
                //must be friends while privacy_setting is friends_visible
                val isFriendsVisible = PrivateStatusUtil.isFriendVisible(aweme)
                if (isFriendsVisible && !PrivateStatusUtil.isFriends(aweme)) {
                    config.resultCallback?.invoke(AoCodeResult.failure(103))
                    return@tokenSource
                }
            }

            // The first attempt carries the continuable so that an expired login can be retried
            // once.
            collectOrCancelToServer(
                config,
                aid,
                result.accessToken,
                itemType,
                state,
                continuable
            )

        }
    }

    fun collectOrCancelToServer(
        config: CollectConfig,
        aid: String,
        token: String,
        itemType: Int,
        collect: Boolean,
        continuable: Continuable?
    ) {
        // The repo call runs off the main thread, and its result is handled on the UI thread, so
        // listeners and callbacks always run there.
        AoPool.executeIO {
            val repoResult = config.collectRepo(token, itemType, aid, collect)
            AoPool.runOnUIThread {
                // The three lambdas handle a response, a request error and an expired login, in
                // that order.
                repoResult.then(
                    { result ->
                        //collect or cancel collect success
                        if (result.isCollect == 0) {
                            // The state is stored under whatever openId userHolder returns when
                            // the response arrives.
                            saveCollectInner(config.userHolder(), aid, collect)
                            listeners.forEach {
                                it.onChange(aid, collect)
                            }
                            config.resultCallback?.invoke(AoCodeResult.success(aid))
                        } else {
                            config.resultCallback?.invoke(AoCodeResult.failure(100))
                        }
                    },
                    { _, _ ->
                        //network error
                        config.resultCallback?.invoke(AoCodeResult.failure(100))
                    },
                    {
                        //login failed
                        if (continuable != null) {
                            // If loginExpire is null, nothing is reported for this request.
                            config.loginExpire?.invoke(continuable)
                        } else {
                            config.resultCallback?.invoke(AoCodeResult.failure(105))
                        }
                    }
                )
            }
        }
    }

    /**
     * Mirrors collect with state false: it short-circuits when the cached or aweme state already
     * says not collected.
     */
    fun cancelCollect(
        context: Context,
        aweme: Aweme,
        itemType: Int,
        config: CollectConfig
    ) {
        //if user has not collect it, finish
        val openId = config.userHolder()
        if (openId.isNotEmpty()) {
            val userStatusMap = collectStatusMap[openId]
            // Negated check, so success is returned early only when the aid is known to be
            // uncollected.
            if (userStatusMap != null && !(userStatusMap[aweme.aid] ?: aweme.isCollected())) {
                config.resultCallback?.invoke(AoCodeResult.success(aweme.aid))
                return
            }
        }

        try {
            collectOrCancelCollect(context, aweme, itemType, config, false)
        } catch (e: Exception) {
            config.resultCallback?.invoke(AoCodeResult.failure(100))
            AoLogger.e(TAG, e)
        }
    }

    /**
     * Failures here are reported as message strings rather than AoCodeResult codes, with 101
     * embedded in the network message.
     */
    fun getUserCollectList(context: Context, listParams: CollectListParams, configList: CollectConfigList) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            configList.resultCallback?.onFail("network is not available, code = 101")
            return
        }

        val continuable = object : Continuable {
            override fun processed(token: String) {
                val openId = configList.userHolder()
                if (openId.isNotEmpty()) {
                    // Fills in the target user only when none was given, so an explicit userOpenId
                    // survives the retry.
                    if (listParams.userOpenId.isEmpty()) {
                        listParams.userOpenId = openId
                    }
                    collectListToServer(context, listParams, configList, null)
                } else {
                    AoLogger.e(TAG, "getUserCollectList failed, login suceess but openId is still null")
                }
            }
        }

        configList.tokenSource { result ->
            if (result == null || result.accessToken.isEmpty() || result.openId.isEmpty()) {
                configList.resultCallback?.onFail("getUserCollectList failed, tokenResult is null")
                return@tokenSource
            }

            collectListToServer(context, listParams, configList, continuable)
        }
    }

    internal fun collectListToServer(context: Context,
                                     params: CollectListParams,
                                     configList: CollectConfigList,
                                     continuable: Continuable?) {
        AoPool.executeIO {
            val repoResult = configList.collectRepo(params.cursor, params.count, "2", params.userOpenId)
            AoPool.runOnUIThread {
                repoResult.then({ response ->
                    if (response.status_code == 0) {
                        if (response.list != null) {
                            // Only collected items are cached and announced; items whose flag is
                            // false leave any existing cache entry unchanged.
                            response.list?.forEach { item ->
                                if (item.isCollected()) {
                                    saveCollectInner(configList.userHolder(), item.aid, item.isCollected())
                                    listeners.forEach {
                                        it.onChange(item.aid, item.isCollected())
                                    }
                                }
                            }
                        }
                        // onSuccess is called for every status_code 0 response, even when list is
                        // null.
                        configList.resultCallback?.onSuccess(response)
                    } else {
                        configList.resultCallback?.onFail("get collect list failed, status_code = ${response.status_code}")
                    }
                }, { throwable, i ->
                    configList.resultCallback?.onFail("get collect list failed, error = ${throwable}, errorNo = $i")
                }, {
                    if (continuable != null) {
                        configList.loginExpire?.invoke(continuable)
                    } else {
                        configList.resultCallback?.onFail("get collect list failed")
                    }
                })
            }
        }
    }

    /**
     * Has a side effect: it creates an empty map for the user. After that, the early-return checks
     * in collect and cancelCollect apply to this user.
     */
    fun isCollected(aweme: Aweme, config: CollectConfig): Boolean {
        val openId = config.userHolder()
        if (openId.isEmpty()) return false
        val userStatusMap: MutableMap<String, Boolean> =
            collectStatusMap[openId] ?: ConcurrentHashMap<String, Boolean>().also {
                collectStatusMap[openId] = it
            }
        return userStatusMap[aweme.aid] ?: aweme.isCollected()
    }

    /**
     * Creates the user's map on first use. The key is not checked, so an empty openId gets its own
     * map.
     */
    internal fun saveCollectInner(userOpenId: String, aid: String, status: Boolean) {
        val userStatusMap: MutableMap<String, Boolean> =
            collectStatusMap[userOpenId] ?: ConcurrentHashMap<String, Boolean>().also {
                collectStatusMap[userOpenId] = it
            }
        userStatusMap[aid] = status
    }
}
