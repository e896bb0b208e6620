/*
 * Fetches recommended feed pages and external recommendation cards through FeedRepository, and
 * relays host events to the listeners registered for them. Each fetch runs inside
 * AoPool.executeIO, sets the page's logPb on every returned Aweme and fills in its author's
 * openId, applies the caller's filter, then posts the callback through AoPool.runOnUIThread. Each
 * fetch reads the shared isNeedPersonalRecommend flag when it starts. Only loadMoreFeed reads the
 * cached host chain params, so cacheHostChainParams must run before it. Each event method posts a
 * delayed task that calls every listener in the matching set.
 */
package com.bytedance.awemeopen.domain.feed.recommend

import android.content.Context
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.FeedListExtraInfo
import com.bytedance.awemeopen.domain.feed.repo.FeedRepository
import com.bytedance.awemeopen.infra.base.task.AoPool

class RecFeedDomain {
    /**
     * Set only by cacheHostChainParams and null until then, in which case loadMoreFeed sends null
     * just as refreshFeed does.
     */
    private var hostChainParams: String? = null
    /**
     * Read when each request is issued, so a change affects only requests started afterwards.
     */
    var isNeedPersonalRecommend = true

    /**
     * These are HashSets, so registering the same lambda instance twice keeps one entry. No method
     * here removes a listener, so each registration lasts as long as this object.
     */
    private val feedInsertListenerSet = HashSet<(String) -> Unit>()
    private val feedUpdateCurrentVideoDataListenerSet = HashSet<(String) -> Unit>()
    private val feedDislikeListenerSet = HashSet<() -> Unit>()
    private val feedOpenSideProfileListenerSet = HashSet<() -> Unit>()
    private val feedCloseSideProfileListenerSet = HashSet<() -> Unit>()
    private val feedReportAosEventListenerSet = HashSet<(String, Map<String, String>) -> Unit>()

    // get feed api
    fun refreshFeed(
        context: Context,
        params: RecFeedParams,
        filter: (List<Aweme>) -> List<Aweme>,
        callback: (List<Aweme>?, FeedListExtraInfo?, Exception?) -> Unit
    ) {
        AoPool.executeIO {
            // Passes null for the chain params, so a refresh never carries the value cached by
            // cacheHostChainParams.
            FeedRepository.fetchFeed(context, params, isNeedPersonalRecommend, null)
                .then({ feedItemList ->
                    val itemList = feedItemList.items ?: mutableListOf()
                    // A missing items list becomes an empty one, so the filter and the callback
                    // still run, with an empty list rather than null.
                    itemList.forEach {
                        it.logPb = feedItemList.logPb
                    }
                    itemList.forEach {
                        // Copies the item's extra open_id onto its author, using an empty string
                        // when it is absent; items without an author are skipped.
                        it.author?.openId = it.extra.open_id ?: ""
                    }
                    // The filter runs inside the promise callback, before the hop through
                    // runOnUIThread; only the callback itself is posted there.
                    val resultList = filter.invoke(itemList)
                    AoPool.runOnUIThread {
                        callback.invoke(resultList, feedItemList.extraInfo, null)
                    }
                }, { e, _ ->
                    AoPool.runOnUIThread {
                        // On failure the callback gets a null list, null extra info and the
                        // exception. On success the exception is null, so callers can branch on
                        // either slot.
                        callback.invoke(null, null, e)
                    }
                })
        }
    }

    fun loadMoreFeed(
        context: Context,
        params: RecFeedParams,
        filter: (List<Aweme>) -> List<Aweme>,
        callback: (List<Aweme>?, FeedListExtraInfo?, Exception?) -> Unit
    ) {
        AoPool.executeIO {
            // Unlike refreshFeed, this sends the cached host chain params: after
            // cacheHostChainParams("x"), every later load-more request carries "x".
            FeedRepository.fetchFeed(context, params, isNeedPersonalRecommend, hostChainParams)
                .then({ feedItemList ->
                    val itemList = feedItemList.items ?: mutableListOf()
                    itemList.forEach {
                        it.logPb = feedItemList.logPb
                    }
                    itemList.forEach {
                        it.author?.openId = it.extra.open_id ?: ""
                    }
                    val resultList = filter.invoke(itemList)
                    AoPool.runOnUIThread {
                        callback.invoke(resultList, feedItemList.extraInfo, null)
                    }
                }, { e, _ ->
                    AoPool.runOnUIThread {
                        callback.invoke(null, null, e)
                    }
                })
        }
    }

