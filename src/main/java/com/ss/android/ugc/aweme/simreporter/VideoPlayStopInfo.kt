/*
 * Holds one stop report as mutable properties that its Builder fills in place, plus custom keys.
 * SimReporterService flattens it by reflection, and plain values go out under snake-case names.
 * The JSONArray and JSONObject fields are placed as they are, and each element of the request and
 * download lists becomes a JSON object of its own fields. The class has no groupId field, so
 * group_id comes from the sourceId unless a custom key sets it.
 */
package com.ss.android.ugc.aweme.simreporter

import com.ss.android.ugc.playerkit.config.BusinessType
import com.ss.android.ugc.playerkit.model.RequestInfo
import com.ss.android.ugc.playerkit.model.SingleTimeDownloadInfo
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap

/**
 * Stop report of one play: whether it rendered, super resolution, cache, requests and the
 * first-frame stage times. Times stay -1 until set.
 */
class VideoPlayStopInfo() {

  /**
   * isSuccess, isSuperResolution and srFailReason start at 0 and srAlgorithmType at 1, so a report
   * that never sets them sends those values.
   */
  var isSuccess: Int = 0
  var isSuperResolution: Int = 0
  var srFailReason: Int = 0
  var srAlgorithmType: Float = 1f
  var curCacheSize: Long = -1
  /**
   * A list becomes a JSON array, and each element that is not a plain value, map or collection
   * becomes an object of its declared fields. Counting the list as depth 0 and its elements as 1,
   * an object reached at depth 4 is sent as its toString text.
   */
  var requests: List<RequestInfo>? = null
  /**
   * These two start at 0 rather than -1, so an unset one is sent as 0.
   */
  var spPrepareTime: Long = 0
  var psPrepareTime: Long = 0
  /**
   * These are Int durations, unlike the Long times around them; both kinds go out as plain JSON
   * numbers.
   */
  var spiPrepareDuration: Int = -1
  var ttpPrepareDuration: Int = -1
  var tcpCntTime: Long = -1
  var preparedTime: Long = -1
  var httpResponseTime: Long = -1
  var openInputTime: Long = -1
  /**
   * Sent as receiveff_time, because only the f followed by T gets an underscore; decodeff_time and
   * renderff_time follow the same rule.
   */
  var receiveffTime: Long = -1
  var decodeffTime: Long = -1
  var renderffTime: Long = -1
  var playSess: String? = null
  /**
   * Put into the event as the same JSONArray, not rebuilt.
   */
  var bitrateSet: JSONArray? = null
  var seekTimes: Int = 0
  var loopCount: Int = 0
  var position: Long = -1
  var networkLibType: String? = null
  /**
   * Placed under metrics_info as it is, so its own keys are not snake-cased.
   */
  var metricsInfo: JSONObject? = null
  /**
   * Flattened like requests, as a JSON array under download_infos.
   */
  var downloadInfos: List<SingleTimeDownloadInfo>? = null

  var customMap: HashMap<String, Any> = hashMapOf()
  var businessType: BusinessType = BusinessType.DEFAULT

  /**
   * A null value is dropped and an existing key is overwritten.
   */
  fun addCustomKeyValue(key: String, value: Any?): VideoPlayStopInfo {
    if (value != null) customMap[key] = value
    return this
  }

  /**
   * A null map is ignored and entries with a null value are skipped.
   */
  fun addCustomKeyValue(map: Map<String, Any?>?): VideoPlayStopInfo {
    map?.forEach { (key, value) ->
      if (value != null) customMap[key] = value
    }
    return this
  }

  /**
   * Edits the given info in place; build() returns that same instance.
   */
  class Builder(private val info: VideoPlayStopInfo = VideoPlayStopInfo()) {

    fun isSuccess(isSuccess: Int): Builder {
      info.isSuccess = isSuccess
      return this
    }

    fun isSuperResolution(isSuperResolution: Int): Builder {
      info.isSuperResolution = isSuperResolution
      return this
    }

    fun srFailReason(srFailReason: Int): Builder {
      info.srFailReason = srFailReason
      return this
    }

    fun srAlgorithmType(srAlgorithmType: Float): Builder {
      info.srAlgorithmType = srAlgorithmType
      return this
    }

    fun curCacheSize(curCacheSize: Long): Builder {
      info.curCacheSize = curCacheSize
      return this
    }

    fun requests(requests: List<RequestInfo>?): Builder {
      info.requests = requests
      return this
    }

    fun spPrepareTime(spPrepareTime: Long): Builder {
      info.spPrepareTime = spPrepareTime
      return this
    }

    fun psPrepareTime(psPrepareTime: Long): Builder {
      info.psPrepareTime = psPrepareTime
      return this
    }

    fun spiPrepareDuration(spiPrepareDuration: Int): Builder {
      info.spiPrepareDuration = spiPrepareDuration
      return this
    }

    fun ttpPrepareDuration(ttpPrepareDuration: Int): Builder {
      info.ttpPrepareDuration = ttpPrepareDuration
      return this
    }

    fun tcpCntTime(tcpCntTime: Long): Builder {
      info.tcpCntTime = tcpCntTime
      return this
    }

    fun preparedTime(preparedTime: Long): Builder {
      info.preparedTime = preparedTime
      return this
    }

    fun httpResponseTime(httpResponseTime: Long): Builder {
      info.httpResponseTime = httpResponseTime
      return this
    }

    fun openInputTime(openInputTime: Long): Builder {
      info.openInputTime = openInputTime
      return this
    }

    fun receiveffTime(receiveffTime: Long): Builder {
      info.receiveffTime = receiveffTime
      return this
    }

    fun decodeffTime(decodeffTime: Long): Builder {
      info.decodeffTime = decodeffTime
      return this
    }

    fun renderffTime(renderffTime: Long): Builder {
      info.renderffTime = renderffTime
      return this
    }

    fun playSess(playSess: String?): Builder {
      info.playSess = playSess
      return this
    }

    fun bitrateSet(bitrateSet: JSONArray?): Builder {
      info.bitrateSet = bitrateSet
      return this
    }

    fun seekTimes(seekTimes: Int): Builder {
      info.seekTimes = seekTimes
      return this
    }

    fun loopCount(loopCount: Int): Builder {
      info.loopCount = loopCount
      return this
    }

    fun position(position: Long): Builder {
      info.position = position
      return this
    }

    fun networkLibType(networkLibType: String?): Builder {
      info.networkLibType = networkLibType
      return this
    }

    fun metricsInfo(metricsInfo: JSONObject?): Builder {
      info.metricsInfo = metricsInfo
      return this
    }

    fun downloadInfos(downloadInfos: List<SingleTimeDownloadInfo>?): Builder {
      info.downloadInfos = downloadInfos
      return this
    }

    fun businessType(type: BusinessType): Builder {
      info.businessType = type
      return this
    }

    /**
     * Returns the edited instance itself.
     */
    fun build(): VideoPlayStopInfo = info
  }
}
