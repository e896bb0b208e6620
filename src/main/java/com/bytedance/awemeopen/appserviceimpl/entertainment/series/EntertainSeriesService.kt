/*
 * Wraps each repository request on series and paid content so that it runs on the AoPool IO pool
 * and posts its outcome back on the UI thread. EntertainSeriesRepository returns an object whose
 * then takes a success lambda and an error lambda, and each method forwards the first to
 * callback.onSuccess and the second's first argument to callback.onFail. On success, nullable
 * lists are replaced by empty lists and aweme lists pass through filter. Integer hasMore flags
 * become booleans by comparing with 1, and cursors or offsets are passed through unchanged. Report
 * calls are dispatched without handing any outcome to the caller.
 */
package com.bytedance.awemeopen.appserviceimpl.entertainment.series

import android.content.Context
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.series.PlayletInfo
import com.bytedance.awemeopen.bizmodels.feed.series.PrivilegeDetail
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesCard
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesTabStruct
import com.bytedance.awemeopen.common.service.entertainment.series.IEntertainmentSeries
import com.bytedance.awemeopen.common.service.entertainment.series.SeriesAwemeListCallback
import com.bytedance.awemeopen.common.service.entertainment.series.SeriesCardListCallback
import com.bytedance.awemeopen.domain.base.template.ListCallback
import com.bytedance.awemeopen.domain.base.template.ObjectCallback
import com.bytedance.awemeopen.domain.entertain.series.EntertainSeriesRepository
import com.bytedance.awemeopen.domain.series.SeriesReportRecordResponse
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.support.AoCodeResult

/**
 * Holds no state of its own, so calls from different callers can overlap freely and each request
 * depends only on its own arguments.
 */
class EntertainSeriesService : IEntertainmentSeries {

    // Drops items without a usable aweme id (empty or "0")
    private fun filter(aweme: List<Aweme>): List<Aweme> {
        // Builds a new list in the input's order rather than changing the list the repository
        // returned.
        val filterResult = arrayListOf<Aweme>()
        aweme.forEach {
            // For aids "12", "", "0" and "7", only the items with "12" and "7" are kept; an aid
            // such as "00" is not equal to "0" and stays.
            if (it.aid.isNotEmpty() && it.aid != "0") {
                filterResult.add(it)
            }
        }
        return filterResult
    }

    override fun getHotSeriesList(context: Context, callback: ListCallback<Aweme>) {
        AoPool.executeIO {
            EntertainSeriesRepository.getHotSeriesList(context).then(
                { data ->
                    val filterResult = filter(data.items ?: arrayListOf())
                    // Filtering runs on the IO thread before the hop, so the UI thread only
                    // delivers the finished list.
                    AoPool.runOnUIThread {
                        callback.onSuccess(filterResult)
                    }
                },
                { error, _ ->
                    AoPool.runOnUIThread {
                        // The error lambda's second argument is ignored here and in every other
                        // handler, so only the error itself reaches the caller.
                        callback.onFail(error)
                    }
                }
            )
        }
    }

    override fun getPaidContent(
        context: Context,
        cursor: Long,
        count: Int,
        callback: SeriesCardListCallback
    ) {
        AoPool.executeIO {
            EntertainSeriesRepository.getPaidContent(context, cursor, count).then(
                { data ->
                    AoPool.runOnUIThread {
                        // hasMore is true only when the value is exactly 1, so 0, 2 or any other
                        // number all mean no further page.
                        callback.onSuccess(data.contentInfos ?: arrayListOf(), data.cursor, data.hasMore == 1)
                    }
                },
                { error, _ ->
                    AoPool.runOnUIThread {
                        callback.onFail(error)
                    }
                }
            )
        }
    }

    override fun getSeriesAweme(
        context: Context,
        seriesId: String,
        cursor: Long,
        count: Long,
        callback: SeriesAwemeListCallback
    ) {
        AoPool.executeIO {
            EntertainSeriesRepository.getSeriesAweme(context, seriesId, cursor, count).then(
                { data ->
                    val filterResult = filter(data.items ?: arrayListOf())
                    AoPool.runOnUIThread {
                        // Both minCursor and maxCursor are handed over, leaving it to the caller
                        // to choose which one drives the next page.
                        callback.onSuccess(
                            filterResult,
                            data.minCursor,
                            data.maxCursor,
                            data.hasMore == 1
                        )
                    }
                },
                { error, _ ->
                    AoPool.runOnUIThread {
                        callback.onFail(error)
                    }
                }
            )
        }
    }


    override fun getSeriesDetail(context: Context, seriesId: String, callback: ObjectCallback<PlayletInfo>) {
        AoPool.executeIO {
            EntertainSeriesRepository.getSeriesDetail(context, seriesId).then(
                { data ->
                    AoPool.runOnUIThread { callback.onSuccess(data) }
                },
                { error, _ ->
                    AoPool.runOnUIThread { callback.onFail(error) }
                }
            )
        }
    }

