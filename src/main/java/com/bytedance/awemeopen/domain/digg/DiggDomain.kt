/*
 * Keeps an in-memory cache of like ("digg") states, keyed first by user open id and then by aid,
 * and answers reads from it with the model's own isLike as the fallback. Writes go through digg or
 * undigg, which skip the request when the cache already holds the target state, then apply privacy
 * rules and dispatch to a server path (network check, token fetch, IO request) or a local path
 * (repository update on a logic thread). Results are applied on the UI thread: the cache is
 * updated, listeners are notified, and the config callbacks run. In local mode all states live
 * under one fixed key, and the first read of an aid seeds the cache and starts a background load.
 */
package com.bytedance.awemeopen.domain.digg

import android.content.Context
import android.text.TextUtils
import com.bytedance.awemeopen.bizmodels.digg.DiggWorkingMode
import com.bytedance.awemeopen.common.domain.R
import com.bytedance.awemeopen.domain.base.Continuable
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.util.NetworkUtils
import java.util.concurrent.ConcurrentHashMap

class DiggDomain {

    companion object {
        private const val TAG = "DiggDomain"

        /**
         * Key under which local mode stores every state, so local reads and writes do not depend
         * on a user open id.
         */
        private const val LOCAL_MODE_FAKE_OPEN_ID = "visitor"
    }

    /**
     * Read on every call, so changing the mode affects only later reads and writes, not requests
     * already in flight.
     */
    private var mode = DiggWorkingMode.SERVER_MODE
    private var diggLocalRepository: DiggLocalRepository = DiggLocalRepository("digg_local_tbl")

    /**
     * A missing inner entry means "fall back to the model's isLike". The outer map is a plain
     * LinkedHashMap, while each inner map is a ConcurrentHashMap.
     */
    private var diggStatusMap: MutableMap<String, ConcurrentHashMap<String, Boolean>> =
        LinkedHashMap()
    /**
     * Holds aids whose local state is still loading. A local write removes the aid so that a late
     * load result is dropped instead of overwriting the write.
     */
    private val loadingFromLocalSet = mutableSetOf<String>()

    private val listeners = mutableListOf<DiggStatusListener>()

    fun setWorkingMode(newMode: DiggWorkingMode) {
        AoLogger.i(TAG, "setWorkingMode: $newMode")
        mode = newMode
    }

    /**
     * Duplicates are ignored, so each listener is called once per change.
     */
    fun addDiggStatusListener(listener: DiggStatusListener) {
        if (listeners.contains(listener).not()) {
            listeners.add(listener)
        }
    }

    fun removeDiggStatusListener(listener: DiggStatusListener) {
        listeners.remove(listener)
    }

    fun diggedCount(
        context: Context,
        diggModel: DiggModel,
        diggConfig: DiggConfig
    ): Long {
        // Shifts the server count by the gap between the model's isLike and the current state.
        // Example: diggCount 10, isLike false, now digged gives 11; isLike true, now undigged
        // gives 9.
        var diffCount = when {
            diggModel.isLike.not() && isDigged(context, diggModel, diggConfig) -> 1
            diggModel.isLike && isDigged(context, diggModel, diggConfig).not() -> -1
            else -> 0
        }
        return diggModel.diggCount + diffCount
    }

    fun isDigged(
        context: Context,
        diggModel: DiggModel,
        diggConfig: DiggConfig
    ): Boolean {
        return if (mode == DiggWorkingMode.SERVER_MODE) {
            getIsDiggedForServerMode(diggModel, diggConfig)
        } else {
            getIsDiggedForLocalMode(context, diggModel)
        }
    }

    fun digg(
        diggModel: DiggModel,
        diggConfig: DiggConfig
    ) {
        // The early return needs a logged-in user whose map already exists, which an earlier
        // server-mode isDigged or a save creates. It looks under the open id, never under the
        // local-mode key.
        val openId = diggConfig.userHolder.invoke()
        if (openId.isNotEmpty()) {
            val diggStatusMapForCurrentUser = diggStatusMap[openId]
            if (diggStatusMapForCurrentUser != null) {
                val diggValue: Boolean? = diggStatusMapForCurrentUser[diggModel.aid]
                val isDigg = diggValue ?: diggModel.isLike
                if (isDigg) {
                    // already state, callback success directly.
                    diggConfig.success?.invoke("")
                    return
                }
            }
        }
        // Only exceptions thrown before the async work is queued reach this catch, and they are
        // reported as fail with an empty message.
        try {
            diggOrUndigg(diggModel, diggConfig, true)
        } catch (e: Exception) {
            diggConfig.fail?.invoke("")
        }
    }

