/*
 * Supplies the preloader with host services, experiment switches and per-video choices such as
 * resolution and dash bitrate. PreloaderConfig keeps one instance through its set and get, and
 * IPreloaderFactory receives a config whenever it builds a preloader for an
 * IVideoPreloadManager.Type. Methods with bodies are defaults an implementation may keep, while
 * the rest must be supplied. Several getters, such as the speed manager, portrait service, QOS
 * speed-up service and URL processor, are nullable, so callers must handle an absent service.
 */
package com.ss.android.ugc.aweme.video.preload

import com.ss.android.ugc.aweme.player.sdk.api.INetClient
import com.ss.android.ugc.aweme.player.sdk.api.IPortraitService
import com.ss.android.ugc.aweme.player.sdk.api.ISensitiveSceneTransmitter
import com.ss.android.ugc.aweme.player.sdk.model.IResolution
import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel
import com.ss.android.ugc.aweme.video.preload.api.IAppLog
import com.ss.android.ugc.aweme.video.preload.api.ICacheHelper
import com.ss.android.ugc.aweme.video.preload.api.IMLServiceSpeedModel
import com.ss.android.ugc.aweme.video.preload.api.IMusicService
import com.ss.android.ugc.aweme.video.preload.api.INetworkSpeedManager
import com.ss.android.ugc.aweme.video.preload.api.IPlayEventReportService
import com.ss.android.ugc.aweme.video.preload.api.IPlayerCommonParamManager
import com.ss.android.ugc.aweme.video.preload.api.IPlayerPgoPlugin
import com.ss.android.ugc.aweme.video.preload.api.IPreloadStrategy
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
import com.ss.android.ugc.aweme.video.preload.api.IQOSSpeedUpService
import com.ss.android.ugc.aweme.video.preload.api.IStorageManager
import com.ss.android.ugc.aweme.video.preload.api.IVideoCachePlugin
import com.ss.android.ugc.aweme.video.preload.api.impl.DefVideoUrlProcessor
import com.ss.android.ugc.playerkit.model.ProcessUrlData
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult
import com.ss.android.ugc.playerkit.videoview.urlselector.IVideoUrlProcessor

interface IVideoPreloadConfig {
    fun canPreload(): Boolean

    /**
     * Defaults to the shared DefVideoUrlProcessor object, so every config that keeps this default
     * hands out the same processor instance.
     */
    fun createVideoUrlProcessor(): IVideoUrlProcessor? = DefVideoUrlProcessor

    fun enableLoadMorePreload(): Boolean = false

    fun forbidBypassCookie(): Boolean = true

    fun getAppLog(): IAppLog

    fun getBitrateQuality(): Int

    fun getCacheHelper(): ICacheHelper

    fun getExperiment(): IPreloaderExperiment

    fun getMLServiceSpeedModel(): IMLServiceSpeedModel

    fun getMusicService(): IMusicService

    fun getNetClient(): INetClient

    /**
     * Both this and getNetworkType default to -1, which lies outside any real round-trip time in
     * milliseconds, so readers can tell an unset value from a measured one.
     */
    fun getNetworkRttMs(): Int = -1

    fun getNetworkType(): Int = -1

    fun getPlayerCommonParamManager(): IPlayerCommonParamManager

    fun getPlayerEventReportService(): IPlayEventReportService

    fun getPlayerPgoPlugin(): IPlayerPgoPlugin

    fun getPortraitService(): IPortraitService? = null

    /**
     * Each call of the default builds a new anonymous IPreloadStrategy that overrides nothing, so
     * all its methods fall back to IPreloadStrategy's own defaults, and two calls never return the
     * same instance.
     */
    fun getPreloadStrategy(): IPreloadStrategy = object : IPreloadStrategy {}

    /**
     * Both model arguments are nullable, so an implementation must cope with a missing url model
     * or video model and may return null.
     */
    fun getProperBitrateForDash(
        simVideoUrlModel: SimVideoUrlModel?,
        videoModel: IVideoModel?,
        useSr: Boolean
    ): DashBitateSelectResult?

    fun getProperResolution(sourceId: String?, videoModel: IVideoModel?): IResolution?

    fun getQOSSpeedUpService(): IQOSSpeedUpService? = null

    /**
     * The default returns a new default-constructed ProcessUrlData on each call and never null, so
     * cold-boot callers need no null check.
     */
    fun getSelectedBitrateForColdBoot(model: SimVideoUrlModel): ProcessUrlData = ProcessUrlData()

    fun getSensitiveSceneTransmitter(): ISensitiveSceneTransmitter

    /**
     * Unlike most service getters here this one is nullable and has no default, so every
     * implementation must decide whether a speed manager exists.
     */
    fun getSpeedManager(): INetworkSpeedManager?

    fun getStorageManager(): IStorageManager

    fun getVideoCachePlugin(): IVideoCachePlugin

    fun isDashABREnabled(): Boolean

    fun isPlayerPreferchCaption(): Boolean

    fun isPlayerPreferchTtsAudio(): Boolean

    fun isPreloadV3Enabled(): Boolean

    fun isUseLastNetworkSpeed(): Boolean

    fun playerPreferchCaptionSize(): Float

    fun playerPreferchTtsAudioSize(): Float

    /**
     * Defaults to an empty string rather than null, so callers can read it without a null check.
     */
    fun preloadConfigJsonInScene(): String = ""

    fun strategyCenterEnabled(): Boolean = false

    fun useSyncPreloadStyle(): Boolean = false

}
