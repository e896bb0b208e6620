/*
 * Wraps the series HTTP endpoints in synchronous calls, each of which builds a request, sends it
 * through AoNet and maps the outcome to an AoCodeResult. Every method follows the same path.
 * Connect, socket or timeout throwables become failure(1). A successful response is parsed by the
 * shared Gson instance into that method's response type. An unsuccessful response, or any
 * exception thrown along the way, becomes failure(10000). reportRecord and seriesHomepage post
 * JSON bodies, reportCpm posts an empty body with its data in the query string, and the rest use
 * GET.
 */
package com.bytedance.awemeopen.domain.series

import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.support.AoCodeResult

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException

import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no state beyond its URL constants, which are built from OPEN_AWEME_BASE_URL when the
 * object is first accessed.
 */
object SeriesRepository {
    private val SERIES_DETAIL_URL = OPEN_AWEME_BASE_URL + "/aweme/open/export_sdk/series/detail"
    private val SERIES_REPORT_RECORD_URL =
        OPEN_AWEME_BASE_URL + "/aweme/open/export_sdk/series/report_record"
    private val SERIES_REPORT_CPM_URL =
        OPEN_AWEME_BASE_URL + "/aweme/open/export_sdk/series/report_cpm"
    private val SERIES_RECOMMEND = OPEN_AWEME_BASE_URL + "/aweme/open/export_sdk/series/recommend"
    private val SERIES_WATCH_RECORD =
        OPEN_AWEME_BASE_URL + "/aweme/open/export_sdk/series/watch_record"
    private val SERIES_HOMEPAGE = OPEN_AWEME_BASE_URL + "/aweme/open/export_sdk/series/home_page"
    private val SERIES_PRICE = OPEN_AWEME_BASE_URL + "/aweme/open/export_sdk/series/price"

    //reportCpm
    fun reportCpm(
        short_series_id: Long,
        episode_seq: Long,
        cpm: Int,
        scene: Int,
        source: Int
    ): AoCodeResult<SeriesReportRecordResponse> {
        // URL building, the network call and Gson parsing all sit inside the try, so any of them
        // throwing falls through to the failure(10000) at the end instead of propagating.
        try {
            val body = JSONObject()
            // All parameters travel in the query string, and the episode_seq argument is sent
            // under the episode_id key, so body stays an empty JSON object.
            val url =
                SERIES_REPORT_CPM_URL + "?series_id=" + short_series_id + "&episode_id=$episode_seq&cpm=$cpm&scene=$scene&source=$source"
            val response = AoNet.postJSON(url, emptyMap(), body)
            // The throwable is checked before isSuccessful so that network-level failures get code
            // 1, distinct from the 10000 used for unsuccessful responses and parse errors.
            return if (response.throwable is ConnectException ||
                response.throwable is SocketException ||
                response.throwable is SocketTimeoutException
            ) {
                AoCodeResult.failure(1)
            } else {
                if (response.isSuccessful) {
                    // A malformed body makes Gson throw; the catch below turns that into
                    // failure(10000).
                    AoCodeResult.success(
                        GsonHolder.gson.fromJson(
                            response.stringBody(),
                            SeriesReportRecordResponse::class.java
                        )
                    )
                } else {
                    // Any unsuccessful response that carries none of the three throwables lands
                    // here, whatever its status.
                    AoCodeResult.failure(10000)
                }
            }
        } catch (t: Throwable) {
        }
        // Reached only when something in the try block threw, since every branch inside it
        // returns.
        return AoCodeResult.failure(10000)
    }

    /**
     * Fetches one page of episodes via GET. idx is sent as page, and lastLockIndex, unlockNum and
     * hostUid are sent as lock_index, unlock_num and host_code.
     */
    fun getSeriesDetail(
        short_series_id: Long,
        episode_seq: Long,
        idx: Int,
        count: Int,
        lastLockIndex: Int,
        unlockNum: Int,
        hostUid: String
    ): AoCodeResult<GetSeriesDetailResponce> {
        try {
            val url =
                SERIES_DETAIL_URL + "?series_id=" + short_series_id + "&episode_id=" + episode_seq + "&page=" + idx + "&count=" + count + "&lock_index=" + lastLockIndex + "&unlock_num=" + unlockNum + "&host_code=" + hostUid
            val response = AoNet.get(url)
            return if (response.throwable is ConnectException ||
                response.throwable is SocketException ||
                response.throwable is SocketTimeoutException
            ) {
                AoCodeResult.failure(1)
            } else {
                if (response.isSuccessful) {
                    AoCodeResult.success(
                        GsonHolder.gson.fromJson(
                            response.stringBody(),
                            GetSeriesDetailResponce::class.java
                        )
                    )
                } else {
                    AoCodeResult.failure(10000)
                }
            }
        } catch (t: Throwable) {
        }
        // Same catch-all fallback as in reportCpm: reached only after an exception inside the try.
        return AoCodeResult.failure(10000)
    }

