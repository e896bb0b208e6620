/*
 * Keeps a per-account cache of follow states, runs follow and unfollow requests, and adjusts
 * displayed follower counts by local changes. The cache is keyed first by the string from
 * config.userHolder, then by target openId. Every method reads userHolder again, so an empty value
 * bypasses the cache and makes followType return 0. followByOpenId and unFollowByOpenId skip the
 * request when the cached state already matches, then check the network, fetch a token through
 * config.tokenSource and hand a callback to FollowContinueByOpenId. That callback writes the
 * result into the cache and notifies each registered FollowStatusListener; followerCount and
 * followType then read that cache.
 */
package com.bytedance.awemeopen.domain.follow

import android.content.Context
import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.awemeopen.common.domain.R
import com.bytedance.awemeopen.infra.util.NetworkUtils
import com.bytedance.awemeopen.infra.util.NumberUtils

class FollowDomain {

    // sequence, openId, stateCode
    private val followStatusMap: MutableMap<String, MutableMap<String, Int>> = mutableMapOf()

    /**
     * Registration order is kept, and addFollowStatusListener skips a listener already present by
     * equality, so each one is notified once per change.
     */
    internal val listeners: MutableList<FollowStatusListener> = mutableListOf()

    /**
     * Drops cached states for all accounts together with every listener; later follow results are
     * cached again but reach no listener until one is added.
     */
    fun clear() {
        followStatusMap.clear()
        listeners.clear()
    }

    fun addFollowStatusListener(listener: FollowStatusListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeFollowStatusListener(listener: FollowStatusListener) {
        listeners.remove(listener)
    }

    fun isFollowable(
        context: Context,
        openId: String?,
        config: FollowConfig
    ): Boolean {
        // Returns false only when the current account value is non-empty and equals openId; a null
        // openId or an empty account value yields true.
        val sequence = config.userHolder.invoke()
        if (!sequence.isNullOrEmpty()) {
            val myOpenId = sequence
            if (myOpenId == openId) {
                return false
            }
        }
        return true
    }

    fun followerCount(user: User?, config: FollowConfig): Long {
        val sequence = config.userHolder.invoke()
        // Adjusts the server count by the locally cached follow change
        val delta: Int = if (sequence.isNullOrEmpty()) {
            0
        } else {
            // Example: server count 10, followStatus 0 and cached state 1 give 11; followStatus 2
            // and cached state 0 give 9. Without a cache entry followType falls back to
            // followStatus, so the delta stays 0.
            val myFollowStatus = user?.followStatus ?: 0
            val followType = followType(user, config)
            when (myFollowStatus) {
                0 -> {
                    if (checkFollowed(followType)) 1 else 0
                }
                1, 2, 4 -> {
                    if (checkUnfollowed(followType)) -1 else 0
                }
                else -> {
                    0
                }
            }
        }
        return (user?.followerCount ?: 0L) + delta
    }

    fun followType(user: User?, config: FollowConfig): Int {
        // A null user is looked up with the fallback from openId() and default state 0.
        return followType(openId(user), user?.followStatus ?: 0, config)
    }

    fun followType(openId: String, defaultFollowState: Int, config: FollowConfig): Int {
        val sequence = config.userHolder.invoke()
        if (sequence.isNullOrEmpty()) {
            return 0
        }
        // A cached state wins over defaultFollowState; the default is used only when this account
        // has no map or no entry for openId.
        return followStatusMap[sequence]?.get(openId) ?: defaultFollowState
    }

    /**
     * 按照合规要求 显示粉丝数
     */
    fun getComplianceFollowCount(user: User?, config: FollowConfig): String {
        val followerCount = followerCount(user, config)
        // Only above 99,990,000, and only for a user flagged isFansCountLimit, does a fixed capped
        // label replace the formatted count; the count already includes the local delta from
        // followerCount.
        if (followerCount > 99_990_000 && user != null && user.isFansCountLimit) {
            return "9999万+"
        }
        return NumberUtils.toDisplayCount(followerCount)
    }

    fun followByOpenId(
        context: Context,
        openId: String,
        defaultFollowState: Int,
        config: FollowConfig
    ) {
        val sequence = config.userHolder.invoke()
        if (!sequence.isNullOrEmpty()) {
            val userFollowMap = followStatusMap[sequence]
            if (userFollowMap != null) {
                // The shortcut applies only when a map for this account exists; with none,
                // defaultFollowState is ignored and the request always goes out. Cached states 1,
                // 2 and 4 report success at once with an empty message and skip the network.
                val myFollowState = userFollowMap[openId] ?: defaultFollowState
                val followed = checkFollowed(myFollowState)
                val followRequesting = checkFollowRequesting(myFollowState)
                if (followed || followRequesting) {
                    config.success?.invoke("")
                    return
                }
            }
        }

        // 网络检查
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // Reported through noNetwork, not fail; nothing is cached and no listener fires.
            config.noNetwork?.invoke(context.getString(R.string.network_unavailable))
            return
        }

        val callback = fun(followOpenId: String, followResult: Int) {
            // Reads userHolder again when the result arrives, so the state is stored under the
            // account current at that time; with none, listeners are still notified but nothing is
            // cached.
            val userSequence = config.userHolder.invoke()
            if (!userSequence.isNullOrEmpty()) {
                // These callbacks are the only place account maps are created, and both the cache
                // shortcuts and updateFollowStatusCache depend on that.
                val userFollowMap = followStatusMap.getOrPut(userSequence) { mutableMapOf() }
                userFollowMap[followOpenId] = followResult
            }
            listeners.forEach {
                it.onChange(followOpenId, followResult)
            }
        }
        // Built before the token is known and run only once a token arrives.
        val followBehavior = FollowContinueByOpenId(context, openId, 1, true, config, callback)
        // The token arrives through a callback; a null or empty one reports fail with code -1, and
        // the follow behaviour never runs.
        config.tokenSource.invoke { token ->
            if (token.isNullOrEmpty()) {
                config.fail?.invoke("", -1)
            } else {
                followBehavior.processed(token)
            }
        }
    }

