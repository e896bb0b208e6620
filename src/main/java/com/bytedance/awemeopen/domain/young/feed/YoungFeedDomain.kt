/*
 * Loads a young-mode feed for the caller. Each load runs the repository fetch on the IO pool and
 * then moves to the UI thread. There it stamps every returned item with the response's logPb, runs
 * the caller's filter and reports the outcome through a callback. Both load methods share this
 * path.
 */
package com.bytedance.awemeopen.domain.young.feed

import android.content.Context
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.FeedListExtraInfo
import com.bytedance.awemeopen.domain.young.common.YoungRepository
import com.bytedance.awemeopen.infra.base.task.AoPool

class YoungFeedDomain {

    /**
     * The body is empty, and the class keeps no state between calls.
     */
    fun clear() {

    }

    fun loadMoreFeed(
        context: Context,
        params: YoungFeedParams,
        filter: (MutableList<Aweme>?) -> MutableList<Aweme>?,
        callback: (MutableList<Aweme>?, FeedListExtraInfo?, Exception?) -> Unit,
    ) {
        // Fetch on the IO pool, then handle the result on the UI thread
        AoPool.executeIO {
            val result = YoungRepository.fetchFeed(context, params.birthday)
            AoPool.runOnUIThread {
                // On failure the callback gets null data and the exception, and the error code is
                // not passed on.
                result.then({ feedResult ->
                    val data = feedResult.data
                    // Missing data or items become an empty list, so the filter still runs on
                    // success.
                    val awemeList = data?.items ?: mutableListOf()
                    awemeList.forEach {
                        it.logPb = data?.logPb
                    }
                    val filterList = filter.invoke(awemeList)
                    callback.invoke(filterList, data?.extraInfo, null)

                }, { e, code ->
                    callback.invoke(null, null, e)

                })
            }
        }
    }

    fun refreshFeed(
        context: Context,
        params: YoungFeedParams,
        filter: (MutableList<Aweme>?) -> MutableList<Aweme>?,
        callback: (MutableList<Aweme>?, FeedListExtraInfo?, Int?, Exception?) -> Unit,
    ) {

        // Fetch on the IO pool, then handle the result on the UI thread
        AoPool.executeIO {
            val result = YoungRepository.fetchFeed(context, params.birthday)
            AoPool.runOnUIThread {
                result.then({ feedResult ->
                    val data = feedResult.data
                    val awemeList = data?.items ?: mutableListOf()
                    awemeList.forEach {
                        it.logPb = data?.logPb
                    }
                    val filterList = filter.invoke(awemeList)
                    // Unlike loadMoreFeed, this method also reports errNo on success and the
                    // failure code on error.
                    callback.invoke(filterList, data?.extraInfo, feedResult.errNo, null)
                }, { e, code ->
                    callback.invoke(null, null, code, e)
                })
            }
        }

    }
}
