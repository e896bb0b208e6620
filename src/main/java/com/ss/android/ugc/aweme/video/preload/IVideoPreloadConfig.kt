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
import com.ss.android.ugc.playerkit.model.ProcessUrlData
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult
import com.ss.android.ugc.playerkit.videoview.urlselector.IVideoUrlProcessor

interface IVideoPreloadConfig {
    fun canPreload(): Boolean

    fun createVideoUrlProcessor(): IVideoUrlProcessor

    fun enableLoadMorePreload(): Boolean

    fun forbidBypassCookie(): Boolean

    val appLog: IAppLog

    val bitrateQuality: Int

    val cacheHelper: ICacheHelper

    val experiment: IPreloaderExperiment

    val mLServiceSpeedModel: IMLServiceSpeedModel

    val musicService: IMusicService

    val netClient: INetClient

    fun getNetworkRttMs(): Int

    fun getNetworkType(): Int

    val playerCommonParamManager: IPlayerCommonParamManager

    val playerEventReportService: IPlayEventReportService

    val playerPgoPlugin: IPlayerPgoPlugin

    fun getPortraitService(): IPortraitService

    val preloadStrategy: IPreloadStrategy

    fun getProperBitrateForDash(
        simVideoUrlModel: SimVideoUrlModel?,
        videoModel: IVideoModel?,
        useSr: Boolean
    ): DashBitateSelectResult?

    fun getProperResolution(sourceId: String?, videoModel: IVideoModel?): IResolution

    fun getQOSSpeedUpService(): IQOSSpeedUpService

    fun getSelectedBitrateForColdBoot(model: SimVideoUrlModel): ProcessUrlData

    val sensitiveSceneTransmitter: ISensitiveSceneTransmitter

    val speedManager: INetworkSpeedManager?

    val storageManager: IStorageManager

    val videoCachePlugin: IVideoCachePlugin

    val isDashABREnabled: Boolean

    fun isPlayerPreferchCaption(): Boolean

    val isPlayerPreferchTtsAudio: Boolean

    val isPreloadV3Enabled: Boolean

    val isUseLastNetworkSpeed: Boolean

    fun playerPreferchCaptionSize(): Float

    fun playerPreferchTtsAudioSize(): Float

    fun preloadConfigJsonInScene(): String

    fun strategyCenterEnabled(): Boolean

    fun useSyncPreloadStyle(): Boolean

}
