/*
 * Holds one first-frame report as mutable properties that its Builder fills in place, plus
 * free-form custom keys. SimReporterService calls the Callable that yields this object on its
 * report executor and reads every declared field by reflection. Each non-null field goes out under
 * its snake-case name, followed by the custom keys. Numbers and the Boolean are never null, so an
 * unset one is still sent with its default, while a null String is left out of the event.
 */
package com.ss.android.ugc.aweme.simreporter

import com.ss.android.ugc.playerkit.config.BusinessType
import java.util.HashMap

/**
 * First-frame report of one play: the chosen bitrate and quality, codec, cache and speed at the
 * time the first frame rendered. Numbers stay -1 until set.
 */
class VideoFirstFrameInfo() {

  /**
   * When this is null the field is skipped, and SimReporterService then fills group_id with the
   * sourceId the report was sent under; a set value takes the place of the sourceId.
   */
  var groupId: String? = null
  var calcBitrate: Int = -1
  var videoSize: Long = -1
  var videoBitrate: Int = -1
  var videoQuality: Int = -1
  var audioBitrate: Int = -1
  var audioQuality: Int = -1
  var bitrateSet: String? = null
  /**
   * Sent as is_bytevc1: the snake-case step splits only a lowercase letter or digit followed by a
   * capital, here s then B.
   */
  var isBytevc1: Int = -1
  var sessionCnt: Int = -1
  var format: String? = null
  var bitrateValues: String? = null
  /**
   * Unlike the fields around it this starts at 0, so a report that never sets it sends 0, not -1.
   */
  var isSuperResolution: Int = 0
  var preloaderType: Int = -1
  /**
   * Float fields go out as JSON numbers; a NaN or infinite value makes the JSON put throw, and
   * that key is then left out without failing the rest of the report.
   */
  var qprf: Float = -1f
  var vduration: Float = -1f
  var playBitrate: Int = -1
  var isSurfaceview: Int = -1
  var codecName: Int = -1
  var codecNameStr: String? = null
  var playSess: String? = null
  var videoFps: Int = -1
  var access2: String? = null
  var preCacheSize: Int = -1
  /**
   * Its key is preload_speed_kbps: dS and dK each get an underscore, K followed by B does not, and
   * the result is lowercased.
   */
  var preloadSpeedKBps: Int = -1
  var innerType: Int = -1
  /**
   * Sent as pt_predict_l, since both tP and tL are split.
   */
  var ptPredictL: Int = -1
  var codecId: Int = -1
  var internetSpeed: Int = -1
  var dimensionBitrateCurve: String? = null
  var usedBitrateCurve: String? = null
  var dimensionBitrateFilterResult: String? = null
  var preloadBitrate: Int = -1
  var actionType: String? = null
  var isBatterySaver: Int = -1
  var isSameBitrate: Int = -1
  var cpuRate: Int = -1
  /**
   * Sent as the JSON boolean is_async_start_play, false when unset, never as 0 or 1.
   */
  var isAsyncStartPlay: Boolean = false
  var hwFailedReason: Int = -1
  var engineState: Int = -1

  /**
   * SimReporterService finds this map by the field name customMap. Renaming the field would send
   * the map as one nested custom_map object instead of spreading its entries as top-level keys.
   */
  var customMap: HashMap<String, Any> = hashMapOf()
  /**
   * Sent as its enum name under business_type.
   */
  var businessType: BusinessType = BusinessType.DEFAULT

  /**
   * A null value is dropped and an existing key is overwritten.
   */
  fun addCustomKeyValue(key: String, value: Any?): VideoFirstFrameInfo {
    // Keys added to this instance after it is handed out still reach the event if they land before
    // SimReporterService flattens it, which happens on the report executor.
    if (value != null) customMap[key] = value
    return this
  }

  /**
   * A null map is ignored and entries with a null value are skipped.
   */
  fun addCustomKeyValue(map: Map<String, Any?>?): VideoFirstFrameInfo {
    // Entries are copied one by one, so later changes to the given map do not reach customMap.
    map?.forEach { (key, value) ->
      if (value != null) customMap[key] = value
    }
    return this
  }

  /**
   * Edits the given info in place; build() returns that same instance.
   */
  class Builder(private val info: VideoFirstFrameInfo = VideoFirstFrameInfo()) {

    /**
     * Passing null clears a groupId set earlier, so the sourceId fills group_id again.
     */
    fun groupId(groupId: String?): Builder {
      info.groupId = groupId
      return this
    }

    fun calcBitrate(calcBitrate: Int): Builder {
      info.calcBitrate = calcBitrate
      return this
    }

    fun videoSize(videoSize: Long): Builder {
      info.videoSize = videoSize
      return this
    }

