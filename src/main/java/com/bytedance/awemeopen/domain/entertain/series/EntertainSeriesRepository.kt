/*
 * Wraps the series and paid-content HTTP endpoints as synchronous calls, each of which builds a
 * parameter map, sends one GET or form-encoded POST through AoNet and decodes a successful JSON
 * body with the shared Gson instance. Every method follows the same path: it builds a URL from the
 * endpoint and its parameters (through BaseParamOpt.parse everywhere except the watch-record
 * report), records the response code and log id, and then either parses the body or turns the
 * failure into an exception. That outcome always goes to ApiResultEventReporter.checkResult before
 * the method ends. Query methods then return it as a RepoResult, and the report methods return
 * nothing. The object keeps no mutable state between calls, since everything lives in method
 * locals.
 */
package com.bytedance.awemeopen.domain.entertain.series

import android.content.Context
import com.bytedance.awemeopen.bizmodels.feed.FeedItemList
import com.bytedance.awemeopen.bizmodels.feed.series.PlayletInfo
import com.bytedance.awemeopen.bizmodels.feed.series.PrivilegeQueryResponse
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesFeedList
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesPaidStruct
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesSuggestResult
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesTabStruct
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesWatchedStruct
import com.bytedance.awemeopen.domain.base.repo.ApiResultEventReporter
import com.bytedance.awemeopen.domain.base.repo.BaseParamOpt
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.domain.base.repo.getLogId
import com.bytedance.awemeopen.domain.base.repo.toException
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.net.AoNet

/**
 * Singleton with no fields other than constant strings, so its methods can be called from any
 * thread without shared state between requests.
 */
object EntertainSeriesRepository {

    /**
     * Log tag used by the episode-shortfall warning in getSeriesAweme.
     */
    val TAG = "EntertainSeriesRepository"

    /**
     * Copied once when the object is initialised, so every endpoint below shares the same host
     * prefix.
     */
    val BASE_URL = OPEN_AWEME_BASE_URL

    /**
     * Endpoint paths end with a slash and are combined with BASE_URL by plain string templating;
     * the query parameters are added later by BaseParamOpt.parse or the POST body.
     */
    val SERIES_HOT_URL = "$BASE_URL/aweme/v1/series/hot/list/"
    val SERIES_TAB_WINDOW = "$BASE_URL/aweme/v1/series/tab/window/"
    val SERIES_CATE_FEED = "$BASE_URL/aweme/v1/series/card/feed/"
    val SERIES_WATCH_RECORD = "$BASE_URL/aweme/v1/series/watch/record/"
    val SERIES_AWEME = "$BASE_URL/aweme/v1/series/aweme/"
    val SERIES_DETAIL = "$BASE_URL/aweme/v1/series/detail/"
    val SERIES_SUGGEST = "$BASE_URL/aweme/v1/series/suggest/"
    val SERIES_WATCH_LIST = "$BASE_URL/aweme/v1/series/watched/list/"
    /**
     * The two paid endpoints sit under an entertainment path rather than aweme/v1; they are the
     * targets of queryPaidDelivery and reportDelivery.
     */
    val SERIES_QUERY_DELIVERY = "$BASE_URL/entertainment/paid/privileges_query/"
    val SERIES_DELIVERY_REPORT = "$BASE_URL/entertainment/paid/delivery_report/"
    val SERIES_CHARGED_LIST = "$BASE_URL/aweme/v1/user/paid_content/get/"

