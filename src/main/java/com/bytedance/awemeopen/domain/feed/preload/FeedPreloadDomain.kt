package com.bytedance.awemeopen.domain.feed.preload

import com.bytedance.awemeopen.bizmodels.feed.Aweme

class FeedPreloadDomain {

    fun packageCacheData(extra: String?,
                         categoryId: String?,
                         tabId: String?,
                         cids: String?,
                         pendantTemplates: String?,
                         hotSpotIds: String?,
                         needSubtab: String?,
                         subtabType: String?,
                         callBack:(List<Aweme>) -> Unit
    ) {
        // All options are forwarded as given, nulls included; results come back through callBack,
        // not as a return value.
        RecFeedCacheDataHelper.packageCacheData(
                extra,
                categoryId,
                tabId,
                cids,
                pendantTemplates,
                hotSpotIds,
                needSubtab,
                subtabType,
                callBack = callBack
        )
    }
}
