/*
 * Open, mutable holder of feed request options; every field except filterTypes is nullable and
 * starts null, so an unset option can be told apart from a chosen value. filterTypes instead
 * defaults to a single video filter.
 */
package com.bytedance.awemeopen.common.service.feed.recommend

import com.bytedance.awemeopen.common.service.feed.filter.FeedFilter
import com.bytedance.awemeopen.common.service.feed.filter.FeedVideoFilter

open class FeedParams {
    var type: Int? = null
    var count: Int? = null
    var pullType: Int? = null
    var requestFrom: String? = null
    var enterFrom: String? = null
    /**
     * Holds a group of IDs in one String, unlike the List-typed assignAwemeIds and
     * assignLiveRoomIds.
     */
    var assignAids: String? = null //一组id
    var assignAwemeId: String? = null //给定单个Aweme ID
    var assignAwemeIds: List<String>? = null //给定一组Aweme ID
    var assignLiveRoomId: String? = null //给定单个LiveRoom ID
    var assignLiveRoomIds: List<String>? = null //给定一组LiveRoom ID
    var opFeedScreen: String? = null
    /**
     * Both cursors are nullable Ints, whereas ArticleListParams uses a non-null Long cursor.
     */
    var minCursor: Int? = null
    var maxCursor: Int? = null
    var poiRestriction: PoiRestriction? = null
    var feedScene: String? = null

    var assignHostGid: String? = null
    var assignHostVideoSequence: String? = null
    var assignHostLocalParams: String? = null
    var assignHostClientParams: String? = null
    var assignHostGids: String? = null
    var aoContentScene: String? = null

    var hostEnterFrom: String? = null
    var volume: Double? = null

    var filterTypes = listOf<FeedFilter>(FeedVideoFilter())

    var locationEnhance: LocationEnhance? = null

    var imprCount: Int? = null

    var picoVrInnerScene: String? = null

    var duplicateRemovalParams: FeedDuplicateRemovalParams? = null

    /**
     * Ad options as string key-value pairs; null when none are given.
     */
    var adParams: Map<String, String>? = null
    var enterRootGid: String? = null
}
