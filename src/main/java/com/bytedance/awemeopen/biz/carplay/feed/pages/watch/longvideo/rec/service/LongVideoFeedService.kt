/*
 * Loads long-video feed pages on an IO thread through LongVideoFeedRepo and returns the prepared
 * Aweme list on the UI thread. loadMore and refreshFeed run the same steps. Each copies the
 * response's logPb onto every item and each item's extra open_id onto its author, then calls
 * onSuccess, or onFail with the throwable.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.rec.service

import android.content.Context

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.domain.base.template.ListCallback
import com.bytedance.awemeopen.infra.base.task.AoPool

class LongVideoFeedService : ILongVideoFeedService {


    override fun loadMore(
        context: Context,
        params: LongVideoRecParams,
        callback: ListCallback<Aweme>,
    ) {
        // Only the application context is passed into the background task.
        val aContext = context.applicationContext
        AoPool.executeIO {
            LongVideoFeedRepo.fetchLongVideoFeed(aContext, params).then({
                // A null items list becomes an empty list, so onSuccess is still called.
                val items = it.items?.toMutableList() ?: mutableListOf()
                for (aweme in items) {
                    aweme.logPb = it.logPb
                }

                for (aweme in items) {
                    // Items without an author are skipped, and a null open_id is stored as an
                    // empty string.
                    val author = aweme.author ?: continue
                    author.openId = aweme.extra.open_id ?: ""
                }

                AoPool.runOnUIThread { callback.onSuccess(items) }
            }, { throwable, _ ->
                AoPool.runOnUIThread { callback.onFail(throwable) }
            })
        }
    }

    override fun refreshFeed(
        context: Context,
        params: LongVideoRecParams,
        callback: ListCallback<Aweme>
    ) {
        val aContext = context.applicationContext
        AoPool.executeIO {
            LongVideoFeedRepo.fetchLongVideoFeed(aContext, params).then({
                val items = it.items?.toMutableList() ?: mutableListOf()
                for (aweme in items) {
                    aweme.logPb = it.logPb
                }

                for (aweme in items) {
                    val author = aweme.author ?: continue
                    author.openId = aweme.extra.open_id ?: ""
                }

                AoPool.runOnUIThread { callback.onSuccess(items) }
            }, { throwable, _ ->
                AoPool.runOnUIThread { callback.onFail(throwable) }
            })
        }
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    override fun onRecycle() {

    }
}
