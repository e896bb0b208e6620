/*
 * Collects the parameters of one playback request, such as media source, surfaces, loop range,
 * speed, subtitles, decoding choices and listeners, into a mutable PlayRequest. Builder creates a
 * single PlayRequest up front, and each setter writes into it and returns the Builder for
 * chaining. build fills metaInfo from the video when none was given, then returns that same
 * instance rather than a copy. Call order matters: setLogLabelForAllModel reads the video at call
 * time, so it reaches the video's address models only after setVideo, and setIsPhotoMode clears a
 * surface set earlier. The companion's fromUrl helpers build a request from a single URL.
 */
package com.ss.android.ugc.aweme.video

import android.os.Bundle
import android.text.TextUtils
import android.view.Surface
import com.ss.android.ugc.aweme.player.sdk.api.IVoiceTraitListener
import com.ss.android.ugc.aweme.player.sdk.api.OnPlayerPreparedListener
import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener
import com.ss.android.ugc.aweme.player.sdk.model.IResolution
import com.ss.android.ugc.playerkit.api.FunctionC
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter
import com.ss.android.ugc.playerkit.model.MediaType
import com.ss.android.ugc.playerkit.model.MetaInfo
import com.ss.android.ugc.playerkit.simapicommon.SimContext
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudio
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideo
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import java.util.HashMap
import org.json.JSONObject

class PlayRequest {

    /**
     * Pair of buffer sizes with no unit defined here; the no-argument constructor leaves both at
     * 0.
     */
    class BufferPreloadConfig {
        constructor()

        /**
         * With no primary constructor, the property initializers run before this body, so the
         * passed sizes replace the zero defaults rather than being overwritten by them.
         */
        constructor(dangerBufferSize: Int, secureBufferSize: Int) {
            this.dangerBufferSize = dangerBufferSize
            this.secureBufferSize = secureBufferSize
        }

        var dangerBufferSize: Int = 0
        var secureBufferSize: Int = 0
    }
    
    /**
     * build falls back to this video's metaInfo, and setLogLabelForAllModel writes the log label
     * into its address models, so its value at those calls matters.
     */
    var video: SimVideo? = null
    /**
     * Left null, this is filled from video.metaInfo in build; a value set explicitly is kept even
     * when the video carries a different one.
     */
    var metaInfo: MetaInfo? = null
    var audioList: List<SimAudio>? = null
    var videoUrlModel: SimVideoUrlModel? = null
    var surface: Surface? = null
    var logLabel: String? = null
    var gaussianParams: Bundle? = null
    var commonMobParameters: HashMap<String, Any>? = null
    var slowSurfaceBugFix: Boolean = false
    var enableCorrectRealClock: Boolean = false
    /** 请求相关  */
    /**
     * 同步模式播放时使用subtitleId必须提前配置，默认情况为语言Id
     */
    var languageId = 0
    /**
     * Never null; setTag and setSubTag ignore a null argument, so the empty default or an earlier
     * value stays.
     */
    var tag: String = ""
    var subTag: String = ""
    /**
     * Defaults to PrepareConfig.Normal, but setPrepareConfig accepts null, so readers of this
     * field must handle null.
     */
    var prepareConfig: PrepareConfig? = PrepareConfig.Normal
    var resolution: IResolution? = null
    var bufferPreloadConfig: BufferPreloadConfig? = null
    var extraSurfaces: List<Surface>? = null
    var userRequestPlayTime: Long = 0
    var preCreated: Boolean = false
    var isMute: Boolean = false
    /**
     * 当前播放对应的字幕描述信息
     */
    var subtitleDesInfoModel: String? = null
    var subtitleDesInfoModelJSONObject: JSONObject? = null
    /**
     * 当前视频播放是否开启字幕
     */
    var subtitlesEnable: Boolean = false
    /**
     * 字幕是否异步加载
     */
    var subtitlesLazyLoading: Boolean = false
    var initialStartTimeMs: Int = 0
    var disableRenderAudio: Boolean = false

    var initialDubbedAudioModelInfoId = -1

    var loopStartTimeMs = 0

    var isRenderReady: Boolean = true

    var loop: Boolean = true

    var withPrepareCallback: Boolean = true

    var withDash: Boolean = true

    var callCurrentPlaybackTime: Boolean = false

    var loopEndTimeMs = 0

    /**
     * Assigning this property directly, for example to 1.5f, leaves isChangeSpeed false; only
     * Builder.setSpeed raises that flag.
     */
    var speed: Float = 1.0f