    /**
     * Fetches the hot series list with no caller-supplied parameters; the result is decoded as a
     * FeedItemList, the same model getSeriesAweme uses.
     */
    fun getHotSeriesList(context: Context): RepoResult<FeedItemList> {
        var error: Exception? = null
        // Stays 0 when an exception is thrown before a response exists, for example inside
        // BaseParamOpt.parse or AoNet.get, so the reporter can tell a missing response from an
        // HTTP status.
        var errorCode = 0
        var logId: String? = null
        var resultText: String? = null
        var result: FeedItemList? = null

        try {
            // Empty map on purpose: this endpoint takes no extra query fields, but the map still
            // goes through BaseParamOpt.parse to build the final URL.
            val params: LinkedHashMap<String, Any> = linkedMapOf()
            val api = BaseParamOpt.parse(SERIES_HOT_URL, params)

            val netResponse = AoNet.get(api)
            // Read before the success check so that a failed response can surface the transport's
            // own cause instead of a generic message.
            val cause = netResponse.throwable
            logId = getLogId(netResponse)

            errorCode = netResponse.code
            // When the response succeeds but Gson throws while parsing, the catch below keeps
            // errorCode and resultText from this branch, so the report shows both the status and
            // the body that failed to parse.
            if (netResponse.isSuccessful) {
                resultText = netResponse.stringBody()
                // Gson returns null for an empty body, so a successful call can end with both
                // result and error null; callers must handle that case.
                result = GsonHolder.gson.fromJson(resultText, FeedItemList::class.java)
            } else {
                // Prefers the underlying throwable; only when none exists is a synthetic exception
                // built, for example "code=500, logId=abc", so the log id stays traceable.
                error = if (cause != null) {
                    cause.toException()
                } else {
                    RuntimeException("code=${netResponse.code}, logId=$logId")
                }
                // Cleared so that no body text from a failed response is passed to the reporter.
                resultText = null
            }
        } catch (e: Exception) {
            // Only Exception is caught; Errors such as OutOfMemoryError propagate to the caller
            // and skip the report below.
            error = e
        }

        // Runs for every outcome, including caught exceptions, and always before the return, so
        // each call is reported exactly once.
        ApiResultEventReporter.checkResult(SERIES_HOT_URL, result, errorCode, logId, resultText, error)
        return RepoResult(result, error)
    }

    /**
     * Pages through series cards of one content type; offset and count are sent unchanged, so the
     * caller must advance offset itself between pages.
     */
    fun getCategoryFeed(
        context: Context, contentType: Int, count: Long, offset: Long
    ): RepoResult<SeriesFeedList> {
        var error: Exception? = null
        var errorCode = 0
        var logId: String? = null
        var resultText: String? = null
        var result: SeriesFeedList? = null

        try {
            val params: LinkedHashMap<String, Any> = linkedMapOf()
            // LinkedHashMap keeps insertion order, so the query fields are handed to
            // BaseParamOpt.parse in the order content_type, count, offset.
            params["content_type"] = contentType
            params["count"] = count
            params["offset"] = offset
            val api = BaseParamOpt.parse(SERIES_CATE_FEED, params)

            val netResponse = AoNet.get(api)
            val cause = netResponse.throwable
            logId = getLogId(netResponse)

            errorCode = netResponse.code
            if (netResponse.isSuccessful) {
                resultText = netResponse.stringBody()
                result =
                    GsonHolder.gson.fromJson(resultText, SeriesFeedList::class.java)
            } else {
                error = if (cause != null) {
                    cause.toException()
                } else {
                    RuntimeException("code=${netResponse.code}, logId=$logId")
                }
                resultText = null
            }
        } catch (e: Exception) {
            error = e
        }

        ApiResultEventReporter.checkResult(
            SERIES_CATE_FEED,
            result,
            errorCode,
            logId,
            resultText,
            error
        )
        return RepoResult(result, error)
    }

    /**
     * Loads one page of episodes for a series, using a cursor and count for paging; the episodes
     * are decoded as a FeedItemList.
     */
    fun getSeriesAweme(
        context: Context, seriesId: String, cursor: Long, count: Long
    ): RepoResult<FeedItemList> {
        var error: Exception? = null
        var errorCode = 0
        var logId: String? = null
        var resultText: String? = null
        var result: FeedItemList? = null

        try {
            val params: LinkedHashMap<String, Any> = linkedMapOf()
            params["series_id"] = seriesId
            params["cursor"] = cursor
            params["count"] = count
            // Fixed pull_type sent on every request; callers cannot change it.
            params["pull_type"] = 2

            val api = BaseParamOpt.parse(SERIES_AWEME, params)

            val netResponse = AoNet.get(api)
            val cause = netResponse.throwable
            logId = getLogId(netResponse)

            errorCode = netResponse.code
            if (netResponse.isSuccessful) {
                resultText = netResponse.stringBody()
                result = GsonHolder.gson.fromJson(resultText, FeedItemList::class.java)
            } else {
                error = if (cause != null) {
                    cause.toException()
                } else {
                    RuntimeException("code=${netResponse.code}, logId=$logId")
                }
                resultText = null
            }
        } catch (e: Exception) {
            error = e
        }

        // The report runs before the shortfall check, so the warning below is logged in addition
        // to the normal result event.
        ApiResultEventReporter.checkResult(SERIES_AWEME, result, errorCode, logId, resultText, error)

        // Fewer episodes than requested while the server still reports more pages
        val itemSize = result?.items?.size ?: 0
        // When the request failed, result is null, so itemSize is 0 but hasMore is not 1 and
        // nothing is logged. Example: count 20, 12 items and hasMore 1 logs the warning, while 12
        // items and hasMore 0 does not. The warning does not change the returned value.
        if (itemSize < count && result?.hasMore == 1) {
            AoLogger.e(TAG, "series episode is not enough, seriesId=$seriesId")
        }
        return RepoResult(result, error)
    }

