/*
 * Adapts player requests of the Bdp player API into SimKit IPlayRequest and IPlayItem objects, and
 * sets up the SimKit service with a fixed configuration. toRequest sends each request to either
 * the series or the regular converter, and both wrap the play items through
 * createPlayItemFromBdpInfo. The returned adapters are anonymous objects whose getters read the
 * source request and item when they are called, so later changes to those fields show through.
 * Only the item list is built once, when the request is converted.
 */
package com.bytedance.awemeopen.infra.plugs.simplayer

import android.content.Context
import com.bytedance.awemeopen.servicesapi.player.BdpPlayItem
import com.bytedance.awemeopen.servicesapi.player.BdpPlayRequest
import com.bytedance.awemeopen.servicesapi.player.BdpPlayerConfig
import com.ss.android.ugc.aweme.simkit.ISimKitService
import com.ss.android.ugc.aweme.simkit.api.IPlayItem
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest
import com.ss.android.ugc.aweme.simkit.api.PlayerOptions
import com.ss.android.ugc.aweme.simkit.config.builder.PlayerType
import com.ss.android.ugc.aweme.simkit.config.builder.SimKitConfigBuilder

object SimKitHelper {
    private const val TAG = "Sim_KitHelper"

    /**
     * Wraps one item as a SimKit play item. Most getters read from the item, but the video key and
     * the duration come from the owning request, so every item of one request reports the same
     * playId and videoDuration.
     */
    private fun createPlayItemFromBdpInfo(
        playRequest: BdpPlayRequest,
        playItem: BdpPlayItem
    ): IPlayItem {
        return object : IPlayItem {
            override fun getUri() = super.getUri()

            /**
             * A null URL list becomes a new empty list on each call, so callers never receive
             * null.
             */
            override fun getUrls() = playItem.urlList ?: ArrayList<String>()

            override fun getKey() = playItem.urlKey

            override fun getVideoKey() = playRequest.playId

            override fun getSize() = playItem.dataSize

            override fun getBitRate() = playItem.bitRate

            override fun getGearName() = playItem.gearName

            override fun getQualityType() = playItem.qualityType

            override fun getDuration() = playRequest.videoDuration

            override fun getTag(): Any? {
                return super.getTag()
            }

            override fun getTags() = super.getTags()

            override fun getCodecType(): Int {
                // Maps the codec string to SimKit's integer code. The match is exact and
                // case-sensitive: "h265" gives 1, "h266" gives 2 and "av1" gives 3. Anything else,
                // including "h264", "H265" or null, gives 0.
                return when (playItem.codecType) {
                    "h265" -> {
                        1
                    }
                    "h266" -> {
                        2
                    }
                    "av1" -> {
                        3
                    }
                    else -> {
                        0
                    }
                }
            }
        }
    }

    /**
     * Converts every play item in its original order. A null playItems list yields a request with
     * an empty item list.
     */
    fun createRequestFromPlayInfo(request: BdpPlayRequest): IPlayRequest {
        val list = ArrayList<IPlayItem>()
        request.playItems?.forEach {
            list.add(createPlayItemFromBdpInfo(request, it))
        }

        return object : IPlayRequest {
            override fun getKey() = request.playId

            override fun getLogLabel() = super.getLogLabel()

            override fun getCdnUrlExpired() = super.getCdnUrlExpired()

            override fun getVideoThumbs() = request.videoThumbs

            override fun getVideoModel() = super.getVideoModel()

            override fun getVolumeLoudMeta() = request.volumeLoudMeta

            override fun getDuration() = request.videoDuration

            override fun getTag() = super.getTag()

            override fun getTags() = super.getTags()

            override fun getSubTag() = super.getSubTag()

            override fun getRatio() = super.getRatio()

            /**
             * Builds a fresh PlayerOptions on each call from the request's current values. Audio
             * requests are set to play without a surface and to audio only, while other requests
             * keep the PlayerOptions defaults for those three settings.
             */
            override fun getPlayerOptions(): PlayerOptions {
                return PlayerOptions().apply {
                    setUseSuperResolution(request.isUseSuperResolution)
                    // The start position is narrowed with toInt before being passed as the initial
                    // start time in milliseconds.
                    setInitialStartTimeMs(request.startPlayPosition.toInt())
                    setEnableCorrectRealClock(true)
                    if (request.isAudio) {
                        setSupportPlayNoSurface(true)
                        setRequireSurface(false)
                        setAudioOnly(true)
                    }
                    setVoiceStreamType(request.audioSystemStream)
                    setSpeed(request.playbackSpeed)
                    setMute(request.isMute)
                }
            }

            override fun getMobCommonParams() = HashMap<String, Any>()

            /**
             * Both getters return the same mutable list instance, so a change made through one is
             * seen through the other.
             */
            override fun getPlayItems(): MutableList<IPlayItem> = list

            override fun getSelectablePlayItems(): MutableList<IPlayItem> = list

            override fun getAspectRatio() = super.getAspectRatio()
        }
    }

