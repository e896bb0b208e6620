/*
 * Loads an author's favourite list through the author service's getFavouriteList in pages of 30.
 * It follows the same flow as the article model: cursor 0 for the first page, then maxCursor for
 * later ones. Each success stores the new cursor and hasMore before calling success, and each
 * failure calls fail with the matching load-more flag. The class is open, and copy accepts this
 * class and any subclass of it.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import android.content.Context
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.author.ArticleListCallback
import com.bytedance.awemeopen.common.service.author.ArticleListParams
import com.bytedance.awemeopen.common.service.author.IAuthorService

open class FondFeedDataModel: AuthorContentFeedDataModel() {

    override fun loadDatas(c: Context,openId: String) {
        if (!allowLoading()) {
            return
        }
        val context = c.applicationContext

        loading(false, false)
        val service = AoServiceManager.get(IAuthorService::class.java)
        val params = ArticleListParams()
        params.userOpenId = openId
        params.count = 30
        params.cursor = 0
        service.getFavouriteList(context, params,
            object : ArticleListCallback {
                override fun onFail(e: Exception?) {
                    fail(false, isLoadMore = false, false)
                }

                override fun onSuccess(list: MutableList<Aweme>, newCursor: Long, hasMore: Boolean) {
                    // hasMore needs the qualified this because the callback parameter shadows it;
                    // maxCursor has no such clash and resolves to the model's field.
                    this@FondFeedDataModel.hasMore = hasMore
                    maxCursor = newCursor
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
            // The footer is hidden only when no more pages exist; a refusal for any other reason
            // leaves it alone.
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
        params.count = 30
        // A failed request keeps maxCursor, so a retry repeats the same page.
        params.cursor = maxCursor
        service.getFavouriteList(context, params,
            object : ArticleListCallback {
                override fun onFail(e: Exception?) {
                    fail(false, isLoadMore = true, false)
                }

                override fun onSuccess(list: MutableList<Aweme>, newCursor: Long, hasMore: Boolean) {
                    this@FondFeedDataModel.hasMore = hasMore
                    maxCursor = newCursor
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
     * The is check lets subclasses of FondFeedDataModel pass, so the cursor and author fields copy
     * between them too.
     */
    override fun copy(from: FeedDataModel) {
        if (from !is FondFeedDataModel) {
            return
        }
        super.copy(from)
    }

}
