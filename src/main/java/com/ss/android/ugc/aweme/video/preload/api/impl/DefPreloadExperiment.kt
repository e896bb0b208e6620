/*
 * Supplies a fixed set of preloader and player settings: every member returns a hard-coded
 * constant, null, or a newly built default object, and none reads input or keeps state. Callers
 * reach it through IPreloaderExperiment. In this package, DefVideoPreloadConfig.getExperiment
 * constructs a new instance on every call, which is harmless because no two instances can differ.
 * Changing a value here changes it for every caller that relies on that default config.
 */
package com.ss.android.ugc.aweme.video.preload.api.impl

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadManager
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
import com.ss.android.ugc.aweme.video.preload.model.PreloadExpModel
import com.ss.android.ugc.playerkit.model.DynamicOption

class DefPreloadExperiment : IPreloaderExperiment {
    /**
     * The unit of 3600 is set by whatever reads it, not here. The other timeout members use very
     * different magnitudes (10, 10000, 30000), so check how each one is read before changing it.
     */
    override fun EnginePreloaderTlsSessionTimeoutExperiment(): Int {
        return 3600
    }

    override fun CheckVideoCacheRequestHeaderExperiment(): Boolean {
        return true
    }

    override fun PlayerAbMedialoaderEnableDnsParallelExp(): Int {
        return 0
    }

    override fun PlayerAbMedialoaderEnableFileRingBuffer(): Int {
        return 0
    }

    override fun EnginePreloaderBlockHostErrIPCountExperiment(): Int {
        return 0
    }

    override fun PreloadLocalCachePathVideoPlayExperiment(): Boolean {
        return false
    }

    override fun DisableVideocacheLocalServerExperiment(): Int {
        return 0
    }

    override fun PlayerAbMainDnsTypeExp(): Int {
        return 0
    }

    override fun PlayerAbMainDnsDelayTimeExp(): Int {
        return 0
    }

    /**
     * Returns a Long rather than an Int, like EngineDataloaderDownloadMonitorMinLoadSizeExperiment
     * further down; both return zero.
     */
    override fun EngineDataloaderDownloadMonitorTimeInternalExperiment(): Long {
        return 0L
    }

    override fun PlayerAbDashPreloadAudioFirstExp(): Int {
        return 0
    }

    override fun PlayerAbABRAlgoExp(): Int {
        return 0
    }

    override fun EnableGetCDNLogExperiment(): Boolean {
        return false
    }

    override fun PlayerAbMedialoaderEnableFileExtendBuffer(): Int {
        return 0
    }

    /**
     * Int.MAX_VALUE is the largest Int. PlayerAbMedialoaderIpv6Num returns the same value, so the
     * IPv4 and IPv6 limits stay equal unless both are edited.
     */
    override fun PlayerAbMedialoaderIpv4Num(): Int {
        return Int.MAX_VALUE
    }

    override fun PlayerAbMedialoaderEnableBenchmarkExp(): Int {
        return 0
    }

    override fun PlayerAbMediaLoaderCheckPreloadLevelExp(): Int {
        return 0
    }

    override fun PlayerAbSpeedSinkExp(): Int {
        return 0
    }

    override fun PlayerAbMedialoaderIpv6Num(): Int {
        return Int.MAX_VALUE
    }

    override fun EnginePreloaderStackOrQueueExperiment(): Int {
        return 1
    }

    override fun PlayerPreloadLazyGetUrlsExperiment(): Boolean {
        return true
    }

    override fun PlayerAbChecksumLevelExp(): Int {
        return 0
    }

    override fun EnableP2pStragetyControlExperiment(): Int {
        return 0
    }

    /**
     * Several P2pStragety members follow with independent constants (expired time 120, min play
     * number 5, max buffering 300, min net speed 0, max leave wait 600, XyLib value 1). Nothing
     * here derives one from another, so changing one leaves the rest as they are.
     */
    override fun P2pStragetyExpiredTimeExperiment(): Int {
        return 120
    }

    override fun VideoCacheWriteAsynchronousExperiment(): Boolean {
        return false
    }

    /**
     * 10000 here versus 30000 from VideoCacheTTnetPreloadTimeoutExperiment, so the preload timeout
     * is three times this proxy timeout as long as both are read in the same unit.
     */
    override fun VideoCacheTTnetProxyTimeoutExperiment(): Int {
        return 10000
    }

    override fun EnginePreloaderEnableNetworkChangedListenExperiment(): Int {
        return 0
    }

    override fun EnginePreloaderNetSchedulerEnableExperiment(): Int {
        return 0
    }

    override fun EnableDetailNotification(): Boolean {
        return false
    }

    override fun PlayerAbPreloadSizeOffsetThresholdExp(): Int {
        return 0
    }

    override fun PlayerAbMedialoaderEnablePreconneExp(): Int {
        return 0
    }

    /**
     * Returns 3 even though PlayerAbMedialoaderEnablePreconneExp returns 0; this class does not
     * tie the count to that flag.
     */
    override fun PlayerAbMedialoaderPreconnectNumExp(): Int {
        return 3
    }

    override fun PlayerAbMedialoaderEnableDnsLogExp(): Int {
        return 0
    }

    override fun VideoSpeedQueueSizeExperiment(): Int {
        return 10
    }

    override fun PlayerAbMedialoaderOwnDnsHostExp(): String {
        return ""
    }

    override fun EnginePreloaderNetSchedulerBlockErrorCountExperiment(): Int {
        return 0
    }

    override fun EnginePreloaderNetSchedulerBlockDurationExperiment(): Int {
        return 0
    }

    override fun PlayerAbTestSpeedVersionExp(): Int {
        return 2
    }

    override fun VideoCacheAutoAdjustPreloadMaxExperiment(): Boolean {
        return true
    }

