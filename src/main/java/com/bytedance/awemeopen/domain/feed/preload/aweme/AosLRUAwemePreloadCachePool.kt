package com.bytedance.awemeopen.domain.feed.preload.aweme

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.domain.feed.preload.framework.cachepool.AosLRUPreloadDataCachePool

/**
 * The process-wide cache of preloaded awemes, by aid.
 */
internal object AosLRUAwemePreloadCachePool : AosLRUPreloadDataCachePool<Aweme>()
