/*
 * Keeps a feed's item list and list state in two MutableLiveData fields and rewrites them through
 * EntitiesCreator pipelines when a load starts, succeeds or fails. Subclasses implement loadDatas
 * and loadMoreDatas and report each outcome by calling loading, success or fail. Each of these
 * builds an EntitiesCondition from its flags and runs the matching creator. The success and fail
 * notifiers turn those flags into one-shot LiveEvents for the UI. Navigation helpers read the
 * current index stored inside ListDatas and scan the list for FeedAwemeItemEntity items, passing
 * over other entity kinds.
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
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesNotifier
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesSink
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesSource
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.KeepCountConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.LoadingStateConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.StandardIndexConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.StandardListConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.StandardStateConvert
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * Most accessors read .value!! on both LiveData fields. Both start non-null, and every assignment
 * in this class stores a non-null object, so those reads hold as long as subclasses keep the same
 * rule.
 */
abstract class FeedDataModel {

    /**
     * Built on first use, so the LiveData fields declared below are set by then and the
     * overridable successConverts() is not called during construction. The source gets the state
     * and list objects present at that first use; copy() drops the built creators, so the next use
     * gets the values it installed.
     */
    private var successCreatorCache: EntitiesCreator? = null
    /**
     * The sink receives both LiveData fields, so a success run can publish a new list as well as a
     * new state. Its events go through successEntitiesNotifier.
     */
    protected val entitiesSuccessCreator: EntitiesCreator
        get() = successCreatorCache ?: EntitiesCreator(
            EntitiesSource(
                listStateLiveData.value!!,
                listDatasLiveData.value!!
            ),
            EntitiesSink(
                listStateLiveData,
                listDatasLiveData
            ),
            successEntitiesNotifier,
            successConverts()
        ).also { successCreatorCache = it }

    private var loadingCreatorCache: EntitiesCreator? = null
    /**
     * The list slot of the sink and the notifier are both null, so this creator is only offered
     * the state LiveData and has no event hook.
     */
    private val entitiesLoadingCreator: EntitiesCreator
        get() = loadingCreatorCache ?: EntitiesCreator(
            EntitiesSource(
                listStateLiveData.value!!,
                listDatasLiveData.value!!
            ),
            EntitiesSink(listStateLiveData, null),
            null,
            loadingStateConverts()
        ).also { loadingCreatorCache = it }
    private var failCreatorCache: EntitiesCreator? = null
    /**
     * Like the loading creator, the sink only gets the state LiveData. Unlike it, this creator
     * carries failEntitiesNotifier so callers learn of the failure.
     */
    protected val entitiesFailCreator: EntitiesCreator
        get() = failCreatorCache ?: EntitiesCreator(
            EntitiesSource(
                listStateLiveData.value!!,
                listDatasLiveData.value!!
            ),
            EntitiesSink(listStateLiveData, null),
            failEntitiesNotifier,
            failConverts()
        ).also { failCreatorCache = it }

    /**
     * 宿主的进入来源
     */
    var hostEnterFrom = ""

    /**
     * Seeded with a default ListState so the !! reads work before any load has run.
     */
    val listStateLiveData: MutableLiveData<ListState> =
        MutableLiveData<ListState>().apply { value = ListState() }

    /**
     * Seeded with an empty list, so size queries return 0 and lookups return null or -1 until data
     * arrives.
     */
    val listDatasLiveData: MutableLiveData<ListDatas<List<FeedItemEntity>>> =
        MutableLiveData<ListDatas<List<FeedItemEntity>>>().apply { value = ListDatas(ArrayList()) }

    /**
     * Returns the list held by the current ListDatas itself, not a snapshot.
     */
    fun getListDatas(): List<FeedItemEntity> {
        return listDatasLiveData.value!!.data
    }

    /**
     * 列表大小变化监听，只有大小变化时才通知
     */
    private val _onListSizeChanged by lazy {
        // MediatorLiveData only forwards from its sources while it has an active observer. The
        // seeded 0 is what a new observer sees first.
        MediatorLiveData<Int>().apply {
            addSource(listDatasLiveData) {
                // value here is this mediator's last published size, not the list LiveData's
                // value.
                val origin = value
                val changed = it.data.size
                // An index-only change re-posts the same ListDatas at the same size and is
                // filtered out. For example, sizes 0 → 10 → 10 produce only one emission, 10.
                if (origin == null || origin != changed) {
                    value = changed
                }
            }
            value = 0
        }
    }

