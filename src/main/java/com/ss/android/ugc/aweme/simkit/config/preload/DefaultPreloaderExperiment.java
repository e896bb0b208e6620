/*
 * Every method of IPreloaderExperiment gets a fixed answer here, and the class holds no fields, so
 * each call returns the same value whatever was called before it. Each method takes no arguments
 * and returns a literal or a constant expression. The return types vary: int, long, boolean, boxed
 * Boolean, String, enum, double, List, Map and model objects. The model and collection getters
 * return null, and so do most of the String getters. DefaultVideoPreloadConfig receives an
 * IPreloaderExperiment in its constructor and hands it out from getExperiment.
 */
package com.ss.android.ugc.aweme.simkit.config.preload;

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadManager;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.aweme.video.preload.model.BufferPreloadStrategyConfig;
import com.ss.android.ugc.aweme.video.preload.model.EnginePreloaderConfig;
import com.ss.android.ugc.aweme.video.preload.model.PreloadExpModel;
import com.ss.android.ugc.aweme.video.preload.model.PreloadPromptConfig;
import com.ss.android.ugc.playerkit.model.DynamicOption;

import java.util.List;
import java.util.Map;

/**
 * Fixed defaults for the preloader experiment interface. Most values are constants. The rest give
 * false, 0 or null.
 */
public class DefaultPreloaderExperiment implements IPreloaderExperiment {
    /**
     * Returns 3600 as a bare int. No unit is carried in the code, so any meaning of the number
     * lies with the caller.
     */
    @Override
    public int EnginePreloaderTlsSessionTimeoutExperiment() {
        return 3600;
    }

    /**
     * This method and the three NetScheduler methods after it, the block duration, block error
     * count and block-all-net-error values, all return 0.
     */
    @Override
    public int EnginePreloaderNetSchedulerEnableExperiment() {
        return 0;
    }

    @Override
    public int EnginePreloaderNetSchedulerBlockDurationExperiment() {
        return 0;
    }

    @Override
    public int EnginePreloaderNetSchedulerBlockErrorCountExperiment() {
        return 0;
    }

    @Override
    public int EnginePreloaderNetSchedulerBlockAllNetErrorExperiment() {
        return 0;
    }

    /**
     * The open timeout is 5 and the read/write timeout below is 10, twice as large. Both are plain
     * ints with no unit in the code.
     */
    @Override
    public int EnginePreloaderOpenTimeoutExperiment() {
        return 5;
    }

    @Override
    public int EnginePreloaderRWTimeoutExperiment() {
        return 10;
    }

    @Override
    public int EnginePreloaderBlockHostErrIPCountExperiment() {
        return 0;
    }

    /**
     * The stack-or-queue, preload strategy and concurrent number methods each return 1.
     */
    @Override
    public int EnginePreloaderStackOrQueueExperiment() {
        return 1;
    }

    @Override
    public int EnginePreloaderPreloadStrategyExperiment() {
        return 1;
    }

    @Override
    public int EnginePreloaderConcurrentNumExperiment() {
        return 1;
    }

    /**
     * Declared long: the int literal 0 widens to 0L. The min load size method below does the same.
     */
    @Override
    public long EngineDataloaderDownloadMonitorTimeInternalExperiment() {
        return 0;
    }

    @Override
    public long EngineDataloaderDownloadMonitorMinLoadSizeExperiment() {
        return 0;
    }

    @Override
    public boolean enableSuperResolution() {
        return false;
    }

    @Override
    public boolean EnableDetailNotification() {
        return false;
    }

    @Override
    public int EnginePreloaderEnableNetworkChangedListenExperiment() {
        return 0;
    }

    @Override
    public int EngineEnableMaxFileMemCacheNumExp() {
        return 0;
    }

    @Override
    public int EngineEnableMaxFileMemCacheSizeExp() {
        return 0;
    }

    @Override
    public int PlayerAbEnableDebugLogExp() {
        return 0;
    }

    /**
     * The backup DNS type is 2, while PlayerAbMainDnsTypeExp further down returns 0, so the two
     * types differ.
     */
    @Override
    public int PlayerAbBackupDnsTypeExp() {
        return 2;
    }

    /**
     * Returns an empty String rather than null, so a caller can call String methods on it without
     * a null check. The null-returning String getters later in the class need that check.
     */
    @Override
    public String PlayerAbMedialoaderOwnDnsHostExp() {
        return "";
    }

    /**
     * The only non-empty String constant in the class: a fixed host name literal.
     */
    @Override
    public String PlayerAbMedialoaderGoogleDnsHostExp() {
        return "dns.google.com";
    }

    @Override
    public int PlayerAbMainDnsTypeExp() {
        return 0;
    }

    @Override
    public int PlayerAbMainDnsDelayTimeExp() {
        return 0;
    }

    @Override
    public int PlayerAbTestSpeedVersionExp() {
        return 2;
    }

    @Override
    public int VideoDownloadSpeedCostTimeExperiment() {
        return 0;
    }

    /**
     * A null List, not an empty one; iterating the result without a check throws
     * NullPointerException.
     */
    @Override
    public List<DynamicOption> engineStaticOptionList() {
        return null;
    }

