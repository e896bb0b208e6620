/*
 * Acts as a thin facade: fetchAweme runs a request on the IO pool through this instance's own
 * AosAwemeRequesterImpl. The other methods forward directly to AosAwemePreloadManager, which is
 * reached statically, so its preload state and cache pool are shared by all instances.
 */
package com.bytedance.awemeopen.domain.feed.preload

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.domain.base.template.PreloadAwemeCallback
import com.bytedance.awemeopen.domain.feed.preload.aweme.AosAwemePreloadManager
import com.bytedance.awemeopen.domain.feed.preload.aweme.AosAwemeRequesterImpl
import com.bytedance.awemeopen.domain.feed.preload.framework.AosAwemePreloadModel
import com.bytedance.awemeopen.infra.base.task.AoPool

class AwemePreloadDomain {

    private val dataRequester = AosAwemeRequesterImpl(true)

    fun fetchAweme(
            awemeIds:
            List<String>,
            callback: PreloadAwemeCallback?
    ) {
        AoPool.executeIO {
            // Only the id list and the callback are supplied; every other argument is null or an
            // empty list.
            dataRequester.request(awemeIds, null, null, arrayListOf<String>(), null,null, null, callback)
        }
    }

    fun preload(list: List<AosAwemePreloadModel>) {
        AosAwemePreloadManager.preload(list)
    }

    fun getPreloadState(awemeId: String): Int {
        return AosAwemePreloadManager.getPreloadState(awemeId)
    }

    fun clearCachePoolAndRePreloadLatestData() {
        AosAwemePreloadManager.clearCachePoolAndRePreloadLatestData()
    }

    fun put(aweme: Aweme) {
        AosAwemePreloadManager.put(aweme)
    }
}