    /**
     * Read-only view so outside code cannot push sizes into the mediator.
     */
    val onListSizeChanged: LiveData<Int>
        get() = _onListSizeChanged

    //非分页列表加载成功事件
    internal val _onLoadSuccessEvent = MutableLiveEvent<Unit>()
    /**
     * Public read-only side of the event, fired by successEntitiesNotifier when a load has no
     * refresh, append or prefix flag.
     */
    val onLoadSuccessEvent: LiveEvent<Unit>
        get() = _onLoadSuccessEvent
    //非分页列表加载失败事件
    internal val _onLoadFailEvent = MutableLiveEvent<Unit>()
    val onLoadFailEvent: LiveEvent<Unit>
        get() = _onLoadFailEvent

    //下拉刷新成功事件
    internal val _onRefreshSuccessEvent = MutableLiveEvent<Unit>()
    val onRefreshSuccessEvent: LiveEvent<Unit> = _onRefreshSuccessEvent
    //下拉刷新失败事件
    internal val _onRefreshFailEvent = MutableLiveEvent<Unit>()
    val onRefreshFailEvent: LiveEvent<Unit> = _onRefreshFailEvent

    /**
     * 是否可以下拉刷新
     */
    var canRefresh = MutableLiveData<Boolean>(false)

    /**
     * 是否还有更多需要加载
     */
    open var hasMore: Boolean = true

    //上拉加载成功事件
    internal val _onLoadMoreSuccessEvent = MutableLiveEvent<Unit>()
    val onLoadMoreSuccessEvent: LiveEvent<Unit>
        get() = _onLoadMoreSuccessEvent
    //上拉加载失败事件
    internal val _onLoadMoreFailEvent = MutableLiveEvent<Unit>()
    val onLoadMoreFailEvent: LiveEvent<Unit>
        get() = _onLoadMoreFailEvent

    /**
     * 是否还有前面的数据可以加载
     */
    open var hasForward: Boolean = false
        set(value) {
            field = value

            // Mirrors hasForward into canRefresh, so pull-to-refresh is offered only while earlier
            // data can be fetched. LiveData.setValue must run on the main thread, so this setter
            // must too.
            canRefresh.value = value
        }

    //向前加载成功事件
    internal val _onLoadForwardSuccessEvent = MutableLiveEvent<Unit>()
    val onLoadForwardSuccessEvent: LiveEvent<Unit> = _onLoadForwardSuccessEvent
    //向前加载失败事件
    internal val _onLoadForwardFailEvent = MutableLiveEvent<Unit>()
    val onLoadForwardFailEvent: LiveEvent<Unit> = _onLoadForwardFailEvent

    /**
     * 加载数据
     */
    abstract fun loadDatas(context: Context, isRefresh: Boolean = false)

    /**
     * Counts only video items. listSize below counts every entity.
     */
    fun awemeListSize(): Int {
        return listDatasLiveData.value!!.data.count {
            it is FeedAwemeItemEntity
        }
    }

    fun listSize(): Int {
        return listDatasLiveData.value!!.data.size
    }

    fun currentIndex(): Int {
        return listDatasLiveData.value!!.index
    }

    /**
     * A one-shot flag. currentIndex(index, smooth) sets it and useSmoothScroll reads and clears
     * it.
     */
    private var scrollSmoothly = false

    /**
     * No range check is made. An index beyond the list is stored as given, and currentItem then
     * returns null for it.
     */
    fun currentIndex(index: Int, smooth: Boolean = false) {
        val datas = listDatasLiveData.value!!
        // Returning early leaves scrollSmoothly untouched and posts nothing, so an observer is not
        // woken for a no-op.
        if (datas.index == index) {
            return
        }
        // The index is changed on the existing ListDatas and that same object is reassigned to
        // trigger observers. For example, index 2 → currentIndex(5, true) stores 5, sets the flag
        // and notifies observers.
        datas.index = index
        scrollSmoothly = smooth
        listDatasLiveData.value = datas
    }

    /**
     * Returns null for an empty list, an out-of-range index or a non-video item at the index. It
     * does not search neighbours.
     */
    fun currentAweme(): Aweme? {
        if (listDatasLiveData.value?.data.isNullOrEmpty()) {
            return null
        }
        val index = currentIndex()
        val list = listDatasLiveData.value?.data!!
        if (index >= 0 && index < list.size) {
            val item = list[index]
            if (item is FeedAwemeItemEntity) {
                return item.aweme
            }
        }
        return null
    }

