/*
 * Wraps a possibly null IVideoPreloadConfig so that every member of the interface can be called
 * without a null check. Each override forwards to the wrapped config. When there is no config, or
 * when a nullable-typed call returns null, it substitutes a fallback. Most members fall back to
 * the matching member of DefVideoPreloadConfig, two fall back to the interface's own default body
 * through super, and five return a fixed literal. The only state is the read-only wrapped
 * reference, so calls need no particular order.
 */
package com.ss.android.ugc.aweme.video.preload.api.impl

import com.ss.android.ugc.aweme.player.sdk.api.INetClient
import com.ss.android.ugc.aweme.player.sdk.api.IPortraitService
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
import com.ss.android.ugc.aweme.video.preload.api.IQOSSpeedUpService
import com.ss.android.ugc.aweme.video.preload.api.IStorageManager
import com.ss.android.ugc.aweme.video.preload.api.IVideoCachePlugin
import com.ss.android.ugc.playerkit.model.ProcessUrlData
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult
import com.ss.android.ugc.playerkit.videoview.urlselector.IVideoUrlProcessor

/**
 * config is a read-only property. When it is null, every member below answers from its fallback
 * alone.
 */
class SafetyVideoPreloadConfig(val config: IVideoPreloadConfig?) : IVideoPreloadConfig {

    /**
     * Falls back to the interface's default body through super, not to DefVideoPreloadConfig, so
     * editing that default in IVideoPreloadConfig changes this result when config is null.
     */
    override fun enableLoadMorePreload(): Boolean {
        return config?.enableLoadMorePreload() ?: super.enableLoadMorePreload()
    }

    /**
     * The return type is non-null, so the fallback is reached only when config itself is null. The
     * same holds for every other non-null result in this class.
     */
    override fun playerPreferchTtsAudioSize(): Float {
        return config?.playerPreferchTtsAudioSize()
                ?: DefVideoPreloadConfig.playerPreferchTtsAudioSize()
    }

    override fun playerPreferchCaptionSize(): Float {
        return config?.playerPreferchCaptionSize()
                ?: DefVideoPreloadConfig.playerPreferchCaptionSize()
    }

    override fun isPlayerPreferchTtsAudio(): Boolean {
        return config?.isPlayerPreferchTtsAudio()
                ?: DefVideoPreloadConfig.isPlayerPreferchTtsAudio()
    }

    override fun isPlayerPreferchCaption(): Boolean {
        return config?.isPlayerPreferchCaption()
                ?: DefVideoPreloadConfig.isPlayerPreferchCaption()
    }

    override fun getMLServiceSpeedModel(): IMLServiceSpeedModel {
        return config?.getMLServiceSpeedModel()
                ?: DefVideoPreloadConfig.getMLServiceSpeedModel()
    }

    override fun isPreloadV3Enabled(): Boolean {
        return config?.isPreloadV3Enabled()
                ?: DefVideoPreloadConfig.isPreloadV3Enabled()
    }

    /**
     * Like enableLoadMorePreload, this falls back to the interface default through super rather
     * than to DefVideoPreloadConfig.
     */
    override fun getPreloadStrategy(): IPreloadStrategy {
        return config?.getPreloadStrategy() ?: super.getPreloadStrategy()
    }

    override fun getExperiment(): IPreloaderExperiment {
        return config?.getExperiment()
                ?: DefVideoPreloadConfig.getExperiment()
    }

    override fun getVideoCachePlugin(): IVideoCachePlugin {
        return config?.getVideoCachePlugin()
                ?: DefVideoPreloadConfig.getVideoCachePlugin()
    }

    override fun getCacheHelper(): ICacheHelper {
        return config?.getCacheHelper()
                ?: DefVideoPreloadConfig.getCacheHelper()
    }

    override fun getAppLog(): IAppLog {
        return config?.getAppLog() ?: DefVideoPreloadConfig.getAppLog()
    }

    override fun getNetClient(): INetClient {
        return config?.getNetClient() ?: DefVideoPreloadConfig.getNetClient()
    }

    /**
     * The return type is nullable, so the elvis also fires when a present config returns null. The
     * result is then whatever DefVideoPreloadConfig returns, which may itself be null.
     */
    override fun getPortraitService(): IPortraitService? {
        return config?.getPortraitService()
                ?: DefVideoPreloadConfig.getPortraitService()
    }

    /**
     * Nullable like getPortraitService: a null from a present config is replaced by the
     * DefVideoPreloadConfig value.
     */
    override fun getQOSSpeedUpService(): IQOSSpeedUpService? {
        return config?.getQOSSpeedUpService()
                ?: DefVideoPreloadConfig.getQOSSpeedUpService()
    }

    override fun getMusicService(): IMusicService {
        return config?.getMusicService() ?: DefVideoPreloadConfig.getMusicService()
    }

    override fun canPreload(): Boolean {
        return config?.canPreload() ?: DefVideoPreloadConfig.canPreload()
    }

