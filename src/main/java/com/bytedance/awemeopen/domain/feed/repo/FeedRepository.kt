/*
 * Builds GET requests for two recommendation endpoints, the feed and the external card, and parses
 * the JSON reply into a FeedItemList. Each method fills an ordered query map, passes it to
 * BaseParamOpt.parse with the endpoint URL, and sends the result through AoNet. fetchFeed reads
 * its inputs from a RecFeedParams and also sends host headers. After a successful reply it
 * recovers host chain params from the raw JSON and reorders items to follow a host-given id
 * sequence. Both methods turn any failure into the error of a RepoResult rather than throwing, and
 * always report the outcome to FeedResultEventReporter before returning.
 */
package com.bytedance.awemeopen.domain.feed.repo

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.FeedItemList
import com.bytedance.awemeopen.bizmodels.feed.HostExtraInfo
import com.bytedance.awemeopen.domain.base.repo.BaseParamOpt
import com.bytedance.awemeopen.domain.base.repo.FeedResultEventReporter
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.domain.base.repo.getLogId
import com.bytedance.awemeopen.domain.base.repo.toException
import com.bytedance.awemeopen.domain.feed.recommend.RecFeedParams
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.net.AoNet
import org.json.JSONObject

@SuppressLint("HardwareIds")
object FeedRepository {

    val TAG = "FeedRepository"

    val BASE_URL = OPEN_AWEME_BASE_URL
    /**
     * The endpoint URLs are also passed to the reporter to tell the two requests apart.
     */
    val FEED_URL = "$BASE_URL/aweme/open/export_sdk/feed"
    val REC_EXTERNAL_CARD_URL = "$BASE_URL/aweme/open/export_sdk/external/card"

    /**
     * Returns null when the params carry no location; otherwise copies latitude and longitude into
     * a new Location.
     */
    private fun buildLocation(params: RecFeedParams): Location? =
        params.locationParams?.let {
            Location().apply {
                latitude = it.latitude
                longitude = it.longitude
            }
        }

    /**
     * Returns null when no POI params are set; only the POI id is copied.
     */
    private fun buildPoi(params: RecFeedParams): Poi? =
        params.poiParams?.let {
            Poi().apply {
                poiId = it.awemePoiId
            }
        }