    override fun getSeriesSuggest(
        context: Context,
        seriesIds: List<String>,
        count: Long,
        cursor: Long,
        callback: ListCallback<SeriesCard>
    ) {
        AoPool.executeIO {
            EntertainSeriesRepository.getSeriesSuggest(
                context, seriesIds, count, cursor
            ).then(
                { data ->
                    val items = data.seriesCardList ?: arrayListOf()
                    // A missing seriesCardList becomes an empty list, so the caller can tell "no
                    // suggestions" from a failure only through onFail.
                    AoPool.runOnUIThread { callback.onSuccess(items) }
                },
                { error, _ ->
                    AoPool.runOnUIThread { callback.onFail(error) }
                }
            )
        }
    }

    override fun getSeriesTabWindow(context: Context, callback: ObjectCallback<SeriesTabStruct>) {
        AoPool.executeIO{
            EntertainSeriesRepository.getTabWindow(context).then(
                { data ->
                    AoPool.runOnUIThread { callback.onSuccess(data) }
                },
                { error, _ ->
                    AoPool.runOnUIThread { callback.onFail(error) }
                }
            )
        }
    }

    override fun onAllServiceRegistered() {
        // Adds nothing beyond the interface's default behaviour.
        super.onAllServiceRegistered()
    }

    override fun queryPaidDelivery(
        context: Context,
        headers: Map<String, String>,
        query: Map<String, String>,
        scene: String,
        params: String,
        currentContentId: String,
        currentSpuId: String,
        currentSkuId: String,
        bizType: Int,
        callback: ObjectCallback<PrivilegeDetail>
    ) {
        AoPool.executeIO {
            // All nine request arguments are passed through unchanged and in the same order as
            // they are received.
            EntertainSeriesRepository.queryPaidDelivery(context, headers, query, scene, params, currentContentId, currentSpuId, currentSkuId, bizType).then(
                { privilegeSeriesInfo ->
                    AoPool.runOnUIThread {
                        // The null check runs on the UI thread, so a response whose data is null
                        // is reported through onFail with a RuntimeException instead of reaching
                        // onSuccess.
                        val detail = privilegeSeriesInfo.data
                            ?: return@runOnUIThread callback.onFail(RuntimeException("PrivilegeQueryResponse data is null"))
                        callback.onSuccess(detail)
                    }
                },
                { error, _ ->
                    AoPool.runOnUIThread {
                        callback.onFail(error)
                    }
                }
            )
        }
    }

    override fun reportDelivery(
        context: Context,
        headers: Map<String, String>,
        query: Map<String, String>,
        currentSpuId: String,
        currentSkuId: String,
        itemId: String,
        duration: Long
    ) {
        AoPool.executeIO {
            // Runs without a callback, so the caller learns neither success nor failure of the
            // delivery report.
            EntertainSeriesRepository.reportDelivery(context, headers, query, currentSpuId, currentSkuId, itemId, duration)
        }
    }

    override fun seriesCategoryFeed(
        context: Context,
        contentType: Int,
        count: Long,
        offset: Long,
        callback: SeriesCardListCallback
    ) {
        AoPool.executeIO {
            // Paging here uses count and offset instead of a cursor.
            EntertainSeriesRepository.getCategoryFeed(context, contentType, count, offset)
                .then({ feedList ->
                    val seriesList = if (feedList.cardList != null) {
                        // Each card is unwrapped to its series before the UI hop, so the caller
                        // receives series objects rather than the feed's card wrappers.
                        ArrayList(feedList.cardList!!.map { card ->
                            card.series!!
                        })
                    } else {
                        ArrayList()
                    }
                    AoPool.runOnUIThread {
                        // hasMore is passed as it comes, unlike the other list methods, which
                        // compare an integer with 1.
                        callback.onSuccess(seriesList, feedList.offset, feedList.hasMore)
                    }
                }, { error, _ ->
                    AoPool.runOnUIThread {
                        callback.onFail(error)
                    }
                })
        }
    }

    override fun seriesWatchedList(
        context: Context,
        cursor: Long,
        count: Int,
        callback: SeriesCardListCallback
    ) {
        AoPool.executeIO {
            EntertainSeriesRepository.getWatchedList(context, cursor, count)
                .then({ watchedInfo ->
                    AoPool.runOnUIThread {
                        // Unlike seriesCategoryFeed, the cards are unwrapped inside the UI block,
                        // so the mapping runs on the UI thread.
                        val seriesList = if (watchedInfo.watchedSeriesWithMa != null) {
                            ArrayList(watchedInfo.watchedSeriesWithMa!!.map { card ->
                                card.seriesInfo!!
                            })
                        } else {
                            ArrayList()
                        }
                        // As in getPaidContent, only a hasMore of exactly 1 signals a further
                        // page.
                        callback.onSuccess(seriesList, watchedInfo.cursor, watchedInfo.hasMore == 1)
                    }
                }, { error, _ ->
                    AoPool.runOnUIThread {
                        callback.onFail(error)
                    }
                })
        }
    }

    override fun uploadRecord(
        context: Context,
        seriesId: String,
        episode: Long,
        itemId: String,
        callback: (AoCodeResult<SeriesReportRecordResponse>) -> Unit
    ) {
        AoPool.executeIO {
            // Sends the series id, episode and item id as a watch record on the IO pool.
            EntertainSeriesRepository.reportWatchRecord(context, seriesId, episode, itemId)
        }
    }
}
