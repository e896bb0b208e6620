/*
 * Backs a feed made of hot items: it keeps an ordered hotList, fetches each item's videos through
 * ISelectedFeedService and shows a contiguous run of items, startIndex..endIndex, as one video
 * list. getHotList fills hotList and starts loading at the anchor item. switchHot resets the run
 * to a single item, and LoadTask.loadForward and loadMore extend it by one item at either end.
 * Fetched lists are cached per hotSpotId, and findHotIndex uses that cache to map the playing
 * video back to its item. Items that return no videos are removed and skipped, and bumping
 * accessToken makes callbacks from an older run be ignored.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent
import com.bytedance.awemeopen.biz.carplay.base.kts.update
import com.bytedance.awemeopen.biz.carplay.base.kts.updateIfNeed
import com.bytedance.awemeopen.biz.carplay.card.entrycard.hot.HotFeedManager
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.LoadingStateConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected.service.ISelectedFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected.service.SelectedListCallback
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected.service.SelectedListParams
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.hot.HotItem
import com.bytedance.awemeopen.domain.base.template.ListCallback
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.task.AoPool
import java.util.concurrent.atomic.AtomicLong

class HotFeedDataModel : FeedDataModel() {

    companion object {
        const val TAG = "HotFeedDataModel"
    }

    /**
     * hotSpotId, as a string, to open at. It is only honoured until the first successful hot list
     * load sets hasJumped.
     */
    var jumpToId: String? = null
    var forceUpdate = false
    /**
     * Set to true after the first successful getHotList, whether or not jumpToId was found.
     */
    var hasJumped = false
    /**
     * Fired when jumpToId is not found in the loaded hot items.
     */
    var notFoundTargetLiveEvent = MutableLiveEvent<Unit>()

    /**
     * Fired when a load chain that removed at least one empty hot item finishes, so observers can
     * redraw from the changed hotList.
     */
    var updateHotListLiveEvent = MutableLiveEvent<Unit>()
    /**
     * Every index in this class, including anchorIndex, startIndex and endIndex, refers to
     * positions in this list. Items are removed from it in place when their video list is empty.
     */
    val hotList = mutableListOf<HotItem>()
    /**
     * Fallback hot index, used when the current video cannot be mapped to an item. removeHotItem
     * keeps it within 0..size-1.
     */
    private var anchorIndex = 0
    /**
     * startIndex and endIndex are the first and last hot indices loaded into the feed. A value of
     * -1 means nothing has loaded since the last switchHot.
     */
    private var startIndex = -1
    private var endIndex = -1

    val hotListStateLiveData = MutableLiveData<ListState>().apply {
        value = ListState()
    }

    /**
     * Keyed by hotSpotId. Only non-empty lists are stored, so an item whose fetch returned nothing
     * is requested again next time.
     */
    private val awemeListCache = HashMap<Long, List<Aweme>>()
    val hotTitleStatus = MutableLiveData<Boolean>()

    /**
     * Set by loadForwardAndSwitchPreviousHot or loadMoreAndSwitchNextHot. When the matching load
     * succeeds, the list index steps one video into the neighbouring item, and then this goes back
     * to NONE.
     */
    var switchTo = SwitchTo.NONE

    enum class SwitchTo {
        NONE,
        PREVIOUS, NEXT
    }

    // Emits whenever the hot item that contains the current video changes
    val onCurrentHotItemChanged: LiveData<Unit> by lazy {
        // Captured by the observer below. Because it starts as null, the first change that yields
        // a non-null item emits as well.
        var lastItem: HotItem? = null
        MediatorLiveData<Unit>().apply {
            addSource(listDatasLiveData) {
                val newItem = currentHotItem()
                if (newItem != lastItem) {
                    value = Unit
                }
                lastItem = newItem
            }
        }
    }


    /**
     * switchHot increments this. getAwemeListWithToken drops any result whose token no longer
     * matches.
     */
    private val accessToken = AtomicLong(0)


    /**
     * Returns the cached list for the item when there is one, otherwise requests its videos by id.
     * The no-item and cache-hit results are posted through AoPool.postUIDelay rather than called
     * inline, so the caller returns before it sees them.
     */
    private fun getAwemeList(context: Context, index: Int, callback: SelectedListCallback? = null) {
        AoLogger.i(TAG, "getAwemeList $index")
        val item = getHotItem(index)

        val ids = item?.itemIds
        if (item == null || ids.isNullOrEmpty()) {
            if (callback != null) {
                AoPool.postUIDelay({
                    callback.onFail(Exception("no videos"))
                }, 1)
            }
            return
        }
        val list = awemeListCache[item.hotSpotId]
        if (!list.isNullOrEmpty()) {
            AoLogger.i(TAG, "getAwemeList $index hit cache")
            if (callback != null) {
                AoPool.postUIDelay({
                    callback.onSuccess(list)
                }, 1)
            }
            return
        }

        val service = AoServiceManager.get(ISelectedFeedService::class.java)

        service.getSelectedList(context, SelectedListParams().apply {
            aids = ids.map { it.toString() }
            // Falls back to "carplay_hot" when the value is empty.
            hostEnterFrom = hostEnterFrom.ifEmpty { "carplay_hot" }
        }, object : SelectedListCallback {
            override fun onFail(e: Exception) {
                AoLogger.i(TAG, "getAwemeList $index onFail")
                callback?.onFail(e)
            }

            override fun onSuccess(data: List<Aweme>) {
                AoLogger.i(
                    TAG,
                    "getAwemeList index:${index} , size:${data.size}  onSuccess"
                )

                // If another request for the same item (for example a preload) finished first, its
                // cached list wins. That way both callers get the same Aweme objects, and
                // findHotIndex stays consistent.
                val oldList = awemeListCache[item.hotSpotId]
                if (oldList.isNullOrEmpty()) {
                    if (data.isNotEmpty()) {
                        awemeListCache.put(item.hotSpotId, data)
                    }
                    callback?.onSuccess(data)
                } else {
                    callback?.onSuccess(oldList)
                }
            }
        })

    }

    /**
     * Wraps getAwemeList so that results arriving after switchHot has moved on are discarded.
     * After a non-empty result, it preloads the items on both sides of the current hot index,
     * measured at callback time.
     */
    private fun getAwemeListWithToken(context: Context, index: Int, token: Long, callback: SelectedListCallback) {
        getAwemeList(context, index, object : SelectedListCallback {
            override fun onFail(e: Exception) {
                if (accessToken.get() != token) {
                    return
                }
                callback.onFail(e)
            }

            override fun onSuccess(data: List<Aweme>) {
                if (accessToken.get() != token) {
                    return
                }
                callback.onSuccess(data)

                if (data.isNotEmpty()) {
                    val currentIndex = currentHotIndex()
                    preloadHot(context, currentIndex + 1)
                    preloadHot(context, currentIndex - 1)
                }
            }
        })
    }

    /**
     * Items after index shift down by one. Callers adjust startIndex and endIndex themselves. For
     * example, if anchorIndex is 4 in a list of 5, after removal the size is 4 and anchorIndex is
     * clamped to 3.
     */
    private fun removeHotItem(index: Int) {
        val item = hotList.removeAt(index)
        HotFeedManager.remove(item)
        anchorIndex = anchorIndex.coerceAtMost(hotList.size - 1).coerceAtLeast(0)

        if (startIndex != -1) {
            hasForward = startIndex > 0
        }
        if (endIndex != -1) {
            hasMore = endIndex < hotList.size - 1
        }
    }

    /**
     * Only acts when switchTo is NEXT. If the aweme from findNextAweme belongs to the hot item
     * right after the current one, the list index moves forward by one.
     */
    private fun switchToNext(list: ListDatas<List<FeedItemEntity>>): Boolean {
        if (switchTo == SwitchTo.NEXT) {
            val firstOfNext = findNextAweme()
            if (firstOfNext != null && findHotIndex(firstOfNext) == currentHotIndex() + 1) {
                list.index += 1
                return true
            }
        }
        return false
    }

    /**
     * Mirror of switchToNext: steps back by one when the aweme from findPreviousAweme lies in the
     * hot item just before the current one.
     */
    private fun switchToPrevious(list: ListDatas<List<FeedItemEntity>>): Boolean {
        if (switchTo == SwitchTo.PREVIOUS) {
            val lastOfPrevious = findPreviousAweme()
            if (lastOfPrevious != null && findHotIndex(lastOfPrevious) == currentHotIndex() - 1) {
                list.index -= 1
                return true
            }
        }
        return false
    }


    /**
     * For example, index 0 in a list of 3 gives hasForward false and hasMore true.
     */
    private fun updateForwardAndHasMore(index: Int) {
        hasForward = index > 0
        hasMore = index < hotList.size - 1
    }

    fun canJump(): Boolean {
        return !jumpToId.isNullOrEmpty() && !hasJumped
    }

    /**
     * Sources that are not HotFeedDataModel are ignored entirely, including the super copy. The
     * hot list state is rebuilt rather than copied: CONTENTS when items exist, NEW otherwise.
     * switchTo, forceUpdate and accessToken keep their own values.
     */
    override fun copy(from: FeedDataModel) {
        if (from !is HotFeedDataModel) {
            return
        }
        super.copy(from)

        jumpToId = from.jumpToId
        hasJumped = from.hasJumped
        hotList.clear()
        hotList.addAll(from.hotList)
        anchorIndex = from.anchorIndex
        startIndex = from.startIndex
        endIndex = from.endIndex
        hotListStateLiveData.value =
            ListState(if (hotList.isNotEmpty()) ListState.State.CONTENTS else ListState.State.NEW)
        hasMore = from.hasMore
        hasForward = from.hasForward

        awemeListCache.clear()
        awemeListCache.putAll(from.awemeListCache)
    }

    /**
     * Falls back to anchorIndex when there is no current video, or when its item cannot be found
     * through the cache.
     */
    fun currentHotIndex(): Int {
        val aweme = currentAweme() ?: return anchorIndex
        val index = findHotIndex(aweme)
        if (index < 0) {
            return anchorIndex
        }
        return index
    }

    fun currentHotItem(): HotItem? = getHotItem(currentHotIndex())

    /**
     * Two-step lookup. It first finds the cache entry whose list contains a video with the same
     * uniqueId, then the position of that hotSpotId in hotList. It returns -1 if the video was
     * never cached or its item has been removed. If a video is cached under two items, which one
     * is found depends on HashMap iteration order.
     */
    fun findHotIndex(aweme: Aweme): Int {
        val entry = awemeListCache.entries.find { (_, list) ->
            list.any {
                it.uniqueId == aweme.uniqueId
            }
        } ?: return -1
        hotList.forEachIndexed { index, hotItem ->
            if (hotItem.hotSpotId == entry.key) {
                return index
            }
        }
        return -1
    }

    fun getHotItem(index: Int): HotItem? {
        if (index < 0 || index >= hotList.size) {
            return null
        }
        return hotList[index]
    }

    /**
     * On success, hotList is replaced, the anchor moves to jumpToId if it is present, and loading
     * of the videos begins.
     */
    fun getHotList(context: Context) {
        hotListStateLiveData.update {
            this.state = ListState.State.LOADING
        }
        HotFeedManager.getHotList(context, forceUpdate, object : ListCallback<HotItem> {
            override fun onFail(e: Exception) {
                hotListStateLiveData.update {
                    this.state = ListState.State.ERROR
                }
            }

            override fun onSuccess(data: List<HotItem>) {
                hotList.clear()
                hotList.addAll(data)
                if (canJump()) {
                    // hotSpotId is compared as a string because jumpToId is a String.
                    val jumpIndex = data.indexOfFirst { jumpToId == it.hotSpotId.toString() }
                    if (jumpIndex >= 0) {
                        anchorIndex = jumpIndex
                    } else {
                        notFoundTargetLiveEvent.setValue(Unit)
                    }
                }
                hasJumped = true

                hotListStateLiveData.update {
                    this.state = ListState.State.CONTENTS
                }
                updateForwardAndHasMore(currentHotIndex())
                loadDatas(context)
            }
        })
    }

    /**
     * Checks only that the item exists and has item ids, which means getAwemeList would not fail
     * with "no videos". It does not check awemeListCache.
     */
    fun hasHotCached(index: Int): Boolean {
        val item = getHotItem(index)?.itemIds
        return !item.isNullOrEmpty()
    }

    fun hasNextHotCached(): Boolean {
        return hasHotCached(currentHotIndex() + 1)
    }

    fun hasPreviousHotCached(): Boolean {
        return hasHotCached(currentHotIndex() - 1)
    }

    fun hotListSize(): Int {
        return hotList.size
    }

    /**
     * True only on the first video of a non-empty list.
     */
    override fun isNearStartToLoadForward(): Boolean {
        if (currentIndex() == 0 && awemeListSize() > 0) {
            return true
        }
        return false
    }

    /**
     * A forward load fetches the previous item and steps into it. Otherwise, when allowLoading
     * permits, the feed is reloaded from scratch at the current hot index.
     */
    override fun loadDatas(context: Context, forward: Boolean) {
        if (forward) {
            loadForwardAndSwitchPreviousHot(context)
        } else {
            if (allowLoading()) {
                switchHot(context, currentHotIndex())
            }
        }
    }

    fun loadForwardAndSwitchPreviousHot(context: Context): Boolean {
        switchTo = SwitchTo.PREVIOUS
        return LoadTask().loadForward(context)
    }

    override fun loadForwardDatas(context: Context) {
        LoadTask().loadForward(context)
    }

    fun loadMoreAndSwitchNextHot(context: Context): Boolean {
        switchTo = SwitchTo.NEXT
        return LoadTask().loadMore(context)
    }

    override fun loadMoreDatas(context: Context) {
        LoadTask().loadMore(context)
    }

    /**
     * The lambda is false only while a switch to the previous item is pending.
     */
    override fun loadingStateConverts(): List<EntitiesConvert> {
        return listOf(LoadingStateConvert { switchTo != SwitchTo.PREVIOUS })
    }

    /**
     * Passes no callback, so this only fills awemeListCache.
     */
    fun preloadHot(context: Context, index: Int) {
        getAwemeList(context, index)
    }

    /**
     * Starts a new run at index. It resets the window, clears any pending switch, and bumps the
     * token so callbacks from loads of the old run are dropped.
     */
    fun switchHot(context: Context, index: Int): Boolean {
        AoLogger.i(TAG, "switchHot=$index")
        if (index < 0 || index >= hotList.size) {
            return false
        }
        anchorIndex = index
        accessToken.incrementAndGet()
        startIndex = -1
        endIndex = -1
        switchTo = SwitchTo.NONE

        return LoadTask().load(context, index)
    }

    /**
     * Holds no state of its own. Each call reads and writes the enclosing model's fields.
     */
    inner class LoadTask {
        /**
         * Clears the feed and loads the videos of one item. If the item is empty, it is removed
         * and the same index, which now holds the next item, is tried again. For example, with
         * [A,B,C], load(1) finds B empty, removes it and fetches C. autoSkipEmpty marks these
         * retries.
         */
        fun load(context: Context, index: Int, autoSkipEmpty: Boolean = false): Boolean {
            if (index < 0 || index >= hotList.size) {
                return false
            }

            updateForwardAndHasMore(index)

            // Relies on the list data being a MutableList.
            listDatasLiveData.update {
                (this.data as MutableList<FeedItemEntity>).clear()
            }

            loading(false, false, false)
            getAwemeListWithToken(context, index, accessToken.get(), object : SelectedListCallback {
                override fun onFail(e: Exception) {
                    fail(false, false, false)
                    if (autoSkipEmpty) {
                        updateHotListLiveEvent.setValue(Unit)
                    }
                }

                override fun onSuccess(data: List<Aweme>) {
                    // startIndex is set only by the first success, so retries after removals leave
                    // it pointing at the same position.
                    if (startIndex < 0) {
                        startIndex = index
                    }
                    endIndex = index
                    hasMore = index < hotList.size - 1

                    if (data.isEmpty()) {
                        removeHotItem(index)
                        if (load(context, index, true)) {
                            return
                        }
                        fail(false, false, false)
                    } else {
                        success(context, data, false, false, false)
                        if (!autoSkipEmpty) {
                            return
                        }
                    }
                    // Reached after a removal, either when a retry chain has ended or when a retry
                    // succeeded.
                    updateHotListLiveEvent.setValue(Unit)
                }
            })
            return true
        }

        /**
         * Prepends the item before startIndex. While nothing is loaded, startIndex is -1 and index
         * is -2, so this returns false. Retries after an empty item skip the allowLoadingForward
         * check.
         */
        fun loadForward(context: Context, autoSkipEmpty: Boolean = false): Boolean {
            val index = startIndex - 1
            if (index < 0) {
                hideLoadingForward()
                if (switchTo == SwitchTo.PREVIOUS) {
                    switchTo = SwitchTo.NONE
                }
                return false
            }

            if (!autoSkipEmpty && !allowLoadingForward()) {
                if (!hasForward) {
                    hideLoadingForward()
                }
                return false
            }

            loading(false, false, true)
            getAwemeListWithToken(context, index, accessToken.get(), object : SelectedListCallback {
                override fun onFail(e: Exception) {
                    fail(false, false, true)
                    if (autoSkipEmpty) {
                        updateHotListLiveEvent.setValue(Unit)
                    }
                    if (switchTo == SwitchTo.PREVIOUS) {
                        switchTo = SwitchTo.NONE
                    }
                }

                override fun onSuccess(data: List<Aweme>) {
                    // hasForward is computed from the pre-removal index.
                    startIndex = index
                    hasForward = startIndex > 0

                    if (data.isEmpty()) {
                        // Removing the item before the run shifts the run down by one. For
                        // example, with a run of [3,5] and item 2 empty, the run becomes [2,4],
                        // and startIndex 2 now points to the old first item, so the retry tries
                        // index 1.
                        endIndex -= 1
                        removeHotItem(index)
                        if (!loadForward(context, true)) {
                            fail(false, false, true)
                            updateHotListLiveEvent.setValue(Unit)
                        }
                    } else {
                        success(context, data, false, false, true)
                        // Stepping into the previous item is only attempted after the new videos
                        // have been added by success.
                        listDatasLiveData.updateIfNeed {
                            switchToPrevious(this)
                        }
                        if (autoSkipEmpty) {
                            updateHotListLiveEvent.setValue(Unit)
                        }
                    }
                    if (switchTo == SwitchTo.PREVIOUS) {
                        switchTo = SwitchTo.NONE
                    }
                }
            })
            return true
        }

        fun loadMore(context: Context, autoSkipEmpty: Boolean = false): Boolean {
            // Appends the item after endIndex.
            val index = endIndex + 1
            if (index >= hotList.size) {
                hideLoadingMore()
                if (switchTo == SwitchTo.NEXT) {
                    switchTo = SwitchTo.NONE
                }
                return false
            }
            if (!autoSkipEmpty && !allowLoadingMore()) {
                if (!hasMore) {
                    hideLoadingMore()
                }
                return false
            }

            loading(false, true, false)
            getAwemeListWithToken(context, index, accessToken.get(), object : SelectedListCallback {
                override fun onFail(e: Exception) {
                    fail(false, true, false)
                    if (autoSkipEmpty) {
                        updateHotListLiveEvent.setValue(Unit)
                    }
                    if (switchTo == SwitchTo.NEXT) {
                        switchTo = SwitchTo.NONE
                    }
                }

                override fun onSuccess(data: List<Aweme>) {
                    endIndex = index
                    hasMore = endIndex < hotList.size - 1

                    if (data.isEmpty()) {
                        // After removal, the next item moves into index, so the retry computes the
                        // same index again. For example, with endIndex 2 and item 3 empty,
                        // endIndex stays 2 and the retry fetches the former item 4, now at 3.
                        endIndex = index - 1
                        removeHotItem(index)
                        if (!loadMore(context, true)) {
                            fail(false, true, false)
                            updateHotListLiveEvent.setValue(Unit)
                        }
                    } else {
                        success(context, data, false, true, false)
                        // Stepping into the next item is only attempted after the new videos have
                        // been added by success.
                        listDatasLiveData.updateIfNeed {
                            switchToNext(this)
                        }
                        if (autoSkipEmpty) {
                            updateHotListLiveEvent.setValue(Unit)
                        }
                    }
                    if (switchTo == SwitchTo.NEXT) {
                        switchTo = SwitchTo.NONE
                    }
                }
            })
            return true
        }
    }

}
