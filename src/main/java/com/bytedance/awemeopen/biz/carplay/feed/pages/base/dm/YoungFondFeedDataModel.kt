/*
 * Loads a user's fond list from the young fond feed service with cursor paging. The first load
 * sends cursor 0. Each success stores the service's more flag in hasMore and, when present, its
 * cursor in maxCursor, which the next more-load sends back. Progress is reported through the
 * inherited loading, success and fail hooks.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import android.content.Context

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.myfond.service.IYoungFondFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.myfond.service.YoungFondListCallback
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.myfond.service.YoungFondListParams
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class YoungFondFeedDataModel : AuthorContentFeedDataModel() {

    /**
     * Copies nothing unless from is a model of this same type.
     */
    override fun copy(from: FeedDataModel) {
        if (from !is YoungFondFeedDataModel) {
            return
        }
        super.copy(from)
    }

    override fun loadDatas(c: Context, openId: String) {
        if (!allowLoading()) {
            return
        }
        val appContext = c.applicationContext
        loading(false, false)
        val service = AoServiceManager.get(IYoungFondFeedService::class.java)
        val param = YoungFondListParams().apply {
            // The first page always starts from cursor 0, unlike later pages, which use maxCursor.
            cursor = 0
            userOpenId = openId
        }
        service.getFondList(appContext, param, object : YoungFondListCallback {
            override fun onFail(e: Exception?) {
                fail(false, false, false)
            }

            // A null cursor keeps the previous maxCursor, so the next more-load sends that cursor
            // again; hasMore is overwritten every time.
            override fun onSuccess(data: List<Aweme>, more: Boolean, cursor: Long?) {
                hasMore = more
                cursor?.let { maxCursor = it }
                success(appContext, data, false, false, false)
            }
        })
    }

    override fun loadMoreDatas(c: Context, openId: String) {
        // If loading more is refused and no pages remain, the more indicator is hidden.
        if (!allowLoadingMore()) {
            if (!hasMore) {
                hideLoadingMore()
            }
            return
        }
        val appContext = c.applicationContext
        loading(false, true)
        val service = AoServiceManager.get(IYoungFondFeedService::class.java)
        val param = YoungFondListParams().apply {
            cursor = maxCursor
            userOpenId = openId
        }
        service.getFondList(appContext, param, object : YoungFondListCallback {
            override fun onFail(e: Exception?) {
                fail(false, true, false)
            }

            override fun onSuccess(data: List<Aweme>, more: Boolean, cursor: Long?) {
                hasMore = more
                cursor?.let { maxCursor = it }
                success(appContext, data, false, true, false)
            }
        })
    }
}
