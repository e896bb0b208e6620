/*
 * Loads one page of a user's favourites on an IO thread, then reports it to the callback on the UI
 * thread. The repository result splits into a success branch and a failure branch. On success,
 * each item gets the page's logPb, and the code works out whether another page exists and which
 * cursor to resume from. onFail fires on a repository error, on null data, or on a cursor problem
 * while hasMore is true.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.myfond.service

import android.content.Context
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.task.AoPool

class YoungFondFeedService : IYoungFondFeedService {
    override fun getFondList(
        context: Context,
        fondListParams: YoungFondListParams,
        callback: YoungFondListCallback
    ) {
        // The repository call waits for the network, so it runs off the UI thread, and every
        // callback fires only after switching back.
        AoPool.executeIO {
            val result = YoungFondRepository.getFondList(context, fondListParams)
            AoPool.runOnUIThread {
                result.then({ fondResult ->
                    val data = fondResult.data
                    if (data == null) {
                        callback.onFail(RuntimeException("YoungFondResult data is null"))
                        return@then
                    }
                    // A null list becomes an empty page, so success can deliver zero items.
                    val awemeList: List<Aweme> = data.list ?: ArrayList()
                    val docList = arrayListOf<Aweme>()
                    docList.addAll(awemeList)
                    docList.forEach {
                        it.logPb = data.logPb
                    }

                    val hasMore = data.hasMore
                    var more = false
                    // Examples: hasMore with cursor 20 gives more=true and newCursor 20, cursor 0
                    // gives more=false but newCursor 0, and no hasMore gives null and false.
                    val newCursor: Long? = if (!hasMore) {
                        null
                    } else {
                        val parsedCursor = try {
                            // A missing cursor, or any exception from converting it, goes to
                            // onFail and skips onSuccess.
                            val cursor = data.cursor ?: throw IllegalArgumentException()
                            cursor.toLong()
                        } catch (e: Exception) {
                            callback.onFail(e)
                            return@then
                        }
                        // a zero cursor means there is no further page
                        more = data.hasMore && parsedCursor != 0L
                        parsedCursor
                    }
                    callback.onSuccess(docList, more, newCursor)
                }, { e, _ ->
                    callback.onFail(e)
                })
            }
        }
    }

    override fun onAllServiceRegistered() {
        super.onAllServiceRegistered()
    }
}