    /**
     * Fetches the detail of a single series by id and decodes it as PlayletInfo.
     */
    fun getSeriesDetail(context: Context, seriesId: String): RepoResult<PlayletInfo> {
        var error: Exception? = null
        var errorCode = 0
        var logId: String? = null
        var resultText: String? = null
        var result: PlayletInfo? = null
        try {
            val params: LinkedHashMap<String, Any> = linkedMapOf()
            // The series id is sent alongside what BaseParamOpt.parse adds.
            params["series_id"] = seriesId
            val api = BaseParamOpt.parse(SERIES_DETAIL, params)

            val netResponse = AoNet.get(api)
            val cause = netResponse.throwable
            logId = getLogId(netResponse)

            errorCode = netResponse.code
            if (netResponse.isSuccessful) {
                resultText = netResponse.stringBody()
                result = GsonHolder.gson.fromJson(resultText, PlayletInfo::class.java)
            } else {
                error = if (cause != null) {
                    cause.toException()
                } else {
                    RuntimeException("code=${netResponse.code}, logId=$logId")
                }
                resultText = null
            }
        } catch (e: Exception) {
            error = e
        }

        ApiResultEventReporter.checkResult(
            SERIES_DETAIL,
            result,
            errorCode,
            logId,
            resultText,
            error
        )
        return RepoResult(result, error)
    }

    /**
     * Requests series suggestions related to the given series ids, paged by count and cursor.
     */
    fun getSeriesSuggest(
        context: Context, seriesIds: List<String>, count: Long, cursor: Long
    ): RepoResult<SeriesSuggestResult> {
        var error: Exception? = null
        var errorCode = 0
        var logId: String? = null
        var resultText: String? = null
        var result: SeriesSuggestResult? = null
        try {
            val params: LinkedHashMap<String, Any> = linkedMapOf()
            // Encodes the ids as a JSON-style array string: ids a and b become ["a","b"], and an
            // empty list becomes []. The ids are wrapped in quotes without escaping, so an id
            // containing a quote would break the array.
            params["current_series_id"] =
                seriesIds.joinToString(separator = ",", prefix = "[", postfix = "]") { "\"$it\"" }
            params["count"] = count
            params["cursor"] = cursor
            // Fixed suggest_type sent on every request; callers cannot change it.
            params["suggest_type"] = 0

            val api = BaseParamOpt.parse(SERIES_SUGGEST, params)
            val netResponse = AoNet.get(api)
            val cause = netResponse.throwable
            logId = getLogId(netResponse)

            errorCode = netResponse.code
            if (netResponse.isSuccessful) {
                resultText = netResponse.stringBody()
                result = GsonHolder.gson.fromJson(resultText, SeriesSuggestResult::class.java)
            } else {
                error = if (cause != null) {
                    cause.toException()
                } else {
                    RuntimeException("code=${netResponse.code}, logId=$logId")
                }
                resultText = null
            }
        } catch (e: Exception) {
            error = e
        }
        ApiResultEventReporter.checkResult(
            SERIES_SUGGEST,
            result,
            errorCode,
            logId,
            resultText,
            error
        )
        return RepoResult(result, error)
    }

    /**
     * Fetches the tab window data with no caller-supplied parameters, following the same flow as
     * getHotSeriesList.
     */
    fun getTabWindow(context: Context): RepoResult<SeriesTabStruct> {
        var error: Exception? = null
        var errorCode = 0
        var logId: String? = null
        var resultText: String? = null
        var result: SeriesTabStruct? = null

        try {
            val params: LinkedHashMap<String, Any> = linkedMapOf()
            val api = BaseParamOpt.parse(SERIES_TAB_WINDOW, params)

            val netResponse = AoNet.get(api)
            val cause = netResponse.throwable
            logId = getLogId(netResponse)

            errorCode = netResponse.code
            if (netResponse.isSuccessful) {
                resultText = netResponse.stringBody()
                result = GsonHolder.gson.fromJson(resultText, SeriesTabStruct::class.java)
            } else {
                error = if (cause != null) {
                    cause.toException()
                } else {
                    RuntimeException("code=${netResponse.code}, logId=$logId")
                }
                resultText = null
            }
        } catch (e: Exception) {
            error = e
        }

        ApiResultEventReporter.checkResult(
            SERIES_TAB_WINDOW,
            result,
            errorCode,
            logId,
            resultText,
            error
        )
        return RepoResult(result, error)
    }

