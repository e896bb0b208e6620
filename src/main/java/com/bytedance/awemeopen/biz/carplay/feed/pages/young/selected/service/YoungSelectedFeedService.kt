/*
 * Runs the selected-feed fetch on the IO pool, then switches to the UI thread to give the callback
 * either the items or the exception. On success it copies the returned items into a new list, so
 * the callback gets a non-null list, empty when the response has no data or items. Each item is
 * stamped with the response's logPb.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.selected.service

import android.content.Context
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.task.AoPool

class YoungSelectedFeedService : IYoungSelectedFeedService {

    override fun getSelectedList(
        context: Context,
        articleListParams: YoungSelectedListParams,
        callback: YoungSelectedListCallback
    ) {
        AoPool.executeIO {
            val result = YoungSelectedFeedRepo.getSelectedListResult(
                context,
                articleListParams.aids,
            )
            AoPool.runOnUIThread {
                result.then(
                    {
                        val articles = mutableListOf<Aweme>()
                        val data = it.data
                        val items = data?.items ?: mutableListOf<Aweme>()
                        articles.addAll(items)
                        // Every Aweme gets the same logPb from the response, and null when data is
                        // null.
                        articles.forEach { it.logPb = data?.logPb }
                        callback.onSuccess(articles)
                    },
                    { exception, _ ->
                        callback.onFail(exception)
                    }
                )
            }
        }
    }

}
