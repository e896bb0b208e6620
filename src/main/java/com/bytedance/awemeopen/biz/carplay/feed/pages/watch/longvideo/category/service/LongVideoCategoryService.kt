/*
 * Loads long-video category feed pages for the UI through callbacks. Each call fetches on the
 * AoPool IO pool and post-processes the returned items. The result or the failure is then
 * delivered on the UI thread.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.category.service

import android.content.Context
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.domain.base.template.ListCallbackWithErrorCode
import com.bytedance.awemeopen.infra.base.task.AoPool

class LongVideoCategoryService : ILongVideoCategoryService {

    override fun refreshFeed(
        context: Context,
        params: LongVideoCategoryParams,
        callback: ListCallbackWithErrorCode<Aweme>
    ) {
        // The background task uses the application context rather than the caller's context.
        val appContext = context.applicationContext
        AoPool.executeIO {
            LongVideoCategoryFeedRepo.fetchLongVideoFeed(appContext, params).then(
                { result ->
                    val awemeList = result.items?.toMutableList() ?: mutableListOf()
                    // Copies the page-level logPb onto each item.
                    awemeList.forEach { it.logPb = result.logPb }

                    // 用 extra 中的 open_id 补充作者 openId
                    awemeList.forEach { aweme ->
                        aweme.author?.apply {
                            // A null open_id becomes an empty string, and items without an author
                            // are skipped.
                            openId = aweme.extra.open_id ?: ""
                        }
                    }

                    AoPool.runOnUIThread { callback.onSuccess(awemeList) }
                }, { ex, errorCode ->
                    AoPool.runOnUIThread { callback.onFail(ex, errorCode) }
                }
            )
        }
    }

    /**
     * Same flow as refreshFeed; only the params passed in, such as page, differ.
     */
    override fun loadMore(
        context: Context,
        params: LongVideoCategoryParams,
        callback: ListCallbackWithErrorCode<Aweme>
    ) {
        val appContext = context.applicationContext
        AoPool.executeIO {
            LongVideoCategoryFeedRepo.fetchLongVideoFeed(appContext, params).then(
                { result ->
                    val awemeList = result.items?.toMutableList() ?: mutableListOf()
                    awemeList.forEach { it.logPb = result.logPb }

                    // 用 extra 中的 open_id 补充作者 openId
                    awemeList.forEach { aweme ->
                        aweme.author?.apply {
                            openId = aweme.extra.open_id ?: ""
                        }
                    }

                    AoPool.runOnUIThread { callback.onSuccess(awemeList) }

                }, { ex, errorCode ->
                    AoPool.runOnUIThread { callback.onFail(ex, errorCode) }
                }
            )
        }
    }

    /**
     * Nothing is held between calls, so there is nothing to release.
     */
    override fun onRecycle() {
    }
}