    override fun getPlayerCommonParamManager(): IPlayerCommonParamManager {
        return config?.getPlayerCommonParamManager()
                ?: DefVideoPreloadConfig.getPlayerCommonParamManager()
    }

    override fun getPlayerPgoPlugin(): IPlayerPgoPlugin {
        return  config?.getPlayerPgoPlugin()
                ?: DefVideoPreloadConfig.getPlayerPgoPlugin()
    }

    override fun getStorageManager(): IStorageManager {
        return config?.getStorageManager()
                ?: DefVideoPreloadConfig.getStorageManager()
    }

    override fun isDashABREnabled(): Boolean {
        return config?.isDashABREnabled()
                ?: DefVideoPreloadConfig.isDashABREnabled()
    }

    /**
     * The three arguments pass unchanged to whichever side answers. Because the result is
     * nullable, a null selection from config is retried against DefVideoPreloadConfig with the
     * same inputs.
     */
    override fun getProperBitrateForDash(simVideoUrlModel: SimVideoUrlModel?, videoModel: IVideoModel?, useSr: Boolean): DashBitateSelectResult? {
        return config?.getProperBitrateForDash(simVideoUrlModel, videoModel, useSr)
                ?: DefVideoPreloadConfig.getProperBitrateForDash(simVideoUrlModel, videoModel, useSr)
    }

    /**
     * Answers true when config is null, without consulting DefVideoPreloadConfig.
     */
    override fun isUseLastNetworkSpeed(): Boolean {
        return config?.isUseLastNetworkSpeed() ?: true
    }

    /**
     * Nullable: a null speed manager from config is replaced by the DefVideoPreloadConfig one.
     */
    override fun getSpeedManager(): INetworkSpeedManager? {
        return config?.getSpeedManager() ?: DefVideoPreloadConfig.getSpeedManager()
    }

    override fun getSelectedBitrateForColdBoot(model: SimVideoUrlModel): ProcessUrlData {
        return config?.getSelectedBitrateForColdBoot(model) ?: DefVideoPreloadConfig.getSelectedBitrateForColdBoot(model)
    }

    /**
     * Nullable: when config returns no resolution, DefVideoPreloadConfig is asked with the same
     * sourceId and videoModel.
     */
    override fun getProperResolution(sourceId: String?, videoModel: IVideoModel?): IResolution? {
        return config?.getProperResolution(sourceId, videoModel) ?: DefVideoPreloadConfig.getProperResolution(sourceId, videoModel)
    }

    /**
     * Like isUseLastNetworkSpeed, this answers true when config is null and bypasses
     * DefVideoPreloadConfig.
     */
    override fun forbidBypassCookie(): Boolean {
        return config?.forbidBypassCookie() ?: true
    }

    /**
     * Returns -1 when config is null. This literal, not a DefVideoPreloadConfig value, is what
     * callers see with no config.
     */
    override fun getNetworkType(): Int {
        return config?.getNetworkType() ?: -1
    }

    /**
     * Returns -1 when config is null, matching the no-config value of getNetworkType.
     */
    override fun getNetworkRttMs(): Int {
        return config?.getNetworkRttMs() ?: -1
    }

    /**
     * Returns 1 when config is null, taken from neither the interface default nor
     * DefVideoPreloadConfig.
     */
    override fun getBitrateQuality(): Int {
        return config?.getBitrateQuality() ?: 1
    }

    override fun preloadConfigJsonInScene(): String {
        return config?.preloadConfigJsonInScene()
                ?: DefVideoPreloadConfig.preloadConfigJsonInScene()
    }

    override fun getPlayerEventReportService(): IPlayEventReportService {
        return config?.getPlayerEventReportService()
            ?: DefVideoPreloadConfig.getPlayerEventReportService()
    }

    override fun getSensitiveSceneTransmitter(): ISensitiveSceneTransmitter {
        return config?.getSensitiveSceneTransmitter()
            ?: DefVideoPreloadConfig.getSensitiveSceneTransmitter()
    }

    /**
     * Nullable: a present config that returns no processor falls through to DefVideoPreloadConfig,
     * whose result may also be null.
     */
    override fun createVideoUrlProcessor(): IVideoUrlProcessor? {
        return config?.createVideoUrlProcessor()
            ?: DefVideoPreloadConfig.createVideoUrlProcessor()
    }

    /**
     * Picks the instance first and then calls it, so DefVideoPreloadConfig is used only when
     * config is null. A present config's answer is returned as is.
     */
    override fun strategyCenterEnabled(): Boolean {
        return (config ?: DefVideoPreloadConfig).strategyCenterEnabled()
    }

    /**
     * Uses the same pick-then-call form as strategyCenterEnabled, with the fallback only for a
     * null config.
     */
    override fun useSyncPreloadStyle(): Boolean {
        return (config ?: DefVideoPreloadConfig).useSyncPreloadStyle()
    }
}