    /**
     * 获取推荐卡片 api
     */
    fun getRecExternalCard(
        context: Context,
        params: RecFeedParams,
        filter: (List<Aweme>) -> List<Aweme>,
        callback: (List<Aweme>?, FeedListExtraInfo?, Exception?) -> Unit
    ) {
        AoPool.executeIO {
            // Location and poi are built from the optional params before the request; each is null
            // when its source params are null.
            val location = buildLocation(params)
            val poi = buildPoi(params)
            // Arguments are positional, so their order must match fetchRecExternalCard's parameter
            // list; the four nulls fill slots this method does not set.
            FeedRepository.fetchRecExternalCard(
                context,
                params.enterFrom,
                params.enterRootGid,
                params.imprCount,
                null,
                null,
                null,
                null,
                params.permitLive,
                params.type,
                params.pullType,
                params.requestFrom,
                params.count,
                params.minCursor,
                params.maxCursor,
                params.volume,
                location,
                poi,
                params.adParams,
                isNeedPersonalRecommend,
                params.opFeedScreen,
                params.aoContentScene
            ).then({ feedItemList ->
                val itemList = feedItemList.items ?: mutableListOf()
                // Same post-processing as the feed methods: set logPb, fill in the author's
                // openId, filter, then post to the UI thread.
                itemList.forEach {
                    it.logPb = feedItemList.logPb
                }
                itemList.forEach {
                    it.author?.openId = it.extra.open_id ?: ""
                }
                val resultList = filter.invoke(itemList)
                AoPool.runOnUIThread {
                    callback.invoke(resultList, feedItemList.extraInfo, null)
                }
            }, { e, _ ->
                AoPool.runOnUIThread {
                    callback.invoke(null, null, e)
                }
            })
        }
    }

    /**
     * Returns a Location whose latitude and longitude are copied from params.locationParams, or
     * null when that is absent.
     */
    private fun buildLocation(params: RecFeedParams): com.bytedance.awemeopen.domain.feed.repo.Location? {
        val locationParams = params.locationParams
        if (locationParams != null) {
            return com.bytedance.awemeopen.domain.feed.repo.Location().apply {
                latitude = locationParams.latitude
                longitude = locationParams.longitude
            }
        }
        return null
    }

    /**
     * Returns a Poi whose poiId is the params' awemePoiId, or null when poiParams is absent.
     */
    private fun buildPoi(params: RecFeedParams): com.bytedance.awemeopen.domain.feed.repo.Poi? {
        val poiParams = params.poiParams
        if (poiParams != null) {
            return com.bytedance.awemeopen.domain.feed.repo.Poi().apply {
                poiId = poiParams.awemePoiId
            }
        }
        return null
    }

    // 获取 feed api 时需要传递给宿主业务的一些参数
    fun cacheHostChainParams(hostChainParams: String?) {
        // Passing null clears the cached value, so later loadMoreFeed calls send null.
        this.hostChainParams = hostChainParams
    }

    fun reportAosEvent(event: String, param: Map<String, String>) {
        // Dispatch is posted with a delay argument of 1 instead of running inline, so listeners
        // run after this call returns. Any listener added before the task runs is included.
        AoPool.postUIDelay({
            feedReportAosEventListenerSet.forEach {
                it.invoke(event, param)
            }
        }, 1)
    }

    /**
     * The listener receives every event name and parameter map passed to reportAosEvent.
     */
    fun addHostReportAosEventListener(listener: (String, Map<String, String>) -> Unit) {
        feedReportAosEventListenerSet.add(listener)
    }

    fun openSideProfile() {
        // Posted the same way as reportAosEvent, so each open-side-profile listener runs after
        // this call returns.
        AoPool.postUIDelay({
            feedOpenSideProfileListenerSet.forEach {
                it.invoke()
            }
        }, 1)
    }

    fun addHostOpenSideProfileListener(listener: () -> Unit) {
        feedOpenSideProfileListenerSet.add(listener)
    }

    fun closeSideProfile() {
        // Posted with the same delay of 1, so each close-side-profile listener runs after this
        // call returns.
        AoPool.postUIDelay({
            feedCloseSideProfileListenerSet.forEach {
                it.invoke()
            }
        }, 1)
    }

    fun addHostCloseSideProfileListener(listener: () -> Unit) {
        feedCloseSideProfileListenerSet.add(listener)
    }

    fun hostDislike() {
        // Each dislike listener is called with no arguments, after the delay of 1.
        AoPool.postUIDelay({
            feedDislikeListenerSet.forEach {
                it.invoke()
            }
        }, 1)
    }

    fun addHostDislikeListener(listener: () -> Unit) {
        feedDislikeListenerSet.add(listener)
    }

    fun insert(hostRawData: String) {
        // Forwards the host's raw data string unchanged to every insert listener.
        AoPool.postUIDelay({
            feedInsertListenerSet.forEach {
                it.invoke(hostRawData)
            }
        }, 1)
    }

    fun addFeedInsertListener(listener: (String) -> Unit) {
        feedInsertListenerSet.add(listener)
    }

    fun updateCurrentHostVideoData(hostRawData: String) {
        // Forwards the raw data string unchanged to every video-data update listener, after the
        // same delay of 1.
        AoPool.postUIDelay({
            feedUpdateCurrentVideoDataListenerSet.forEach {
                it.invoke(hostRawData)
            }
        }, 1)
    }

    fun addHostVideoDataUpdateListener(listener: (String) -> Unit) {
        feedUpdateCurrentVideoDataListenerSet.add(listener)
    }

    fun clear() {

    }
}
