/*
 * Tracks like ("digg") state per video aid and carries out like and unlike requests. Queries read
 * the in-memory diggStatus map first, then fall back to the model's isLike flag in server mode or
 * to a background database read in local mode. Writes check the current state, apply privacy
 * rules, and then either call the server with a token from config.tokenSource or update a local
 * table. Background results are applied on the UI thread, where diggStatus is updated and
 * listeners are told the aid changed. The mode set by setWorkingMode decides which path both
 * queries and writes take.
 */
package com.bytedance.awemeopen.domain.young.digg

import android.content.Context
import android.text.TextUtils
import com.bytedance.awemeopen.bizmodels.digg.DiggWorkingMode
import com.bytedance.awemeopen.common.domain.R
import com.bytedance.awemeopen.domain.base.Continuable
import com.bytedance.awemeopen.domain.digg.DiggConfig
import com.bytedance.awemeopen.domain.digg.DiggLocalRepository
import com.bytedance.awemeopen.domain.digg.DiggModel
import com.bytedance.awemeopen.domain.digg.DiggStatusListener
import com.bytedance.awemeopen.domain.young.common.YoungRepository
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.util.NetworkUtils
import java.util.concurrent.ConcurrentHashMap

class YoungDiggDomain {
    companion object {
        private const val TAG = "DiggDomain"
    }

    private var mode: DiggWorkingMode = DiggWorkingMode.SERVER_MODE

    /**
     * Latest known state per aid; an entry overrides the model's isLike. In local mode, a false
     * entry may only be a placeholder while the database read is pending.
     */
    internal val diggStatus = ConcurrentHashMap<String, Boolean>()

    private val diggLocalRepository = DiggLocalRepository("young_digg_local_tbl")

    /**
     * Aids whose database read is still pending. A successful local write removes the aid, so the
     * pending read's older result is dropped instead of overwriting the new state.
     */
    internal val loadingFromLocalSet = linkedSetOf<String>()

    /**
     * A plain list with no locking; the notifications in this class run on the UI thread.
     */
    private val listeners = arrayListOf<DiggStatusListener>()

    private fun diggOrUndigg(
        model: DiggModel, config: DiggConfig, digg: Boolean
    ) {
        val context = config.context
        val mid = model.aid
        // Each refusal below reports only through its own config callback and returns without
        // calling success or fail.
        if (TextUtils.equals(model.openId, config.userHolder())) {
            // 我的作品
            if (model.privateStatus == 1) {
                // 私密作品，不允许赞
                config.privateNotDigg?.invoke(context.getString(R.string.private_can_not_digg_hint))
                return
            }
        } else if (model.privateStatus == 2) {
            // 好友可见作品，非好友不允许赞
            if (model.followStatus != 2) {
                config.notFriendCanSee?.invoke(context.getString(R.string.friend_visible_opus_hint))
                return
            }
        }

        if (mode == DiggWorkingMode.SERVER_MODE) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                config.noNetwork?.invoke(context.getString(R.string.network_unavailable))
                return
            }

