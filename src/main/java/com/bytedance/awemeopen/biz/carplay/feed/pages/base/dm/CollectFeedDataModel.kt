/*
 * Loads the user's collect list through the collect service in pages of 30, passing a login config
 * built from the caller's context. First loads start at cursor 0 and later loads continue from
 * maxCursor, which each success overwrites along with hasMore. A result with a null list still
 * updates both fields but never reaches success. Failures go to fail with the matching load-more
 * flag. The login config gets an Activity only when the caller's context is one; otherwise c as?
 * Activity gives null.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import android.app.Activity
import android.content.Context
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.bizmodels.user.AOLoginType
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.collect.ICollectService
import com.bytedance.awemeopen.domain.collect.list.CollectListCallback
import com.bytedance.awemeopen.domain.collect.list.CollectListParams
import com.bytedance.awemeopen.domain.collect.list.CollectListResult

class CollectFeedDataModel: AuthorContentFeedDataModel() {

    override fun copy(from: FeedDataModel) {
        if (from !is CollectFeedDataModel) {
            return
        }
        super.copy(from)
    }

    override fun loadDatas(c: Context,openId: String) {
        if (!allowLoading()) {
            return
        }
        val context = c.applicationContext

        loading(false, false)
        val service = AoServiceManager.get(ICollectService::class.java)
        val params = CollectListParams()
        params.userOpenId = openId
        params.count = 30
        // Like the other author lists, the first load starts from 0.
        params.cursor = 0
        // This first-page request passes the caller's context c rather than the application
        // context; success still receives the application context.
        service.getCollectList(c, params,
            object : CollectListCallback {
                override fun onFail(desc: String?) {
                    fail(false, isLoadMore = false, false)
                }

                override fun onSuccess(result: CollectListResult) {
                    // Cursor and hasMore are stored before the null check, so a later load-more
                    // continues from the new cursor even if this page showed nothing.
                    hasMore = result.hasMore
                    maxCursor = result.cursor

                    result.list?.let {
                        success(
                            context = context,
                            it,
                            false,
                            false,
                            false
                        )
                    }
                }
            }, LoginConfig(c as? Activity, AOLoginType.AOLoginType_MY_COLLECT))
    }

    override fun loadMoreDatas(c: Context,openId: String) {
        // If the guard refuses while pages remain, the footer stays; it is hidden only when
        // hasMore is false.
        if (!allowLoadingMore()) {
            if (!hasMore) {
                hideLoadingMore()
            }
            return
        }
        val context = c.applicationContext
        loading(false, true)
        val service = AoServiceManager.get(ICollectService::class.java)
        val params = CollectListParams()
        params.userOpenId = openId
        params.count = 30
        // A failed page leaves maxCursor unchanged, so the next load-more asks for the same page.
        params.cursor = maxCursor
        // Here the service gets the application context, while the login config is still built
        // from c.
        service.getCollectList(context, params,
            object : CollectListCallback {
                override fun onFail(desc: String?) {
                    fail(false, isLoadMore = true, false)
                }

                override fun onSuccess(result: CollectListResult) {
                    hasMore = result.hasMore
                    maxCursor = result.cursor

                    result.list?.let {
                        success(
                            context = context,
                            it,
                            false,
                            true,
                            false
                        )
                    }
                }
            }, LoginConfig(c as? Activity, AOLoginType.AOLoginType_MY_COLLECT))
    }
}
