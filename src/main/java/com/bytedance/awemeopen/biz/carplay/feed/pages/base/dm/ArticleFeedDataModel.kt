/*
 * Loads an author's article list through the author service in pages of 20, keyed by open id.
 * loadDatas always asks from cursor 0, and loadMoreDatas continues from maxCursor. Both success
 * callbacks store the returned cursor and hasMore before passing the list to success; failures go
 * to fail with the matching load-more flag. Each call is gated by allowLoading or allowLoadingMore
 * and signals loading before the request is sent.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import android.content.Context
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.author.ArticleListCallback
import com.bytedance.awemeopen.common.service.author.ArticleListParams
import com.bytedance.awemeopen.common.service.author.IAuthorService

class ArticleFeedDataModel: AuthorContentFeedDataModel() {

    override fun loadDatas(c: Context,openId: String) {
        if (!allowLoading()) {
            return
        }
        // The request and its callback use the application context, not the caller's.
        val context = c.applicationContext
        loading(false, false)
        val service = AoServiceManager.get(IAuthorService::class.java)
        val params = ArticleListParams()
        params.userOpenId = openId
        params.count = 20
        params.cursor = 0
        service.getArticleList(context, params,
            object : ArticleListCallback {
                override fun onFail(e: Exception?) {
                    fail(false, isLoadMore = false, false)
                }

                override fun onSuccess(list: MutableList<Aweme>, newCursor: Long, hasMore: Boolean) {
                    // The qualified this is needed because the callback parameter hasMore shadows
                    // the model's field. Writing it here decides whether a later loadMoreDatas
                    // requests or only hides its footer.
                    this@ArticleFeedDataModel.hasMore = hasMore
                    this@ArticleFeedDataModel.maxCursor = newCursor
                    success(
                        context = context,
                        list,
                        false,
                        false,
                        false
                    )
                }
            })
    }

    override fun loadMoreDatas(c: Context,openId: String) {
        if (!allowLoadingMore()) {
            // If the guard refuses while pages remain, the footer is left as it is; it is hidden
            // only once hasMore is false.
            if (!hasMore) {
                hideLoadingMore()
            }
            return
        }
        val context = c.applicationContext
        loading(false, true)
        val service = AoServiceManager.get(IAuthorService::class.java)
        val params = ArticleListParams()
        params.userOpenId = openId
        params.count = 20
        // This continues from the cursor saved by the last successful page. A failure leaves
        // maxCursor unchanged, so a retry asks for the same page again.
        params.cursor = maxCursor
        service.getArticleList(context, params,
            object : ArticleListCallback {
                override fun onFail(e: Exception?) {
                    fail(false, isLoadMore = true, false)
                }

                override fun onSuccess(
                    list: MutableList<Aweme>,
                    newCursor: Long,
                    hasMore: Boolean
                ) {
                    this@ArticleFeedDataModel.hasMore = hasMore
                    this@ArticleFeedDataModel.maxCursor = newCursor
                    success(
                        context = context,
                        list,
                        false,
                        true,
                        false
                    )
                }
            })
    }

    /**
     * State is taken only from another ArticleFeedDataModel; any other model leaves this one
     * unchanged.
     */
    override fun copy(from: FeedDataModel) {
        if (from !is ArticleFeedDataModel) {
            return
        }
        super.copy(from)
    }

}
