/*
 * Loads a user's article list in pages of 20 through the young author service and reports each
 * step through the inherited loading, success and fail hooks. The first page sends the current
 * time in milliseconds as the cursor. Each success stores the returned cursor in maxCursor and the
 * more flag in hasMore, and loadMoreDatas sends maxCursor back, so a more-load continues from the
 * last successful page.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import android.content.Context

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.author.ArticleListCallback
import com.bytedance.awemeopen.common.service.young.author.IYoungAuthorService
import com.bytedance.awemeopen.common.service.young.author.YoungArticleListParams

class YoungArticleFeedDataModel : AuthorContentFeedDataModel() {

    /**
     * Copies nothing unless from is a model of this same type.
     */
    override fun copy(from: FeedDataModel) {
        if (from !is YoungArticleFeedDataModel) {
            return
        }
        super.copy(from)
    }

    override fun loadDatas(c: Context, openId: String) {
        if (!this.allowLoading()) {
            return
        }
        val appContext = c.applicationContext
        this.loading(false, false)
        val service = AoServiceManager.get(IYoungAuthorService::class.java)
        val params = YoungArticleListParams()
        params.userOpenId = openId
        params.count = 20
        // Wall-clock time is the starting cursor; every later page uses the cursor the service
        // returned.
        params.cursor = System.currentTimeMillis()
        service.getArticleList(appContext, params, object : ArticleListCallback {
            override fun onFail(e: Exception?) {
                this@YoungArticleFeedDataModel.fail(false, false, false)
            }

            override fun onSuccess(data: MutableList<Aweme>, cursor: Long, more: Boolean) {
                // Both the first page and later pages overwrite hasMore and maxCursor, so a new
                // load restarts the paging.
                hasMore = more
                maxCursor = cursor
                this@YoungArticleFeedDataModel.success(
                    appContext,
                    data,
                    false,
                    false,
                    false
                )
            }
        })
    }

    override fun loadMoreDatas(c: Context, openId: String) {
        // When loading more is refused, the more indicator is hidden only if no pages remain.
        if (!this.allowLoadingMore()) {
            if (!this.hasMore) {
                this.hideLoadingMore()
            }
            return
        }
        val appContext = c.applicationContext
        this.loading(false, true)
        val service = AoServiceManager.get(IYoungAuthorService::class.java)
        val params = YoungArticleListParams()
        params.userOpenId = openId
        params.count = 20
        // The cursor stored by the last success, so this request continues where that page ended.
        params.cursor = maxCursor
        service.getArticleList(appContext, params, object : ArticleListCallback {
            override fun onFail(e: Exception?) {
                this@YoungArticleFeedDataModel.fail(false, true, false)
            }

            override fun onSuccess(data: MutableList<Aweme>, cursor: Long, more: Boolean) {
                hasMore = more
                maxCursor = cursor
                this@YoungArticleFeedDataModel.success(
                    appContext,
                    data,
                    false,
                    true,
                    false
                )
            }
        })
    }
}