    fun videoBitrate(videoBitrate: Int): Builder {
      info.videoBitrate = videoBitrate
      return this
    }

    fun videoQuality(videoQuality: Int): Builder {
      info.videoQuality = videoQuality
      return this
    }

    fun audioBitrate(audioBitrate: Int): Builder {
      info.audioBitrate = audioBitrate
      return this
    }

    fun audioQuality(audioQuality: Int): Builder {
      info.audioQuality = audioQuality
      return this
    }

    fun bitrateSet(bitrateSet: String?): Builder {
      info.bitrateSet = bitrateSet
      return this
    }

    fun isBytevc1(isBytevc1: Int): Builder {
      info.isBytevc1 = isBytevc1
      return this
    }

    fun sessionCnt(sessionCnt: Int): Builder {
      info.sessionCnt = sessionCnt
      return this
    }

    fun format(format: String?): Builder {
      info.format = format
      return this
    }

    fun bitrateValues(bitrateValues: String?): Builder {
      info.bitrateValues = bitrateValues
      return this
    }

    fun isSuperResolution(isSuperResolution: Int): Builder {
      info.isSuperResolution = isSuperResolution
      return this
    }

    fun preloaderType(preloaderType: Int): Builder {
      info.preloaderType = preloaderType
      return this
    }

    fun qprf(qprf: Float): Builder {
      info.qprf = qprf
      return this
    }

    fun vduration(vduration: Float): Builder {
      info.vduration = vduration
      return this
    }

    fun playBitrate(playBitrate: Int): Builder {
      info.playBitrate = playBitrate
      return this
    }

    fun isSurfaceview(isSurfaceview: Int): Builder {
      info.isSurfaceview = isSurfaceview
      return this
    }

    fun codecName(codecName: Int): Builder {
      info.codecName = codecName
      return this
    }

    fun codecNameStr(codecNameStr: String?): Builder {
      info.codecNameStr = codecNameStr
      return this
    }

    fun playSess(playSess: String?): Builder {
      info.playSess = playSess
      return this
    }

    fun videoFps(videoFps: Int): Builder {
      info.videoFps = videoFps
      return this
    }

    fun access2(access2: String?): Builder {
      info.access2 = access2
      return this
    }

    fun preCacheSize(preCacheSize: Int): Builder {
      info.preCacheSize = preCacheSize
      return this
    }

    fun preloadSpeedKBps(preloadSpeedKBps: Int): Builder {
      info.preloadSpeedKBps = preloadSpeedKBps
      return this
    }

    fun innerType(innerType: Int): Builder {
      info.innerType = innerType
      return this
    }

    fun ptPredictL(ptPredictL: Int): Builder {
      info.ptPredictL = ptPredictL
      return this
    }

    fun codecId(codecId: Int): Builder {
      info.codecId = codecId
      return this
    }

    fun internetSpeed(internetSpeed: Int): Builder {
      info.internetSpeed = internetSpeed
      return this
    }

    fun dimensionBitrateCurve(dimensionBitrateCurve: String?): Builder {
      info.dimensionBitrateCurve = dimensionBitrateCurve
      return this
    }

    fun usedBitrateCurve(usedBitrateCurve: String?): Builder {
      info.usedBitrateCurve = usedBitrateCurve
      return this
    }

    fun dimensionBitrateFilterResult(dimensionBitrateFilterResult: String?): Builder {
      info.dimensionBitrateFilterResult = dimensionBitrateFilterResult
      return this
    }

    fun preloadBitrate(preloadBitrate: Int): Builder {
      info.preloadBitrate = preloadBitrate
      return this
    }

    fun actionType(actionType: String?): Builder {
      info.actionType = actionType
      return this
    }

    fun isBatterySaver(isBatterySaver: Int): Builder {
      info.isBatterySaver = isBatterySaver
      return this
    }

    fun isSameBitrate(isSameBitrate: Int): Builder {
      info.isSameBitrate = isSameBitrate
      return this
    }

    fun cpuRate(cpuRate: Int): Builder {
      info.cpuRate = cpuRate
      return this
    }

    fun isAsyncStartPlay(isAsyncStartPlay: Boolean): Builder {
      info.isAsyncStartPlay = isAsyncStartPlay
      return this
    }

    fun hwFailedReason(hwFailedReason: Int): Builder {
      info.hwFailedReason = hwFailedReason
      return this
    }

    fun engineState(engineState: Int): Builder {
      info.engineState = engineState
      return this
    }

    fun businessType(type: BusinessType): Builder {
      info.businessType = type
      return this
    }

    /**
     * No copy is made: the Builder and the caller share this instance, so setters called after
     * build() still change the report.
     */
    fun build(): VideoFirstFrameInfo = info
  }
}
