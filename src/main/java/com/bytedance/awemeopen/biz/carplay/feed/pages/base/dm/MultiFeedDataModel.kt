/*
 * Holds the state and item list of a paged feed as LiveData and turns load results into state
 * updates and one-shot events. Subclasses implement loadDatas and loadMoreDatas and report back
 * through loading, fail and entitiesSuccessCreator. Each of these runs a cached EntitiesCreator
 * that reads the current ListState and ListDatas, passes them through a list of converts, writes
 * results to its sinks and lets its notifier fire events. Loading writes only state; failure
 * writes state and fires fail events; success writes state and list and fires success events.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.awemeopen.biz.carplay.base.arch.LiveEvent
import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCreator
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesInput
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesSink
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesSource
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.KeepCountConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.LoadingStateConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.StandardIndexConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.StandardListConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.StandardStateConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.SeriesCardFeedItemEntity
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesInfo

abstract class MultiFeedDataModel {
    var offset: Long = 0

    private var smoothScroll = false
    /**
     * Read-once flag: returns the stored value and resets it to false, so a second call in a row
     * gives false.
     */
    fun useSmoothScroll(): Boolean {
        val use = smoothScroll
        smoothScroll = false
        return use
    }

    val listStateLiveData = MutableLiveData<ListState>()
    val listDatasLiveData = MutableLiveData<ListDatas<List<FeedItemEntity>>>()

    /**
     * Emits the list size only when it differs from the last emitted value, so replacing 10 items
     * with another 10 emits nothing while growing to 20 emits 20; it starts at 0 and is built on
     * first read of onListSizeChanged.
     */
    private val _onListSizeChanged: MediatorLiveData<Int> by lazy {
        MediatorLiveData<Int>().apply {
            addSource(listDatasLiveData) {
                val listSize = value
                val listDatasSize = it.data.size
                if (listSize == null || listSize != listDatasSize) {
                    value = listDatasSize
                }
            }
            value = 0
        }
    }

    internal val _onLoadSuccessEvent = MutableLiveEvent<Unit>()
    internal val _onLoadFailEvent = MutableLiveEvent<Unit>()
    internal val _onRefreshSuccessEvent = MutableLiveEvent<Unit>()
    internal val _onRefreshFailEvent = MutableLiveEvent<Unit>()

    /**
     * Kept equal to hasForward by that property's setter; both start false.
     */
    var canRefresh = MutableLiveData(false)
    var hasMore: Boolean = true

    internal val _onLoadMoreSuccessEvent = MutableLiveEvent<Unit>()
    internal val _onLoadMoreFailEvent = MutableLiveEvent<Unit>()

    // 是否拥有顶部数据，如果有则允许顶部加载及下拉刷新
    var hasForward: Boolean = false
        set(value) {
            field = value
            canRefresh.value = value
        }

    /**
     * Gives both LiveData a value before any other call, which the !! reads in allowLoading,
     * listSize, copy and the creators depend on.
     */
    init {
        listStateLiveData.value = ListState()
        listDatasLiveData.value = ListDatas(ArrayList())
    }

    open fun allowLoading() = listStateLiveData.value!!.allowLoading()
    /**
     * Forward loading needs both the state's permission and hasForward; load more likewise needs
     * hasMore.
     */
    open fun allowLoadingForward() = listStateLiveData.value!!.allowLoadingForward() && hasForward
    open fun allowLoadingMore() = listStateLiveData.value!!.allowLoadingMore() && hasMore
    abstract fun loadDatas(context: Context, refresh: Boolean = false)
    abstract fun loadMoreDatas(context: Context)
    open fun loadForwardDatas(context: Context) {
    }

    /**
     * Mutates the current ListState in place and sets it again so observers are notified; does
     * nothing when no state is set.
     */
    open fun networkError() {
        listStateLiveData.value.let {
            it ?: return
            it.state = ListState.State.NETWORK_ERROR
            listStateLiveData.value = it
        }
    }

    /**
     * Does nothing in this class; subclasses override it to handle series results.
     */
    open fun success(
        context: Context, list: List<SeriesInfo>, isRefresh: Boolean, isLoadMore: Boolean,
        isLoadForward: Boolean, hasMore: Boolean
    ) {
    }

    /**
     * Only copies from a model of exactly the same runtime class; otherwise it returns with
     * nothing changed.
     */
    open fun copy(from: MultiFeedDataModel) {
        if (javaClass != from.javaClass) return
        val fromListDatas = from.listDatasLiveData.value!!
        val list = fromListDatas.data
        // The items go into a new ArrayList, so later adds or removes on either model's list don't
        // affect the other; the entities themselves are shared.
        val listAll = ArrayList<FeedItemEntity>().apply { addAll(list) }
        val newListData = ListDatas<List<FeedItemEntity>>(listAll, fromListDatas.index)
        listDatasLiveData.value = newListData
        // The state is rebuilt rather than copied: an empty list gives NEW, any items give
        // CONTENTS.
        listStateLiveData.value =
            ListState(state = if (listAll.isEmpty()) ListState.State.NEW else ListState.State.CONTENTS)
        hasMore = from.hasMore
        // Goes through the setter, so canRefresh follows the copied value.
        hasForward = from.hasForward
        successCreatorCache = null
        loadingCreatorCache = null
        failCreatorCache = null
    }

    protected open fun createFeedItemEntity(aweme: Aweme): FeedAwemeItemEntity {
        return FeedAwemeItemEntity(aweme)
    }

    /**
     * Sinks only the list state and has no notifier, so loading never changes the data or fires
     * events. The source is built from the values held when this creator is first used; copy()
     * drops the built creators, so the next use gets the values it installed.
     */
    private var loadingCreatorCache: EntitiesCreator? = null
    private val entitiesLoadingCreator: EntitiesCreator
        get() = loadingCreatorCache ?: EntitiesCreator(
            source = EntitiesSource(listStateLiveData.value!!, listDatasLiveData.value!!),
            sink = EntitiesSink(listStateLiveData, null),
            notifier = null,
            converts = loadingStateConverts()
        ).also { loadingCreatorCache = it }

    open fun loading(isRefresh: Boolean, isLoadMore: Boolean) {
        // Same as the three-argument form with forward loading off.
        loading(isRefresh, isLoadMore, false)
    }

    open fun loading(isRefresh: Boolean, isLoadMore: Boolean, isLoadForward: Boolean) {
        // The input is an empty list because loading only changes state; the condition flags tell
        // the converts which kind of load started.
        entitiesLoadingCreator.execute(
            EntitiesCondition(isRefresh, isLoadMore, isLoadForward),
            listOf(EntitiesInput(emptyList()))
        )
    }

    /**
     * Writes state only, through failConverts, and FailEntitiesNotifier fires one event per set
     * flag, or the load-fail event when none is set.
     */
    open fun fail(isRefresh: Boolean, isLoadMore: Boolean, isLoadForward: Boolean) {
        entitiesFailCreator.execute(
            EntitiesCondition(isRefresh, isLoadMore, isLoadForward),
            listOf(EntitiesInput(emptyList()))
        )
    }

    private val successEntitiesNotifier by lazy { SuccessEntitiesNotifier(this) }
    private var successCreatorCache: EntitiesCreator? = null
    /**
     * Like the loading creator, it is built once from the values current at first use and reused
     * until copy clears it; it is the only one of the three that sinks into listDatasLiveData, so
     * only this path can change the items.
     */
    protected val entitiesSuccessCreator: EntitiesCreator
        get() = successCreatorCache ?: EntitiesCreator(
            source = EntitiesSource(listStateLiveData.value!!, listDatasLiveData.value!!),
            sink = EntitiesSink(listStateLiveData, listDatasLiveData),
            notifier = successEntitiesNotifier,
            converts = successConverts(),
        ).also { successCreatorCache = it }

    private val failEntitiesNotifier by lazy { FailEntitiesNotifier(this) }
    private var failCreatorCache: EntitiesCreator? = null
    protected val entitiesFailCreator: EntitiesCreator
        get() = failCreatorCache ?: EntitiesCreator(
            source = EntitiesSource(listStateLiveData.value!!, listDatasLiveData.value!!),
            sink = EntitiesSink(listStateLiveData, null),
            notifier = failEntitiesNotifier,
            converts = failConverts()
        ).also { failCreatorCache = it }

    open fun loadingStateConverts(): List<EntitiesConvert> {
        return listOf(LoadingStateConvert())
    }

    /**
     * Overrides of these convert lists take effect only when a creator is next built, since each
     * list is captured in the cached creator.
     */
    open fun successConverts(): List<EntitiesConvert> {
        return listOf(
            KeepCountConvert(), StandardListConvert(), StandardStateConvert(true),
            StandardIndexConvert()
        )
    }

    open fun failConverts(): List<EntitiesConvert> {
        // The fail creator's data sink is null, so this convert's output can change state but
        // never the list or its index.
        return listOf(StandardStateConvert(false))
    }

    /**
     * Returns quietly if no state is set, unlike hideLoadingForward, which uses !!.
     */
    open fun hideRefreshing() {
        val listState = listStateLiveData.value ?: return
        listState.refreshState = ListState.RefreshState.HIDE
        listStateLiveData.value = listState
    }

    fun listSize() = listDatasLiveData.value!!.data.size

    /**
     * Observers get read-only views; the writes go through the internal mutable fields, which the
     * two notifiers set.
     */
    val onListSizeChanged: LiveData<Int>
        get() = _onListSizeChanged
    val onLoadSuccessEvent: LiveEvent<Unit>
        get() = _onLoadSuccessEvent
    val onLoadFailEvent: LiveEvent<Unit>
        get() = _onLoadFailEvent
    val onLoadMoreSuccessEvent: LiveEvent<Unit>
        get() = _onLoadMoreSuccessEvent
    val onLoadMoreFailEvent: LiveEvent<Unit>
        get() = _onLoadMoreFailEvent

    val onRefreshSuccessEvent: LiveEvent<Unit>
        get() = _onRefreshSuccessEvent
    val onRefreshFailEvent: LiveEvent<Unit>
        get() = _onRefreshFailEvent
    val onLoadForwardSuccessEvent: LiveEvent<Unit>
        get() = _onLoadForwardSuccessEvent
    val onLoadForwardFailEvent: LiveEvent<Unit>
        get() = _onLoadForwardFailEvent

    /**
     * Declared after their getters, which works because the getters read them only when called,
     * after construction.
     */
    internal val _onLoadForwardSuccessEvent = MutableLiveEvent<Unit>()
    internal val _onLoadForwardFailEvent = MutableLiveEvent<Unit>()

    /**
     * Returns false when no state is set.
     */
    open fun isLoadingMore() = listStateLiveData.value?.loadMoreState == ListState.LoadMoreState.LOADING

    open fun hideLoadingForward() {
        val listState = listStateLiveData.value!!
        listState.loadForwardState = ListState.LoadForwardState.HIDE
        listStateLiveData.value = listState
    }

    // 默认实现，若有需要请覆写
    open fun isNearStartToLoadForward(): Boolean {
        return false
    }

    var hostEnterFrom = ""

    /**
     * Linear scan returning the first series card whose seriesId matches, or -1; other entity
     * types are skipped. With items [video, series "a", series "b"], findIndex("b") returns 2.
     */
    fun findIndex(seriesId: String): Int {
        val data = listDatasLiveData.value!!.data
        for (i in data.indices) {
            val entity = data[i]
            if (entity is SeriesCardFeedItemEntity && entity.data.seriesId == seriesId) {
                return i
            }
        }
        return -1
    }
}
