/*
 * Pages a feed through a fixed ordered id list held in allAids. Each request asks the
 * selected-list service for a window of at most PAGE_COUNT ids: the initial load starts at the id
 * in aid, and later loads extend backwards or forwards from the ids already fetched. usedAids
 * records, in allAids order, every id whose window succeeded, and obtainToFetchAids reads its
 * first or last entry to choose the next window, so the initial load must succeed before forward
 * or more loads can find an anchor. hasForward and hasMore are recomputed after each success by
 * comparing the ends of usedAids with the ends of allAids.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import android.content.Context

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected.service.ISelectedFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected.service.SelectedListCallback
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected.service.SelectedListParams
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.log.AoLogger

class SelectedFeedDataModel : FeedDataModel() {

    /**
     * Id the first window starts at; if it is not in allAids the window starts at index 0.
     */
    var aid: String = ""

    /**
     * Ids already fetched, kept in allAids order: forward windows are inserted at the front, and
     * initial and more windows are appended at the end.
     */
    var usedAids: MutableList<String> = mutableListOf()

    /**
     * Full ordered id list to page through; null or empty makes every load fail at once.
     */
    var allAids: List<String>? = null

    /**
     * Fires when the first item returned by the initial load does not carry the first requested
     * id.
     */
    var assignAidLost: MutableLiveEvent<Unit> = MutableLiveEvent()

    companion object {
        const val TYPE_LOAD = 0
        const val TYPE_LOAD_FORWARD = 1
        const val TYPE_LOAD_MORE = 2
        const val PAGE_COUNT = 20
    }

    /**
     * Keeps the items of data whose aid appears anywhere in aids, in the order the service
     * returned them; duplicates in data are kept.
     */
    private fun filterNotExpect(aids: List<String>, data: List<Aweme>): List<Aweme> {
        val res = mutableListOf<Aweme>()
        data.forEach {
            if (aids.contains(it.aid)) {
                res.add(it)
            }
        }
        return res
    }

    /**
     * Returns the next id window for the given type, or null when the list is empty, no anchor is
     * found or the window would be empty. It reads usedAids and, for TYPE_LOAD, clears it; an
     * unknown type leaves current null.
     */
    private fun obtainToFetchAids(list: List<String>, type: Int): List<String>? {
        if (list.isEmpty()) return null
        var index = -1
        var current: List<String>? = null
        when (type) {
            TYPE_LOAD -> {// load
                usedAids.clear()
                for ((i, item) in list.withIndex()) {
                    if (item == aid) {
                        index = i
                        break
                    }
                }
                // A missing aid leaves index at -1, so the window starts at 0. Example: 45 ids
                // with aid at 30 gives the slice 30 until 45, which is 15 ids.
                index = index.coerceAtLeast(0)
                val end = (index + PAGE_COUNT).coerceAtMost(list.size)
                current = list.slice(index until end)
            }
            TYPE_LOAD_MORE -> {// load more
                // The anchor is the last fetched id; an empty usedAids gives null, which matches
                // no entry, so nothing is returned.
                val lastAid = usedAids.lastOrNull()
                // Searches from the end, so the last occurrence of the anchor wins; after
                // previous(), nextIndex() is the index of that element.
                list.listIterator(list.size).let {
                    while (it.hasPrevious()) {
                        if (it.previous() == lastAid) {
                            index = it.nextIndex()
                            break
                        }
                    }
                }
                // Needs a found anchor that is not the final id. Example: 45 ids with the anchor
                // at 19 gives start 20 and the slice 20 until 40.
                if (index >= 0 && index + 1 < list.size) {
                    val start = index + 1
                    val end = (start + PAGE_COUNT).coerceAtMost(list.size)
                    current = list.slice(start until end)
                }
            }
            TYPE_LOAD_FORWARD -> {// load forward
                val first = usedAids.firstOrNull()
                for ((i, item) in list.withIndex()) {
                    if (item == first) {
                        index = i
                        break
                    }
                }
                // An anchor at 0 or not found returns null. Example: an anchor at 25 gives the
                // slice 5 until 25; an anchor at 8 gives 0 until 8.
                if (index > 0) {
                    val start = (index - PAGE_COUNT).coerceAtLeast(0)
                        current = list.slice(start until index)
                }
            }
        }
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "selected page current list: $current")
        return current
    }

    override fun copy(from: FeedDataModel) {
        if (from !is SelectedFeedDataModel) {
            return
        }
        super.copy(from)
        aid = from.aid
        allAids = from.allAids
        // Assigns the same list object, so both models then add to one shared usedAids.
        usedAids = from.usedAids
    }

    override fun loadDatas(c: Context, refresh: Boolean) {
        if (!allowLoading()) {
            return
        }
        loading(false, false)
        val aids = allAids
        // The callback adds to this captured list, the one obtainToFetchAids clears, even if copy
        // later replaces the field.
        val usedAids = usedAids
        if (aids == null || aids.isEmpty()) {
            fail(false, false, false)
            return
        }
        val toFetchAids = obtainToFetchAids(aids, TYPE_LOAD)
        if (toFetchAids.isNullOrEmpty()) {
            AoLogger.w("awemecarsdk_3.20.0.0-rc.17feed", "selected page load fail by toFetchAids is null")
            fail(false, false, false)
            return
        }
        val appContext = c.applicationContext
        val queryParam = SelectedListParams()
        queryParam.aids = toFetchAids
        queryParam.hostEnterFrom = hostEnterFrom
        val service = AoServiceManager.get(ISelectedFeedService::class.java)
        service.getSelectedList(appContext, queryParam, object : SelectedListCallback {
            override fun onFail(e: Exception?) {
                fail(false, false, false)
            }
            override fun onSuccess(data: List<Aweme>) {
                // Only the first returned item is compared with the first requested id; an empty
                // result skips the check.
                if (data.isNotEmpty()) {
                    val realFirst = data.firstOrNull()
                    if (realFirst?.aid != toFetchAids.first()) {
                        assignAidLost.setValue(Unit)
                    }
                }
                // The window is recorded even if the service returned fewer items than were
                // requested.
                usedAids.addAll(toFetchAids)
                // Example: 45 ids with the window 30 until 45 leaves hasForward true and hasMore
                // false.
                hasForward = usedAids.firstOrNull() != aids.first()
                hasMore = usedAids.lastOrNull() != aids.last()
                success(appContext, filterNotExpect(aids, data), false, false, false)
            }
        })
    }

    override fun loadForwardDatas(c: Context) {
        if (!allowLoadingForward()) {
            // When loading is refused and nothing lies before, the forward indicator is hidden;
            // other refusals leave it as it is.
            if (!this.hasForward) {
                hideLoadingForward()
            }
            return
        }
        loading(false, false, true)
        val aids = allAids
        val usedAids = usedAids
        if (aids.isNullOrEmpty()) {
            fail(false, false, true)
            return
        }

        if (!this.hasForward) {
            fail(false, false, true)
            return
        }

        // Null when usedAids is empty, when its first id is already at index 0 of allAids, or when
        // that id is not in allAids.
        val toFetchAids = obtainToFetchAids(aids, TYPE_LOAD_FORWARD)
        if (toFetchAids.isNullOrEmpty()) {
            AoLogger.w("awemecarsdk_3.20.0.0-rc.17feed", "selected page load forward fail by toFetchAids is null")
            fail(false, false, true)
            return
        }
        val appContext = c.applicationContext
        val queryParam = SelectedListParams()
        queryParam.aids = toFetchAids
        queryParam.hostEnterFrom = hostEnterFrom
        val service = AoServiceManager.get(ISelectedFeedService::class.java)
        service.getSelectedList(appContext, queryParam, object : SelectedListCallback {
            override fun onFail(e: Exception?) {
                fail(false, false, true)
            }

            override fun onSuccess(data: List<Aweme>) {
                // Prepends so usedAids stays in allAids order; only hasForward is recomputed
                // because the tail is unchanged.
                usedAids.addAll(0, toFetchAids)
                hasForward = usedAids.firstOrNull() != aids.first()
                success(
                    appContext,
                    filterNotExpect(aids, data),
                    false,
                    false,
                    true
                )
            }
        })
    }

    override fun loadMoreDatas(c: Context) {
        if (!allowLoadingMore()) {
            if (!this.hasMore) {
                hideLoadingMore()
            }
            return
        }
        loading(false, true)

        val aids = allAids
        val usedAids = usedAids

        if (aids.isNullOrEmpty()) {
            fail(false, true, false)
            return
        }
        if (!this.hasMore) {
            fail(false, true, false)
            return
        }
        // Null when usedAids is empty, when its last id is the final id of allAids, or when that
        // id is not in allAids.
        val toFetchAids = obtainToFetchAids(aids, TYPE_LOAD_MORE)
        if (toFetchAids.isNullOrEmpty()) {
            AoLogger.w("awemecarsdk_3.20.0.0-rc.17feed", "selected page load more fail by toFetchAids is null")
            fail(false, true, false)
            return
        }
        val appContext = c.applicationContext
        val queryParam = SelectedListParams()
        queryParam.aids = toFetchAids
        queryParam.hostEnterFrom = hostEnterFrom
        val service = AoServiceManager.get(ISelectedFeedService::class.java)
        service.getSelectedList(appContext, queryParam, object : SelectedListCallback {
            override fun onFail(e: Exception?) {
                fail(false, true, false)
            }

            override fun onSuccess(data: List<Aweme>) {
                // Appends after the previous tail; hasMore turns false once the last id of allAids
                // has been fetched.
                usedAids.addAll(toFetchAids)
                hasMore = usedAids.lastOrNull() != aids.last()
                success(
                    appContext,
                    filterNotExpect(aids, data),
                    false,
                    true,
                    false
                )
            }
        })
    }
}
