/*
 * Wires the preload system to default collaborators: each getter hands back a fixed
 * implementation, a constant or null, without looking at its arguments. Most collaborators are
 * shared singleton objects from this package. getExperiment builds a new DefPreloadExperiment and
 * getPreloadStrategy a new anonymous strategy on every call. The feature switches for preload v3,
 * DASH ABR and TTS audio and caption prefetch are all off, while canPreload and
 * isUseLastNetworkSpeed are on.
 */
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

object DefVideoPreloadConfig : IVideoPreloadConfig {

    override fun getAppLog(): IAppLog =
        DefAppLog
    override fun getCacheHelper(): ICacheHelper =
        DefCacheHelper
    /**
     * A new instance per call. DefPreloadExperiment holds no state, so separate instances are
     * different objects that return identical values.
     */
    override fun getExperiment(): IPreloaderExperiment =
        DefPreloadExperiment()
    override fun getStorageManager(): IStorageManager =
        DefStorageManager

    override fun getMusicService(): IMusicService =
        DefMusicService

    override fun getMLServiceSpeedModel(): IMLServiceSpeedModel =
        DefMLServiceSpeedModel

    override fun getPlayerCommonParamManager(): IPlayerCommonParamManager =
        DefPlayerCommonParamManager

    /**
     * Null rather than a default manager, so callers must cope with having no speed manager.
     */
    override fun getSpeedManager(): INetworkSpeedManager? =
        null

    override fun getNetClient(): INetClient =
        DefNetClient

    /**
     * Returns IResolution.Undefine for any sourceId and videoModel, nulls included.
     */
    override fun getProperResolution(sourceId: String?, videoModel: IVideoModel?): IResolution =
        IResolution.Undefine

    /**
     * Returns a freshly constructed ProcessUrlData and ignores the model entirely.
     */
    override fun getSelectedBitrateForColdBoot(model: SimVideoUrlModel): ProcessUrlData =
        ProcessUrlData()

    /**
     * Null for every input, matching DefVideoUrlProcessor.processDash.
     */
    override fun getProperBitrateForDash(
        simVideoUrlModel: SimVideoUrlModel?,
        videoModel: IVideoModel?,
        useSr: Boolean
    ): DashBitateSelectResult? = null

    override fun getBitrateQuality(): Int =
        1

    override fun isPreloadV3Enabled(): Boolean =
        false

    override fun getVideoCachePlugin(): IVideoCachePlugin =
        DefVideoCachePlugin

    /**
     * An empty anonymous object compiles only if every IPreloadStrategy member has a default body,
     * so this strategy runs those defaults. A new object is created on each call.
     */
    override fun getPreloadStrategy(): IPreloadStrategy =
        object : IPreloadStrategy {}

    override fun getPlayerEventReportService(): IPlayEventReportService =
        DefPlayEventReportService

    override fun isUseLastNetworkSpeed(): Boolean =
        true

    override fun getPlayerPgoPlugin(): IPlayerPgoPlugin =
        DefPlayerPgoPlugin

    /**
     * Despite the create prefix, this returns the same shared DefVideoUrlProcessor singleton every
     * time, and all of its methods return null.
     */
    override fun createVideoUrlProcessor(): IVideoUrlProcessor {
        return DefVideoUrlProcessor
    }

    override fun canPreload() = true

    override fun getSensitiveSceneTransmitter(): ISensitiveSceneTransmitter =
        DefaultSensitiveSceneTransmitter

    override fun isPlayerPreferchTtsAudio(): Boolean =
        false

    /**
     * The zero size goes with the disabled TTS flag above; the caption size below is zero as well.
     */
    override fun playerPreferchTtsAudioSize(): Float {
        return 0F
    }

    override fun isPlayerPreferchCaption(): Boolean {
        return false
    }

    override fun playerPreferchCaptionSize(): Float {
        return 0F
    }

    override fun isDashABREnabled(): Boolean =
        false
}
