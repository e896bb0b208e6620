/*
 * Passes the entry parameters for a recommended feed to RecFeedCacheDataHelper.packageCacheData
 * and hands the caller's callback through unchanged, so the helper delivers the resulting
 * List<Aweme>.
 */
package com.bytedance.awemeopen.domain.feed.preload

import com.bytedance.awemeopen.bizmodels.feed.Aweme

class FeedPreloadDomain {

    fun packageCacheData(enterAid: String?,
                         enterAids: String?,
                         enterGids: String?,
                         enterGid: String?,
                         enterLocalParams: String?,
                         enterClientParams: String?,
                         enterVideoSequence: String?,
                         contentScene: String?,
                         callBack:(List<Aweme>) -> Unit
    ) {
        RecFeedCacheDataHelper.packageCacheData(
                enterAid,
                enterAids,
                enterGids,
                enterGid,
                enterLocalParams,
                enterClientParams,
                enterVideoSequence,
                contentScene,
                callBack = callBack
        )
    }
}
