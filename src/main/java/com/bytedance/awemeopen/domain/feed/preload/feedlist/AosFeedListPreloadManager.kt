/*
 * Singleton that fetches a recommend feed page in the background into one shared cache and hands
 * it out once to whichever caller asks. preloadFeedListData passes three gates before calling
 * RecFeedDomain.loadMoreFeed: the config switch, the cache's refresh age and an in-flight flag.
 * Its callback stores the result and clears the flag. On every enabled call, consumeCacheData
 * empties the cache and returns the items only when they are within the usable span, so a stored
 * list is handed out at most once.
 */
package com.bytedance.awemeopen.domain.feed.preload.feedlist

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.feedenum.AosFeedPullType
import com.bytedance.awemeopen.bizmodels.feed.feedenum.AosFeedRequestFrom
import com.bytedance.awemeopen.bizmodels.feed.preload.AosConsumeCacheFeedListReason
import com.bytedance.awemeopen.bizmodels.feed.preload.AosFeedListPreloadConfig
import com.bytedance.awemeopen.bizmodels.feed.preload.AosPreloadFeedListReason
import com.bytedance.awemeopen.domain.feed.recommend.RecFeedDomain
import com.bytedance.awemeopen.domain.feed.recommend.RecFeedParams
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.npth.AoExceptionReporter
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority

object AosFeedListPreloadManager {
    private const val TAG = "AosFeedListPreloadManager"

    private val domain = RecFeedDomain()

    /**
     * This flag is set just before the request and cleared in both branches of its callback, so a
     * second preload call returns early while the first is pending.
     */
    @Volatile
    private var isRequesting: Boolean = false

    private val feedListCache = AosFeedListCache()

    /**
     * The config is public and replaceable, and the cache reads its spans from here on each check,
     * so a new config applies to the next check.
     */
    var feedListPreloadConfig = AosFeedListPreloadConfig()

    fun preloadFeedListData(
        preloadReason: AosPreloadFeedListReason,
        recFeedParams: RecFeedParams,
        filter: (List<Aweme>) -> List<Aweme>,
        tokenInvalidate: (() -> Unit)? = null
    ) {
        try {
            if (!feedListPreloadConfig.enablePreload()) {
                AoLogger.i(
                    TAG,
                    "preloadFeedListData not enable preload feed list,return!" +
                            " preloadReason:${preloadReason.getReason()}"
                )
                return
            }
            // This skips fetching while the cache is non-empty and no older than the refresh span.
            if (!feedListCache.isCacheNeedRefresh()) {
                AoLogger.i(
                    TAG,
                    "preloadFeedListData feedList cache can use,not need re refresh,return!" +
                            " preloadReason:${preloadReason.getReason()}"
                )
                return
            }
            if (isRequesting) {
                AoLogger.i(
                    TAG,
                    "preloadFeedListData feedList is requesting...,return!" +
                            " preloadReason:${preloadReason.getReason()}"
                )
                return
            }
            isRequesting = true

            AoLogger.i(
                TAG,
                "preloadFeedListData start fetch feedList data," +
                        " preloadReason:${preloadReason.getReason()}"
            )

            // The apply block changes recFeedParams in place, overwriting count, pull type and
            // request source on the caller's object before it is sent.
            domain.loadMoreFeed(
                AoContext.getApplication(),
                recFeedParams.apply {
                    count = feedListPreloadConfig.requestPreloadCount()
                    pullType = AosFeedPullType.INIT_LOADING.getPullType()
                    requestFrom = AosFeedRequestFrom.PREFETCH_FEED.getRequestFrom()
                },
                filter = filter
            ) { feedList, extraInfo, exception ->
                if (feedList != null && exception == null) {
                    // Any previous cache contents are replaced and the age clock restarts from
                    // now.
                    feedListCache.updateCacheData(feedList)
                    isRequesting = false
                    AoLogger.i(
                        TAG,
                        "preloadFeedListData feedList fetch success,update cache data," +
                                " preloadReason:${preloadReason.getReason()}"
                    )

                    // Token invalidation is acted on only after a successful fetch, and the
                    // failure branch never invokes tokenInvalidate.
                    if (extraInfo?.tokenInValidate() == true) {
                        tokenInvalidate?.invoke()
                    }
                } else {
                    isRequesting = false
                    AoLogger.i(
                        TAG,
                        "preloadFeedListData feedList fetch fail!" +
                                " preloadReason:${preloadReason.getReason()}"
                    )
                }
            }
        } catch (e: Exception) {
            // Debug or local-test builds rethrow the exception. Other builds report it at p1 and
            // return normally.
            if(AoEnv.isDebugOrLocalTest()){
                throw e
            }
            AoExceptionReporter.reportCustomException(
                priority = ErrorPriority.p1,
                type = TAG,
                sign = "",
                errInfo = "preloadFeedListData exception," +
                        " preloadReason:${preloadReason.getReason()}",
                e
            )
        }
    }

    fun consumeCacheData(
        consumeReason: AosConsumeCacheFeedListReason
    ): List<Aweme> {
        // When preload is disabled, the cache is left untouched and an empty list is returned.
        if (!feedListPreloadConfig.enablePreload()) {
            AoLogger.i(
                TAG,
                "consumeCacheData not enable preload feed list!return" +
                        " consumeReason:${consumeReason.getReason()}"
            )
            return mutableListOf()
        }

        // This uses the available span rather than the refresh span used by preload, so the two
        // windows can differ.
        if (feedListCache.isCacheDataCanUse()) {
            AoLogger.i(
                TAG,
                "consumeCacheData feedList cache can use,use it!" +
                        " consumeReason:${consumeReason.getReason()}"
            )
            return feedListCache.consumeCacheData()
        } else {
            // Stale items are discarded here, which empties the cache so the next preload call
            // sees it as needing a refresh and refetches.
            feedListCache.consumeCacheData()
            AoLogger.i(
                TAG,
                "consumeCacheData feedList not can use,return empty list\u3002" +
                        "consumeReason:${consumeReason.getReason()}"
            )
            return mutableListOf()
        }
    }
}
