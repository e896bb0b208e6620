/*
 * Loads the signed-in user's favourite list through the author service and passes each page to the
 * base feed model's loading, success and fail hooks. The first request always asks for 30 items
 * from cursor 0. Each later page starts from the maxCursor and hasMore that the previous success
 * callback stored, so loadDatas must succeed before loadMoreDatas can page onward. Both requests
 * carry a login config whose Activity is present only when the caller passed an Activity as the
 * context.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import android.app.Activity
import android.content.Context

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.user.AOLoginType
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.author.ArticleListCallback
import com.bytedance.awemeopen.common.service.author.ArticleListParams
import com.bytedance.awemeopen.common.service.author.IAuthorService

class MyFondFeedDataModel : FondFeedDataModel() {

    /**
     * A first load, not a refresh: the flags passed to loading, success and fail mark it as
     * neither a refresh nor a load-more.
     */
    override fun loadDatas(c: Context, openId: String) {
        if (!allowLoading()) {
            return
        }
        // The application context is used for the service call and for success, while the original
        // c is kept only for the Activity cast in the login config.
        val context = c.applicationContext
        loading(false, false)
        val authorService = AoServiceManager.get(IAuthorService::class.java)
        val articleListParams = ArticleListParams()
        articleListParams.userOpenId = openId
        articleListParams.count = 30
        articleListParams.cursor = 0
        authorService.getMyFavouriteList(
            context = context,
            params = articleListParams,
            callback = object : ArticleListCallback {
                override fun onSuccess(data: MutableList<Aweme>, maxCursor: Long, hasMore: Boolean) {
                    // Paging state is stored before success runs, so any later loadMoreDatas reads
                    // this response's cursor.
                    this@MyFondFeedDataModel.hasMore = hasMore
                    this@MyFondFeedDataModel.maxCursor = maxCursor
                    success(context, data, false, false, false)
                }

                override fun onFail(ex: Exception?) {
                    fail(false, false, false)
                }
            },
            loginConfig = LoginConfig(c as? Activity, AOLoginType.AOLoginType_MY_LIKE)
        )
    }

    override fun loadMoreDatas(c: Context, openId: String) {
        if (!allowLoadingMore()) {
            // If paging is blocked because the list is exhausted, the load-more indicator is
            // dismissed; if it is blocked for another reason, the indicator stays as it is.
            if (!hasMore) {
                hideLoadingMore()
            }
            return
        }
        val context = c.applicationContext
        loading(false, true)
        val authorService = AoServiceManager.get(IAuthorService::class.java)
        val articleListParams = ArticleListParams()
        articleListParams.userOpenId = openId
        articleListParams.count = 30
        // Continues from the cursor saved by the last success: 0 for the first page, then whatever
        // maxCursor that page returned.
        articleListParams.cursor = maxCursor
        authorService.getMyFavouriteList(
            context = context,
            params = articleListParams,
            callback = object : ArticleListCallback {
                override fun onSuccess(data: MutableList<Aweme>, maxCursor: Long, hasMore: Boolean) {
                    this@MyFondFeedDataModel.hasMore = hasMore
                    this@MyFondFeedDataModel.maxCursor = maxCursor
                    success(context, data, false, true, false)
                }

                override fun onFail(ex: Exception?) {
                    fail(false, true, false)
                }
            },
            loginConfig = LoginConfig(c as? Activity, AOLoginType.AOLoginType_MY_LIKE)
        )
    }

    /**
     * Takes base state only from another MyFondFeedDataModel and silently ignores any other model
     * type.
     */
    override fun copy(from: FeedDataModel) {
        if (from !is MyFondFeedDataModel) {
            return
        }
        super.copy(from)
    }
}