    /**
     * Builds a request from a single chosen item. If playItems is null, or holds neither an h265
     * nor an h264 item, the !! throws a NullPointerException.
     */
    fun createSeriesRequestFromPlayInfo(request: BdpPlayRequest): IPlayRequest {
        val list = ArrayList<IPlayItem>()
        // Prefer an h265 item, otherwise an h264 one must exist
        val playItem = request.playItems?.find { it.codecType == "h265" }
            ?: request.playItems?.find { it.codecType == "h264" }!!
        // The list holds exactly one item, so the playable and selectable lists both expose only
        // the chosen codec.
        list.add(createPlayItemFromBdpInfo(request, playItem))

        return object : IPlayRequest {
            override fun getKey() = request.playId

            override fun getLogLabel() = super.getLogLabel()

            override fun getCdnUrlExpired() = super.getCdnUrlExpired()

            override fun getVideoThumbs() = request.videoThumbs

            override fun getVideoModel() = super.getVideoModel()

            override fun getVolumeLoudMeta() = request.volumeLoudMeta

            override fun getDuration() = request.videoDuration

            override fun getTag() = super.getTag()

            override fun getTags() = super.getTags()

            override fun getSubTag() = super.getSubTag()

            override fun getRatio() = super.getRatio()

            override fun getPlayerOptions(): PlayerOptions {
                return PlayerOptions().apply {
                    setUseSuperResolution(request.isUseSuperResolution)
                    setInitialStartTimeMs(request.startPlayPosition.toInt())
                    setEnableCorrectRealClock(true)
                    if (request.isAudio) {
                        setSupportPlayNoSurface(true)
                        setRequireSurface(false)
                        setAudioOnly(true)
                    }
                    setVoiceStreamType(request.audioSystemStream)
                    setSpeed(request.playbackSpeed)
                    setMute(request.isMute)
                    // Only the series path sets an encoded key, and it takes it from the chosen
                    // item's accessKey.
                    setEncodedKey(playItem.accessKey)
                }
            }

            override fun getMobCommonParams() = HashMap<String, Any>()

            override fun getPlayItems(): MutableList<IPlayItem> = list

            override fun getSelectablePlayItems(): MutableList<IPlayItem> = list

            override fun getAspectRatio() = super.getAspectRatio()
        }
    }

    /**
     * Each threshold map gives the same value to the resolutions 360, 480, 540 and 720: 3600 as
     * the maximum duration threshold and 0 as the minimum.
     */
    fun initSimKit(context: Context, config: BdpPlayerConfig?) {

        val resolutionDurationThreshold = HashMap<Int, Long>()
        resolutionDurationThreshold[360] = 3600L
        resolutionDurationThreshold[480] = 3600L
        resolutionDurationThreshold[540] = 3600L
        resolutionDurationThreshold[720] = 3600L

        val resolutionMinDurationThreshold = HashMap<Int, Long>()
        resolutionMinDurationThreshold[360] = 0L
        resolutionMinDurationThreshold[480] = 0L
        resolutionMinDurationThreshold[540] = 0L
        resolutionMinDurationThreshold[720] = 0L

        // Each sub-builder (superResolutionConfig, appInfo, playConfig) returns to the main
        // builder through withBuilder, so the chain must close each section before it opens the
        // next one and before build. A null config falls back to debug off, the app name
        // "bdp_ao_player" and volume balance enabled.
        val simKitConfig = SimKitConfigBuilder()
            .superResolutionConfig()
            .setResolutionDurationThreshold(resolutionDurationThreshold)
            .setResolutionMinDurationThreshold(resolutionMinDurationThreshold)
            .withBuilder()
            .setReporter(SimplayerEventUploader())
            .setPlayerType(PlayerType.TTPlayer)
            .setDebug(config?.debugMode ?: false)
            .appInfo()
            .setAppName(config?.appName ?: "bdp_ao_player")
            .setChannel(config?.appChannel ?: "")
            .withBuilder()
            .playConfig()
            .setH264DecodeType(1)
            .setByteVC1DecodeType(1)
            .setVolumeBalanceEnabled(config?.volumeBalanceEnabled ?: true)
            .setVolumeLoadUnity(-12F)
            .setDummySurfaceForbid(true)
            .withBuilder()
            .build()
        // Hands the built configuration to the service instance returned by ISimKitService.get().
        ISimKitService.get().init(context, simKitConfig)
    }

    /**
     * Produces exactly one converted request per input, in input order. isSeries selects the
     * single-item series conversion, and all other requests keep every item.
     */
    fun toRequest(lists: List<BdpPlayRequest>): List<IPlayRequest> {
        val list = ArrayList<IPlayRequest>()
        lists.forEach {
            list.add(if (it.isSeries) {
                createSeriesRequestFromPlayInfo(it)
            } else {
                createRequestFromPlayInfo(it)
            })
        }
        return list
    }
}