    /**
     * Posts the watch position as JSON under series_id, episode_id, watched_index and
     * locked_index; for example, watchedIndex 3 and lastLockIndex 10 give watched_index 3 and
     * locked_index 10.
     */
    fun reportRecord(
        series_id: Long,
        episode_id: Long,
        watchedIndex: Int,
        lastLockIndex: Int
    ): AoCodeResult<SeriesReportRecordResponse> {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("series_id", series_id)
            jsonObject.put("episode_id", episode_id)
            jsonObject.put("watched_index", watchedIndex)
            jsonObject.put("locked_index", lastLockIndex)
            // Headers are an empty map; all the data rides in the JSON body.
            val response = AoNet.postJSON(SERIES_REPORT_RECORD_URL, emptyMap(), jsonObject)
            return if (response.throwable is ConnectException ||
                response.throwable is SocketException ||
                response.throwable is SocketTimeoutException
            ) {
                AoCodeResult.failure(1)
            } else {
                if (response.isSuccessful) {
                    AoCodeResult.success(
                        GsonHolder.gson.fromJson(
                            response.stringBody(),
                            SeriesReportRecordResponse::class.java
                        )
                    )
                } else {
                    AoCodeResult.failure(10000)
                }
            }
        } catch (t: Throwable) {
        }
        return AoCodeResult.failure(10000)
    }

    //秀剧的价格接口
    fun seriesGetPrice(
        series_id: Long,
        episode_seq: Long,
        hostUid: String
    ): AoCodeResult<GetSeriesPriceResponse> {
        try {
            // app_id is taken from the host environment rather than from the caller, so every
            // price query carries the running host's id.
            val appId = AoEnv.getHostAid()
            val url =
                SERIES_PRICE + "?series_id=" + series_id + "&episode_seq=" + episode_seq + "&app_id=" + appId + "&host_code=" + hostUid
            val response = AoNet.get(url)
            return if (response.throwable is ConnectException ||
                response.throwable is SocketException ||
                response.throwable is SocketTimeoutException
            ) {
                AoCodeResult.failure(1)
            } else {
                if (response.isSuccessful) {
                    AoCodeResult.success(
                        GsonHolder.gson.fromJson(
                            response.stringBody(),
                            GetSeriesPriceResponse::class.java
                        )
                    )
                } else {
                    AoCodeResult.failure(10000)
                }
            }
        } catch (t: Throwable) {
        }
        return AoCodeResult.failure(10000)
    }

    //秀剧主页接口
    fun seriesHomepage(
        purchase: Long?,
        specifiedSeriesList: Map<String, List<Long>?>?
    ): AoCodeResult<GetSeriesHomePageResponse> {
        try {
            val jsonObject = JSONObject()
            // purchase is added only when non-null, and its inner try keeps a failed put from
            // aborting the whole request.
            purchase?.let {
                try {
                    jsonObject.put("purchase", it)
                } catch (t: Throwable) {
                }
            }
            // host_specified always carries all four keys "1" to "4". A null map, a missing key or
            // a null list yields an empty array, and keys outside 1–4 are ignored. For example,
            // {"1": [7, 8]} becomes {"1":[7,8],"2":[],"3":[],"4":[]}.
            val taskArray = JSONObject()
            val assetIdsOne = JSONArray()
            // Ids keep their list order because JSONArray.put appends.
            specifiedSeriesList?.get("1")?.forEach {
                assetIdsOne.put(it)
            }
            taskArray.put("1", assetIdsOne)

            val assetIdsTwo = JSONArray()
            specifiedSeriesList?.get("2")?.forEach {
                assetIdsTwo.put(it)
            }
            taskArray.put("2", assetIdsTwo)

            val assetIdsThree = JSONArray()
            specifiedSeriesList?.get("3")?.forEach {
                assetIdsThree.put(it)
            }
            taskArray.put("3", assetIdsThree)

            val assetIdsFour = JSONArray()
            specifiedSeriesList?.get("4")?.forEach {
                assetIdsFour.put(it)
            }
            taskArray.put("4", assetIdsFour)
            jsonObject.put("host_specified", taskArray)
            // The POST goes out even when specifiedSeriesList is null, sending four empty arrays.
            val response = AoNet.postJSON(SERIES_HOMEPAGE, emptyMap(), jsonObject)
            return if (response.throwable is ConnectException ||
                response.throwable is SocketException ||
                response.throwable is SocketTimeoutException
            ) {
                AoCodeResult.failure(1)
            } else {
                if (response.isSuccessful) {
                    AoCodeResult.success(
                        GsonHolder.gson.fromJson(
                            response.stringBody(),
                            GetSeriesHomePageResponse::class.java
                        )
                    )
                } else {
                    AoCodeResult.failure(10000)

                }
            }
        } catch (t: Throwable) {
        }
        return AoCodeResult.failure(10000)
    }

    //获得推荐短剧列表
    fun seriesRecommend(series_id: Long, series_tag: Long): AoCodeResult<SeriesRecommendResponse> {
        try {
            // Both ids go into the query string of a GET; nothing is sent in a body.
            val url =
                SERIES_RECOMMEND + "?series_id=" + series_id + "&series_tag=" + series_tag
            val response = AoNet.get(url)
            return if (response.throwable is ConnectException ||
                response.throwable is SocketException ||
                response.throwable is SocketTimeoutException
            ) {
                AoCodeResult.failure(1)
            } else {
                if (response.isSuccessful) {
                    AoCodeResult.success(
                        GsonHolder.gson.fromJson(
                            response.stringBody(),
                            SeriesRecommendResponse::class.java
                        )
                    )
                } else {
                    AoCodeResult.failure(10000)

                }
            }
        } catch (t: Throwable) {
        }
        return AoCodeResult.failure(10000)
    }

    /**
     * Takes no arguments: the GET hits the fixed watch-record URL with no query parameters.
     */
    fun seriesWatchRecord(): AoCodeResult<GetSeriesWatchRecordResponse> {
        try {
            val response = AoNet.get(SERIES_WATCH_RECORD)
            return if (response.throwable is ConnectException ||
                response.throwable is SocketException ||
                response.throwable is SocketTimeoutException
            ) {
                AoCodeResult.failure(1)
            } else {
                if (response.isSuccessful) {
                    AoCodeResult.success(
                        GsonHolder.gson.fromJson(
                            response.stringBody(),
                            GetSeriesWatchRecordResponse::class.java
                        )
                    )
                } else {
                    AoCodeResult.failure(10000)

                }
            }
        } catch (t: Throwable) {
        }
        return AoCodeResult.failure(10000)
    }
}
