/*
 * Holds the values reported when a video play starts: app identity, duration, session, bitrates,
 * quality levels, HDR flag, cache state, codec and a custom key/value map. The class is open. Its
 * Builder writes every setter directly into one wrapped instance and returns itself so calls
 * chain. build returns that same instance rather than a copy, so a Builder built around an
 * existing object changes that object.
 */
package com.ss.android.ugc.aweme.simreporter

import com.ss.android.ugc.playerkit.config.BusinessType

import java.util.HashMap

open class VideoPlayStartInfo() {

  /**
   * String fields start as empty strings rather than null, but the setters accept null and store
   * it as given.
   */
  var appVersion: String? = ""
  var appId: String? = ""
  var videoDuration = -1
  var groupId: String? = ""
  /**
   * Without a setter call, videoDuration stays -1, preloaderType 2, isHitCache -1, preCacheSize -3
   * and codecId -1.
   */
  var preloaderType = 2
  var playSess: String? = ""

  var access: String? = ""
  var videoBitrate: Long = 0
  var audioBitrate: Long = 0
  var playBitrate: Long = 0

  //视频质量等级
  var videoQuality = 0

  var audioQuality = 0
  var enableHdr = 0
  var isHitCache = -1

  /**
   * 0未完整缓存, 1完整缓存, -1未知
   */
  var isCacheCompleted = -1
  var preCacheSize = -3
  var internetSpeed = 0
  var codecId = -1
  var codecName: String? = ""

  var customMap: HashMap<String, Any> = hashMapOf()
  var businessType: BusinessType = BusinessType.DEFAULT

  /**
   * Only part of the state is printed: bitrates, quality levels, HDR flag, speed, codec and
   * business type are left out. Keys appear as group_id, preloader_type and play_sess rather than
   * the property names.
   */
  override fun toString(): String {
    return "VideoPlayStartInfo(appVersion=$appVersion, appId=$appId, videoDuration=$videoDuration, " +
        "group_id=$groupId, preloader_type=$preloaderType, play_sess=$playSess, " +
        "access=$access, isHitCache=$isHitCache," +
        "isCacheCompleted=$isCacheCompleted, " +
        "preCacheSize=$preCacheSize, customMap=$customMap)"
  }

  fun addCustomKeyValue(key: String, value: Any?):VideoPlayStartInfo {
    // Null values are skipped, and a repeated key overwrites the earlier value.
    if (value != null) customMap[key] = value
    return this
  }

  fun addCustomKeyValue(map: HashMap<String, Any>?): VideoPlayStartInfo {
    // A null map is ignored and the instance is returned unchanged. Otherwise each non-null entry
    // is copied using the same overwrite rule as the single-key overload.
    if (map != null) {
      map.keys.forEach {
        map[it]?.also { value ->
          customMap[it] = value
        }
      }
    }
    return this
  }

  /**
   * startInfo is private, so build is the only way to reach the result.
   */
  class Builder(private val startInfo: VideoPlayStartInfo = VideoPlayStartInfo()) {

    fun appId(app_id: String?): Builder {
      startInfo.appId = app_id
      return this
    }

    fun appVersion(app_version: String?): Builder {
      startInfo.appVersion  = app_version
      return this
    }

    /**
     * Calling this with no argument sets 0, not the field's -1 default.
     */
    fun videoDuration(video_duration: Int = 0): Builder {
      startInfo.videoDuration = video_duration
      return this
    }

    fun groupId(group_id: String?): Builder {
      startInfo.groupId = group_id
      return this
    }

    /**
     * With no argument this writes 2, the same value the field already starts with.
     */
    fun preloaderType(preloader_type: Int = 2): Builder {
      startInfo.preloaderType = preloader_type
      return this
    }

    fun playSess(play_sess: String?): Builder {
      startInfo.playSess = play_sess
      return this
    }

    fun access(access: String?): Builder {
      startInfo.access = access
      return this
    }

    fun videoBitrate(video_bitrate: Long): Builder {
      startInfo.videoBitrate = video_bitrate
      return this
    }

    fun codecId(codec_id: Int): Builder {
      startInfo.codecId =  codec_id
      return this
    }

    fun codecName(codec_name: String?): Builder {
      startInfo.codecName =  codec_name
      return this
    }

    fun audioBitrate(audio_bitrate: Long): Builder {
      startInfo.audioBitrate = audio_bitrate
      return this
    }

    fun playBitrate(play_bitrate: Long): Builder {
      startInfo.playBitrate = play_bitrate
      return this
    }

    fun videoQuality(video_quality: Int): Builder {
      startInfo.videoQuality = video_quality
      return this
    }

    fun audioQuality(audio_quality: Int): Builder {
      startInfo.audioQuality = audio_quality
      return this
    }

    fun enableHdr(enable_hdr: Int): Builder {
      startInfo.enableHdr = enable_hdr
      return this
    }

    /**
     * These two setters write isHitCache and isCacheCompleted, whose names differ from the setter
     * names.
     */
    fun hitCache(hitCache: Int): Builder {
      startInfo.isHitCache = hitCache
      return this
    }

    fun cacheCompleted(isCacheCompleted: Int): Builder {
      startInfo.isCacheCompleted = isCacheCompleted
      return this
    }

    fun preCacheSize(preCacheSize: Int): Builder {
      startInfo.preCacheSize = preCacheSize
      return this
    }

    fun internetSpeed(internet_speed: Int): Builder {
      startInfo.internetSpeed = internet_speed
      return this
    }

    fun addCustomKeyValue(key: String, value: Any?): Builder {
      if (value != null) startInfo.customMap[key] = value
      return this
    }

    fun addCustomKeyValue(map: HashMap<String, Any>?) :Builder{
      if (map != null) {
        map.keys.forEach {
          map[it]?.also { value ->
            startInfo.customMap[it] = value
          }
        }
      }
      return this
    }

    /**
     * Returns the wrapped instance itself, so later Builder calls still change an object already
     * handed out.
     */
    fun build(): VideoPlayStartInfo = startInfo

    fun businessType(type: BusinessType): Builder {
      startInfo.businessType = type
      return this
    }

  }
}
