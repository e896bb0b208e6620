/*
 * Pages a collection's episode list from IMixService in windows of COUNT and tracks the loaded
 * span with startCursor and endCursor. loadDatas places the first window so that it ends near the
 * current episode, then hands it to an inner LoadTask. loadForwardDatas and loadMoreDatas widen
 * the span backward or forward, each through a new LoadTask. Every LoadTask fetch calls loading
 * first and finishes in success or fail, which update the shared flags isFirstLoading and
 * isSuccessful. While isFirstLoading is set, all three allow checks return false, and empty pages
 * that still report more data are fetched again rather than delivered.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import android.content.Context
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.KeepCountConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.MixCollectIndexConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.StandardListConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.StandardStateConvert
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.mix.IMixService

/**
 * 合辑
 */
class MixCollectFeedDataModel : FeedDataModel() {
    var mixId: String = ""
    var episode: Int = 0
    var updateEpisode: Int = 0
    /**
     * Page size for every request, and the divisor LoadTask uses to size its retry budget.
     */
    val COUNT = 10

    var isFirstShow: Boolean = true
    /**
     * Set when the initial load starts and cleared by success or fail; while it is true, initial,
     * forward and later loads are all refused.
     */
    var isFirstLoading: Boolean = false
    /**
     * Once true, loadDatas does nothing, and nothing here clears it, so the initial window is
     * requested at most once.
     */
    var isSuccessful: Boolean = false

    // [startCursor, endCursor)
    var startCursor: Int = -1
    var endCursor: Int = -1

    override fun allowLoading(): Boolean {
        return super.allowLoading() && !isFirstLoading
    }

    override fun allowLoadingForward(): Boolean {
        return super.allowLoadingForward() && !isFirstLoading
    }

    override fun allowLoadingMore(): Boolean {
        return super.allowLoadingMore() && !isFirstLoading
    }

    /**
     * Copies only from another MixCollectFeedDataModel; for any other type, not even the base
     * state is copied, and isFirstLoading and isSuccessful are left unchanged.
     */
    override fun copy(from: FeedDataModel) {
        if (from is MixCollectFeedDataModel) {
            super.copy(from)
            this.mixId = from.mixId
            this.episode = from.episode
            this.updateEpisode = from.updateEpisode
            this.isFirstShow = from.isFirstShow
            this.startCursor = from.startCursor
            this.endCursor = from.endCursor
        }
    }

    /**
     * Clears the in-flight flag before the base handling, so the allow checks open again after a
     * failed request.
     */
    override fun fail(refresh: Boolean, append: Boolean, prefix: Boolean) {
        isFirstLoading = false
        super.fail(refresh, append, prefix)
    }

    override fun loadDatas(c: Context, refresh: Boolean) {
        if (allowLoading() && !isSuccessful) {
            val context = c.applicationContext
            // first page starts so that up to COUNT episodes end at the current one
            val startCursor = episode.coerceAtMost(updateEpisode - COUNT + 1)
                .coerceAtLeast(1) - 1
            // Example for the start computed above: episode 15, updateEpisode 20 and COUNT 10 give
            // min(15, 11) = 11, minus 1 = 10, so the request covers [10, 20). The fields set here
            // are only a span around the episode until the response sets the real cursors.
            this.startCursor = episode - 1
            this.endCursor = episode
            // These flags come from the episode alone; load replaces them with values from the
            // response.
            hasForward = this.episode > 0
            hasMore = this.episode < this.updateEpisode
            // The task's retry budget is computed now, while endCursor equals episode.
            LoadTask(false, false, false).load(context, startCursor)
        }
    }

    override fun loadForwardDatas(context: Context) {
        if (!allowLoadingForward()) {
            if (!hasForward) hideLoadingForward()
            return
        }
        LoadTask(false, false, true).loadForward(context)
    }

    override fun loadMoreDatas(context: Context) {
        if (!allowLoadingMore()) {
            if (!hasMore) hideLoadingMore()
            return
        }
        LoadTask(false, true, false).loadMore(context)
    }

    override fun success(
        context: Context,
        list: List<Aweme>,
        refresh: Boolean,
        append: Boolean,
        prefix: Boolean,
        keepPosition: Boolean
    ) {
        // Marking success here makes any later loadDatas call do nothing.
        isSuccessful = true
        isFirstLoading = false
        super.success(context, list, refresh, append, prefix, keepPosition)
    }

    /**
     * Builds a new list on each call; the MixCollectIndexConvert lambda reads episode when it is
     * invoked, so it sees the current value and not the value at this call.
     */
    override fun successConverts(): List<EntitiesConvert> {
        return mutableListOf(
            KeepCountConvert(),
            StandardListConvert(),
            StandardStateConvert(true),
            MixCollectIndexConvert {
                episode
            }
        )
    }

