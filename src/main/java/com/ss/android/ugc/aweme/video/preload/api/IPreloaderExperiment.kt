/*
 * Gathers the experiment values the preloader reads through IVideoPreloadConfig.getExperiment.
 * Most return Int flags, sizes or timeouts. The Boolean? members may also return null, a third
 * state callers must handle beside true and false. Members with bodies give defaults an
 * implementation may keep, such as 0, 0.0, false or null, and the rest must be supplied.
 * PreloadTypeExperiment picks the IVideoPreloadManager.Type; both Type constants name the same
 * EnginePreloader class, so the choice changes the cache directory name but not the preloader
 * class.
 */
package com.ss.android.ugc.aweme.video.preload.api

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadManager
import com.ss.android.ugc.aweme.video.preload.model.BufferPreloadStrategyConfig
import com.ss.android.ugc.aweme.video.preload.model.EnginePreloaderConfig
import com.ss.android.ugc.aweme.video.preload.model.PreloadExpModel
import com.ss.android.ugc.aweme.video.preload.model.PreloadPromptConfig
import com.ss.android.ugc.playerkit.model.DynamicOption



interface IPreloaderExperiment {
    fun CheckVideoCacheRequestHeaderExperiment(): Boolean?

    fun DisableVideocacheLocalServerExperiment(): Int

    fun EnableDetailNotification(): Boolean

    fun EnableDownloaderLogExpErrorExperiment(): Int

    fun EnableGetCDNLogExperiment(): Boolean

    fun enableMDLInitAsync(): Boolean = false

    fun EnableP2pStragetyControlExperiment(): Int

    /**
     * Unlike the other Boolean members that have defaults, this one defaults to null, not false.
     */
    fun EnablePreloaderPreConnect(): Boolean? = null

    fun enableRealTimeSpeedMonitor(): Boolean = false

    fun enableSuperResolution(): Boolean = false

    fun EnableTTnetClientInject(): Boolean

    fun enableUseNewGetCacheMethod(): Boolean = false

    fun EngineDataloaderDownloadMonitorMinLoadSizeExperiment(): Long

    fun EngineDataloaderDownloadMonitorTimeInternalExperiment(): Long

    fun EngineEnableMaxFileMemCacheNumExp(): Int = 0

    fun EngineEnableMaxFileMemCacheSizeExp(): Int = 0

    fun EnginePreloaderBlockHostErrIPCountExperiment(): Int

    fun EnginePreloaderConcurrentNumExperiment(): Int

    /**
     * Nullable, so engine code reading it needs a fallback for a missing config object.
     */
    fun EnginePreloaderConfigExperiment(): EnginePreloaderConfig?

    fun EnginePreloaderEnableNetworkChangedListenExperiment(): Int

    fun enginePreloaderEnableTTnetLoader(): Int

    fun EnginePreloaderNetSchedulerBlockAllNetErrorExperiment(): Int

    fun EnginePreloaderNetSchedulerBlockDurationExperiment(): Int

    fun EnginePreloaderNetSchedulerBlockErrorCountExperiment(): Int

    fun EnginePreloaderNetSchedulerEnableExperiment(): Int

    fun EnginePreloaderOpenTimeoutExperiment(): Int

    fun EnginePreloaderPreloadStrategyExperiment(): Int

    fun EnginePreloaderRWTimeoutExperiment(): Int

    fun EnginePreloaderStackOrQueueExperiment(): Int

    fun EnginePreloaderTlsSessionTimeoutExperiment(): Int

    /**
     * Nullable list, so callers must handle both a missing list and an empty one.
     */
    fun engineStaticOptionList(): List<DynamicOption>?

    fun getBandWidthJsonString(): String? = null

    fun getBitrateSwitchThreshold(): Double = 0.0

    fun getBufferPreloadStrategyConfig(): BufferPreloadStrategyConfig? = null

    /**
     * The String getters with bodies all default to null, so an implementation that overrides none
     * of them supplies no such text.
     */
    fun getDataLoaderMdlExtensionOpts(): String? = null

    /**
     * The default null gives no map at all, which callers must tell apart from an empty map.
     */
    fun getExCacheDirSizeConfig(): Map<String, Long>? = null

    fun getGearStrategyJsonString(): String? = null

    fun getMDLUA1(): String? = null

    fun getModuleConfigJsonString(): String? = null

    /**
     * Declared as a Kotlin val, so Java implementers and callers see it as getPlayerTraceHost()
     * beside the fun getters.
     */
    val playerTraceHost: String

    /**
     * Non-null with no default, unlike getPreloadPromptConfig and getBufferPreloadStrategyConfig,
     * so every implementation must return a model.
     */
    fun getPreloaderExpModel(): PreloadExpModel

    fun getPreloadPromptConfig(): PreloadPromptConfig? = null

    fun getUSE_CALLBACK_CACHE_SIZE(): Boolean = false

    /**
     * A val whose name starts with "is", so its Java getter keeps that name,
     * isEnginePreloaderForceUseOKHttp(), even though it returns Int.
     */
    val isEnginePreloaderForceUseOKHttp: Int