    fun currentItem(): FeedItemEntity? {
        if (listDatasLiveData.value?.data.isNullOrEmpty()) {
            return null
        }
        val index = currentIndex()
        val list = listDatasLiveData.value?.data!!
        return if (index >= 0 && index < list.size) {
            list[index]
        } else {
            null
        }
    }

    /**
     * Linear scan that returns the first video whose aid matches, or -1.
     */
    fun findIndex(aid: String): Int {
        val list = listDatasLiveData.value!!.data
        for (i in list.indices) {
            val item = list[i]
            if (item is FeedAwemeItemEntity && item.aweme.aid == aid) {
                return i
            }
        }
        return -1
    }

    /**
     * Walks backward from index-1, skipping non-video entities. For [video, ad, video] at index 2,
     * i=1 is skipped and i=0 is returned. At index 0 the range is empty and the result is null.
     */
    fun findPreviousAweme(): Aweme? {
        //如果是第0个就不需要处理
        val index: Int = currentIndex()
        val list = listDatasLiveData.value!!.data
        for (i in index - 1 downTo 0) {
            val item = list[i]
            if (item is FeedAwemeItemEntity) {
                return item.aweme
            }
        }
        return null
    }

    /**
     * Same backward walk as findPreviousAweme, but yields the position, or -1.
     */
    fun findPreviousAwemeIndex(): Int {
        //如果是第0个就不需要处理
        val index: Int = currentIndex()
        val list = listDatasLiveData.value!!.data
        for (i in index - 1 downTo 0) {
            val item = list[i]
            if (item is FeedAwemeItemEntity) {
                return i
            }
        }
        return -1
    }

    /**
     * Looks at exactly one clamped position and does not skip past non-video items.
     */
    fun findPreviewOrNextAweme(offset: Int): Aweme? {
        val index: Int = currentIndex()
        val list = listDatasLiveData.value!!.data
        //避免越界
        if (list.isEmpty()) {
            return null
        }
        // Clamps into [0, size-1]. With size 5 and index 3, offset 4 gives 7, clamped to 4. Offset
        // -10 gives -7, clamped to 0.
        val targetIndex = (index + offset).coerceAtLeast(0).coerceAtMost(list.size - 1)
        val item = list[targetIndex]
        if (item is FeedAwemeItemEntity) {
            return item.aweme
        }
        return null
    }

    /**
     * Forward walk from index+1 over video items only. It gives -1 when the current item is the
     * last video.
     */
    fun findNextAwemeIndex(): Int {
        val index: Int = currentIndex()
        val list = listDatasLiveData.value!!.data
        for (i in index + 1 until list.size) {
            val item = list[i]
            if (item is FeedAwemeItemEntity) {
                return i
            }
        }
        return -1
    }

    fun findNextAweme(): Aweme? {
        val index: Int = currentIndex()
        val list = listDatasLiveData.value!!.data
        for (i in index + 1 until list.size) {
            val item = list[i]
            if (item is FeedAwemeItemEntity) {
                return item.aweme
            }
        }
        return null
    }

    /**
     * 获取下一个卡片，不管是不是 Aweme 类型
     */
    fun findNextEntity() : FeedItemEntity? {
        // Unlike findNextAweme, this takes the very next slot whatever its type.
        val nextIndex: Int = currentIndex() + 1
        val list = listDatasLiveData.value!!.data
        return if (nextIndex < list.size) {
            list[nextIndex]
        } else null
    }

    /**
     * 获取上一个卡片，不管是不是 Aweme 类型
     */
    fun findPreviousEntity() : FeedItemEntity? {
        // The lower-bound check makes index 0 return null instead of reading slot -1.
        val previousIndex: Int = currentIndex() - 1
        val list = listDatasLiveData.value!!.data
        return if (previousIndex >= 0 && previousIndex < list.size) {
            list[previousIndex]
        } else null
    }

    /**
     * 获取播放列表
     */
    fun getPlayList(): List<Aweme> {
        // Keeps list order and drops non-video entities.
        return listDatasLiveData.value!!.data.filterIsInstance<FeedAwemeItemEntity>()
            .map {
                it.aweme
            }
    }