    override fun PlayerAbMedialoaderAccessCheckLevelExp(): Int {
        return 0
    }

    override fun PlayerAbABRSpeedPredictAlgoExp(): Int {
        return 0
    }

    /**
     * Both this and EnginePreloaderRWTimeoutExperiment return 10.
     */
    override fun EnginePreloaderOpenTimeoutExperiment(): Int {
        return 10
    }

    override fun VideoCacheP2pLevelExperiment(): Int {
        return 0
    }

    override fun PlayerAbMedialoaderGoogleDnsHostExp(): String {
        return "dns.google.com"
    }

    override fun PlayerAbMedialoaderEnableDnsRefreshExp(): Int {
        return 0
    }

    override fun VideoDownloadSpeedCostTimeExperiment(): Int {
        return 0
    }

    override fun VideoNetworkSpeedAlgorithmExperiment(): Int {
        return 0
    }

    override fun UseVideoCacheHttpDnsExperiment(): Boolean {
        return false
    }

    override fun PlayUse2UrlExperiment(): Int {
        return 0
    }

    override fun EnableTTnetClientInject(): Boolean {
        return true
    }

    override fun RingBufferSizeMdlExperiment(): Int {
        // This -1 and the one from VideoCacheMaxCacheSizeExperiment are the only negative values
        // the class returns. How -1 is interpreted is left to the consumer.
        return -1
    }

    override fun UseTTNetExperiment(): Int {
        return 1
    }

    override fun EnginePreloaderConcurrentNumExperiment(): Int {
        return 1
    }

    override fun EnginePreloaderPreloadStrategyExperiment(): Int {
        return 1
    }

    override fun PlayerAbMedialoaderTLSVersionExp(): Int {
        return 2
    }

    override fun PlayerAbMedialoaderEnableTLSSessionReuseExp(): Int {
        return 0
    }

    /**
     * Nothing? admits only null, so this override can never yield a config object. Returning a
     * real value requires widening this declared type, and the interface's too if it also says
     * Nothing?.
     */
    override fun EnginePreloaderConfigExperiment(): Nothing? {
        return null
    }

    override fun P2pStragetyMinPlayNumberExperiment(): Int {
        return 5
    }

    override fun PlayerMdlLogEnableExperiment(): Int {
        return 1
    }

    override fun VideoCacheMaxCacheSizeExperiment(): Int {
        return -1
    }

    override fun PlayerAbEnableDebugLogExp(): Int {
        return 0
    }

    override fun PlayerAbMedialoaderEnableTaskReuseExp(): Int {
        return 0
    }

    override fun PlayerAbMedialoaderTaskReuseParallelNextThresholdExp(): Int {
        return 0
    }

    override fun PlayerDataEncryptExperiment(): Int {
        return 1
    }

    override fun P2pStragetyEnableSyndnsExperiment(): Int {
        return 0
    }

    override val playerTraceHost: String
        get() = ""

    override fun EngineDataloaderDownloadMonitorMinLoadSizeExperiment(): Long {
        return 0L
    }

    override fun PlayerAbABRSpeedPredictTimeIntervalExp(): Int {
        return 500
    }

    override fun PlayerAbBackupDnsTypeExp(): Int {
        return 2
    }

    override fun PlayeAbUserHttp2Exp(): Int {
        return 0
    }

    override fun VideoCacheTTnetPreloadTimeoutExperiment(): Int {
        return 30000
    }

    override fun P2pStragetyMaxBufferingTimeExperiment(): Int {
        return 300
    }

    override fun P2pStragetyMinNetSpeedExperiment(): Int {
        return 0
    }

    override fun VideoCacheReadBuffersizeExperiment(): Int {
        return 8192
    }

    override fun PlayerAbUseLastIf403Exp(): Boolean {
        return true
    }

    override fun EnableDownloaderLogExpErrorExperiment(): Int {
        return 0
    }

    override fun PlayerAbMedialoaderEnableSpeedCoefficientExp(): Int {
        return 0
    }

    override fun EnginePreloaderRWTimeoutExperiment(): Int {
        return 10
    }

    override fun P2pStragetyMaxLeaveWaitTimeExperiment(): Int {
        return 600
    }

    /**
     * Selects the MediaLoader type. DefStorageManager names its cache directory after
     * Type.VideoCache independently of this choice.
     */
    override fun PreloadTypeExperiment(): IVideoPreloadManager.Type {
        return IVideoPreloadManager.Type.MediaLoader
    }

    override fun VideoCacheLoaderTypeExperiment(): Int {
        return 0
    }

    override fun P2pStragetyXyLibValueExperiment(): Int {
        return 1
    }

    override fun PlayerAbMedialoaderHeaderDataMemCache(): Int {
        return 0
    }

    override fun PlayerAbMedialoaderEnableBackupDnsIPExp(): Int {
        return 0
    }

    override fun EnginePreloaderNetSchedulerBlockAllNetErrorExperiment(): Int {
        return 0
    }

    override fun PlayerAbMedialoaderLazyBufferPoolEnableExp(): Int {
        return 0
    }

    override fun enginePreloaderEnableTTnetLoader(): Int {
        return 0
    }

    /**
     * Returns null rather than an empty list, so consumers of this nullable list must handle
     * absence themselves.
     */
    override fun engineStaticOptionList(): List<DynamicOption>? {
        return null
    }

    /**
     * A getter with a constant result; the value is recomputed on each read but never changes.
     */
    override val isEnginePreloaderForceUseOKHttp: Int
        get() = 0

    /**
     * Builds a new default PreloadExpModel on every call; this class keeps no instance and shares
     * none between callers.
     */
    override fun getPreloaderExpModel(): PreloadExpModel {
        return PreloadExpModel()
    }
}
