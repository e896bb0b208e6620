package com.ss.android.ugc.aweme.video.preload.api.impl

import com.ss.android.ugc.aweme.player.sdk.api.INetClient
import com.ss.android.ugc.aweme.player.sdk.api.ISensitiveSceneTransmitter
import com.ss.android.ugc.aweme.player.sdk.model.IResolution
import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig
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
import com.ss.android.ugc.aweme.video.preload.api.IStorageManager
import com.ss.android.ugc.aweme.video.preload.api.IVideoCachePlugin
import com.ss.android.ugc.playerkit.model.ProcessUrlData
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult
import com.ss.android.ugc.playerkit.videoview.urlselector.IVideoUrlProcessor

/**
 * Default configuration. Every member returns a fixed object, a constant or null, without reading
 * its arguments.
 */
object DefVideoPreloadConfig : IVideoPreloadConfig {

    override val appLog: IAppLog
        get() = DefAppLog
    override val cacheHelper: ICacheHelper
        get() = DefCacheHelper
    /**
     * Unlike the singleton members, this builds a new DefPreloadExperiment on every read. It holds
     * no state, so the instances differ only in identity.
     */
    override val experiment: IPreloaderExperiment
        get() = DefPreloadExperiment()
    override val storageManager: IStorageManager
        get() = DefStorageManager

    override val musicService: IMusicService
        get() = DefMusicService

    override val mLServiceSpeedModel: IMLServiceSpeedModel
        get() = DefMLServiceSpeedModel

    override val playerCommonParamManager: IPlayerCommonParamManager
        get() = DefPlayerCommonParamManager

    /**
     * null, so callers must handle a missing speed manager.
     */
    override val speedManager: INetworkSpeedManager?
        get() = null

    override val netClient: INetClient
        get() = DefNetClient

    /**
     * Always Undefine. sourceId and videoModel are not read.
     */
    override fun getProperResolution(sourceId: String?, videoModel: IVideoModel?): IResolution =
        IResolution.Undefine

    /**
     * A fresh ProcessUrlData on every call, whatever the model holds.
     */
    override fun getSelectedBitrateForColdBoot(model: SimVideoUrlModel): ProcessUrlData =
        ProcessUrlData()

    /**
     * Always null for any arguments, including useSr.
     */
    override fun getProperBitrateForDash(
        simVideoUrlModel: SimVideoUrlModel?,
        videoModel: IVideoModel?,
        useSr: Boolean
    ): DashBitateSelectResult? = null

    override val bitrateQuality: Int
        get() = 1

    override val isPreloadV3Enabled: Boolean
        get() = false

    override val videoCachePlugin: IVideoCachePlugin
        get() = DefVideoCachePlugin

    /**
     * A new anonymous object per read. It compiles only because every IPreloadStrategy member has
     * a default.
     */
    override val preloadStrategy: IPreloadStrategy
        get() = object : IPreloadStrategy {}

    override val playerEventReportService: IPlayEventReportService
        get() = DefPlayEventReportService

    override val isUseLastNetworkSpeed: Boolean
        get() = true

    override val playerPgoPlugin: IPlayerPgoPlugin
        get() = DefPlayerPgoPlugin

    override fun createVideoUrlProcessor(): IVideoUrlProcessor {
        return DefVideoUrlProcessor
    }

    override fun canPreload() = true

    override val sensitiveSceneTransmitter: ISensitiveSceneTransmitter
        get() = DefaultSensitiveSceneTransmitter

    override val isPlayerPreferchTtsAudio: Boolean
        get() = false

    override fun playerPreferchTtsAudioSize(): Float {
        return 0F
    }

    override fun isPlayerPreferchCaption(): Boolean {
        return false
    }

    override fun playerPreferchCaptionSize(): Float {
        return 0F
    }

    override val isDashABREnabled: Boolean
        get() = false
}
