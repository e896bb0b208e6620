/*
 * Provides one shared preloader for the whole process. It forwards preload requests, state
 * lookups, cache inserts, cache resets and ID fetches to a single AwemePreloadDomain.
 */
package com.bytedance.awemeopen.appserviceimpl.feed.preload

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.feed.preload.IAwemePreloader
import com.bytedance.awemeopen.domain.base.template.PreloadAwemeCallback
import com.bytedance.awemeopen.domain.feed.preload.AwemePreloadDomain
import com.bytedance.awemeopen.domain.feed.preload.framework.AosAwemePreloadModel

object AwemePreloader : IAwemePreloader {
    private val awemePreloadDomain = AwemePreloadDomain()
    override fun preload(
        data: Array<AosAwemePreloadModel>,
        callback: (() -> Unit)?
    ) {
        // The callback runs before preloading is even started, so it only signals that the request
        // was taken, not that any item finished loading.
        callback?.invoke()
        // Converts the array to a list, after which it behaves the same as the list overload.
        awemePreloadDomain.preload(data.toList())
    }

    override fun preload(list: List<AosAwemePreloadModel>, callback: (() -> Unit)?) {
        callback?.invoke()
        awemePreloadDomain.preload(list)
    }

    override fun getPreloadState(awemeId: String) = awemePreloadDomain.getPreloadState(awemeId)

    override fun put(aweme: Aweme) = awemePreloadDomain.put(aweme)

    override fun clearCachePoolAndRePreloadLatestData() {
        awemePreloadDomain.clearCachePoolAndRePreloadLatestData()
    }

    override fun fetchAweme(
        awemeIds: List<String>,
        callback: PreloadAwemeCallback
    ) {
        awemePreloadDomain.fetchAweme(awemeIds, callback)
    }
}