    /**
     * Fills the query from params, sends host custom params and host client params as headers,
     * then post-processes a successful body. needPersonalRecommend and chainParams are not part of
     * RecFeedParams, so callers pass them separately.
     */
    fun fetchFeed(
        context: Context,
        params: RecFeedParams,
        needPersonalRecommend: Boolean,
        chainParams: String? = null,
    ): RepoResult<FeedItemList> {
        val enterFrom = params.enterFrom
        val enterRootGid = params.enterRootGid
        val imprCount = params.imprCount
        val assignAwemeId = params.assignAwemeId
        val assignAwemeIds = params.assignAwemeIds
        val assignLiveRoomId = params.assignLiveRoomId
        val assignLiveRoomIds = params.assignLiveRoomIds
        val permitLive = params.permitLive
        val type = params.type
        val pullType = params.pullType
        val requestFrom = params.requestFrom
        val count = params.count
        val minCursor = params.minCursor
        val maxCursor = params.maxCursor
        val volume = params.volume
        val location = buildLocation(params)
        val poi = buildPoi(params)
        val adParams = params.adParams
        val aoContentScene = params.aoContentScene
        val assignAids = params.assignAids
        val assignHostGids = params.assignHostGids
        val assignHostGid = params.assignHostGid
        val assignHostLocalParams = params.assignHostLocalParams
        val assignHostClientParams = params.assignHostClientParams
        val assignHostVideoSequence = params.assignHostVideoSequence
        val feedScene = params.feedScene
        val picoVrInnerScene = params.picoVrInnerScene
        val hostEnterFrom = params.hostEnterFrom
        // These are declared outside the try so the reporter still receives whatever was captured
        // before a failure. For example, code stays 0 if the call to AoNet.get throws.
        var data: FeedItemList? = null
        var error: Exception? = null
        var code = 0
        var logId: String? = null
        var body: String? = null
        try {
            // LinkedHashMap keeps keys in the order they were first put. A key that is put again
            // keeps its first position and takes the new value.
            val map = LinkedHashMap<String, Any?>()
            val deviceId = AoEnv.getDeviceId()
            // A null or empty device id is left out of the query.
            if (!TextUtils.isEmpty(deviceId)) {
                map["device_id"] = deviceId
            }
            enterFrom?.let { map["ao_enter_from"] = it }
            aoContentScene?.let { map["ao_content_scene"] = it }
            enterRootGid?.let { map["ao_enter_root_gid"] = it }
            imprCount?.let { map["ao_impr_count"] = it }
            assignAwemeId?.let { map["aweme_id"] = it }
            // Joins the ids with commas, so ["a","b","c"] becomes "a,b,c". An empty list still
            // puts an empty value.
            assignAwemeIds?.let { assignAweme ->
                var ids = ""
                assignAweme.forEachIndexed { index, s ->
                    ids = ids + s
                    if (index != assignAweme.size - 1) {
                        ids += ","
                    }
                }
                map["aweme_ids"] = ids
            }
            // This is put after the joined ids, so when both are set, assignAids replaces the
            // aweme_ids value.
            assignAids?.let {
                map["aweme_ids"] = it
            }
            assignHostGids?.let {
                map["host_gids"] = it
            }
            assignLiveRoomId?.let { map["live_room_id"] = it }
            assignLiveRoomIds?.let { assignLiveRoomId ->
                var ids = ""
                assignLiveRoomId.forEachIndexed { index, s ->
                    ids = ids + s
                    if (index != assignLiveRoomId.size - 1) {
                        ids += ","
                    }
                }
                map["live_room_ids"] = ids
            }
            // Always sent, as the inverse of permitLive.
            map["filter_live_cell"] = !permitLive
            type?.let { map["type"] = it }
            pullType?.let { map["pull_type"] = it }
            requestFrom?.let { map["ao_request_from"] = it }
            count?.let { map["count"] = it }
            minCursor?.let { map["min_cursor"] = it }
            maxCursor?.let { map["max_cursor"] = it }
            volume?.let { map["volume"] = it }
            feedScene?.let { map["ao_op_feed_scene"] = it }
            picoVrInnerScene?.let { map["pico_vr_inner_scene"] = it }
            // POI takes precedence over location, so only one sort strategy is sent. With neither
            // set, no strategy keys are added.
            if (poi != null) {
                map["ao_op_enhance_sort_strategy"] = "poi"
                map["ao_op_carpoi_list"] = poi.poiId
            } else if (location != null) {
                map["ao_op_enhance_sort_strategy"] = "location"
                map["latitude"] = location.latitude
                map["longitude"] = location.longitude
            }
            map["need_personal_recommend"] = if (needPersonalRecommend) "1" else "0"
            // Ad params are copied after most keys, so an ad entry with the same name, such as
            // count, overrides it.
            adParams?.apply {
                for ((mapKey, mapValue) in entries) {
                    map[mapKey] = mapValue
                }
            }
            // Putting the content scene again after the ad params makes its value win over an ad
            // param with the same key.
            aoContentScene?.let {
                map["ao_content_scene"] = it
            }
            hostEnterFrom?.let {
                map["host_enter_from"] = it
            }

            val url = BaseParamOpt.parse(FEED_URL, map)

            // host_client_local_params is always present, as an empty string when unset.
            // host_chain_params is added only when chainParams is non-null.
            val hostCustomParams = JSONObject().apply {
                put("host_client_local_params", assignHostLocalParams ?: "")
                chainParams?.let {
                    put("host_chain_params", chainParams)
                }
            }

            val extraParams = mapOf(
                "ao-host-custom-params" to hostCustomParams.toString(),
                "ao-host-client-params" to (assignHostClientParams ?: "")
            )

            val resp = AoNet.get(url, headers = extraParams)
            val br = resp.throwable
            logId = resp.getLogId()
            code = resp.code
            if (resp.isSuccessful) {
                body = resp.stringBody()
                // The parsed list is nullable, so every later use of it goes through safe calls.
                val feedItemList: FeedItemList? = GsonHolder.gson.fromJson(body, FeedItemList::class.java)
                data = feedItemList

                // When Gson left the chain params unset, they are read from the raw body instead.
                // getString coerces nested objects to their JSON text, so extra_info and
                // ao_host_extra_info are read whether they arrive as objects or as encoded
                // strings. A missing key throws and is swallowed below. A recovered value replaces
                // hostExtraInfo with a new object that holds only the chain params, and only if
                // extraInfo exists.
                if (feedItemList?.extraInfo?.hostExtraInfo?.hostChainParams == null) {
                    try {
                        val extraInfoJson = JSONObject(body).getString("extra_info")
                        if (!TextUtils.isEmpty(extraInfoJson)) {
                            val hostExtraInfoStr =
                                JSONObject(extraInfoJson).getString("ao_host_extra_info")
                            val hostExtraInfoJson = JSONObject(hostExtraInfoStr)
                            val hostChainParams = hostExtraInfoJson.getString("host_chain_params")
                            feedItemList?.extraInfo?.hostExtraInfo = HostExtraInfo().apply {
                                this.hostChainParams = hostChainParams
                            }
                        }
                    } catch (e: Exception) {
                        // a body without host chain params is left as parsed
                    }
                }

                val newAwemeItems = mutableListOf<Aweme>()

                // The host sequence is a comma-separated list of aids; when it is null, no
                // reordering happens.
                val videoSequence = assignHostVideoSequence?.splitToSequence(",")

                // Each item whose non-empty aid matches the sequence entry at this position is
                // placed near that position. For sequence "b,a" and items [a,b,c], step 0 inserts
                // b to give [b], and step 1 inserts a at 1 to give [b,a], so c is left out.
                videoSequence?.forEachIndexed { index, itemAid ->

                    feedItemList?.items?.forEach { item ->
                        if (item.aid.isNotEmpty() && TextUtils.equals(item.aid, itemAid)) {
                            // When the position is past the end because earlier ids matched
                            // nothing, add(index, item) would throw, so the item is appended
                            // instead. For sequence "x,a" with x unmatched, index 1 is greater
                            // than size 0, so a is appended.
                            if (index > newAwemeItems.size) {
                                newAwemeItems.add(item)
                            } else {
                                newAwemeItems.add(index, item)
                            }
                        }
                    }
                }

                // The list is replaced only when at least one item matched. Items not named in the
                // sequence then disappear; with no match, the parsed order is kept.
                if (!newAwemeItems.isEmpty() && feedItemList != null) {
                    feedItemList.items = newAwemeItems
                }
            } else {
                // A non-success reply becomes an error built from the response throwable, or a
                // RuntimeException carrying the code and log id.
                error = if (br != null) {
                    br.toException()
                } else {
                    RuntimeException("code=${resp.code}, logId=$logId")
                }
            }
        } catch (e: Exception) {
            // Any exception, including a Gson parse failure, ends up as the error instead of
            // propagating.
            error = e
        }
        // Runs on every path, with body, code and logId possibly still unset.
        FeedResultEventReporter.checkAndReportEvent(
            FEED_URL,
            data,
            error,
            pullType,
            code,
            logId,
            body,
        )
        // data is null whenever the request failed or parsing threw before the assignment.
        return RepoResult(data, error)
    }