    /**
     * One LoadTask serves one request chain, and its three flags go unchanged to loading, success
     * and fail, also when load falls through to loadMore or a call repeats itself.
     */
    inner class LoadTask(
        val refresh: Boolean,
        val append: Boolean,
        val prefix: Boolean
    ) {
        /**
         * Retry budget for empty pages in loadMore, computed once at construction: updateEpisode
         * 20 and endCursor 5 give ceil(15 / 10) = 2. It is at least 1 even when endCursor already
         * reaches updateEpisode.
         */
        var retryCount = Math.ceil(
            (updateEpisode - endCursor).toDouble() / COUNT
        ).toInt().coerceAtLeast(1)

        fun load(context: Context, startCursor: Int) {
            isFirstLoading = true
            loading(refresh, append, prefix)
            AoServiceManager.get(IMixService::class.java)
                .getMixAwemeList(
                    context,
                    mixId,
                    startCursor,
                    COUNT
                ) {
                    it.onSuccess { mixList ->
                        val data = mixList.data
                        if (data == null) {
                            fail(refresh, append, prefix)
                            return@onSuccess
                        }
                        // The real span starts at the requested cursor and ends at the cursor the
                        // service returns.
                        this@MixCollectFeedDataModel.startCursor = startCursor
                        hasForward = this@MixCollectFeedDataModel.startCursor > 0
                        this@MixCollectFeedDataModel.endCursor = data.cursor
                        hasMore = data.hasMore
                        val list = data.list
                        // An empty first page that still has more data goes on to loadMore in this
                        // same task, so the task's flags and retry budget carry over.
                        if (list.isNullOrEmpty()) {
                            if (hasMore) {
                                loadMore(context)
                            } else {
                                success(context, list ?: arrayListOf(), refresh, append, prefix)
                            }
                        } else {
                            success(context, list, refresh, append, prefix)
                        }
                    }
                    it.onFailure {
                        fail(refresh, append, prefix)
                    }
                }
        }

        fun loadForward(context: Context) {
            loading(refresh, append, prefix)
            val startCursor = this@MixCollectFeedDataModel.startCursor
            // Steps back at most COUNT: startCursor 13 gives newStartCursor 3 and count 10, and
            // startCursor 4 gives 0 and 4.
            val newStartCursor = (startCursor - COUNT).coerceAtLeast(0)
            val count = startCursor - newStartCursor
            // A count of zero means the span already starts at 0, so nothing lies before it.
            if (count == 0) {
                fail(refresh, append, prefix)
                return
            }
            AoServiceManager.get(IMixService::class.java)
                .getMixAwemeList(
                    context,
                    mixId,
                    newStartCursor,
                    count
                ) {
                    it.onSuccess { mixList ->
                        val data = mixList.data
                        if (data == null) {
                            fail(refresh, append, prefix)
                            return@onSuccess
                        }
                        this@MixCollectFeedDataModel.startCursor = newStartCursor
                        hasForward = this@MixCollectFeedDataModel.startCursor > 0
                        val list = data.list ?: arrayListOf()
                        // The new cursor is stored before the next request, so each empty page
                        // moves the span further back, and the chain stops once startCursor
                        // reaches 0.
                        if (list.isEmpty() && hasForward) {
                            loadForward(context)
                        } else {
                            success(context, list, refresh, append, prefix)
                        }
                    }
                    it.onFailure {
                        fail(refresh, append, prefix)
                    }
                }
        }

        fun loadMore(context: Context) {
            loading(refresh, append, prefix)
            val endCursor = this@MixCollectFeedDataModel.endCursor
            AoServiceManager.get(IMixService::class.java)
                .getMixAwemeList(
                    context,
                    mixId,
                    endCursor,
                    COUNT
                ) {
                    it.onSuccess { mixList ->
                        val data = mixList.data
                        if (data == null) {
                            fail(refresh, append, prefix)
                            return@onSuccess
                        }
                        // endCursor advances even on an empty page, so a further request asks for
                        // the next window.
                        this@MixCollectFeedDataModel.endCursor = data.cursor
                        hasMore = data.hasMore
                        val list = data.list ?: arrayListOf()
                        // Empty pages are fetched again only while hasMore holds and retryCount
                        // lasts; after that, the empty list is passed to success.
                        if (list.isEmpty() && hasMore && retryCount > 0) {
                            retryCount -= 1
                            loadMore(context)
                        } else {
                            success(context, list, refresh, append, prefix)
                        }
                    }
                    it.onFailure {
                        fail(refresh, append, prefix)
                    }
                }
        }
    }
}