    /**
     * 是否正在加载更多
     */
    open fun isLoadingMore(): Boolean {
        // A missing state reads as not loading instead of throwing.
        return listStateLiveData.value?.loadMoreState == ListState.LoadMoreState.LOADING
    }

    /**
     * The default is never near the start, so preloadForward does nothing unless a subclass
     * overrides this.
     */
    open fun isNearStartToLoadForward(): Boolean {
        return false
    }

    protected open fun createFeedItemEntity(aweme: Aweme): FeedAwemeItemEntity {
        return FeedAwemeItemEntity(aweme)
    }

    /**
     * Uses the application context from AoContext, since no caller context is passed in.
     */
    open fun preloadMore() {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", " preloadMore")
        if (isNearEndToLoadMore()) {
            loadMoreDatas(AoContext.application)
        }
    }

    open fun preloadForward() {
        if (isNearStartToLoadForward()) {
            loadForwardDatas(AoContext.application)
        }
    }

    open fun loadForwardDatas(context: Context) {
    }

    abstract fun loadMoreDatas(context: Context)

    /**
     * The two-flag form always reports isLoadForward as false.
     */
    open fun loading(isRefresh: Boolean, isLoadMore: Boolean) {
        this.loading(isRefresh, isLoadMore, false)
    }

    open fun loading(isRefresh: Boolean, isLoadMore: Boolean, isLoadForward: Boolean) {
        // A loading step carries no items, so a single empty EntitiesInput is passed and only the
        // condition flags matter.
        entitiesLoadingCreator.execute(
            EntitiesCondition(isRefresh, isLoadMore, isLoadForward),
            listOf(
                EntitiesInput(listOf())
            )
        )
    }

    /**
     * 加载失败
     */
    open fun fail(
        isRefresh: Boolean,
        isLoadMore: Boolean,
        isLoadForward: Boolean
    ) {
        // Same shape as loading: no items, only the flags. The fail converts and notifier decide
        // the outcome.
        entitiesFailCreator.execute(
            EntitiesCondition(isRefresh, isLoadMore, isLoadForward),
            listOf(
                EntitiesInput(listOf())
            )
        )
    }

    /**
     * 加载成功，有可能是刷新或者更多
     */
    open fun success(
        context: Context,
        dataList: List<Aweme>,
        isRefresh: Boolean,
        isAppend: Boolean,
        isLoadForward: Boolean,
        isOverwriteData: Boolean = false
    ) {
        // Each Aweme is wrapped in order through the overridable createFeedItemEntity. The list is
        // presized to the input count.
        val datas = ArrayList<FeedItemEntity>(dataList.size)
        for (aweme in dataList) {
            val item = createFeedItemEntity(aweme)
            datas.add(item)
        }
        // Arguments are positional. isAppend fills the slot the notifiers read as
        // condition.append, meaning load-more, and isOverwriteData is the fourth.
        entitiesSuccessCreator.execute(
            EntitiesCondition(
                isRefresh,
                isAppend,
                isLoadForward,
                isOverwriteData
            ),
            listOf(
                EntitiesInput(datas)
            )
        )
    }

    /**
     * 是否是接近结尾了要请求更多
     */
    open fun isNearEndToLoadMore(): Boolean {
        val currentIndex = currentIndex()
        val size = listSize()
        // Counts the items from the current index to the end. With size 10, index 7 gives 3, which
        // is not below 3, so false. Index 8 gives 2, so true. An empty list at index 0 counts as
        // near the end.
        return size - currentIndex < LOAD_MORE_OFFSET
    }

    /**
     * The converts lists are read only when a creator is first built. An override that returns
     * different lists later takes effect only after copy clears the caches.
     */
    open fun loadingStateConverts(): List<EntitiesConvert> {
        return listOf(LoadingStateConvert())
    }

    open fun successConverts(): List<EntitiesConvert> {
        return listOf(
            KeepCountConvert(),
            StandardListConvert(),
            StandardStateConvert(true),
            StandardIndexConvert()
        )
    }

    open fun failConverts(): List<EntitiesConvert> {
        return listOf(
            StandardStateConvert(false)
        )
    }