    fun undigg(
        diggModel: DiggModel,
        diggConfig: DiggConfig
    ) {
        val openId = diggConfig.userHolder.invoke()
        if (openId.isNotEmpty()) {
            val diggStatusMapForCurrentUser = diggStatusMap[openId]
            if (diggStatusMapForCurrentUser != null) {
                val diggValue: Boolean? = diggStatusMapForCurrentUser[diggModel.aid]
                // Mirrors digg: when the cached state, or else the model state, is already not
                // digged, success is reported without a request.
                val isDigg = diggValue ?: diggModel.isLike
                if (isDigg.not()) {
                    // already state, callback success directly.
                    diggConfig.success?.invoke("")
                    return
                }
            }
        }
        try {
            diggOrUndigg(diggModel, diggConfig, false)
        } catch (e: Exception) {
            diggConfig.fail?.invoke("")
        }
    }

    private fun diggOrUndigg(
        diggModel: DiggModel,
        diggConfig: DiggConfig,
        isDigg: Boolean
    ) {
        val context = diggConfig.context
        val aid = diggModel.aid
        // Owners cannot like their own work with privateStatus 1, and others cannot like
        // privateStatus 2 unless followStatus is 2. These checks run in both modes before any
        // request.
        if (TextUtils.equals(diggModel.openId, diggConfig.userHolder.invoke())) {
            if (diggModel.privateStatus == 1) {
                diggConfig.privateNotDigg?.invoke(context.getString(R.string.private_can_not_digg_hint))
                return
            }
        } else {
            if (diggModel.privateStatus == 2 && diggModel.followStatus != 2) {
                diggConfig.notFriendCanSee?.invoke(context.getString(R.string.friend_visible_opus_hint))
                return
            }
        }
        if (mode == DiggWorkingMode.SERVER_MODE) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                diggConfig.noNetwork?.invoke(context.getString(R.string.network_unavailable))
                return
            }

            // Server Mode, need login fetch AccessToken and OpenId.
            val processed: Continuable = object : Continuable {
                override fun processed(token: String) {
                    val userId = diggConfig.userHolder.invoke()
                    if (userId.isNotEmpty()) {
                        diggOrUndiggServer(diggConfig, aid, token, userId, isDigg, null)
                    } else {
                        AoLogger.e(
                            TAG,
                            "DiggOrUndigg failed, login success but openId is still null."
                        )
                    }
                }
            }

