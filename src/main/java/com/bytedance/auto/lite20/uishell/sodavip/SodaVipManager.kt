/*
 * Caches whether the user is a soda-music member and whether they hold the member-scope
 * authorization, refreshing both from SodaVipRepo. Each update of the Douyin token in GlobalData
 * calls refreshVip, which cancels any earlier refresh and runs refreshIsVip on the IO dispatcher.
 * A response carrying sodaInfo sets both flags, while a missing sodaInfo or a thrown error falls
 * back to resetStates. Only a real change of the membership flag is dispatched to callbacks, on
 * the main dispatcher, and the local getters just read the cached fields.
 */
package com.bytedance.auto.lite20.uishell.sodavip

import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.infra.core.api.CubeAccount
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.dispatcher.Dispatcher
import com.bytedance.auto.lite20.uishell.sodavip.fetch.SodaVipRepo
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 汽水音乐会员管理器
 * 用于获取用户是否是汽水会员状态以及用户是否拥有汽水会员域授权
 */
object SodaVipManager : Dispatcher<SodaVipCallback>(), SodaVipApi {

    private const val TAG = "SodaVipManager"

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later refreshes can still
     * be launched.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob())

    private val repo = SodaVipRepo

    /**
     * Holds the latest refresh so that a newer token update can cancel one still in flight.
     */
    private var refreshJob: Job? = null

    /**
     * 是否是汽水会员，直接读取本地缓存
     */
    override fun isVipLocal(): Boolean = isVipLocalState

    /**
     * 是否拥有汽水会员域授权，直接读取本地缓存
     */
    override fun getHasSodaMemberScopeLocal(): Boolean = hasSodaMemberScopeLocalState

    private var isVipLocalState by Delegates.observable(false) { _, ov, nv ->
        CubeLogger.d(TAG, "isVip update, ov: $ov, nv: $nv")
        // xor is true only when the value differs, e.g. false to true notifies while true to true
        // does not.
        if (ov xor nv) {
            coroutineScope.launch(Dispatchers.Main) {
                dispatch {
                    it.onIsVipChange(nv)
                }
            }
        }
    }

    private var hasSodaMemberScopeLocalState by Delegates.observable(false) { _, ov, nv ->
        CubeLogger.d(TAG, "hasSodaScope update, ov: $ov, nv: $nv")
    }

    init {
        coroutineScope.launch(Dispatchers.Main) {
            // The observer is registered from the main dispatcher and never removed here, so every
            // token change triggers a refresh.
            GlobalData.douYinToken.observeForever { online ->
                CubeLogger.d(TAG, "Douyin token updated, online: $online")
                refreshVip()
            }
        }
    }

    internal fun resetStates() {
        CubeLogger.d(TAG, "resetStates()")
        setVipLocal(false)
        // 会员域授权状态直接从CubeAccount中获取
        setHasSodaMemberScopeLocal(CubeAccount.hasAuthSodaMemberState())
    }

    private fun setHasSodaMemberScopeLocal(value: Boolean) {
        hasSodaMemberScopeLocalState = value
    }

    private fun setVipLocal(value: Boolean) {
        isVipLocalState = value
    }

    override suspend fun refreshIsVip(): Boolean {
        val response = repo.fetchSodaVipState()
        val sodaInfo = response.data?.sodaInfo
        // For example, sodaInfo with isVip true and hasVipScope false stores true and false and
        // returns true; a null sodaInfo resets and returns false.
        val isVip = if (sodaInfo != null) {
            // 从服务器上获取到了信息
            val hasVipScope = sodaInfo.hasVipScope
            val openId = sodaInfo.openId
            val isVip = sodaInfo.isVip
            CubeLogger.d(TAG, "SodaInfo:\n\thasVipScope: $hasVipScope\n\topenId: $openId\n\tisVip: $isVip")
            setVipLocal(isVip)
            setHasSodaMemberScopeLocal(hasVipScope)
            isVip
        } else {
            // 未获取到，重置状态
            CubeLogger.d(TAG, "SodaInfo is null")
            resetStates()
            false
        }
        return isVip
    }

    fun refreshVip() {
        // Cancelling first leaves at most one refresh running in this scope.
        refreshJob?.cancel()
        refreshJob = coroutineScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val isVip = refreshIsVip()
                CubeLogger.d(TAG, "refreshIsVip() success, isVip: $isVip")
            }.onFailure { e ->
                CubeLogger.e(TAG, "refreshIsVip() error: ${e.message}")
                // Any failure thrown by the fetch leaves the cache in the reset state instead of
                // keeping stale values.
                resetStates()
            }
        }
    }
}