    /**
     * Flags are checked independently, so a condition with both refresh and append set fires both
     * events. Only the all-false case fires the plain load-success event.
     */
    private val successEntitiesNotifier: EntitiesNotifier by lazy {
        object : EntitiesNotifier {
            override fun notify(condition: EntitiesCondition) {
                val isRefresh = condition.refresh
                val isLoadMore = condition.append
                val isLoadForward = condition.prefix
                if (!isRefresh && !isLoadMore && !isLoadForward) {
                    _onLoadSuccessEvent.setValue(Unit)
                }
                if (isRefresh) {
                    _onRefreshSuccessEvent.setValue(Unit)
                }
                if (isLoadMore) {
                    _onLoadMoreSuccessEvent.setValue(Unit)
                }
                if (isLoadForward) {
                    _onLoadForwardSuccessEvent.setValue(Unit)
                }
            }
        }
    }

    /**
     * Mirror of successEntitiesNotifier that fires the matching failure events.
     */
    private val failEntitiesNotifier: EntitiesNotifier by lazy {
        object : EntitiesNotifier {
            override fun notify(condition: EntitiesCondition) {
                val isRefresh = condition.refresh
                val isLoadMore = condition.append
                val isLoadForward = condition.prefix
                if (!isRefresh && !isLoadMore && !isLoadForward) {
                    _onLoadFailEvent.setValue(Unit)
                }
                if (isRefresh) {
                    _onRefreshFailEvent.setValue(Unit)
                }
                if (isLoadMore) {
                    _onLoadMoreFailEvent.setValue(Unit)
                }
                if (isLoadForward) {
                    _onLoadForwardFailEvent.setValue(Unit)
                }
            }
        }
    }

    open fun allowLoadingMore(): Boolean {
        // Both the list state and hasMore must allow it. A subclass clears hasMore when paging
        // ends.
        return listStateLiveData.value!!.allowLoadingMore() && hasMore
    }

    open fun allowLoadingForward(): Boolean {
        // Gated on hasForward, which also drives canRefresh.
        return listStateLiveData.value!!.allowLoadingForward() && hasForward
    }

    open fun allowLoading(): Boolean {
        return listStateLiveData.value!!.allowLoading()
    }

    /**
     * Read-and-clear: a second call right after returns false until currentIndex sets the flag
     * again.
     */
    fun useSmoothScroll(): Boolean {
        val cache = scrollSmoothly
        scrollSmoothly = false
        return cache
    }

    /**
     * Mutates the current state object in place and reassigns it so observers are notified.
     */
    open fun hideRefreshing() {
        val listState = listStateLiveData.value ?: return
        listState.refreshState = ListState.RefreshState.HIDE
        listStateLiveData.value = listState
    }

    open fun hideLoadingMore() {
        val listState = listStateLiveData.value!!
        listState.loadMoreState = ListState.LoadMoreState.HIDE
        listStateLiveData.value = listState
    }

    open fun hideLoadingForward() {
        val listState = listStateLiveData.value!!
        listState.loadForwardState = ListState.LoadForwardState.HIDE
        listStateLiveData.value = listState
    }

    /**
     * 复制另一个同类型数据模型的数据
     */
    open fun copy(from: FeedDataModel) {
        // Requires the exact same runtime class, so a subclass and its parent do not copy into
        // each other. A mismatch is a silent no-op.
        if (this::class.java != from::class.java) {
            return
        }

        val fromDatas = from.listDatasLiveData.value!!

        // The list is new, so later edits to one model's list leave the other unchanged. The
        // entity objects inside are shared.
        val people = ArrayList(fromDatas.data)
        listDatasLiveData.value = ListDatas(people, fromDatas.index)
        // Only the overall state is derived: CONTENTS when there are items, otherwise NEW. Other
        // ListState fields start at their defaults.
        listStateLiveData.value = ListState(if (people.isNotEmpty()) {
            ListState.State.CONTENTS
        } else {
            ListState.State.NEW
        })
        hasMore = from.hasMore
        // Assigning through the setter also updates canRefresh.
        hasForward = from.hasForward
        // The cached creators' sources hold this model's previous state and list objects, so they
        // are dropped and rebuilt on next use.
        successCreatorCache = null
        loadingCreatorCache = null
        failCreatorCache = null
    }

    /**
     * 没有网络，设置为网络错误状态
     */
    open fun networkError() {
        // Changes only the overall state. The list and index stay as they were.
        val listState = listStateLiveData.value ?: return
        listState.state = ListState.State.NETWORK_ERROR
        listStateLiveData.value = listState
    }

    companion object {

        //离末端多远的时候，要预载下一页
        const val LOAD_MORE_OFFSET = 3
    }
}
