/*
 * Collects the values reported when a video play finishes: player type, duration and sizes,
 * session, group, URL, speed, a free-form custom map and a business type. Builder writes each
 * setter straight into one wrapped VideoPlayFinishInfo, and build hands back that same object.
 * Setters called after build therefore still change it, and a Builder created around an existing
 * instance edits that instance in place.
 */
package com.ss.android.ugc.aweme.simreporter

import com.ss.android.ugc.playerkit.config.BusinessType

import java.util.HashMap

class VideoPlayFinishInfo() {

  //播放内核类型
  var playerType: String? = null

  /**
   * Duration, video size and cache size stay at -1 until a caller sets them.
   */
  var videoDuration: Long = -1
  var videoSize: Long = -1
  var cacheSize: Long = -1
  var playSess: String? = null
  var groupId: String? = null
  var playUrl: String? = null
  var internetSpeed: String? = null

  var customMap: HashMap<String, Any> = hashMapOf()
  var businessType: BusinessType = BusinessType.DEFAULT

  fun addCustomKeyValue(key: String, value: Any?): VideoPlayFinishInfo {
    // Null values are dropped rather than stored, so the map never gains a null this way, and a
    // repeated key replaces the earlier value.
    if (value != null) customMap[key] = value
    return this
  }

  fun addCustomKeyValue(map: HashMap<String, Any>?): VideoPlayFinishInfo {
    if (map != null) {
      map.keys.forEach {
        map[it]?.also { value ->
          customMap[it] = value
        }
      }
    }
    return this
  }

  class Builder(val finishInfo: VideoPlayFinishInfo = VideoPlayFinishInfo()) {

    fun playerType(play_type: String?): Builder {
      finishInfo.playerType = play_type
      return this
    }

    fun playSess(play_sess: String?): Builder {
      finishInfo.playSess = play_sess
      return this
    }

    fun groupId(group_id: String?): Builder {
      finishInfo.groupId = group_id
      return this
    }

    fun playUrl(play_url: String?): Builder {
      finishInfo.playUrl = play_url
      return this
    }

    fun internetSpeed(internet_speed: String?): Builder {
      finishInfo.internetSpeed = internet_speed
      return this
    }

    fun videoDuration(video_duration: Long): Builder {
      finishInfo.videoDuration = video_duration
      return this
    }

    fun videoSize(video_size: Long): Builder {
      finishInfo.videoSize = video_size
      return this
    }

    fun cacheSize(cache_size: Long): Builder {
      finishInfo.cacheSize = cache_size
      return this
    }

    fun addCustomKeyValue(key: String, o: Any?) {
      if (o != null) finishInfo.customMap[key] = o
    }

    fun addCustomKeyValue(map: HashMap<String, Any>) {
      map.keys.forEach {
        map[it]?.also { value ->
          finishInfo.customMap[it] = value
        }
      }
    }

    /**
     * No copy is made, so the returned object is the same one every setter wrote into.
     */
    fun build(): VideoPlayFinishInfo = finishInfo

    fun businessType(type: BusinessType): Builder {
      finishInfo.businessType = type
      return this
    }
  }
}