    // Only set through Builder.setSpeed
    var isChangeSpeed = false
        /**
         * The private setter still lets the nested Builder write the flag, because Kotlin nested
         * classes can reach the outer class's private members.
         */
        private set
    var supportPlayNoSurface: Boolean = false

    var preRenderListener: OnPreRenderListener? = null

    var isPreRenderAhead: Boolean = false

    var needCookie: Boolean = false

    var modelType = 1

    /**
     * Defaults to an identity function, so an address passes through unchanged (42 gives 42);
     * setAudioAddrUpdater may replace it or set it to null.
     */
    var audioAddrUpdater: FunctionC<Long, Long>? = FunctionC { it }

    var disableTextureRender: Boolean = false

    var forceUseTextureRender: Boolean = false

    var useSurfaceView: Boolean = false

    var playerPreparedListener: OnPlayerPreparedListener? = null

    var disablePlayerRecreate: Boolean = false

    var preDecodeNotRender = false

    var preloadSocketReuse = false

    /**
     * Read from PlayerSettingCenter once, when each PlayRequest is constructed; a later change to
     * that setting does not alter requests that already exist.
     */
    var useSuperResolution: Boolean = PlayerSettingCenter.openSrForAllScene

    var ignoreSelectableBitrates = false

    var forceNotReuseEngine = false

    var processAudioAddr = 0L

    var enablePlayerSdkEventTracking: Boolean = false

    var preRenderNeedRangeRequest = true

    var resumeNeverPrepare = false

    // 强制首次playstart指定start为0
    var forceInitialStartZero = false

    // 是否在Player.stop之后强制releaseSession
    var forceReleaseSessionAfterPlayStop = false

    /**
     * This loop range defaults to -1, while loopStartTimeMs and loopEndTimeMs default to 0; each
     * pair has its own setters and neither pair updates the other.
     */
    var loopPlayStartTime: Int = -1
    var loopPlayEndTime: Int = -1
    var isAudioOnly: Boolean = false
    var isRequireSurface: Boolean = true
    var forceUseHardwareDecode: Boolean = false
    var forceUseSolfwareDecode: Boolean = false
    var voiceStreamType: Int = -1

    var actionType: String = ""

    var voiceTraitListener: IVoiceTraitListener? = null

    var needScheduleOnRenderMsg = false

    class Builder {
        /**
         * Created eagerly and never replaced, so one Builder yields one PlayRequest; setters
         * called after build keep changing the request already returned.
         */
        private val mPlayRequest = PlayRequest()

        fun setVideo(video: SimVideo?): Builder {
            mPlayRequest.video = video
            return this
        }

        fun setMetaInfo(metaInfo: MetaInfo?): Builder {
            mPlayRequest.metaInfo = metaInfo
            return this
        }

        fun setVideoUrlModel(videoUrlModel: SimVideoUrlModel?): Builder {
            mPlayRequest.videoUrlModel = videoUrlModel
            return this
        }

        fun setSurface(surface: Surface?): Builder {
            mPlayRequest.surface = surface
            return this
        }

        fun setExtraSurfaces(extraSurfaces: List<Surface>?): Builder {
            mPlayRequest.extraSurfaces = extraSurfaces
            return this
        }

        /**
         * A null tag is skipped rather than stored, so the field keeps its previous value, which
         * is empty by default.
         */
        fun setTag(tag: String?): Builder {
            if (tag != null) {
                mPlayRequest.tag = tag
            }
            return this
        }

        fun setSubTag(subTag: String?): Builder {
            if (subTag != null) {
                mPlayRequest.subTag = subTag
            }
            return this
        }

        fun setPrepareConfig(prepareConfig: PrepareConfig?): Builder {
            mPlayRequest.prepareConfig = prepareConfig
            return this
        }

        fun setPreloadSocketReuse(preloadSocketReuse: Boolean): Builder {
            mPlayRequest.preloadSocketReuse = preloadSocketReuse
            return this
        }

        fun setResolution(resolution: IResolution?): Builder {
            mPlayRequest.resolution = resolution
            return this
        }

        /**
         * The flag is raised on every call, even when the speed passed is the default 1.0f, so
         * callers can tell an explicit speed from an untouched one.
         */
        fun setSpeed(speed: Float): Builder {
            mPlayRequest.speed = speed
            mPlayRequest.isChangeSpeed = true
            return this
        }

        fun setLoop(loop: Boolean): Builder {
            mPlayRequest.loop = loop
            return this
        }