    /**
     * Returns -1. VideoCacheMaxCacheSizeExperiment is the only other method in the class that
     * returns a negative value.
     */
    @Override
    public int RingBufferSizeMdlExperiment() {
        return -1;
    }

    @Override
    public boolean getUSE_CALLBACK_CACHE_SIZE() {
        return false;
    }

    /**
     * Returns 1, one of the few non-zero answers among the player experiment methods.
     */
    @Override
    public int PlayerDataEncryptExperiment() {
        return 1;
    }

    @Override
    public int PlayerAbChecksumLevelExp() {
        return 0;
    }

    @Override
    public int PlayerAbMedialoaderEnableDnsLogExp() {
        return 0;
    }

    @Override
    public int PlayerAbMedialoaderAccessCheckLevelExp() {
        return 0;
    }

    @Override
    public int PlayerAbMedialoaderTaskReuseParallelNextThresholdExp() {
        return 0;
    }

    @Override
    public int PlayerAbMedialoaderEnablePreconneExp() {
        return 0;
    }

    @Override
    public int PlayerAbMedialoaderEnableFileRingBuffer() {
        return 0;
    }

    @Override
    public int PlayerAbMedialoaderEnableFileExtendBuffer() {
        return 0;
    }

    @Override
    public int PlayerAbMedialoaderEnableBenchmarkExp() {
        return 0;
    }

    @Override
    public int PlayerAbMediaLoaderCheckPreloadLevelExp() {
        return 0;
    }

    @Override
    public int PlayerAbMedialoaderEnableBackupDnsIPExp() {
        return 0;
    }

    @Override
    public int PlayerAbMedialoaderEnableSpeedCoefficientExp() {
        return 0;
    }

    @Override
    public int PlayerAbSpeedSinkExp() {
        return 0;
    }

    @Override
    public int PlayerAbMedialoaderEnableDnsRefreshExp() {
        return 0;
    }

    /**
     * Both IP count methods return Integer.MAX_VALUE, 2147483647. Adding any positive int to it
     * overflows to a negative value.
     */
    @Override
    public int PlayerAbMedialoaderIpv6Num() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int PlayerAbMedialoaderIpv4Num() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int PlayerAbMedialoaderEnableTaskReuseExp() {
        return 0;
    }

    @Override
    public int PlayerAbMedialoaderEnableDnsParallelExp() {
        return 0;
    }

    @Override
    public int PlayerAbMedialoaderEnableTLSSessionReuseExp() {
        return 0;
    }

    @Override
    public int PlayerAbMedialoaderLazyBufferPoolEnableExp() {
        return 0;
    }

    @Override
    public int PlayerAbMedialoaderHeaderDataMemCache() {
        return 0;
    }

    /**
     * The preconnect number is 3 and the TLS version value below is 2.
     */
    @Override
    public int PlayerAbMedialoaderPreconnectNumExp() {
        return 3;
    }

    @Override
    public int PlayerAbMedialoaderTLSVersionExp() {
        return 2;
    }

    /**
     * ABR相关实验
     */
    @Override
    public int PlayerAbABRAlgoExp() {
        return 0;
    }

    @Override
    public int PlayerAbABRSpeedPredictAlgoExp() {
        return 0;
    }

    /**
     * A speed predict time interval of 500, the largest int constant among the ABR methods. The
     * two above it return 0.
     */
    @Override
    public int PlayerAbABRSpeedPredictTimeIntervalExp() {
        return 500;
    }

    /**
     * Declared Boolean: the literal false autoboxes to Boolean.FALSE. Every Boolean-typed method
     * here returns a non-null value except EnablePreloaderPreConnect.
     */
    @Override
    public Boolean UseVideoCacheHttpDnsExperiment() {
        return false;
    }

    @Override
    public Boolean VideoCacheWriteAsynchronousExperiment() {
        return false;
    }

    /**
     * Boxed true. It is one of four Boolean getters here that return true, with the request header
     * check, lazy URLs, use-last-if-403 and auto adjust methods.
     */
    @Override
    public Boolean VideoCacheMonitorNetStatus() {
        return true;
    }

    @Override
    public int VideoCacheLoaderTypeExperiment() {
        return 0;
    }

    @Override
    public int VideoCacheP2pLevelExperiment() {
        return 0;
    }

    @Override
    public int UseTTNetExperiment() {
        return 0;
    }

    @Override
    public Boolean CheckVideoCacheRequestHeaderExperiment() {
        return true;
    }

    @Override
    public int PlayerMdlLogEnableExperiment() {
        return 1;
    }

    @Override
    public int VideoNetworkSpeedAlgorithmExperiment() {
        return 0;
    }

    @Override
    public int DisableVideocacheLocalServerExperiment() {
        return 0;
    }

    @Override
    public boolean enableUseNewGetCacheMethod() {
        return false;
    }

    /**
     * 8192 is 2 to the power 13, the buffer size value for video cache reads.
     */
    @Override
    public int VideoCacheReadBuffersizeExperiment() {
        return 8192;
    }