    fun unFollowByOpenId(
        context: Context, openId: String,
        defaultFollowState: Int, config: FollowConfig
    ) {
        val sequence = config.userHolder.invoke()
        if (!sequence.isNullOrEmpty()) {
            val userFollowMap = followStatusMap[sequence]
            if (userFollowMap != null) {
                // Only cached state 0 skips the request; a pending request (state 4) still goes to
                // the server.
                val myFollowState = userFollowMap[openId] ?: defaultFollowState
                val unfollowed = checkUnfollowed(myFollowState)
                if (unfollowed) {
                    config.success?.invoke("")
                    return
                }
            }
        }

        // 网络检查
        if (!NetworkUtils.isNetworkAvailable(context)) {
            config.noNetwork?.invoke(context.getString(R.string.network_unavailable))
            return
        }

        // Same cache-and-notify callback as in followByOpenId, keyed by the account current when
        // the result arrives.
        val callback = fun(followOpenId: String, followResult: Int) {
            val userSequence = config.userHolder.invoke()
            if (!userSequence.isNullOrEmpty()) {
                val userFollowMap = followStatusMap.getOrPut(userSequence) { mutableMapOf() }
                userFollowMap[followOpenId] = followResult
            }
            listeners.forEach {
                it.onChange(followOpenId, followResult)
            }
        }
        val followBehavior = FollowContinueByOpenId(context, openId, 0, false, config, callback)
        config.tokenSource.invoke { token ->
            if (token.isNullOrEmpty()) {
                config.fail?.invoke("", -1)
            } else {
                followBehavior.processed(token)
            }
        }
    }

    /**
     * Changes the cache and notifies listeners only when an inner map for the current account
     * already exists and the status differs; a repeated status is ignored.
     */
    fun updateFollowStatusCache(openId: String?, status: Int, config: FollowConfig) {
        val sequence = config.userHolder.invoke()
        if (openId == null) {
            return
        }
        if (sequence.isNullOrEmpty()) {
            return
        }
        val userFollowMap = followStatusMap[sequence]
        val currentStatus: Int? = userFollowMap?.get(openId)
        if (currentStatus == null || currentStatus != status) {
            // set on a null map yields null, so the notification runs only when the map exists.
            userFollowMap?.set(openId, status)
                ?.also {
                    listeners.forEach {
                        it.onChange(openId, status)
                    }
                }
        }
    }

    // 1, 2 and 4 count as followed
    private fun checkFollowed(state: Int): Boolean {
        return state == 1
                || state == 2
                || state == 4
    }

    // 0 means not followed
    private fun checkUnfollowed(state: Int): Boolean {
        return state == 0
    }

    // 4 means a follow request is pending
    private fun checkFollowRequesting(state: Int): Boolean {
        return state == 4
    }

    private fun openId(user: User?): String {
        return user?.openId ?: ""
    }

    private fun authorOpenId(user: User?): String {
        return user?.openId ?: ""
    }

}
