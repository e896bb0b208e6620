/*
 * Pages through an ordered list of ids, asking a service for at most PAGE_COUNT of them per
 * request and passing the returned items to the base feed model. The first load opens a window
 * starting at the id in aid, or at the start of the list if aid is not found. Later forward and
 * more loads grow that window backwards and onwards. usedAids holds the requested window in list
 * order; it decides each next slice and sets hasForward and hasMore. allAids must be filled before
 * loadDatas, and forward or more loads build on the window left by an earlier successful load.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import android.content.Context
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.selected.service.IYoungSelectedFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.selected.service.YoungSelectedListCallback
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.selected.service.YoungSelectedListParams
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.log.AoLogger

class YoungSelectedFeedDataModel : FeedDataModel() {

    /**
     * TYPE_* pick which window obtainToFetchAids computes; PAGE_COUNT caps how many ids one
     * request carries.
     */
    companion object {
        const val TYPE_LOAD = 0
        const val TYPE_LOAD_FORWARD = 1
        const val TYPE_LOAD_MORE = 2
        const val PAGE_COUNT = 20
    }

    /**
     * Id the first load starts its window at; if it is absent from allAids the window starts at
     * index 0.
     */
    var aid: String = ""
    var allAids: List<String>? = null
    /**
     * Ids already requested, kept as one run of allAids in the same order, so its first and last
     * entries mark the window edges.
     */
    var usedAids: MutableList<String> = mutableListOf()

    // 业务上寻找的 aid 丢失了
    var assignAidLost = MutableLiveEvent<Unit>()

    /**
     * A source of another subclass is ignored entirely. usedAids is assigned by reference, so both
     * models then add to the same list.
     */
    override fun copy(from: FeedDataModel) {
        if (from !is YoungSelectedFeedDataModel) return
        super.copy(from)
        aid = from.aid
        allAids = from.allAids
        usedAids = from.usedAids
    }

    /**
     * Adds hasMore on top of the base checks, so paging stops once the window reaches the end of
     * allAids.
     */
    override fun allowLoadingMore(): Boolean {
        return super.allowLoadingMore() && hasMore
    }

    override fun loadDatas(c: Context, isRefresh: Boolean) {
        if (!allowLoading()) return
        loading(false, false)
        // Local copies let the null check smart-cast, and the callback then works on these same
        // list objects even if the properties are reassigned meanwhile.
        val allAids = allAids
        val usedAids = usedAids
        if (allAids.isNullOrEmpty()) {
            fail(false, false, false)
            return
        }
        // This call clears usedAids at request time, before any response arrives.
        val toFetchAids = obtainToFetchAids(allAids, TYPE_LOAD)
        if (toFetchAids.isNullOrEmpty()) {
            AoLogger.w(
                "awemecarsdk_3.20.0.0-rc.17feed", "selected page load fail by toFetchAids is null"
            )
            fail(false, false, false)
            return
        }
        val appContext = c.applicationContext
        val requestParams = YoungSelectedListParams()
        requestParams.aids = toFetchAids
        AoServiceManager.get(IYoungSelectedFeedService::class.java)
            .getSelectedList(
                appContext,
                requestParams,
                object : YoungSelectedListCallback {
                    override fun onSuccess(data: List<Aweme>) {
                        if (data.isNotEmpty()) {
                            val firstAweme = data.firstOrNull()
                            // The first requested id is aid when found, otherwise allAids[0]. If
                            // the service's first item differs from it, observers are told the
                            // wanted id was lost.
                            if (firstAweme?.aid != toFetchAids.first()) {
                                // 业务上寻找的 aid 丢失了
                                assignAidLost.setValue(Unit)
                            }
                        }
                        // toFetchAids is non-empty here, so usedAids.last() below cannot throw.
                        // Example: 50 ids with aid at index 30 fetches 30..49, so hasForward is
                        // true and hasMore false.
                        usedAids.addAll(toFetchAids)
                        hasForward = usedAids.firstOrNull() != allAids.first()
                        hasMore = usedAids.last() != allAids.lastOrNull()
                        val actualData = filterNotExpect(allAids, data)
                        success(appContext, actualData, false, false, false)
                    }

                    override fun onFail(exception: Exception?) {
                        fail(false, false, false)
                    }
                }
            )
    }

    override fun loadForwardDatas(c: Context) {
        // When forward loading is refused because nothing lies before the window, the loading
        // indicator is hidden. Any other refusal returns quietly.
        if (!allowLoadingForward()) {
            if (!hasForward) {
                hideLoadingForward()
            }
            return
        }
        // Each fail and success call below passes the same flag pattern as this loading call, with
        // the third flag true for forward loads.
        loading(false, false, true)
        val allAids = allAids
        val usedAids = usedAids
        if (allAids.isNullOrEmpty()) {
            fail(false, false, true)
            return
        }

        if (!hasForward) {
            fail(false, false, true)
            return
        }

        val toFetchAids = obtainToFetchAids(allAids, TYPE_LOAD_FORWARD)
        if (toFetchAids.isNullOrEmpty()) {
            AoLogger.w(
                "awemecarsdk_3.20.0.0-rc.17feed", "selected page load forward fail by toFetchAids is null"
            )
            fail(false, false, true)
            return
        }

        val appContext = c.applicationContext
        val requestParams = YoungSelectedListParams()
        requestParams.aids = toFetchAids
        AoServiceManager.get(IYoungSelectedFeedService::class.java)
            .getSelectedList(
                appContext,
                requestParams,
                object : YoungSelectedListCallback {
                    override fun onSuccess(data: List<Aweme>) {
                        // Prepending keeps usedAids in allAids order, so its first entry stays the
                        // left edge of the window.
                        usedAids.addAll(0, toFetchAids)
                        hasForward = usedAids.firstOrNull() != allAids.first()
                        val actualData = filterNotExpect(allAids, data)
                        success(appContext, actualData, false, false, true)
                    }

                    override fun onFail(exception: Exception?) {
                        fail(false, false, true)
                    }
                }
            )
    }

    override fun loadMoreDatas(c: Context) {
        if (!allowLoadingMore()) {
            if (!hasMore) {
                hideLoadingMore()
            }
            return
        }
        // The matching fail and success calls below keep the second flag true, as this call does.
        loading(false, true)
        val allAids = allAids
        val usedAids = usedAids
        if (allAids.isNullOrEmpty()) {
            fail(false, true, false)
            return
        }
        if (!hasMore) {
            fail(false, true, false)
            return
        }
        val toFetchAids = obtainToFetchAids(allAids, TYPE_LOAD_MORE)
        if (toFetchAids.isNullOrEmpty()) {
            AoLogger.w(
                "awemecarsdk_3.20.0.0-rc.17feed", "selected page load more fail by toFetchAids is null"
            )
            fail(false, true, false)
            return
        }
        val appContext = c.applicationContext
        val requestParams = YoungSelectedListParams()
        requestParams.aids = toFetchAids
        AoServiceManager.get(IYoungSelectedFeedService::class.java)
            .getSelectedList(
                appContext,
                requestParams,
                object : YoungSelectedListCallback {
                    override fun onSuccess(data: List<Aweme>) {
                        usedAids.addAll(toFetchAids)
                        // Once the last requested id equals the last id of allAids, hasMore turns
                        // false and allowLoadingMore blocks further calls.
                        hasMore = usedAids.last() != allAids.lastOrNull()
                        val actualData = filterNotExpect(allAids, data)
                        success(appContext, actualData, false, true, false)
                    }

                    override fun onFail(exception: Exception?) {
                        fail(false, true, false)
                    }
                }
            )
    }

    /**
     * Returns null for an empty list, an unknown type, or when no ids remain in the requested
     * direction.
     */
    private fun obtainToFetchAids(allAids: List<String>, type: Int): List<String>? {
        if (allAids.isEmpty()) return null
        var toFetchAids: List<String>? = null
        when (type) {
            TYPE_LOAD -> {
                usedAids.clear()
                val preIndex = allAids.indexOfFirst { assignAid -> assignAid == aid }
                // A missing aid gives -1, which coerceAtLeast turns into 0. The end index is
                // capped at the list size, so a short list yields fewer than PAGE_COUNT ids.
                val startIndex = (preIndex).coerceAtLeast(0)
                val endIndex = (startIndex + PAGE_COUNT).coerceAtMost(allAids.size)
                toFetchAids = allAids.slice(startIndex until endIndex)
            }

            TYPE_LOAD_FORWARD -> {
                val firstVal = usedAids.firstOrNull()
                val preIndex = allAids.indexOfFirst { assignAid -> assignAid == firstVal }
                // Index 0 or -1 means nothing precedes the window. Example: a window starting at
                // 30 gives 10..29, and the next forward load gives 0..9.
                if (preIndex > 0) {
                    val endIndex = preIndex
                    val startIndex = (endIndex - PAGE_COUNT).coerceAtLeast(0)
                    toFetchAids = allAids.slice(startIndex until endIndex)
                }
            }

            TYPE_LOAD_MORE -> {
                val lastVal = usedAids.last()
                // Searching from the end finds the window's right edge even if ids repeat. If that
                // edge is the last index, currIndex equals the size and null is returned.
                val preIndex = allAids.indexOfLast { assignAid -> assignAid == lastVal }
                val currIndex = preIndex + 1
                if (preIndex < 0 || currIndex >= allAids.size) {
                    toFetchAids = null
                } else {
                    val startIndex = currIndex
                    val endIndex = (startIndex + PAGE_COUNT).coerceAtMost(allAids.size)
                    toFetchAids = allAids.slice(startIndex until endIndex)
                }
            }

            else -> {}
        }
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "selected page current list: $toFetchAids")
        return toFetchAids
    }

    /**
     * Drops any returned item whose aid is not in allAids and keeps the rest in the order the
     * service sent them, duplicates included.
     */
    internal fun filterNotExpect(allAids: List<String>, data: List<Aweme>): List<Aweme> {
        val result = mutableListOf<Aweme>()
        data.forEach { aweme ->
            if (allAids.contains(aweme.aid)) result.add(aweme)
        }
        return result
    }
}
