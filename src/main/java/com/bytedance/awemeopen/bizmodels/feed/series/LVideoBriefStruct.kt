/*
 * Wraps one episode record read from the episode_info key, null if absent.
 */
package com.bytedance.awemeopen.bizmodels.feed.series

import com.google.gson.annotations.SerializedName

data class LVideoBriefStruct(
  @SerializedName("episode_info")
  var episodeInfo: EpisodeInfoStructNew? = null
) {


}