    /**
     * Pages through the user's watched series list; count is an Int here, unlike the Long counts
     * in the feed methods.
     */
    fun getWatchedList(
        context: Context, cursor: Long, count: Int
    ): RepoResult<SeriesWatchedStruct> {
        var error: Exception? = null
        var errorCode = 0
        var logId: String? = null
        var resultText: String? = null
        var result: SeriesWatchedStruct? = null

        try {
            val params: LinkedHashMap<String, Any> = linkedMapOf()
            params["cursor"] = cursor
            params["count"] = count
            // Always sent as 0, so the caller cannot request the older watched entries through
            // this method.
            params["need_old_watched_series_infos"] = 0

            val api = BaseParamOpt.parse(SERIES_WATCH_LIST, params)
            val netResponse = AoNet.get(api)
            val cause = netResponse.throwable
            logId = getLogId(netResponse)

            errorCode = netResponse.code
            if (netResponse.isSuccessful) {
                resultText = netResponse.stringBody()
                result = GsonHolder.gson.fromJson(resultText, SeriesWatchedStruct::class.java)
            } else {
                error = if (cause != null) {
                    cause.toException()
                } else {
                    RuntimeException("code=${netResponse.code}, logId=$logId")
                }
                resultText = null
            }
        } catch (e: Exception) {
            error = e
        }

        ApiResultEventReporter.checkResult(
            SERIES_WATCH_LIST,
            result,
            errorCode,
            logId,
            resultText,
            error
        )
        return RepoResult(result, error)
    }

    /**
     * Queries paid privileges with a form-encoded POST. The caller's query map goes into the URL
     * and the caller's headers go on the request, while the scene, params and content, SPU and SKU
     * ids go in the body.
     */
    fun queryPaidDelivery(
        context: Context,
        headers: Map<String, String>,
        query: Map<String, String>,
        scene: String,
        params: String,
        currentContentId: String,
        currentSpuId: String,
        currentSkuId: String,
        bizType: Int
    ): RepoResult<PrivilegeQueryResponse> {
        var error: Exception? = null
        var errorCode = 0
        var logId: String? = null
        var resultText: String? = null
        var result: PrivilegeQueryResponse? = null
        try {
            // The form body is a String map, which is why bizType is converted with toString
            // below.
            val body: MutableMap<String, String> = linkedMapOf()
            body["query_scene"] = scene
            body["query_params"] = params
            body["current_content_id"] = currentContentId
            // Sent on every call with no caller input.
            body["parent_content_id"] = ""
            body["current_spu_id"] = currentSpuId
            body["current_sku_id"] = currentSkuId
            body["biz_type"] = bizType.toString()

            // Here the URL parameters come entirely from the caller's query map; no fields are
            // added in this method.
            val api = BaseParamOpt.parse(SERIES_QUERY_DELIVERY, query)
            // Both the caller's headers and this body are passed through to AoNet unchanged.
            val res = AoNet.postUrlEncoded(api, headers, body)
            val cause = res.throwable
            logId = getLogId(res)
            errorCode = res.code

            if (res.isSuccessful) {
                resultText = res.stringBody()
                result =
                    GsonHolder.gson.fromJson(resultText, PrivilegeQueryResponse::class.java)
            } else {
                error = if (cause != null) {
                    cause.toException()
                } else {
                    RuntimeException("code=${res.code}, logId=$logId")
                }
                resultText = null
            }
        } catch (ex: Exception) {
            error = ex
        }
        ApiResultEventReporter.checkResult(
            SERIES_QUERY_DELIVERY,
            result,
            errorCode,
            logId,
            resultText,
            error
        )
        return RepoResult(result, error)
    }

