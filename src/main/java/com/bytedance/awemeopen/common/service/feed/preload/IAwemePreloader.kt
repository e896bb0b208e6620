/*
 * Declares preloading of Aweme data: array or list batches with optional completion callbacks,
 * fetching by IDs, per-ID state as an Int, direct insertion, and cache reset.
 */
package com.bytedance.awemeopen.common.service.feed.preload

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.domain.base.template.PreloadAwemeCallback
import com.bytedance.awemeopen.domain.feed.preload.framework.AosAwemePreloadModel

interface IAwemePreloader {
    fun preload(models: Array<AosAwemePreloadModel>, callback: (() -> Unit)? = null)
    fun preload(models: List<AosAwemePreloadModel>, callback: (() -> Unit)? = null)
    fun clearCachePoolAndRePreloadLatestData()
    fun fetchAweme(ids: List<String>, callback: PreloadAwemeCallback)
    fun getPreloadState(id: String): Int
    fun put(aweme: Aweme)
}