    /**
     * Takes each query value as its own argument and builds mostly the same query keys as
     * fetchFeed. It sends no extra headers, keeps the parsed body as is, and does not recover
     * chain params or reorder items.
     */
    fun fetchRecExternalCard(
        context: Context,
        enterFrom: String? = null,
        enterRootGid: String? = null,
        imprCount: Int? = null,
        assignAwemeId: String? = null,
        assignAwemeIds: List<String>? = null,
        assignLiveRoomId: String?,
        assignLiveRoomIds: List<String>?,
        permitLive: Boolean,
        type: Int?,
        pullType: Int?,
        requestFrom: String?,
        count: Int?,
        minCursor: Int?,
        maxCursor: Int?,
        volume: Double?,
        location: Location?,
        poi: Poi?,
        adParams: Map<String, String>?,
        needPersonalRecommend: Boolean,
        feedScreen: String?,
        aoContentScene: String?
    ): RepoResult<FeedItemList> {
        var data: FeedItemList? = null
        var error: Exception? = null
        var code = 0
        var logId: String? = null
        var body: String? = null
        try {
            val map = LinkedHashMap<String, Any?>()
            val deviceId = AoEnv.getDeviceId()
            if (!TextUtils.isEmpty(deviceId)) {
                map["device_id"] = deviceId
            }
            enterFrom?.let { map["ao_enter_from"] = it }
            enterRootGid?.let { map["ao_enter_root_gid"] = it }
            imprCount?.let { map["ao_impr_count"] = it }
            assignAwemeId?.let { map["aweme_id"] = it }
            // The ids are joined the same way as in fetchFeed, with an empty list still giving an
            // empty value.
            assignAwemeIds?.let { assignAweme ->
                var ids = ""
                assignAweme.forEachIndexed { index, s ->
                    ids = ids + s
                    if (index != assignAweme.size - 1) {
                        ids += ","
                    }
                }
                map["aweme_ids"] = ids
            }
            assignLiveRoomId?.let { map["live_room_id"] = it }
            assignLiveRoomIds?.let { assignLiveRoomId ->
                var ids = ""
                assignLiveRoomId.forEachIndexed { index, s ->
                    ids = ids + s
                    if (index != assignLiveRoomId.size - 1) {
                        ids += ","
                    }
                }
                map["live_room_ids"] = ids
            }
            map["filter_live_cell"] = !permitLive
            type?.let { map["type"] = it }
            pullType?.let { map["pull_type"] = it }
            requestFrom?.let { map["ao_request_from"] = it }
            count?.let { map["count"] = it }
            minCursor?.let { map["min_cursor"] = it }
            maxCursor?.let { map["max_cursor"] = it }
            volume?.let { map["volume"] = it }
            if (poi != null) {
                map["ao_op_enhance_sort_strategy"] = "poi"
                map["ao_op_carpoi_list"] = poi.poiId
            } else if (location != null) {
                map["ao_op_enhance_sort_strategy"] = "location"
                map["latitude"] = location.latitude
                map["longitude"] = location.longitude
            }
            map["need_personal_recommend"] = if (needPersonalRecommend) "1" else "0"
            // Unlike the other keys, this one uses hyphens in its name.
            feedScreen?.let { map["ao-op-feed-screen"] = it }
            aoContentScene?.let { map["ao_content_scene"] = it }
            // Ad params come last here, so they can override any earlier key, including
            // ao_content_scene.
            adParams?.apply {
                for ((mapKey, mapValue) in entries) {
                    map[mapKey] = mapValue
                }
            }

            val url = BaseParamOpt.parse(REC_EXTERNAL_CARD_URL, map)
            val resp = AoNet.get(url)
            val br = resp.throwable
            logId = resp.getLogId()
            code = resp.code
            if (resp.isSuccessful) {
                body = resp.stringBody()
                // The parsed list is returned without post-processing.
                data = GsonHolder.gson.fromJson(
                    body,
                    FeedItemList::class.java
                )
            } else {
                // Falls back to a RuntimeException with the code and log id when the response
                // carries no throwable.
                error = br?.toException()
                        ?: RuntimeException("code=${resp.code}, logId=$logId")
            }
        } catch (e: Exception) {
            error = e
        }
        // Reported under the card URL, with the same arguments as the feed report.
        FeedResultEventReporter.checkAndReportEvent(
            REC_EXTERNAL_CARD_URL,
            data,
            error,
            pullType,
            code,
            logId,
            body,
        )
        return RepoResult(data, error)
    }
}
