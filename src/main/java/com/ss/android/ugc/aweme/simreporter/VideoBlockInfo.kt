package com.ss.android.ugc.aweme.simreporter

import com.ss.android.ugc.playerkit.config.BusinessType
import java.util.HashMap

/**
 * A buffering (block) or pause report: where the play stood, whether the data was cached and
 * how the video cache read. Numbers stay at their unset values (-1, 0) until set.
 */
class VideoBlockInfo() {

  var netBlock: Boolean = false
  var isCache: Int = -1
  var playerType: String? = null
  var internetSpeed: Int = -1
  var dropCnt: Int = 0
  var position: Long = -1
  var playSess: String? = null
  var videoCacheReadTime: Double = -1.0
  var videoCacheReadSize: Double = -1.0
  var videoCacheReadCnt: Int = 0

  var customMap: HashMap<String, Any> = hashMapOf()
  var businessType: BusinessType = BusinessType.DEFAULT

  /**
   * A null value is dropped and an existing key is overwritten.
   */
  fun addCustomKeyValue(key: String, value: Any?): VideoBlockInfo {
    if (value != null) customMap[key] = value
    return this
  }

  /**
   * A null map is ignored and entries with a null value are skipped.
   */
  fun addCustomKeyValue(map: Map<String, Any?>?): VideoBlockInfo {
    map?.forEach { (key, value) ->
      if (value != null) customMap[key] = value
    }
    return this
  }

  /**
   * Edits the given info in place; build() returns that same instance.
   */
  class Builder(private val info: VideoBlockInfo = VideoBlockInfo()) {

    fun netBlock(netBlock: Boolean): Builder {
      info.netBlock = netBlock
      return this
    }

    fun isCache(isCache: Int): Builder {
      info.isCache = isCache
      return this
    }

    fun playerType(playerType: String?): Builder {
      info.playerType = playerType
      return this
    }

    fun internetSpeed(internetSpeed: Int): Builder {
      info.internetSpeed = internetSpeed
      return this
    }

    fun dropCnt(dropCnt: Int): Builder {
      info.dropCnt = dropCnt
      return this
    }

    fun position(position: Long): Builder {
      info.position = position
      return this
    }

    fun playSess(playSess: String?): Builder {
      info.playSess = playSess
      return this
    }

    fun videoCacheReadTime(videoCacheReadTime: Double): Builder {
      info.videoCacheReadTime = videoCacheReadTime
      return this
    }

    fun videoCacheReadSize(videoCacheReadSize: Double): Builder {
      info.videoCacheReadSize = videoCacheReadSize
      return this
    }

    fun videoCacheReadCnt(videoCacheReadCnt: Int): Builder {
      info.videoCacheReadCnt = videoCacheReadCnt
      return this
    }

    fun businessType(type: BusinessType): Builder {
      info.businessType = type
      return this
    }

    fun build(): VideoBlockInfo = info
  }
}