    @Override
    public boolean enableMDLInitAsync() {
        return false;
    }

    /**
     * -1 again, the same value as RingBufferSizeMdlExperiment.
     */
    @Override
    public int VideoCacheMaxCacheSizeExperiment() {
        return -1;
    }

    @Override
    public int PlayeAbUserHttp2Exp() {
        return 0;
    }

    @Override
    public Boolean PlayerPreloadLazyGetUrlsExperiment() {
        return true;
    }

    @Override
    public int PlayUse2UrlExperiment() {
        return 0;
    }

    @Override
    public Boolean PreloadLocalCachePathVideoPlayExperiment() {
        return false;
    }

    @Override
    public Boolean PlayerAbUseLastIf403Exp() {
        return true;
    }

    @Override
    public Boolean VideoCacheAutoAdjustPreloadMaxExperiment() {
        return true;
    }

    /**
     * 10 * 1000 is a compile-time constant expression and evaluates to 10000.
     */
    @Override
    public int VideoCacheTTnetProxyTimeoutExperiment() {
        return 10 * 1000;
    }

    /**
     * 30 * 1000 evaluates to 30000, three times the proxy timeout above.
     */
    @Override
    public int VideoCacheTTnetPreloadTimeoutExperiment() {
        return 30 * 1000;
    }

    @Override
    public int EnableDownloaderLogExpErrorExperiment() {
        return 0;
    }

    @Override
    public int EnableP2pStragetyControlExperiment() {
        return 0;
    }

    @Override
    public boolean EnableTTnetClientInject() {
        return false;
    }

    @Override
    public boolean EnableGetCDNLogExperiment() {
        return false;
    }

    @Override
    public int enginePreloaderEnableTTnetLoader() {
        return 0;
    }

    @Override
    public int PlayerAbDashPreloadAudioFirstExp() {
        return 0;
    }

    /**
     * A null model, so any field read from the result needs a null check first.
     */
    @Override
    public PreloadExpModel getPreloaderExpModel() {
        return null;
    }

    @Override
    public Boolean EnablePreloaderPreConnect() {
        // The Boolean is null. Unboxing it without a check throws
        // NullPointerException.
        return null;
    }

    /**
     * This getter and the UA, trace host, bandwidth, gear strategy and module config getters all
     * return null Strings.
     */
    @Override
    public String getDataLoaderMdlExtensionOpts() {
        return null;
    }

    @Override
    public String getMDLUA1() {
        return null;
    }

    @Override
    public String getPlayerTraceHost() {
        return null;
    }

    @Override
    public boolean enableRealTimeSpeedMonitor() {
        return false;
    }

    @Override
    public int PlayerAbPreloadSizeOffsetThresholdExp() {
        return 0;
    }

    @Override
    public String getBandWidthJsonString() {
        return null;
    }

    @Override
    public String getGearStrategyJsonString() {
        return null;
    }

    /**
     * A raw, untyped Map, and null here.
     */
    @Override
    public Map getExCacheDirSizeConfig() {
        return null;
    }

    @Override
    public String getModuleConfigJsonString() {
        return null;
    }

    @Override
    public boolean isPreloadStrategyUseSameThread() {
        return false;
    }

    @Override
    public PreloadPromptConfig getPreloadPromptConfig() {
        return null;
    }

    /**
     * The one enum answer: always the MediaLoader constant of IVideoPreloadManager.Type.
     */
    @Override
    public IVideoPreloadManager.Type PreloadTypeExperiment() {
        return IVideoPreloadManager.Type.MediaLoader;
    }

    /**
     * A double threshold of 0.0.
     */
    @Override
    public double getBitrateSwitchThreshold() {
        return 0.0;
    }

    @Override
    public int isEnginePreloaderForceUseOKHttp() {
        return 0;
    }

    /**
     * A speed queue size of 10.
     */
    @Override
    public int VideoSpeedQueueSizeExperiment() {
        return 10;
    }

    @Override
    public EnginePreloaderConfig EnginePreloaderConfigExperiment() {
        return null;
    }

    @Override
    public BufferPreloadStrategyConfig getBufferPreloadStrategyConfig() {
        return null;
    }

    /**
     * The P2p strategy values are 600 for max leave wait time, 0 for min net speed, 0 for syndns,
     * 1 for the library value, 300 for max buffering time, 120 for expired time and 5 for min play
     * number.
     */
    @Override
    public int P2pStragetyMaxLeaveWaitTimeExperiment() {
        return 600;
    }

    @Override
    public int P2pStragetyMinNetSpeedExperiment() {
        return 0;
    }

    @Override
    public int P2pStragetyEnableSyndnsExperiment() {
        return 0;
    }

    @Override
    public int P2pStragetyXyLibValueExperiment() {
        return 1;
    }

    @Override
    public int P2pStragetyMaxBufferingTimeExperiment() {
        return 300;
    }

    @Override
    public int P2pStragetyExpiredTimeExperiment() {
        return 120;
    }

    @Override
    public int P2pStragetyMinPlayNumberExperiment() {
        return 5;
    }
}
