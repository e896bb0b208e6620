/*
 * Builds deeplink strings for feed and search-result playback, fetches search results from the
 * Repository, and reports voice-search events. fetchSearchResult produces the ResultData that the
 * two search builders read. Each search builder maps the items to their ids and returns an empty
 * string when there are none. Otherwise it encodes the ids as query parameters through
 * Uri.Builder.
 */
package com.bytedance.auto.lite20.search.extension

import android.net.Uri
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.search.data.ItemType
import com.bytedance.auto.lite20.search.data.Repository
import com.bytedance.auto.lite20.search.data.ResultData
import com.bytedance.auto.lite20.search.data.ResultItem
import kotlinx.coroutines.rx2.await

private const val TAG: String = "SearchExt"

fun buildSchemaDouyinFeed(): String {
    return Uri.Builder()
        .scheme("byted")
        .authority("deeplink")
        .path("aweme")
        .build()
        .toString()
}

fun buildSchemaDouyinSearch(data: ResultData<ResultItem>?, playIndex: Int = 0): String {
    val videoIds = data?.itemList?.map { it.id } ?: emptyList()

    CubeLogger.d(TAG, "buildSchemaDouyinSearch(), size: ${videoIds.size}")

    // A null ResultData, a null list or an empty list all end here instead of producing a link
    // with no ids.
    if (videoIds.isEmpty()) {
        return ""
    }

    // A playIndex that is out of range, either negative or at least the list size, falls back to
    // the first id. For example, with ids [a, b] and playIndex 5, item_id is a.
    val itemId = videoIds.getOrNull(playIndex) ?: videoIds.first()
    // appendQueryParameter percent-encodes the value, so the literal "%23" becomes "%2523". Ids 1
    // and 2 therefore appear as item_ids=1%25232.
    val videoIdsStr = videoIds.joinToString(separator = "%23")
    return Uri.Builder().scheme("byted")
        .authority("deeplink")
        .path("aweme")
        .appendQueryParameter("page", "detail")
        .appendQueryParameter("fixedList", "true")
        .appendQueryParameter("from", "carplay_search")
        .appendQueryParameter("item_id", itemId)
        .appendQueryParameter("item_ids", videoIdsStr)
        .build()
        .toString().also {
            CubeLogger.d(TAG, "buildSchemaDouyinSearch(), schema: $it")
        }
}

fun buildSchemaQishuiFeed(stayInActivity: Boolean): String {
    return Uri.Builder()
        .scheme("byted")
        .authority("deeplink")
        .path("immerse")
        .appendQueryParameter("from_category", "qishui_feed")
        .appendQueryParameter("category", "default")
        .appendQueryParameter("is_feed", "true")
        .appendQueryParameter("media_type", "music")
        .appendQueryParameter("source", "qishui")
        .apply {
            // exit_activity=true is added only when stayInActivity is false; otherwise the
            // parameter is left out.
            if (!stayInActivity) {
                appendQueryParameter("exit_activity", "true")
            }
        }
        .build()
        .toString()
}

fun buildSchemaQishuiSearch(data: ResultData<ResultItem>?, playIndex: Int = 0, stayInActivity: Boolean): String {
    val songIds = data?.itemList?.map { it.id } ?: emptyList()

    CubeLogger.d(TAG, "buildSchemaQishuiSearch(), size: ${songIds.size}")

    if (songIds.isEmpty()) {
        return ""
    }

    // The comma is encoded, so ids 1 and 2 become item_id=1%2C2. Every id goes into item_id, and
    // play_index passes playIndex as given, with no range check.
    val songIdsStr = songIds.joinToString(separator = ",")
    return Uri.Builder().scheme("byted")
        .authority("deeplink")
        .path("immerse")
        .appendQueryParameter("media_type", "music")
        .appendQueryParameter("source", "qishui")
        .appendQueryParameter("item_id", songIdsStr)
        .appendQueryParameter("play_index", playIndex.toString())
        .apply {
            if (!stayInActivity) {
                appendQueryParameter("exit_activity", "true")
            }
        }
        .build()
        .toString().also {
            CubeLogger.d(TAG, "buildSchemaQishuiSearch(), schema: $it")
        }
}

/**
 * Suspends until the Rx source returned by search emits; its error is thrown from await. Each call
 * asks for a single page of at most 100 items, with hasLoadCount 0.
 */
suspend fun fetchSearchResult(repository: Repository, type: ItemType, keyword: String): ResultData<ResultItem> {
    return repository.search(
        keyword = keyword,
        type = type.searchType,
        source = type.source,
        extra = type.extra,
        pageSize = 100,
        hasLoadCount = 0,
    ).await()
}

fun reportSearchExtAction(isForeground: Boolean, sourceType: String, keyword: String) {
    val position = if (isForeground) "foreground" else "background"
    CubeLogger.d(
        TAG,
        "reportSearchExtAction(), position: $position, source: $sourceType, keyword: { $keyword }",
    )
    // One "voice_search" event is sent, carrying the same position, source and keyword that were
    // just logged.
    CubeAppLogger.report2("voice_search") {
        put("position", position)
        put("source", sourceType)
        put("keyword", keyword)
    }
}