            // The retry passes null as its continuable, so a second login expiry ends in fail
            // instead of asking for login again.
            val continuable = object : Continuable {
                override fun processed(token: String) {
                    diggOrUndiggServer(config, mid, token, digg, null)
                }
            }
            config.tokenSource.invoke {
                // A missing token or an empty accessToken fails with an empty message and sends no
                // request.
                if (it == null || it.accessToken.isNullOrEmpty()) {
                    config.fail?.invoke("")
                } else {
                    diggOrUndiggServer(config, mid, it.accessToken, digg, continuable)
                }
            }
        } else {
            diggOrUndiggLocal(config, mid, digg)
        }
    }

    private fun diggOrUndiggLocal(config: DiggConfig, mid: String, digg: Boolean) {
        // local mode
        AoPool.executeLogic {
            // The repository write runs on the logic pool, and its Boolean result is handled on
            // the UI thread.
            val result = diggLocalRepository.update(config.context, mid, digg)
            AoPool.runOnUIThread {
                if (result) {
                    // Removing the aid here makes any isDigged read still in flight discard its
                    // result.
                    if (loadingFromLocalSet.contains(mid)) {
                        loadingFromLocalSet.remove(mid)
                    }
                    diggStatus[mid] = digg
                    config.success?.invoke("")
                    onDiggStateChange(mid)
                } else {
                    config.fail?.invoke("")
                }
            }
        }
    }

    internal fun diggOrUndiggServer(
        config: DiggConfig,
        mid: String,
        token: String,
        digg: Boolean,
        continuable: Continuable?
    ) {
        AoPool.executeIO {
            val result = YoungRepository.feedDiggOrUnDigg(mid, token, digg)
            AoPool.runOnUIThread {
                // The third handler gives the continuable to config.loginExpire when one was
                // supplied; otherwise it fails.
                result.then({
                    // 判断是否是点赞成功，点赞成功表现：is_digg == 1; 取消点赞成功表现：is_digg == 0
                    if (digg && it.isDigg() == 1 || !digg && it.isDigg() == 0) {
                        diggStatus[mid] = digg
                        onDiggStateChange(mid)
                        config.success?.invoke("")
                    } else {
                        config.fail?.invoke("")
                    }
                }, { ex, _ ->
                    val msg = ex?.message ?: ""
                    config.fail?.invoke(msg)
                }, {
                    if (continuable != null) {
                        config.loginExpire?.invoke(continuable)
                    } else {
                        config.fail?.invoke("")
                    }
                })
            }
        }
    }

    internal fun onDiggStateChange(aid: String) {
        listeners.forEach { it.onChange(aid) }
    }

    fun addDiggStatusListener(listener: DiggStatusListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Because the loading set is cleared, database reads still in flight find their aid missing
     * and are discarded.
     */
    fun clear() {
        diggStatus.clear()
        listeners.clear()
        loadingFromLocalSet.clear()
    }

    /**
     * If isDigged already reports a like, success is reported without a request. Only exceptions
     * thrown synchronously by diggOrUndigg are turned into fail.
     */
    fun digg(model: DiggModel, config: DiggConfig) {
        // check digged status
        if (isDigged(config.context, model)) {
            config.success?.invoke("")
            return
        }

        try {
            diggOrUndigg(model, config, true)
        } catch (_: Exception) {
            config.fail?.invoke("")
        }
    }

    /**
     * Adjusts the model's diggCount by the gap between isLike and the current isDigged. With
     * diggCount 10: isLike false and isDigged true gives 11, and isLike true and isDigged false
     * gives 9.
     */
    fun diggedCount(context: Context, model: DiggModel): Long {
        // fix digg count
        val n: Long = if (!model.isLike) { // fix is not digged
            if (isDigged(context, model)) {
                1L
            } else {
                0L
            }
        } else if (model.isLike) { // fix is digged
            if (!isDigged(context, model)) {
                -1L
            } else {
                0L
            }
        } else {
            0L
        }
        return n + model.diggCount
    }

    fun isDigged(context: Context, model: DiggModel): Boolean {
        val mid = model.aid
        if (mode == DiggWorkingMode.SERVER_MODE) {
            // In server mode the map entry wins; without one, the model's isLike is the answer.
            return diggStatus[mid] ?: model.isLike
        } else {
            val digg = diggStatus[mid]
            if (digg != null) {
                return digg
            } else {
                if (loadingFromLocalSet.contains(mid)) {
                    return false
                }

                // Seeding diggStatus with false means later calls return the same answer as the
                // first query while the database read runs, instead of starting another read.
                loadingFromLocalSet.add(mid)
                diggStatus[mid] = false

                // load from db
                AoPool.executeLogic {
                    // The result is applied only if the aid is still loading. Listeners are
                    // notified only on true, because the placeholder already reads false.
                    val result = diggLocalRepository.isDigg(context, mid)
                    AoPool.runOnUIThread {
                        if (loadingFromLocalSet.contains(mid)) {
                            loadingFromLocalSet.remove(mid)
                            diggStatus[mid] = result
                            if (result) {
                                onDiggStateChange(mid)
                            }
                        }
                    }
                }

                // The first local-mode query always answers false; a stored like arrives later
                // through onDiggStateChange.
                return false
            }
        }
    }

    fun removeDiggStatusListener(listener: DiggStatusListener) {
        listeners.remove(listener)
    }

    /**
     * Switching mode keeps diggStatus, so entries stored under one mode still answer queries in
     * the other.
     */
    fun setWorkingMode(newMode: DiggWorkingMode) {
        AoLogger.i(TAG, "setWorkingMode: $newMode")
        this.mode = newMode
    }

    /**
     * If isDigged already reports no like, success is reported without a request.
     */
    fun undigg(model: DiggModel, config: DiggConfig) {
        // check digged status
        if (!isDigged(config.context, model)) {
            config.success?.invoke("")
            return
        }

        try {
            diggOrUndigg(model, config, false)
        } catch (_: Exception) {
            config.fail?.invoke("")
        }
    }
}
