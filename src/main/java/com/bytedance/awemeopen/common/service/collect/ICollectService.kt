/*
 * Declares the collect operations on an Aweme: asynchronous collect and cancel that need a login
 * config, synchronous state and count queries, a paged list fetch, and registration of status
 * listeners.
 */
package com.bytedance.awemeopen.common.service.collect

import android.content.Context

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.IAoService
import com.bytedance.awemeopen.domain.collect.list.CollectListCallback
import com.bytedance.awemeopen.domain.collect.list.CollectListParams
import com.bytedance.awemeopen.infra.support.AoCodeResult

/**
 * 收藏
 */
interface ICollectService : IAoService {
    fun addCollectStatusListener(listener: CollectStatusListener)

    fun removeCollectStatusListener(listener: CollectStatusListener)

    /**
     * Requires a non-null login config, unlike getCollectList; the outcome arrives as an
     * AoCodeResult carrying a String.
     */
    fun collect(context: Context, aweme: Aweme, position: Int, loginConfig: LoginConfig, callback: (AoCodeResult<String>) -> Unit)

    fun cancelCollect(context: Context, aweme: Aweme, position: Int, loginConfig: LoginConfig,  callback: (AoCodeResult<String>) -> Unit)

    /**
     * Synchronous, unlike collect and cancelCollect.
     */
    fun isCollected(context: Context, aweme: Aweme): Boolean

    fun calculateCollectCount(context: Context, aweme: Aweme): Long

    fun getCollectList(
        context: Context,
        collectListParams: CollectListParams,
        callback: CollectListCallback,
        loginConfig: LoginConfig? = null
    )
}