        fun setWithDash(withDash: Boolean): Builder {
            mPlayRequest.withDash = withDash
            return this
        }

        fun setCurrentPlaybackTime(callCurrentPlaybackTime: Boolean): Builder {
            mPlayRequest.callCurrentPlaybackTime = callCurrentPlaybackTime
            return this
        }

        fun setWithPrepareCallback(withPrepareCallback: Boolean): Builder {
            mPlayRequest.withPrepareCallback = withPrepareCallback
            return this
        }

        fun setGaussianParams(gaussianParams: Bundle?): Builder {
            mPlayRequest.gaussianParams = gaussianParams
            return this
        }

        fun setSlowSurfaceBugFix(slowSurfaceBugFix: Boolean): Builder {
            mPlayRequest.slowSurfaceBugFix = slowSurfaceBugFix
            return this
        }

        fun setEnableCorrectRealClock(enableCorrectRealClock: Boolean): Builder {
            mPlayRequest.enableCorrectRealClock = enableCorrectRealClock
            return this
        }

        fun setBufferPreloadConfig(bufferPreloadConfig: BufferPreloadConfig?): Builder {
            mPlayRequest.bufferPreloadConfig = bufferPreloadConfig
            return this
        }

        fun setUserRequestPlayTime(userRequestPlayTime: Long): Builder {
            mPlayRequest.userRequestPlayTime = userRequestPlayTime
            return this
        }

        fun setIsPreCreated(preCreated: Boolean): Builder {
            mPlayRequest.preCreated = preCreated
            return this
        }

        fun setMute(mute: Boolean): Builder {
            mPlayRequest.isMute = mute
            return this
        }

        fun setSubtitleDesInfoModel(subtitleDesInfoModel: String?): Builder {
            mPlayRequest.subtitleDesInfoModel = subtitleDesInfoModel
            return this
        }

        /**
         * Writes five subtitle fields in one call, storing subtitleId into languageId; whichever
         * of this and setLanguageId runs last wins. A null subtitleData or jsonObject clears any
         * value set earlier.
         */
        fun setPlaySubtitleConfig(enable: Boolean, subtitleId: Int, subtitleData: String?, lazyLoading: Boolean, jsonObject: JSONObject?): Builder {
            mPlayRequest.subtitlesEnable = enable
            mPlayRequest.languageId = subtitleId
            mPlayRequest.subtitleDesInfoModel = subtitleData
            mPlayRequest.subtitlesLazyLoading = lazyLoading
            mPlayRequest.subtitleDesInfoModelJSONObject = jsonObject
            return this
        }

        fun setSubtitleDesInfoModelJSONObject(subtitleDesInfoModelJSONObject: JSONObject?): Builder {
            mPlayRequest.subtitleDesInfoModelJSONObject = subtitleDesInfoModelJSONObject
            return this
        }

        fun setSimAudioList(audioList: List<SimAudio>?): Builder {
            mPlayRequest.audioList = audioList
            return this
        }

        fun setDisableRenderAudio(disable: Boolean): Builder {
            mPlayRequest.disableRenderAudio = disable
            return this
        }

        /**
         * Writes the same field as the enable argument of setPlaySubtitleConfig; the later call
         * decides.
         */
        fun setSubtitlesEnable(subtitlesEnable: Boolean): Builder {
            mPlayRequest.subtitlesEnable = subtitlesEnable
            return this
        }

        fun setSubtitlesLazyLoading(subtitlesLazyLoading: Boolean): Builder {
            mPlayRequest.subtitlesLazyLoading = subtitlesLazyLoading
            return this
        }

        fun setInitialStartTimeMs(initialStartTimeMs: Int): Builder {
            mPlayRequest.initialStartTimeMs = initialStartTimeMs
            return this
        }

        fun setInitialDubbedAudioModelInfoId(initialDubbedAudionModelInfoId: Int): Builder {
            mPlayRequest.initialDubbedAudioModelInfoId = initialDubbedAudionModelInfoId
            return this
        }

        fun setLoopStartTimeMs(loopStartTimeMs: Int): Builder {
            mPlayRequest.loopStartTimeMs = loopStartTimeMs
            return this
        }

        fun setLoopEndTimeMs(loopEndTimeMs: Int): Builder {
            mPlayRequest.loopEndTimeMs = loopEndTimeMs
            return this
        }

        fun setIsRenderReady(isRenderReady: Boolean): Builder {
            mPlayRequest.isRenderReady = isRenderReady
            return this
        }

