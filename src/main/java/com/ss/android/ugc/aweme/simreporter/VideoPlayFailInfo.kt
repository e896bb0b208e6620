/*
 * Holds one play-failure report as mutable properties that its Builder fills in place, plus custom
 * keys. SimReporterService flattens it by reflection, sending each non-null field under its
 * snake-case name. Every String left null here is absent from the event, while the Long sizes and
 * sessionCnt are sent even at -1.
 */
package com.ss.android.ugc.aweme.simreporter

import com.ss.android.ugc.playerkit.config.BusinessType
import java.util.HashMap

/**
 * Failure report of one play: the error, the video and the play url. Numbers stay -1 until set.
 */
class VideoPlayFailInfo() {

  /**
   * When null, group_id in the event is filled from the sourceId passed to reportPlayFailed.
   */
  var groupId: String? = null
  var videoId: String? = null
  /**
   * The error code and the internal code are Strings, so they go out as JSON strings, not numbers.
   */
  var errorCode: String? = null
  var errorInternalCode: String? = null
  var errorInfo: String? = null
  var sessionCnt: Int = -1
  var playUrl: String? = null
  var playerType: String? = null
  /**
   * isBytevc1, isDash and internetSpeed are Strings here, unlike the Int isBytevc1 and
   * internetSpeed of the first-frame report, so the same keys may carry text in this event.
   */
  var isBytevc1: String? = null
  var isDash: String? = null
  var videoSize: Long = -1
  var videoDuration: Long = -1
  var cacheSize: Long = -1
  var internetSpeed: String? = null
  var playSess: String? = null

  /**
   * Renaming this field would stop SimReporterService from spreading its entries as top-level
   * keys.
   */
  var customMap: HashMap<String, Any> = hashMapOf()
  var businessType: BusinessType = BusinessType.DEFAULT

  /**
   * A null value is dropped and an existing key is overwritten.
   */
  fun addCustomKeyValue(key: String, value: Any?): VideoPlayFailInfo {
    if (value != null) customMap[key] = value
    return this
  }

  /**
   * A null map is ignored and entries with a null value are skipped.
   */
  fun addCustomKeyValue(map: Map<String, Any?>?): VideoPlayFailInfo {
    map?.forEach { (key, value) ->
      if (value != null) customMap[key] = value
    }
    return this
  }

  /**
   * Edits the given info in place; build() returns that same instance.
   */
  class Builder(private val info: VideoPlayFailInfo = VideoPlayFailInfo()) {

    /**
     * Null clears it, which lets the sourceId fill group_id.
     */
    fun groupId(groupId: String?): Builder {
      info.groupId = groupId
      return this
    }

    fun videoId(videoId: String?): Builder {
      info.videoId = videoId
      return this
    }

    fun errorCode(errorCode: String?): Builder {
      info.errorCode = errorCode
      return this
    }

    fun errorInternalCode(errorInternalCode: String?): Builder {
      info.errorInternalCode = errorInternalCode
      return this
    }

    fun errorInfo(errorInfo: String?): Builder {
      info.errorInfo = errorInfo
      return this
    }

    fun sessionCnt(sessionCnt: Int): Builder {
      info.sessionCnt = sessionCnt
      return this
    }

    fun playUrl(playUrl: String?): Builder {
      info.playUrl = playUrl
      return this
    }

    fun playerType(playerType: String?): Builder {
      info.playerType = playerType
      return this
    }

    fun isBytevc1(isBytevc1: String?): Builder {
      info.isBytevc1 = isBytevc1
      return this
    }

    fun isDash(isDash: String?): Builder {
      info.isDash = isDash
      return this
    }

    fun videoSize(videoSize: Long): Builder {
      info.videoSize = videoSize
      return this
    }

    fun videoDuration(videoDuration: Long): Builder {
      info.videoDuration = videoDuration
      return this
    }

    fun cacheSize(cacheSize: Long): Builder {
      info.cacheSize = cacheSize
      return this
    }

    fun internetSpeed(internetSpeed: String?): Builder {
      info.internetSpeed = internetSpeed
      return this
    }

    fun playSess(playSess: String?): Builder {
      info.playSess = playSess
      return this
    }

    fun businessType(type: BusinessType): Builder {
      info.businessType = type
      return this
    }

    /**
     * Returns the instance the Builder edits, not a copy.
     */
    fun build(): VideoPlayFailInfo = info
  }
}
