/*
 * Feeds a list with the episodes of one series. It fetches them in pages of PAGE_COUNT from
 * IEntertainmentSeries and tracks the loaded window as zero-based episode indexes from startIndex
 * to endIndex. loadDatas opens the window at the last watched episode. LoadTask extends the window
 * backward or forward, and once the last updated episode is reached it appends a suggested series
 * instead. After each fetch, tryAppendCacheData splices in neighbouring pages already held in
 * cacheAwemes, and switchTo records whether the shown index should step back or forward once the
 * load lands.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import android.content.Context
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.base.kts.update
import com.bytedance.awemeopen.biz.carplay.base.kts.updateIfNeed
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.KeepCountConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.LoadingStateConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.SeriesListConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.StandardIndexConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.StandardStateConvert
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesCard
import com.bytedance.awemeopen.bizmodels.feed.series.isUnpaid
import com.bytedance.awemeopen.common.service.entertainment.series.IEntertainmentSeries
import com.bytedance.awemeopen.common.service.entertainment.series.SeriesAwemeListCallback
import com.bytedance.awemeopen.domain.base.template.ListCallback
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.user.serviceapi.AoLoginBaseService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import kotlin.math.floor

class SeriesFeedDataModel : FeedDataModel(){

    companion object {
        const val TAG = "SeriesFeedDataModel"
        /**
         * Page size for every episode request, and the divisor that turns an episode index into a
         * cacheAwemes key in tryAppendCacheData.
         */
        const val PAGE_COUNT = 15L
        const val PRELOAD_COUNT = 5
    }

    private val serviceManager: IEntertainmentSeries by lazy {
        AoServiceManager.get(IEntertainmentSeries::class.java)
    }

    /**
     * Series to load; while it is null, getAwemeList returns without invoking any callback.
     */
    var initSeriesId: String? = null
    /**
     * One-based episode number; loadDatas starts the first page at its zero-based index.
     */
    var initWatchedEpisode: Long? = null
    /**
     * Zero-based index of the earliest loaded episode, -1 before the first load. The setter sets
     * canRefresh to true only when earlier episodes exist. A property initializer does not run the
     * setter, so init sets canRefresh to true separately.
     */
    var startIndex = -1
        set(value) {
            canRefresh.value = value > 0
            field = value
        }
    /**
     * Zero-based index of the last loaded episode, taken from the last item's currentEpisode minus
     * one. After a suggestion is appended it is pushed past updateToEpisode.
     */
    var endIndex = -1
    /**
     * Recomputed from endIndex and updateToEpisode on every read; the stored value is never
     * consulted. Example: endIndex 14 with 30 updated episodes gives true.
     */
    override var hasMore = true
        get() = endIndex < updateToEpisode

    /**
     * Pages of episodes keyed by page number (episode index divided by PAGE_COUNT). A missing key
     * and a null value both end the splicing loops in tryAppendCacheData.
     */
    val cacheAwemes: MutableMap<Int, List<Aweme>?> = mutableMapOf()

    var switchTo = SwitchTo.NONE

    init {
        canRefresh.value = true
    }

    /**
     * Forwards the request to the series service and passes both outcomes to the optional
     * callback, logging each.
     */
    fun getAwemeList(context: Context, index: Int, count: Long = PAGE_COUNT, callback: SeriesAwemeListCallback? = null) {
        AoLogger.i(TAG, "getAwemeList $index")
        serviceManager.getSeriesAweme(context, initSeriesId ?: return, index.toLong(), count, object : SeriesAwemeListCallback {
            override fun onFail(e: Exception) {
                AoLogger.i(TAG, "getAwemeList $index onFail")
                callback?.onFail(e)
            }

            override fun onSuccess(aweme: List<Aweme>, startIndex: Long, endIndex: Long, hasMore: Boolean) {
                AoLogger.i(TAG, "getAwemeList index:$index , size:${aweme.size}  onSuccess")
                callback?.onSuccess(aweme, startIndex, endIndex, hasMore)
            }
        })
    }

    /**
     * Copies base state only from another series model and ignores any other subclass. startIndex,
     * endIndex and the cache are not copied here.
     */
    override fun copy(from: FeedDataModel) {
        if (from !is SeriesFeedDataModel) {
            return
        }
        super<FeedDataModel>.copy(from)
    }

    /**
     * Reading this property also writes canRefresh, so every check updates the refresh flag as a
     * side effect.
     */
    override var hasForward = false
        get() {
            val hasForward = startIndex > 0
            canRefresh.value = hasForward
            return hasForward
        }

    /**
     * True only on the first item of a non-empty list.
     */
    override fun isNearStartToLoadForward() = currentIndex() == 0 && awemeListSize() > 0

    /**
     * Checks that every slot from the neighbouring item out to offset steps away holds an episode
     * entity, with the range clamped to the list bounds. Example: current 3, offset 2 and size 10
     * check 4 and 5, while offset -2 checks 2 then 1. An empty range, such as going forward from
     * the last item, yields true.
     */
    private fun judgeNearEpisodeExist(offset: Int): Boolean {
        val currentIndex = currentIndex()
        val range = if (offset > 0) (currentIndex + 1).rangeTo((currentIndex + offset).coerceAtMost(getListDatas().size-1)) else (currentIndex - 1).coerceAtLeast(0).downTo((currentIndex + offset).coerceAtLeast(0))
        for (index in range) {
            if (getListDatas().getOrNull(index) is FeedAwemeItemEntity) {
                if(index == range.last) {
                    return true
                }
                continue
            } else {
                return false
            }
        }
        return true
    }

    val totalEpisode: Long
        get() = currentAweme()?.seriesInfo?.stats?.totalEpisode ?: Long.MAX_VALUE

    /**
     * Falls back to Long.MAX_VALUE when the current item has no stats. That leaves hasMore true
     * and the loadMore bound open.
     */
    val updateToEpisode: Long
        get() = currentAweme()?.seriesInfo?.stats?.updatedToEpisode ?: Long.MAX_VALUE

    private val loginService: AoLoginBaseService by lazy {
        BdpManager.getInst().getService(AoLoginBaseService::class.java)
    }

    private fun logLoginInfoWarning() {
        if (loginService.getAccessToken() == null) {
            AoLogger.w("awemecarsdk_3.20.0.0-rc.17feed", "feed fetch not carry token id")
        }
    }

    /**
     * A forward load fetches earlier episodes. Otherwise the list is rebuilt from the watched
     * episode: episode 8 starts at index 7, and a missing episode gives -1, which is clamped to 0.
     */
    override fun loadDatas(context: Context, forward: Boolean) {
        if (forward) {
            loadForwardAndSwitchPreviousIndex(context)
        } else {
            if (!allowLoading()) return

            val startIndex = (initWatchedEpisode?.toInt() ?: 0) - 1
            val newStartIndex = startIndex.coerceAtLeast(0)
            this.LoadTask().load(context, newStartIndex)
        }
    }

    /**
     * Records the pending step to the previous item before loading, so the success callback can
     * move the index. Returns whether a request was sent.
     */
    fun loadForwardAndSwitchPreviousIndex(context: Context): Boolean {
        switchTo = SwitchTo.PREVIOUS
        return this.LoadTask().loadForward(context)
    }

    override fun loadForwardDatas(context: Context) {
        this.LoadTask().loadForward(context)
    }

    /**
     * Same as the previous-item variant, but steps to the next item after loadMore succeeds.
     */
    fun loadMoreAndSwitchNextIndex(context: Context): Boolean {
        switchTo = SwitchTo.NEXT
        return this.LoadTask().loadMore(context)
    }

    override fun loadMoreDatas(context: Context) {
        this.LoadTask().loadMore(context)
    }

    /**
     * The predicate is false while a step to the previous item is pending.
     */
    override fun loadingStateConverts(): List<EntitiesConvert> {
        return listOf(
            LoadingStateConvert {
                switchTo != SwitchTo.PREVIOUS
            }
        )
    }

    override fun successConverts(): List<EntitiesConvert> {
        return listOf(
            KeepCountConvert(),
            SeriesListConvert(),
            StandardStateConvert(true),
            StandardIndexConvert()
        )
    }
    /**
     * Moves the shown index forward by one only when a next step was requested and a next item
     * exists. Returns whether it moved, which becomes the result of the updateIfNeed lambda.
     */
    private fun switchToNext(datas: ListDatas<List<FeedItemEntity>>): Boolean {
        if (switchTo == SwitchTo.NEXT && findNextAweme() != null) {
            datas.index++

            return true
        }
        return false
    }

    private fun switchToPrevious(datas: ListDatas<List<FeedItemEntity>>): Boolean {
        if (switchTo == SwitchTo.PREVIOUS && findPreviousAweme() != null) {
            datas.index--

            return true
        }
        return false
    }

    fun updateSelf(context: Context, hideUnPaid: Boolean, callback: () -> Unit) {
        this.LoadTask().updateSelf(context, hideUnPaid, callback)
    }

    /**
     * Helper created anew for each call; it keeps no state of its own and reads and writes the
     * model's fields.
     */
    private inner class LoadTask {
        fun load(context: Context, index: Int): Boolean {
            // Rejects indexes outside the updated episodes. The list is cleared before the
            // request, so the new page replaces it rather than joining it.
            if (index < 0 || index >= updateToEpisode) {
                return false
            }
            listDatasLiveData.update {
                (this.data as MutableList<FeedItemEntity>).clear()
            }
            loading(false, false, false)
            getAwemeList(context, index, PAGE_COUNT, object : SeriesAwemeListCallback {
                override fun onFail(e: Exception) {
                    fail(false, false, false)
                }

                override fun onSuccess(aweme: List<Aweme>, startIndex: Long, endIndex: Long, hasMore: Boolean) {
                    // The start comes from the server, but the end comes from the last item's
                    // episode number; an empty page leaves endIndex at -1. Cached pages on both
                    // sides are then spliced in.
                    this@SeriesFeedDataModel.startIndex = startIndex.toInt()
                    this@SeriesFeedDataModel.endIndex = (aweme.lastOrNull()?.seriesInfo?.stats?.currentEpisode?.toInt() ?: 0) - 1
                    success(context, aweme, false, false, false)
                    tryAppendCacheData(context, true, true)
                }
            })
            return true
        }
        fun loadForward(context: Context): Boolean {
            if (startIndex <= 0) {
                hideLoadingForward()

                if (switchTo == SwitchTo.PREVIOUS) {
                    switchTo = SwitchTo.NONE
                }
                return false
            }

            if (!allowLoadingForward()) {
                if (!hasForward) {
                    hideLoadingForward()
                }
                return false
            }
            loading(false, false, true)
            // Requests the page that ends just before startIndex, clamped at 0.
            val offset = (startIndex - PAGE_COUNT).toInt().coerceAtLeast(0)

            getAwemeList(context, offset, PAGE_COUNT, object : SeriesAwemeListCallback {
                override fun onFail(e: Exception) {
                    fail(false, false, true)

                    if (switchTo == SwitchTo.PREVIOUS) {
                        switchTo = SwitchTo.NONE
                    }
                }

                override fun onSuccess(aweme: List<Aweme>, startIndex: Long, endIndex: Long, hasMore: Boolean) {
                    // When fewer than PAGE_COUNT episodes precede the window, the clamped request
                    // overlaps it. With startIndex 7, the request from 0 returns indexes 0..14,
                    // and only the first 7 are new.
                    val newAweme = if (this@SeriesFeedDataModel.startIndex < aweme.size) {
                        aweme.subList(0, this@SeriesFeedDataModel.startIndex)
                    } else {
                        aweme
                    }
                    // Assigned only after the trim, because the trim reads the old value.
                    this@SeriesFeedDataModel.startIndex = startIndex.toInt()
                    success(context, newAweme, false, false, true)
                    tryAppendCacheData(context, false, true)

                    // Steps to the previous item only once the new items are in the list, then
                    // clears the pending request.
                    listDatasLiveData.updateIfNeed {
                        switchToPrevious(this)
                    }

                    if (switchTo == SwitchTo.PREVIOUS) {
                        switchTo = SwitchTo.NONE
                    }
                }
            })
            return true
        }
        fun loadMore(context: Context): Boolean {
            // An index equal to updateToEpisode means every updated episode is loaded, so a
            // suggestion is fetched instead. Beyond that, nothing more is loaded.
            val index = endIndex + 1
            if (index > updateToEpisode) {
                hideLoadingMore()

                if (switchTo == SwitchTo.NEXT) {
                    switchTo = SwitchTo.NONE
                }
                return false
            }
            if (!allowLoadingMore()) {
                if (!hasMore) {
                    hideLoadingMore()
                }
                return false
            }
            AoLogger.d(TAG, "loadMoreDatas loadMore index=$index, hasmore=$hasMore, updateToEpisode: $updateToEpisode")
            loading(false, true, false)
            if (index.toLong() == updateToEpisode) {
                // 加载推荐列表
                serviceManager.getSeriesSuggest(context, listOf(initSeriesId ?: return false), 1, 0, object : ListCallback<SeriesCard> {
                    override fun onFail(e: Exception) {
                        fail(false, true, false)

                        if (switchTo == SwitchTo.NEXT) {
                            switchTo = SwitchTo.NONE
                        }
                    }

                    override fun onSuccess(data: List<SeriesCard>) {
                        if (data.isNotEmpty()) {
                            val awemeList = (data.first() as SeriesCard).awemeList
                            // Adds the suggestion's length so that the next index passes
                            // updateToEpisode. With 30 updated episodes and endIndex 29, four
                            // suggested items make endIndex 33, and the next call stops. With
                            // empty data nothing is appended, neither success nor fail runs, and
                            // switchTo is left unchanged.
                            this@SeriesFeedDataModel.endIndex += awemeList.size
                            success(context, awemeList , false, true, false)

                            listDatasLiveData.updateIfNeed {
                                switchToNext(this)
                            }

                            if (switchTo == SwitchTo.NEXT) {
                                switchTo = SwitchTo.NONE
                            }
                        }
                    }

                })
            } else {
                getAwemeList(context, index, PAGE_COUNT, object : SeriesAwemeListCallback {
                    override fun onFail(e: Exception) {
                        fail(false, true, false)
                        if (switchTo == SwitchTo.NEXT) {
                            switchTo = SwitchTo.NONE
                        }
                    }

                    override fun onSuccess(aweme: List<Aweme>, startIndex: Long, endIndex: Long, hasMore: Boolean) {
                        // After a forward page, only the cache on the tail side is spliced in.
                        this@SeriesFeedDataModel.endIndex = (aweme.lastOrNull()?.seriesInfo?.stats?.currentEpisode?.toInt() ?: 0) - 1
                        success(context, aweme, false, true, false)
                        tryAppendCacheData(context, true, false)

                        listDatasLiveData.updateIfNeed {
                            switchToNext(this)
                        }

                        if (switchTo == SwitchTo.NEXT) {
                            switchTo = SwitchTo.NONE
                        }
                    }
                })
            }
            return true
        }
        fun updateSelf(context: Context, hideUnPaid: Boolean, callback: () -> Unit) {
            // Without hideUnPaid, only the current episode is refetched, defaulting to episode 1.
            // With hideUnPaid, the request spans the first through the last unpaid episode in the
            // list: unpaid 11..20 give startIndex 10 and count 10. With none unpaid, both bounds
            // default to 1, giving startIndex 0 and count 1.
            val preEpisode = currentAweme()?.seriesInfo?.stats?.currentEpisode ?: 1L
            var startIndex = preEpisode - 1
            var count = 1L
            if (hideUnPaid) {
                // Returns without a request when the list holds no data.
                val rawAwemeList = (listDatasLiveData.value?.data ?: return).filterIsInstance<FeedAwemeItemEntity>()
                val unPaidStartEpisode = rawAwemeList.firstOrNull { it.aweme.chargeInfo.isUnpaid() }?.aweme?.seriesInfo?.stats?.currentEpisode ?: 1L
                val unPaidEndEpisode = rawAwemeList.lastOrNull { it.aweme.chargeInfo.isUnpaid() }?.aweme?.seriesInfo?.stats?.currentEpisode ?: 1L
                startIndex = unPaidStartEpisode - 1
                count =  unPaidEndEpisode - unPaidStartEpisode + 1
            }
            getAwemeList(context, startIndex.toInt(), count, object : SeriesAwemeListCallback{
                override fun onSuccess(aweme: List<Aweme>, startIndex: Long, endIndex: Long, hasMore: Boolean) {
                    // Only a result whose first item is paid replaces the list, clears the cache
                    // and calls back. Failures and unpaid results are dropped without notice.
                    val hasPaid = aweme.firstOrNull()?.chargeInfo?.hasPaid ?: false
                    if (hasPaid) {
                        cacheAwemes.clear()
                        success(context, aweme, false, false, false, true)
                        callback()
                    }
                }

                override fun onFail(e: Exception) {
                }

            })
        }
    }

    /**
     * The forward flag splices cached pages after endIndex and the backward flag splices them
     * before startIndex. Each walks consecutive page keys until one is absent, and only the first
     * page visited is trimmed against the loaded window.
     */
    fun tryAppendCacheData(context: Context, forward: Boolean, backward: Boolean) {
        if (forward) {
            // endIndex 22 makes the next index 23, which is page 1 under integer division.
            var index = ((endIndex + 1) / PAGE_COUNT).toInt()
            var needSubListOnce = true
            while (cacheAwemes[index] != null) {
                var cacheAweme = cacheAwemes[index]!!
                if (needSubListOnce) {
                    // The first new episode is number endIndex + 2, because endIndex is
                    // zero-based: with endIndex 22, episodes from 24 on are kept. If the page
                    // holds none, the next page is appended whole.
                    val start = cacheAweme.indexOfFirst {
                        (it.seriesInfo?.stats?.currentEpisode ?: -1L) >= endIndex + 2
                    }
                    if (start !in 0 until cacheAweme.size) {
                        index++
                        needSubListOnce = false
                        continue
                    }
                    cacheAweme = cacheAweme.subList(start, cacheAweme.size)
                    needSubListOnce = false
                }
                success(context, cacheAweme, false, true, backward)
                // Never moves endIndex backward.
                endIndex = ((cacheAweme.lastOrNull()?.seriesInfo?.stats?.currentEpisode?.toInt() ?: -1) - 1).coerceAtLeast(endIndex)
                index++
            }
        }
        if (backward) {
            // Uses floor rather than integer division so that startIndex 0 maps to page -1 instead
            // of page 0. startIndex 20 maps to page 1.
            var index = floor((startIndex - 1) / PAGE_COUNT.toDouble()).toInt()
            var needSubListOnce = true
            while (cacheAwemes[index] != null) {
                var cacheAweme = cacheAwemes[index]!!
                if (needSubListOnce) {
                    // Keeps the items before the first already loaded episode, number startIndex +
                    // 1. No match keeps the whole page, and a match at position 0 moves on to the
                    // page before.
                    val end = cacheAweme.indexOfFirst {
                        (it.seriesInfo?.stats?.currentEpisode ?: -1L) > startIndex
                    }.let { if (it < 0) cacheAweme.size else it }
                    if (end <= 0) {
                        index--
                        needSubListOnce = false
                        continue
                    }
                    cacheAweme = cacheAweme.subList(0, end)
                    needSubListOnce = false
                }
                success(context, cacheAweme, false, false, backward)
                // Clamped at 0 and never moved forward.
                startIndex = ((cacheAweme.firstOrNull()?.seriesInfo?.stats?.currentEpisode?.toInt() ?: -1) - 1).coerceAtLeast(0).coerceAtMost(startIndex)
                index--
            }
        }
    }

    /**
     * The step requested after a pending load. The switching helpers set it, and most exit paths
     * of the matching load reset it to NONE.
     */
    enum class SwitchTo {
        NONE,
        PREVIOUS,
        NEXT
    }
}