        fun setIsPreRenderAhead(isPreRenderAhead: Boolean): Builder {
            mPlayRequest.isPreRenderAhead = isPreRenderAhead
            return this
        }

        fun setIsAudioOnly(isAudioOnly: Boolean): Builder {
            mPlayRequest.isAudioOnly = isAudioOnly
            return this
        }

        fun setPreRenderListener(preRenderListener: OnPreRenderListener?): Builder {
            mPlayRequest.preRenderListener = preRenderListener
            return this
        }

        fun setNeedCookie(needCookie: Boolean): Builder {
            mPlayRequest.needCookie = needCookie
            return this
        }

        fun setCommonMobParameters(commonMobParameters: HashMap<String, Any>?): Builder {
            mPlayRequest.commonMobParameters = commonMobParameters
            return this
        }

        fun setModelType(type: Int): Builder {
            mPlayRequest.modelType = type
            return this
        }

        fun setDisableTextureRender(disableTextureRender: Boolean): Builder {
            mPlayRequest.disableTextureRender = disableTextureRender
            return this
        }

        fun setForceUseTextureRender(forceUseTextureRender: Boolean): Builder {
            mPlayRequest.forceUseTextureRender = forceUseTextureRender
            return this
        }

        fun setUseSurfaceView(useSurfaceview: Boolean): Builder {
            mPlayRequest.useSurfaceView = useSurfaceview
            return this
        }

        fun setDisablePlayerRecreate(disablePlayerRecreate: Boolean): Builder {
            mPlayRequest.disablePlayerRecreate = disablePlayerRecreate
            return this
        }

        fun setPlayerPreparedListener(playerPreparedListener: OnPlayerPreparedListener?): Builder {
            mPlayRequest.playerPreparedListener = playerPreparedListener
            return this
        }

        fun setPreDecodeNotRender(preDecodeNotRender: Boolean): Builder {
            mPlayRequest.preDecodeNotRender = preDecodeNotRender
            return this
        }

        fun setUseSuperResolution(useSuperResolution: Boolean): Builder {
            mPlayRequest.useSuperResolution = useSuperResolution
            return this
        }

        /**
         * This is the only Builder setter for ignoreSelectableBitrates, whatever its name
         * suggests.
         */
        fun setRetryOnError(ignoreSelectableBitrates: Boolean): Builder {
            mPlayRequest.ignoreSelectableBitrates = ignoreSelectableBitrates
            return this
        }

        /**
         * Stamps a shortened log label on the request and on the current video's address models.
         * It returns unchanged when a radar transmitter exists but is disabled (a missing
         * transmitter does not block), and when the label is null or empty.
         */
        fun setLogLabelForAllModel(logLabelForAllModel: String?): Builder {
            val simRadarTransmitter = SimContext.radarTransmitter()
            if (simRadarTransmitter != null) {
                if (simRadarTransmitter.enabled().not()) return this
            }
            if (TextUtils.isEmpty(logLabelForAllModel)) return this
            // Keeps at most the first 6 characters: "abcdefgh" becomes "abcdef", while "abc" stays
            // "abc" because coerceAtMost caps the end index at the length and avoids an
            // out-of-range substring.
            val logLabel = logLabelForAllModel?.substring(0, 6.coerceAtMost(logLabelForAllModel.length))
            mPlayRequest.logLabel = logLabel
            // Reads the video at this moment; if setVideo is called later, only
            // mPlayRequest.logLabel carries the label and the new video's address models do not.
            mPlayRequest.video?.also { video ->
                video.playAddr?.also {
                    it.logLabel = logLabel
                }
                video.playAddrH264?.also {
                    it.logLabel = logLabel
                }
                video.playAddrBytevc1?.also {
                    it.logLabel = logLabel
                }
                // Within each bitrate entry, the label goes to playAddrBytevc1 and playAddr, and a
                // null address in an entry is skipped through the safe call.
                video.bitRate?.also {
                    for (bitRate in it) {
                        bitRate.playAddrBytevc1?.logLabel = logLabel
                        bitRate.playAddr?.logLabel = logLabel
                    }
                }
            }
            return this
        }

        fun setProcessAudioAddr(processAudioAddr: Long): Builder {
            mPlayRequest.processAudioAddr = processAudioAddr
            return this
        }

        fun setEnablePlayerSdkEventTracking(enablePlayerSdkEventTracking: Boolean): Builder {
            mPlayRequest.enablePlayerSdkEventTracking = enablePlayerSdkEventTracking
            return this
        }