    /**
     * Reports delivery progress for a paid item and returns nothing. Failures reach only
     * ApiResultEventReporter, never the caller.
     */
    fun reportDelivery(
        context: Context,
        headers: Map<String, String>,
        query: Map<String, String>,
        currentSpuId: String,
        currentSkuId: String,
        itemId: String,
        watchDuration: Long
    ) {
        var error: Exception? = null
        var errorCode = 0
        var logId: String? = null
        var resultText: String? = null
        try {
            val body: MutableMap<String, String> = linkedMapOf()
            // Taken in milliseconds when the body is built, not when the caller's watch ended.
            body["timestamp"] = System.currentTimeMillis().toString()
            body["watch_duration"] = watchDuration.toString()
            body["item_id"] = itemId
            body["spu_id"] = currentSpuId
            body["sku_id"] = currentSkuId
            // Fixed value, independent of any parameter; queryPaidDelivery instead sends the
            // caller's bizType.
            body["biz_type"] = "4"

            val api = BaseParamOpt.parse(SERIES_DELIVERY_REPORT, query)
            val res = AoNet.postUrlEncoded(api, headers, body)
            val cause = res.throwable
            logId = getLogId(res)

            errorCode = res.code
            if (res.isSuccessful) {
                resultText = res.stringBody()
            } else {
                error = if (cause != null) {
                    cause.toException()
                } else {
                    RuntimeException("code=${res.code}, logId=$logId")
                }
                resultText = null
            }
        } catch (ex: Exception) {
            error = ex
        }
        // There is no model to report, so result is passed as null; the body text from a
        // successful response is used only here.
        ApiResultEventReporter.checkResult(
            SERIES_DELIVERY_REPORT,
            null,
            errorCode,
            logId,
            resultText,
            error
        )
    }

    /**
     * Posts the watched episode of a series. Like reportDelivery, it returns nothing and sends
     * failures only to the reporter.
     */
    fun reportWatchRecord(
        context: Context,
        seriesId: String,
        episode: Long,
        itemId: String
    ) {
        var error: Exception? = null
        var errorCode = 0
        var logId: String? = null
        var resultText: String? = null
        try {
            val body = mapOf(
                "episode" to episode.toString(),
                "series_id" to seriesId,
                "item_id" to itemId
            )
            // Posts straight to the endpoint string, with no BaseParamOpt.parse step and an empty
            // header map, so only the three body fields are added by this method.
            val res = AoNet.postUrlEncoded(SERIES_WATCH_RECORD, emptyMap(), body)
            val cause = res.throwable
            logId = getLogId(res)

            errorCode = res.code
            if (res.isSuccessful) {
                resultText = res.stringBody()
            } else {
                error = if (cause != null) {
                    cause.toException()
                } else {
                    RuntimeException("code=${res.code}, logId=$logId")
                }
                resultText = null
            }
        } catch (ex: Exception) {
            error = ex
        }
        // Passes a null result, as reportDelivery does; an exception from the POST still reaches
        // the reporter through error.
        ApiResultEventReporter.checkResult(
            SERIES_WATCH_RECORD,
            null,
            errorCode,
            logId,
            resultText,
            error
        )
    }

    /**
     * Pages through the user's paid content list and decodes it as SeriesPaidStruct.
     */
    fun getPaidContent(
        context: Context,
        cursor: Long,
        count: Int
    ): RepoResult<SeriesPaidStruct> {
        var error: Exception? = null
        var errorCode = 0
        var logId: String? = null
        var resultText: String? = null
        var result: SeriesPaidStruct? = null

        try {
            // Unlike the other GET methods, these values are sent already converted to strings,
            // and content_type is fixed rather than taken from the caller.
            val params: LinkedHashMap<String, Any> = linkedMapOf(
                "cursor" to cursor.toString(),
                "count" to count.toString(),
                "content_type" to "2"
            )
            val api = BaseParamOpt.parse(SERIES_CHARGED_LIST, params)

            val response = AoNet.get(api)
            val cause = response.throwable
            logId = getLogId(response)
            errorCode = response.code

            if (response.isSuccessful) {
                resultText = response.stringBody()
                result = GsonHolder.gson.fromJson(resultText, SeriesPaidStruct::class.java)
            } else {
                error = if (cause != null) {
                    cause.toException()
                } else {
                    RuntimeException("code=${response.code}, logId=$logId")
                }
                resultText = null
            }
        } catch (e: Exception) {
            error = e
        }

        ApiResultEventReporter.checkResult(
            SERIES_CHARGED_LIST,
            result,
            errorCode,
            logId,
            resultText,
            error
        )
        // Once Gson parsing succeeds, error is null here, so a non-null result always comes with
        // no error.
        return RepoResult(result, error)
    }

}
