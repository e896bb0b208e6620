package com.ss.android.ugc.aweme.simreporter

import com.ss.android.ugc.playerkit.config.BusinessType
import java.util.HashMap

/**
 * Played-time report of one play: where it played from, how much was cached, how long it ran.
 * Sizes and durations stay -1 until set.
 */
class VideoPlayTimeInfo() {

  var playerType: String? = null
  var videoDuration: Long = -1
  var videoSize: Long = -1
  var cacheSize: Long = -1
  var playSess: String? = null
  var groupId: String? = null
  var playUrl: String? = null
  var internetSpeed: String? = null

  var customMap: HashMap<String, Any> = hashMapOf()
  var businessType: BusinessType = BusinessType.DEFAULT

  /**
   * A null value is dropped and an existing key is overwritten.
   */
  fun addCustomKeyValue(key: String, value: Any?): VideoPlayTimeInfo {
    if (value != null) customMap[key] = value
    return this
  }

  /**
   * A null map is ignored and entries with a null value are skipped.
   */
  fun addCustomKeyValue(map: Map<String, Any?>?): VideoPlayTimeInfo {
    map?.forEach { (key, value) ->
      if (value != null) customMap[key] = value
    }
    return this
  }

  /**
   * Edits the given info in place; build() returns that same instance.
   */
  class Builder(private val info: VideoPlayTimeInfo = VideoPlayTimeInfo()) {

    fun playerType(playerType: String?): Builder {
      info.playerType = playerType
      return this
    }

    fun videoDuration(videoDuration: Long): Builder {
      info.videoDuration = videoDuration
      return this
    }

    fun videoSize(videoSize: Long): Builder {
      info.videoSize = videoSize
      return this
    }

    fun cacheSize(cacheSize: Long): Builder {
      info.cacheSize = cacheSize
      return this
    }

    fun playSess(playSess: String?): Builder {
      info.playSess = playSess
      return this
    }

    fun groupId(groupId: String?): Builder {
      info.groupId = groupId
      return this
    }

    fun playUrl(playUrl: String?): Builder {
      info.playUrl = playUrl
      return this
    }

    fun internetSpeed(internetSpeed: String?): Builder {
      info.internetSpeed = internetSpeed
      return this
    }

    fun businessType(type: BusinessType): Builder {
      info.businessType = type
      return this
    }

    fun build(): VideoPlayTimeInfo = info
  }
}