        fun setResumeNeverPrepare(resumeNeverPrepare: Boolean): Builder {
            mPlayRequest.resumeNeverPrepare = resumeNeverPrepare
            return this
        }

        fun setForceInitialStartZero(forceInitialStartZero: Boolean): Builder {
            mPlayRequest.forceInitialStartZero = forceInitialStartZero
            return this
        }

        fun setLanguageId(languageId: Int): Builder {
            mPlayRequest.languageId = languageId
            return this
        }

        fun setAudioAddrUpdater(functionC: FunctionC<Long, Long>?): Builder {
            mPlayRequest.audioAddrUpdater = functionC
            return this
        }

        fun setForceReleaseSessionAfterPlayStop(force: Boolean): Builder {
            mPlayRequest.forceReleaseSessionAfterPlayStop = force
            return this
        }

        fun setPreRenderNeedRangeRequest(preRenderNeedRangeRequest: Boolean): Builder {
            mPlayRequest.preRenderNeedRangeRequest = preRenderNeedRangeRequest
            return this
        }

        fun setLoopPlayStartTime(start: Int): Builder {
            mPlayRequest.loopPlayStartTime = start
            return this
        }

        fun setLoopPlayEndTime(end: Int): Builder {
            mPlayRequest.loopPlayEndTime = end
            return this
        }

        fun setRequireSurface(requireSurface: Boolean): Builder {
            mPlayRequest.isRequireSurface = requireSurface
            return this
        }

        fun setForceUseHardwareDecode(forceUseHardwareDecode: Boolean): Builder {
            mPlayRequest.forceUseHardwareDecode = forceUseHardwareDecode
            return this
        }

        /**
         * Stored independently of forceUseHardwareDecode; the Builder does nothing to keep the two
         * flags from both being true.
         */
        fun setForceUseSolfwareDecode(forceUseSolfwareDecode: Boolean): Builder {
            mPlayRequest.forceUseSolfwareDecode = forceUseSolfwareDecode
            return this
        }

        fun setVoiceStreamType(voiceStreamType: Int): Builder {
            mPlayRequest.voiceStreamType = voiceStreamType
            return this
        }

        fun setSupportPlayNoSurface(supportPlayNoSurface: Boolean): Builder {
            mPlayRequest.supportPlayNoSurface = supportPlayNoSurface
            return this
        }

        // Photo mode plays without a surface
        fun setIsPhotoMode(isPhotoMode: Boolean) : Builder {
            if (isPhotoMode) {
                setSurface(null)
                setRequireSurface(false)
            }
            return this
        }

        fun setForceNotReuseEngine(forceNotReuseEngine: Boolean): Builder {
            mPlayRequest.forceNotReuseEngine = forceNotReuseEngine
            return this
        }

        fun setActionType(actionType: String): Builder {
            mPlayRequest.actionType = actionType
            return this
        }

        fun setVoiceTraitListener(listener: IVoiceTraitListener?): Builder {
            mPlayRequest.voiceTraitListener = listener
            return this
        }

        fun setNeedScheduleOnRenderMsg(needScheduleOnRenderMsg: Boolean): Builder {
            mPlayRequest.needScheduleOnRenderMsg = needScheduleOnRenderMsg
            return this
        }

        /**
         * When metaInfo was not set, it is copied from video; if both are null, metaInfo stays
         * null. The returned object is the Builder's own instance.
         */
        fun build(): PlayRequest {
            if (mPlayRequest.metaInfo == null) {
                mPlayRequest.metaInfo = mPlayRequest.video?.metaInfo
            }
            return mPlayRequest
        }
    }

    companion object {
        @JvmStatic
        @Deprecated("")
        fun fromUrl(url: String): PlayRequest {
            // Wraps the URL in a one-element list, and the resulting request leaves every other
            // field at its default, including prepareConfig Normal and loop true.
            val videoUrlModel = SimVideoUrlModel().also { it.urlList = listOf(url) }
            return Builder().setVideoUrlModel(videoUrlModel).build()
        }

        @Deprecated("")
        fun fromUrl(url: String, type: MediaType): PlayRequest {
            val playRequest = fromUrl(url)
            // A surface is required only for MediaType.VIDEO; any other media type sets
            // isRequireSurface to false, overriding the default of true.
            playRequest.isRequireSurface = type == MediaType.VIDEO
            return playRequest
        }
    }
}
