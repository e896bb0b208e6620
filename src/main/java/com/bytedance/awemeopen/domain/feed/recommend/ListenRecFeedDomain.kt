/*
 * Fetches listen-feed items on an IO thread and copies the response's log data and each author's
 * open id onto the items. It then applies the caller's filter and hands back the list or the error
 * on the UI thread. Load-more and refresh run identical steps, and clear does nothing.
 */
package com.bytedance.awemeopen.domain.feed.recommend

import android.content.Context

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.domain.feed.repo.ListenFeedRepository
import com.bytedance.awemeopen.infra.base.task.AoPool

class ListenRecFeedDomain {


    fun clear() {
    }


    fun loadMoreFeed(
        context: Context,
        params: ListenRecFeedParams,
        filter: (List<Aweme>) -> List<Aweme>,
        callback: (List<Aweme>?, Exception?) -> Unit
    ) {
        // The fetch is posted to the IO pool so the caller's thread is not blocked.
        AoPool.executeIO {
            ListenFeedRepository.fetchFeed(context, params)
                .then({ result ->
                    val feedList: MutableList<Aweme> = result.items ?: mutableListOf()
                    feedList.forEach {
                        it.logPb = result.logPb
                    }
                    feedList.forEach {
                        // A missing open_id becomes an empty string, and items without an author
                        // are skipped.
                        it.author?.openId = it.extra.open_id ?: ""
                    }
                    // The filter runs on the background thread, before the switch to the UI
                    // thread.
                    val filterList = filter.invoke(feedList)
                    AoPool.runOnUIThread {
                        callback.invoke(filterList, null)
                    }

                }, { e, _ ->
                    AoPool.runOnUIThread {
                        // On failure the list is null and only the error is passed.
                        callback.invoke(null, e)
                    }
                })
        }
    }


    fun refreshFeed(
        context: Context,
        params: ListenRecFeedParams,
        filter: (List<Aweme>) -> List<Aweme>,
        callback: (List<Aweme>?, Exception?) -> Unit
    ) {
        AoPool.executeIO {
            ListenFeedRepository.fetchFeed(context, params)
                .then({ result ->
                    val feedList: MutableList<Aweme> = result.items ?: mutableListOf()
                    feedList.forEach {
                        it.logPb = result.logPb
                    }
                    feedList.forEach {
                        it.author?.openId = it.extra.open_id ?: ""
                    }
                    val filterList = filter.invoke(feedList)
                    AoPool.runOnUIThread {
                        callback.invoke(filterList, null)
                    }

                }, { e, _ ->
                    AoPool.runOnUIThread {
                        callback.invoke(null, e)
                    }
                })
        }
    }
}