            // The result must carry both a token and an openId, and that openId, not userHolder,
            // keys the cache update.
            diggConfig.tokenSource.invoke { result ->
                if (result == null || result.accessToken.isEmpty() || result.openId.isEmpty()) {
                    diggConfig.fail?.invoke("")
                } else {
                    diggOrUndiggServer(
                        diggConfig,
                        aid,
                        result.accessToken,
                        result.openId,
                        isDigg,
                        processed
                    )
                }
            }
        } else {
            diggOrUndiggLocal(diggConfig, aid, isDigg)
        }
    }

    private fun getIsDiggedForServerMode(
        diggModel: DiggModel,
        diggConfig: DiggConfig
    ): Boolean {
        val openId = diggConfig.userHolder.invoke()
        if (openId.isEmpty()) {
            return false  // must login, default not digg.
        }
        // Creating the empty per-user map here is what lets digg, undigg and updateCache use the
        // cache for this user later.
        var diggStatusMapForCurrentUser = diggStatusMap[openId]
        if (diggStatusMapForCurrentUser == null) {
            diggStatusMapForCurrentUser = ConcurrentHashMap()
            diggStatusMap[openId] = diggStatusMapForCurrentUser
        }
        val diggValue = diggStatusMapForCurrentUser[diggModel.aid]
        return diggValue ?: diggModel.isLike
    }

    private fun getIsDiggedForLocalMode(
        context: Context,
        diggModel: DiggModel
    ): Boolean {
        val aid = diggModel.aid
        var diggStatusMapForCurrentUser = diggStatusMap[LOCAL_MODE_FAKE_OPEN_ID]
        if (diggStatusMapForCurrentUser == null) {
            diggStatusMapForCurrentUser = ConcurrentHashMap()
            diggStatusMap[LOCAL_MODE_FAKE_OPEN_ID] = diggStatusMapForCurrentUser
        }
        val diggValue = diggStatusMapForCurrentUser[aid]
        if (diggValue == null) {
            // Returns false while a load is pending and the aid has no cached value.
            if (loadingFromLocalSet.contains(aid)) {
                return false
            }
            loadingFromLocalSet.add(aid)
            // Seeds the cache with the model's value, so later reads return it until the stored
            // value arrives, while this first call falls through and returns false.
            diggStatusMapForCurrentUser[aid] = diggModel.isLike

            // query from local
            AoPool.executeLogic {
                val result = diggLocalRepository.isDigg(context, aid)
                AoPool.runOnUIThread {
                    // A local write that finishes first removes the aid, so this stale read result
                    // is skipped and the write's value stays.
                    if (loadingFromLocalSet.contains(aid)) {
                        loadingFromLocalSet.remove(aid)
                        saveDiggedInner(LOCAL_MODE_FAKE_OPEN_ID, aid, result)
                        // Listeners are notified when the stored state is digged, because the first
                        // call reported undigged, or when it replaces a digged seed.
                        if (result || diggModel.isLike) {
                            onDiggStateChange(aid)
                        }
                    }
                }
            }
        } else {
            return diggValue
        }

        return false
    }

    private fun diggOrUndiggLocal(
        diggConfig: DiggConfig,
        aid: String,
        isDigg: Boolean
    ) {
        // The repository update runs off the UI thread, while the cache change, callbacks and
        // listeners run on the UI thread.
        AoPool.executeLogic {
            val result = diggLocalRepository.update(diggConfig.context, aid, isDigg)
            AoPool.runOnUIThread {
                if (result) {
                    // Cancels a pending local load for this aid so its older result cannot replace
                    // the state just written.
                    if (loadingFromLocalSet.contains(aid)) {
                        loadingFromLocalSet.remove(aid)
                    }
                    saveDiggedInner(LOCAL_MODE_FAKE_OPEN_ID, aid, isDigg)
                    diggConfig.success?.invoke("")
                    onDiggStateChange(aid)
                } else {
                    diggConfig.fail?.invoke("")
                }
            }
        }
    }

    private fun diggOrUndiggServer(
        diggConfig: DiggConfig,
        aid: String,
        accessToken: String,
        openId: String,
        isDigg: Boolean,
        continuable: Continuable?
    ) {
        // The network call runs on the IO pool, and its result is handled on the UI thread.
        AoPool.executeIO {
            val result = DiggServerRepository.update(aid, accessToken, isDigg)
            AoPool.runOnUIThread {
                result.then(
                    success = { diggResult ->
                        if ((isDigg && diggResult.isDigg() == 1) || (isDigg.not() && diggResult.isDigg() == 0)) {
                            // The cache is updated before listeners and the success callback run,
                            // so isDigged already returns the new state inside them.
                            saveDiggedInner(openId, aid, isDigg)
                            onDiggStateChange(aid)
                            diggConfig.success?.invoke("")
                        } else {
                            diggConfig.fail?.invoke("")
                        }
                    },
                    fail = { exception, _ ->
                        diggConfig.fail?.invoke(exception?.message ?: "")
                    },
                    needLogin = {
                        if (continuable != null) {
                            // Only the first attempt carries a continuable. The retry after login
                            // passes null, so a second needLogin ends in fail instead of prompting
                            // again.
                            diggConfig.loginExpire?.invoke(continuable)
                        } else {
                            diggConfig.fail?.invoke("")
                        }
                    }
                )
            }
        }
    }

    private fun onDiggStateChange(aid: String) {
        listeners.forEach {
            it.onChange(aid)
        }
    }

    fun updateCache(
        update: Map<String, Boolean>,
        diggConfig: DiggConfig
    ) {
        val openId = diggConfig.userHolder.invoke()
        if (openId.isEmpty()) {
            return
        }
        // Updates go only into an existing map for the user. If none exists yet, they are silently
        // dropped, and local-mode states under the fixed key are never touched here.
        val diggStatusMapForCurrentUser = diggStatusMap[openId]
        update.entries.forEach { item ->
            diggStatusMapForCurrentUser?.put(item.key, item.value)
        }
    }

    /**
     * Creates the per-user map on demand. Both modes write through here, local mode with the fixed
     * key.
     */
    internal fun saveDiggedInner(openId: String, aid: String, isDigg: Boolean) {
        var diggStatusMapForCurrentUser = diggStatusMap[openId]
        if (diggStatusMapForCurrentUser == null) {
            diggStatusMapForCurrentUser = ConcurrentHashMap()
            diggStatusMap[openId] = diggStatusMapForCurrentUser
        }
        diggStatusMapForCurrentUser[aid] = isDigg
    }

    /**
     * Mode and repository are kept. A local load already queued finds its marker gone and drops
     * its result.
     */
    fun clear() {
        diggStatusMap.clear()
        listeners.clear()
        loadingFromLocalSet.clear()
    }

}