    fun isPreloadStrategyUseSameThread(): Boolean = false

    fun P2pStragetyEnableSyndnsExperiment(): Int

    fun P2pStragetyExpiredTimeExperiment(): Int

    fun P2pStragetyMaxBufferingTimeExperiment(): Int

    fun P2pStragetyMaxLeaveWaitTimeExperiment(): Int

    fun P2pStragetyMinNetSpeedExperiment(): Int

    fun P2pStragetyMinPlayNumberExperiment(): Int

    fun P2pStragetyXyLibValueExperiment(): Int

    fun PlayeAbUserHttp2Exp(): Int

    fun PlayerAbABRAlgoExp(): Int

    fun PlayerAbABRSpeedPredictAlgoExp(): Int

    fun PlayerAbABRSpeedPredictTimeIntervalExp(): Int

    fun PlayerAbBackupDnsTypeExp(): Int

    fun PlayerAbChecksumLevelExp(): Int

    fun PlayerAbDashPreloadAudioFirstExp(): Int

    fun PlayerAbEnableDebugLogExp(): Int

    fun PlayerAbMainDnsDelayTimeExp(): Int

    fun PlayerAbMainDnsTypeExp(): Int

    fun PlayerAbMedialoaderAccessCheckLevelExp(): Int

    fun PlayerAbMediaLoaderCheckPreloadLevelExp(): Int

    fun PlayerAbMedialoaderEnableBackupDnsIPExp(): Int

    fun PlayerAbMedialoaderEnableBenchmarkExp(): Int

    fun PlayerAbMedialoaderEnableDnsLogExp(): Int

    fun PlayerAbMedialoaderEnableDnsParallelExp(): Int

    fun PlayerAbMedialoaderEnableDnsRefreshExp(): Int

    fun PlayerAbMedialoaderEnableFileExtendBuffer(): Int

    fun PlayerAbMedialoaderEnableFileRingBuffer(): Int

    fun PlayerAbMedialoaderEnablePreconneExp(): Int

    fun PlayerAbMedialoaderEnableSpeedCoefficientExp(): Int

    fun PlayerAbMedialoaderEnableTaskReuseExp(): Int

    fun PlayerAbMedialoaderEnableTLSSessionReuseExp(): Int

    /**
     * One of the few String-valued experiments; it has no default and is non-null, so an
     * implementation must always return text, as with PlayerAbMedialoaderOwnDnsHostExp.
     */
    fun PlayerAbMedialoaderGoogleDnsHostExp(): String

    fun PlayerAbMedialoaderHeaderDataMemCache(): Int

    fun PlayerAbMedialoaderIpv4Num(): Int

    fun PlayerAbMedialoaderIpv6Num(): Int

    fun PlayerAbMedialoaderLazyBufferPoolEnableExp(): Int

    fun PlayerAbMedialoaderOwnDnsHostExp(): String

    fun PlayerAbMedialoaderPreconnectNumExp(): Int

    fun PlayerAbMedialoaderTaskReuseParallelNextThresholdExp(): Int

    fun PlayerAbMedialoaderTLSVersionExp(): Int

    fun PlayerAbPreloadSizeOffsetThresholdExp(): Int

    fun PlayerAbSpeedSinkExp(): Int

    fun PlayerAbTestSpeedVersionExp(): Int

    /**
     * Like the other Boolean? members without a body, an implementation must supply it but may
     * still answer null.
     */
    fun PlayerAbUseLastIf403Exp(): Boolean?

    fun PlayerDataEncryptExperiment(): Int

    fun PlayerMdlLogEnableExperiment(): Int

    fun PlayerPreloadLazyGetUrlsExperiment(): Boolean?

    fun PlayUse2UrlExperiment(): Int

    fun PreloadLocalCachePathVideoPlayExperiment(): Boolean?

    fun PreloadTypeExperiment(): IVideoPreloadManager.Type

    fun RingBufferSizeMdlExperiment(): Int

    fun UseTTNetExperiment(): Int

    fun UseVideoCacheHttpDnsExperiment(): Boolean?

    fun VideoCacheAutoAdjustPreloadMaxExperiment(): Boolean?

    fun VideoCacheLoaderTypeExperiment(): Int

    fun VideoCacheMaxCacheSizeExperiment(): Int

    /**
     * The only VideoCache Boolean? getter with a default, and that default is null.
     */
    fun VideoCacheMonitorNetStatus(): Boolean? = null

    fun VideoCacheP2pLevelExperiment(): Int

    fun VideoCacheReadBuffersizeExperiment(): Int

    fun VideoCacheTTnetPreloadTimeoutExperiment(): Int

    fun VideoCacheTTnetProxyTimeoutExperiment(): Int

    fun VideoCacheWriteAsynchronousExperiment(): Boolean?

    fun VideoDownloadSpeedCostTimeExperiment(): Int

    fun VideoNetworkSpeedAlgorithmExperiment(): Int

    fun VideoSpeedQueueSizeExperiment(): Int

}
