/*
 * Holds one episode's metadata as Gson reads it, with each property bound to the JSON key in its
 * SerializedName annotation. Every constructor parameter has a default, so Kotlin emits a
 * no-argument constructor. Keys missing from the JSON therefore keep their defaults: null for
 * strings and nested objects, 0 or false for the rest.
 */
package com.bytedance.awemeopen.bizmodels.feed.series

import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, copy and toString cover all twenty-two properties. Equality
 * of cover and chargeInfo rests on those types' own equals.
 */
data class EpisodeInfoStructNew(
  @SerializedName("episode_id")
  var episodeId: String? = null,
  @SerializedName("title")
  var title: String? = null,
  @SerializedName("corner_mark")
  var cornerMark: Int = 0,
  @SerializedName("cover")
  var cover: UrlModel? = null,
  @SerializedName("duration")
  var duration: Long = 0,
  @SerializedName("update_time")
  var updateTime: Long = 0,
  @SerializedName("seq")
  var seq: Int = 0,
  @SerializedName("sub_title")
  var subTitle: String? = null,
  @SerializedName("episode_type")
  var episodeType: Long = 0,
  @SerializedName("rank")
  var rank: Int = 0,
  @SerializedName("aweme_id")
  var awemeId: String? = null,
  @SerializedName("history_msec")
  var historyMsec: Int = 0,
  @SerializedName("disable_record_screen")
  var disableRecordScreen: Boolean = false,
  @SerializedName("feed_title")
  var feedTitle: String? = null,
  @SerializedName("try_status")
  var tryStatus: Int = 0,
  @SerializedName("seek_ts_msec")
  var seekTsMsec: Long = 0,
  @SerializedName("seek_ts_type")
  var seekTsType: Int = 0,
  @SerializedName("charge_info")
  var chargeInfo: ContentChargeStruct? = null,
  @SerializedName("corner_mark_v2")
  var cornerMarkV2: Int = 0,
  @SerializedName("parent_item_create_time")
  var parentItemCreateTime: Long = 0,
  @SerializedName("parent_episode_type")
  var parentEpisodeType: Long = 0L,

  @SerializedName("seek_ts_end_msec")
  var seekTsEndMsec: Long = 0

) {


}
