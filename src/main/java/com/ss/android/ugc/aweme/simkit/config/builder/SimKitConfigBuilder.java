/*
 * Gathers SimKit settings through fluent setters and six nested sub-builders, then turns them into
 * an ISimKitConfig whose getters map those settings onto reporter, radar, app, preload, DNS,
 * player and super-resolution configuration objects. build() returns an anonymous inner object
 * that keeps a reference to this builder and reads its fields each time a getter runs, so changes
 * made after build() still show up. Most getters hand out a new wrapper object per call. The
 * chosen PlayerType steers several branches: the preload manager type, the preload and preloader
 * type codes, and one player option. When a reporter is present, it stands in for logging, events,
 * monitoring and misc app logs.
 */
package com.ss.android.ugc.aweme.simkit.config.builder;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.aweme.player.sdk.api.ISensitiveSceneTransmitter;
import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel;
import com.ss.android.ugc.aweme.player.sdk.v3.PlaySessionConfig;
import com.ss.android.ugc.aweme.simkit.ISimKitConfig;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.SimKitServiceProvider;
import com.ss.android.ugc.aweme.simkit.api.ICommonConfig;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateCurveConfig;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateFilterConfig;
import com.ss.android.ugc.aweme.simkit.api.IDimensionPickConfig;
import com.ss.android.ugc.aweme.simkit.api.ISuperResolutionStrategy;
import com.ss.android.ugc.aweme.simkit.config.common.DefaultALog;
import com.ss.android.ugc.aweme.simkit.config.common.DefaultAppConfig;
import com.ss.android.ugc.aweme.simkit.config.common.DefaultEvent;
import com.ss.android.ugc.aweme.simkit.config.common.DefaultMonitor;
import com.ss.android.ugc.aweme.simkit.config.player.DefaultSimPlayerConfig;
import com.ss.android.ugc.aweme.simkit.config.player.DefaultSimPlayerExperiment;
import com.ss.android.ugc.aweme.simkit.config.preload.DefaultPreloaderExperiment;
import com.ss.android.ugc.aweme.simkit.config.preload.DefaultVideoPreloadConfig;
import com.ss.android.ugc.aweme.simkit.config.simkit.DefaultCommonConfig;
import com.ss.android.ugc.aweme.simkit.model.superresolution.SuperResolutionStrategyConfigV2;
import com.ss.android.ugc.aweme.simreporter.api.ISimReporterConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculatorConfig;
import com.ss.android.ugc.aweme.video.config.IPlayerExperiment;
import com.ss.android.ugc.aweme.video.config.ISimPlayerConfig;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadManager;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerActions;
import com.ss.android.ugc.aweme.video.preload.api.IAppLog;
import com.ss.android.ugc.aweme.video.preload.api.IPreloadStrategy;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.aweme.video.preload.model.EnginePreloaderConfig;
import com.ss.android.ugc.aweme.video.preload.model.PreloadExpModel;
import com.ss.android.ugc.aweme.video.simplayer.SimPlayerServiceProvider;
import com.ss.android.ugc.playerkit.config.DefaultGlobalConfig;
import com.ss.android.ugc.playerkit.exp.PlayerSettingService;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.PlayerGlobalConfig;
import com.ss.android.ugc.playerkit.radar.IRadarTransmitter;
import com.ss.android.ugc.playerkit.radar.RadarTransmitterDelegate;
import com.ss.android.ugc.playerkit.radar.tracer.ITracer;
import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IALog;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IReporter;
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult;
import com.ss.android.ugc.playerkit.videoview.urlselector.VideoUrlHook;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class SimKitConfigBuilder {
    /**
     * Defaults to TTPlayer. Anything other than ExoPlayer takes the non-ExoPlayer branch in every
     * type check below, e.g. global preload type 2 and MediaLoader rather than 0 and VideoCache.
     */
    private PlayerType mPlayerType = PlayerType.TTPlayer;

    /**
     * Each sub-builder is created eagerly with a back reference to this builder. The accessors
     * return these same instances until a package-private set overload replaces one, and the built
     * config reads the field at call time, so it sees the replacement.
     */
    private AppInfoBuilder mAppInfoBuilder = new AppInfoBuilder(this);
    private PreloadConfigBuilder mPreloadConfigBuilder = new PreloadConfigBuilder(this);
    private DnsConfigBuilder mDnsConfigBuilder = new DnsConfigBuilder(this);
    private PlayerConfigBuilder mPlayerConfigBuilder = new PlayerConfigBuilder(this);
    private SuperResolutionConfigBuilder mSuperResolutionConfigBuilder = new SuperResolutionConfigBuilder(this);
    private AudioEffectConfigBuilder mAudioEffectConfigBuilder = new AudioEffectConfigBuilder(this);
    /**
     * Drives the fallback radar transmitter's enabled flag, the app config debug flag, the
     * debug-log experiment value and a player option (1 when true, 0 when false).
     */
    private boolean mIsDebug;
    /**
     * When set, this one object serves as ALog, event and monitor sink, misc-log target and
     * perf-event switch. When null, each of those falls back to a default or becomes a no-op.
     */
    private IReporter mReporter;
    /**
     * Null means build() supplies a transmitter that forwards to RadarTransmitterDelegate and is
     * enabled only in debug mode.
     */
    private IRadarTransmitter mRadarTransmitter;
    /**
     * Passed as is, null included, both to the preload config and to every PlayerConfig prepared
     * by getPlayerConfig.
     */
    private ISensitiveSceneTransmitter mSensitiveSceneTransmitter;
    /**
     * Stays null until the first add call. The common config returns this list itself, so a config
     * built with no hooks reports null rather than an empty list, and hooks added after build()
     * become visible through it.
     */
    private List<VideoUrlHook> mVideoUrlHooks;

    /**
     * Each setter stores its argument unchecked and returns this so calls can be chained. Setting
     * the reporter or radar transmitter back to null restores the defaults chosen in build().
     */
    public SimKitConfigBuilder setPlayerType(PlayerType playerType) {
        mPlayerType = playerType;
        return this;
    }

    public SimKitConfigBuilder setReporter(IReporter reporter) {
        mReporter = reporter;
        return this;
    }

    public SimKitConfigBuilder setRadarTransmitter(IRadarTransmitter radarTransmitter) {
        mRadarTransmitter = radarTransmitter;
        return this;
    }

    public SimKitConfigBuilder setDebug(boolean debug) {
        mIsDebug = debug;
        return this;
    }

    public SimKitConfigBuilder setSensitiveSceneTransmitter(
            ISensitiveSceneTransmitter sensitiveSceneTransmitter) {
        mSensitiveSceneTransmitter = sensitiveSceneTransmitter;
        return this;
    }

    /**
     * Appends without checking for duplicates, so adding the same hook twice lists it twice;
     * insertion order is kept.
     */
    public SimKitConfigBuilder addVideoUrlHook(VideoUrlHook videoUrlHook) {
        if (mVideoUrlHooks == null) {
            mVideoUrlHooks = new ArrayList<>();
        }
        mVideoUrlHooks.add(videoUrlHook);
        return this;
    }

    /**
     * The argument must be non-null because ArrayList.addAll dereferences it. An empty collection
     * still allocates the list, so getVideoUrlHooks then returns an empty list instead of null.
     */
    public SimKitConfigBuilder addVideoUrlHooks(Collection<VideoUrlHook> videoUrlHooks) {
        if (mVideoUrlHooks == null) {
            mVideoUrlHooks = new ArrayList<>();
        }
        mVideoUrlHooks.addAll(videoUrlHooks);
        return this;
    }

    /**
     * These accessors return the shared sub-builder instances, not copies, so settings made
     * through them land directly in what build() reads.
     */
    public AppInfoBuilder appInfo() {
        return mAppInfoBuilder;
    }

    public PreloadConfigBuilder preloadConfig() {
        return mPreloadConfigBuilder;
    }

    public DnsConfigBuilder dnsConfig() {
        return mDnsConfigBuilder;
    }

    public PlayerConfigBuilder playConfig() {
        return mPlayerConfigBuilder;
    }

    public SuperResolutionConfigBuilder superResolutionConfig() {
        return mSuperResolutionConfigBuilder;
    }

    public AudioEffectConfigBuilder audioEffectConfig() {
        return mAudioEffectConfigBuilder;
    }

    /**
     * The returned object captures this builder rather than a snapshot. Every getter reads the
     * builder's current fields, so configuring after build() still takes effect, and two configs
     * built from one builder always agree.
     */
    public ISimKitConfig build() {
        return new ISimKitConfig() {

            @Override
            public IALog getALog() {
                // IReporter must extend IALog, IEvent and IMonitor for these returns to compile,
                // so one reporter covers all three. Without it, a fresh default instance is
                // created on every call.
                if (mReporter == null) {
                    return new DefaultALog();
                }
                return mReporter;
            }

            @Override
            public IEvent getEvent() {
                if (mReporter == null) {
                    return new DefaultEvent();
                }
                return mReporter;
            }

            @Override
            public IMonitor getMonitor() {
                if (mReporter == null) {
                    return new DefaultMonitor();
                }
                return mReporter;
            }

            @Override
            public IRadarTransmitter getRadarTransmitter() {
                // The fallback is a new anonymous transmitter per call. Apart from enabled(), each
                // method forwards to RadarTransmitterDelegate and passes this instance along with
                // its arguments.
                if (mRadarTransmitter == null) {
                    return new IRadarTransmitter() {
                        @Override
                        public boolean aLogWriteFuncAddrEnabled() {
                            return RadarTransmitterDelegate.aLogWriteFuncAddrEnabled(this);
                        }

                        @Override
                        public boolean enabled() {
                            // Radar output from the fallback is switched on only when
                            // setDebug(true) was called.
                            return mIsDebug;
                        }

                        @Override
                        public long getALogSimpleWriteFuncAddr() {
                            return RadarTransmitterDelegate.getALogSimpleWriteFuncAddr(this);
                        }

                        @Override
                        public int kernelLogLever() {
                            return RadarTransmitterDelegate.kernelLogLever(this);
                        }

                        @Override
                        public boolean localTraceEnabled() {
                            return RadarTransmitterDelegate.localTraceEnabled(this);
                        }

                        @Override
                        public int logNotifyLevel() {
                            return RadarTransmitterDelegate.logNotifyLevel(this);
                        }

                        @Override
                        public boolean remoteTransmitEnabled() {
                            return RadarTransmitterDelegate.remoteTransmitEnabled(this);
                        }

                        @Override
                        public boolean sdkTransmitEnabled() {
                            return RadarTransmitterDelegate.sdkTransmitEnabled(this);
                        }

                        @Override
                        public void startVideo(String id) {
                            RadarTransmitterDelegate.startVideo(this, id);
                        }

                        @Override
                        public void tag(String tag) {
                            RadarTransmitterDelegate.tag(this, tag);
                        }

                        @Override
                        public ITracer tracer() {
                            return RadarTransmitterDelegate.tracer(this);
                        }

                        @Override
                        public void transmitE(String message, Exception e) {
                            RadarTransmitterDelegate.transmitE(this, message, e);
                        }

                        @Override
                        public void transmitE(String tag, String message, Exception e) {
                            RadarTransmitterDelegate.transmitE(this, tag, message, e);
                        }

                        @Override
                        public void transmitI(String message) {
                            RadarTransmitterDelegate.transmitI(this, message);
                        }

                        @Override
                        public void transmitI(String tag, String message) {
                            RadarTransmitterDelegate.transmitI(this, tag, message);
                        }
                    };
                }
                return mRadarTransmitter;
            }

            @Override
            public IAppConfig getAppConfig() {
                // Built fresh per call from DefaultAppConfig. It overrides only the identity,
                // debug and redirect-host values; everything else keeps the default behaviour.
                return new DefaultAppConfig() {
                    @Override
                    public int getAppID() {
                        // Read live from the AppInfoBuilder fields, so values set there after
                        // build() are reported.
                        return mAppInfoBuilder.appID;
                    }

                    @Override
                    public String getAppVersion() {
                        return mAppInfoBuilder.appVersion;
                    }

                    @Override
                    public String getAppName() {
                        return mAppInfoBuilder.appName;
                    }

                    @Override
                    public String getChannel() {
                        return mAppInfoBuilder.channel;
                    }

                    @Override
                    public boolean isDebug() {
                        return mIsDebug;
                    }

                    @Override
                    public List<String> redirectHosts() {
                        // A non-null list from the player sub-builder wins even when it is empty;
                        // only null falls back to the default hosts.
                        if (mPlayerConfigBuilder.redirectHosts != null) {
                            return mPlayerConfigBuilder.redirectHosts;
                        }
                        return super.redirectHosts();
                    }
                };
            }

            @Override
            public IVideoPreloadConfig getVideoPreloaderManagerConfig() {
                // Calls getPreloaderExperiment() on this config, so each preload config gets its
                // own freshly built experiment object carrying the DNS, TTNet and player-type
                // choices defined below.
                return new DefaultVideoPreloadConfig(getPreloaderExperiment()) {
                    @Override
                    public IPreloadStrategy getPreloadStrategy() {
                        // canPreload answers 0 for every offset, size and type. The task list
                        // always holds exactly one task, rebuilt from PreloadConfigBuilder on each
                        // call.
                        return new IPreloadStrategy() {
                            @Override
                            public int canPreload(long offset, long size, int type) {
                                return 0;
                            }

                            @Override
                            public List<PreloadTask> getPreloadTasks() {
                                final ArrayList<PreloadTask> tasks = new ArrayList<>();
                                tasks.add(mPreloadConfigBuilder.toPreloadTask());
                                return tasks;
                            }
                        };
                    }

                    @Override
                    public IResolution getProperResolution(String bizUnique,
                                                           IVideoModel videoModel) {
                        // Asks the shared bitrate manager with a trailing argument of 2. The
                        // player config's getProperResolution makes the same lookup but passes 1.
                        return ISimKitService.getInstance().getBitrateManager()
                                .getProperResolution(bizUnique, videoModel, 2);
                    }

                    @Override
                    public DashBitateSelectResult getProperBitrateForDash(
                            SimVideoUrlModel simVideoUrlModel, IVideoModel videoModel, boolean ignorePlayingNetwork) {
                        // Delegates straight to the bitrate manager and forwards
                        // ignorePlayingNetwork unchanged.
                        return ISimKitService.getInstance().getBitrateManager()
                                .getProperBitrateForDash(simVideoUrlModel, videoModel, ignorePlayingNetwork);
                    }

                    @Override
                    public ISensitiveSceneTransmitter getSensitiveSceneTransmitter() {
                        return mSensitiveSceneTransmitter;
                    }

                    @Override
                    public IAppLog getAppLog() {
                        // With a reporter, misc logs are forwarded to it, custom headers are
                        // dropped, and device and session ids come back null. Without a reporter,
                        // the default app log is used.
                        if (null != mReporter) {
                            return new IAppLog() {
                                @Override
                                public void recordMiscLog(Context context, String tag,
                                        JSONObject jsonObject) {
                                    // Goes through the builder's field at call time, so the
                                    // reporter in place when the log is recorded receives it.
                                    mReporter.recordMiscLog(context, tag, jsonObject);
                                }

                                @Override
                                public void setCustomHeader(String tag, String jsonObject) {
                                }

                                @Override
                                public String getServerDeviceId() {
                                    return null;
                                }

                                @Override
                                public String getCurrentSessionId() {
                                    return null;
                                }
                            };
                        }
                        return super.getAppLog();
                    }

                    @Override
                    public boolean strategyCenterEnabled() {
                        // Read live from the preload sub-builder rather than fixed at build time.
                        return mPreloadConfigBuilder.strategyCenterEnabled;
                    }

                    @Override
                    public boolean useSyncPreloadStyle() {
                        // Fixed to true regardless of any builder setting.
                        return true;
                    }

                    @Override
                    public boolean canPreload() {
                        return super.canPreload();
                    }
                };
            }

            @Override
            public PlayerGlobalConfig getPlayerGlobalConfig() {
                // Texture release and strategy-centre status are answered by the global SimPlayer
                // service, looked up on every call, not by builder state.
                return new DefaultGlobalConfig() {
                    @Override
                    public void releaseTextureRender() {
                        SimPlayerServiceProvider.getSimPlayerService().releaseTextureRender();
                    }

                    @Override
                    public boolean isStrategyCenterInitialized() {
                        return SimPlayerServiceProvider.getSimPlayerService()
                                .isStrategyCenterInitialized();
                    }

                    @Override
                    public int getPreloadType() {
                        // Type code 0 for ExoPlayer and 2 for every other player type.
                        // getCommonConfig's getPreloaderType uses 0 and 1 for the same split.
                        if (mPlayerType == PlayerType.ExoPlayer) {
                            return 0;
                        }
                        return 2;
                    }
                };
            }

            @Override
            public IPreloaderExperiment getPreloaderExperiment() {
                // Each call builds a new experiment object from the builder's current debug,
                // player type, TTNet, app-info and DNS settings.
                return new DefaultPreloaderExperiment() {
                    @Override
                    public int PlayerAbEnableDebugLogExp() {
                        // Turns the debug flag into the 1/0 form the experiment interface expects.
                        return mIsDebug ? 1 : 0;
                    }

                    @Override
                    public IVideoPreloadManager.Type PreloadTypeExperiment() {
                        // ExoPlayer preloads through VideoCache; TTPlayer or any other type uses
                        // MediaLoader.
                        if (mPlayerType == PlayerType.ExoPlayer) {
                            return IVideoPreloadManager.Type.VideoCache;
                        }
                        return IVideoPreloadManager.Type.MediaLoader;
                    }

                    @Override
                    public int UseTTNetExperiment() {
                        // Converts the boolean from the preload sub-builder into the experiment's
                        // 1 or 0.
                        if (mPreloadConfigBuilder.useTTNet()) {
                            return 1;
                        }
                        return 0;
                    }

                    @Override
                    public PreloadExpModel getPreloaderExpModel() {
                        // Only the inner-applog switch is filled in from app info. The other
                        // PreloadExpModel fields keep the values its constructor gives them.
                        PreloadExpModel preloadExpModel = new PreloadExpModel();
                        preloadExpModel.DATALOADER_KEY_INT_ENABLE_INNER_APPLOG =
                                mAppInfoBuilder.reportLogByEngine;
                        return preloadExpModel;
                    }

                    @Override
                    public boolean getUSE_CALLBACK_CACHE_SIZE() {
                        return true;
                    }

                    //DNS
                    @Override
                    public int PlayerAbMainDnsTypeExp() {
                        // The DNS getters pass DnsConfigBuilder fields through untouched, so their
                        // ranges are whatever that builder allows.
                        return mDnsConfigBuilder.mainDnsType;
                    }

                    @Override
                    public int PlayerAbBackupDnsTypeExp() {
                        return mDnsConfigBuilder.backupDnsType;
                    }

                    @Override
                    public int PlayerAbMainDnsDelayTimeExp() {
                        return mDnsConfigBuilder.dnsMainDelayedUseBackupTime;
                    }

                    @Override
                    public String PlayerAbMedialoaderOwnDnsHostExp() {
                        return mDnsConfigBuilder.ownDnsHost;
                    }

                    @Override
                    public EnginePreloaderConfig EnginePreloaderConfigExperiment() {
                        // Copies three socket and DNS switches into a new EnginePreloaderConfig;
                        // its other fields stay at their defaults.
                        EnginePreloaderConfig enginePreloaderConfig = new EnginePreloaderConfig();
                        enginePreloaderConfig.enableSocketIdleTimeout =
                                mDnsConfigBuilder.enableSocketIdleTimeout;
                        enginePreloaderConfig.enableSocketReuse = mDnsConfigBuilder.enableSocketReuse;
                        enginePreloaderConfig.enableExternDns = mDnsConfigBuilder.enableExternDNS;
                        return enginePreloaderConfig;
                    }
                };
            }

            @Override
            public IPlayerExperiment getSimPlayerExperiment() {
                // Only the loudness unity value comes from the builder; the rest is
                // DefaultSimPlayerExperiment behaviour.
                return new DefaultSimPlayerExperiment() {
                    @Override
                    public float getVolLoudUnity() {
                        return mPlayerConfigBuilder.volumeLoudUnity;
                    }
                };
            }

            @Override
            public ICommonConfig getCommonConfig() {
                return new DefaultCommonConfig() {

                    @Override
                    public int getPreloaderType() {
                        // 0 for ExoPlayer, 1 for every other player type.
                        return mPlayerType == PlayerType.ExoPlayer ? 0 :
                                1;
                    }

                    @Override
                    public SuperResolutionStrategyConfigV2 getSuperResolutionStrategyConfigV2() {
                        // The only place that guards against a null super-resolution sub-builder,
                        // which a set overload could install. A null builder and an unset config
                        // both yield null.
                        return mSuperResolutionConfigBuilder == null ? null :
                                mSuperResolutionConfigBuilder.superResolutionConfig;
                    }

                    @Override
                    public List<VideoUrlHook> getVideoUrlHooks() {
                        return mVideoUrlHooks;
                    }

                    @Override
                    public ISuperResolutionStrategy getSuperResolutionStrategy() {
                        // Fetched from the SimKit service at call time rather than from this
                        // builder.
                        return SimKitServiceProvider.getService().getSuperResolutionStrategy();
                    }

                    @Override
                    public boolean simKitStrategyEnabled() {
                        // Mirrors the player sub-builder's refactor switch at the moment of the
                        // call.
                        return mPlayerConfigBuilder.strategyRefactorEnable;
                    }
                };
            }

            @Override
            public ISimPlayerConfig getSimPlayerConfig() {
                // The constructor gets the player type as it stands when getSimPlayerConfig runs.
                // The overrides below read mPlayerType live, so a later setPlayerType reaches only
                // them.
                return new DefaultSimPlayerConfig(mPlayerType) {

                    @Override
                    public void downloadFile(String url, String filename, String dirPath, String identity) {
                        // The default download runs first, then the thumb downloader receives the
                        // target path joined with a slash, e.g. dirPath "/cache/thumbs" and
                        // filename "a.jpg" give "/cache/thumbs/a.jpg".
                        super.downloadFile(url, filename, dirPath, identity);
                        PlayerLog.d("SimKitConfigBuilder", "url:" + url + ",fileName:" + filename
                            + ",savePath:" + dirPath);
                        mPlayerConfigBuilder.thumbDownloader.downloadThumb(url, dirPath + "/" + filename);
                    }

                    @Override
                    public PlayerConfig getPlayerConfig(PlayerConfig.Type playType, boolean isVideoView, boolean autoSwitchVideoCodec) {
                        // A PlayerConfig supplied through the player sub-builder is reused and
                        // mutated on every call, so all callers share one object whose options are
                        // rewritten each time. Without one, a fresh config is created per call.
                        PlayerConfig config = mPlayerConfigBuilder.mPlayerConfig ;
                        if(null == config){
                            config = PlayerConfig.create();
                        }
                        // Options are keyed by integer ids. The player-type entry is 0 for
                        // ExoPlayer and 1 otherwise, and the debug entry is 1 or 0 from mIsDebug.
                        SparseIntArray sparseIntArray = config.obtainOptions();
                        sparseIntArray.put(15, mPlayerType == PlayerType.ExoPlayer ?
                                0 :
                                1);
                        sparseIntArray.put(3, 1000 );
                        sparseIntArray.put(2, 1);
                        sparseIntArray.put(61, mPlayerConfigBuilder.positionUpdateInterval);  // 设置时间监听回调
                        sparseIntArray.put(16, mPlayerConfigBuilder.h264DecodeType);  // 设置h264解码类型
                        sparseIntArray.put(17, mPlayerConfigBuilder.bytevc1DecodeType);  // 设置bytevc1解码类型
                        sparseIntArray.put(6, mIsDebug ? 1 : 0 );
                        sparseIntArray.put(93, mPlayerConfigBuilder.dummySurfaceForbid ? 1 : 0);

                        SparseArray sparseArray = config.obtainObjectOptions();
                        // -1.0f marks an unset audio-effect value, so only explicitly set gain,
                        // threshold, ratio and delay values are written; a real value of -1.0f is
                        // treated as unset too.
                        if (-1.0f != mAudioEffectConfigBuilder.preGain) {
                            sparseArray.put(29, mAudioEffectConfigBuilder.preGain);
                        }
                        if (-1.0f != mAudioEffectConfigBuilder.threshold) {
                            sparseArray.put(30, mAudioEffectConfigBuilder.threshold);
                        }
                        if (-1.0f != mAudioEffectConfigBuilder.ratio) {
                            sparseArray.put(31, mAudioEffectConfigBuilder.ratio);
                        }
                        if (-1.0f != mAudioEffectConfigBuilder.preDelay) {
                            sparseArray.put(32, mAudioEffectConfigBuilder.preDelay);
                        }

                        // Boolean builder settings are written as 1 or 0; the int settings go in
                        // unchanged.
                        sparseIntArray.put(28, mPlayerConfigBuilder.volumeBalanceEnabled ? 1 : 0);
                        sparseIntArray.put(23, mPlayerConfigBuilder.notifyBufferingDirectly);
                        sparseIntArray.put(65, mPlayerConfigBuilder.enableDemuxNonBlockRead);
                        sparseIntArray.put(4, mPlayerConfigBuilder.maxBufferingDataOfMillis);
                        // Super-resolution options and size limits are applied only when a
                        // super-resolution config object exists. enableSR with no config leaves
                        // them untouched.
                        if (mSuperResolutionConfigBuilder != null && mSuperResolutionConfigBuilder.superResolutionConfig != null){
                            sparseIntArray.put(42, mSuperResolutionConfigBuilder.enableSR ? 1 : 0);
                            sparseIntArray.put(45, mSuperResolutionConfigBuilder.algorithmType);
                            sparseIntArray.put(66, mSuperResolutionConfigBuilder.dynamicControl);
                            config.setIgnoreSRResolutionLimit(mSuperResolutionConfigBuilder.ignoreResolutionLimit);
                            config.setSrMaxHeight(mSuperResolutionConfigBuilder.maxHeight);
                            config.setSrMaxWidth(mSuperResolutionConfigBuilder.maxWidth);
                            config.setOpenSROptForMali(mSuperResolutionConfigBuilder.openSROptForMali);
                        }
                        // The token fetcher is set only when present, so a reused config keeps any
                        // fetcher it already had.
                        if (mPlayerConfigBuilder.tokenConfigFetcher != null) {
                            config.setTokenConfigFetcher(mPlayerConfigBuilder.tokenConfigFetcher);
                        }
                        // Unlike the token fetcher, the sensitive scene transmitter is always
                        // written, null included.
                        config.setSensitiveSceneTransmitter(mSensitiveSceneTransmitter);
                        // The option arrays are written back after all puts, followed by the play
                        // type and the SimContext context. isVideoView and autoSwitchVideoCodec
                        // are not consulted.
                        config.options(sparseIntArray);
                        config.objectOptions(sparseArray);
                        config.type(playType);
                        config.context(SimContext.getContext());
                        return config;
                    }

                    @Override
                    public boolean isCache(SimVideoUrlModel videoModel) {
                        // Cache state is checked through a manager obtained from
                        // VideoPreloadManagerActions on every call.
                        return VideoPreloadManagerActions.createManager().isCache(videoModel);
                    }

                    @Override
                    public IResolution getProperResolution(String bizUnique, IVideoModel videoModel) {
                        // Same bitrate-manager lookup as the preload config, but with a trailing
                        // argument of 1 instead of 2.
                        return ISimKitService.getInstance().getBitrateManager()
                                .getProperResolution(bizUnique, videoModel, 1);
                    }

                    @Override
                    public boolean perfEventEnabled() {
                        // Perf events are reported only when a reporter is set. This matches
                        // recordMiscLog, which drops the log when there is none.
                        return mReporter != null;
                    }

                    @Override
                    public void recordMiscLog(Context context, String eventName, JSONObject params) {
                        if (mReporter != null) {
                            mReporter.recordMiscLog(context, eventName, params);
                        }
                    }

                    @Override
                    public int getAverageSpeedInKBps() {
                        // The average speed comes from the SimKit service, not from any builder
                        // value.
                        return ISimKitService.getInstance().getSpeedInKBps();
                    }

                    @Override
                    public PlaySessionConfig getISimPlayerPlaySessionConfig(boolean isVideoView) {
                        // The same session config is returned whether or not the caller is a video
                        // view; it is whatever the player sub-builder holds.
                        return mPlayerConfigBuilder.mSessionConfig;
                    }

                    @Override
                    public boolean isHttpsVideoUrlModel(SimVideoUrlModel videoUrlModel) {
                        // When a token fetcher is set, it decides per URL model through
                        // needSetCookie; otherwise the default check applies.
                        if (mPlayerConfigBuilder.tokenConfigFetcher != null) {
                            return mPlayerConfigBuilder.tokenConfigFetcher.needSetCookie(videoUrlModel);
                        }
                        return super.isHttpsVideoUrlModel(videoUrlModel);
                    }
                };
            }

            @Override
            public ISimReporterConfig getSimReporterConfig() { return ISimKitConfig.defaultSimReporterConfig(this); }

            @Override
            public ISpeedCalculatorConfig getSpeedCalculatorConfig() { return ISimKitConfig.defaultSpeedCalculatorConfig(this); }

            @Override
            public IDimensionPickConfig getDimensionPickConfig() { return ISimKitConfig.defaultDimensionPickConfig(this); }

            @Override
            public IDimensionBitrateFilterConfig getDimensionBitrateFilterConfig() { return ISimKitConfig.defaultDimensionBitrateFilterConfig(this); }

            @Override
            public PlayerSettingService PlayerSettingService() { return ISimKitConfig.defaultPlayerSettingService(this); }

            @Override
            public IDimensionBitrateCurveConfig getDimensionBitrateCurveConfig() { return ISimKitConfig.defaultDimensionBitrateCurveConfig(this); }
        };
    }

    /**
     * Package-private, so only code in this package can replace a sub-builder. Because the built
     * config reads these fields on each call, a replacement also changes configs already built,
     * and only the super-resolution builder is null-checked there.
     */
    SimKitConfigBuilder set(AppInfoBuilder appInfoBuilder) {
        mAppInfoBuilder = appInfoBuilder;
        return this;
    }

    SimKitConfigBuilder set(PreloadConfigBuilder preloadConfigBuilder) {
        mPreloadConfigBuilder = preloadConfigBuilder;
        return this;
    }

    SimKitConfigBuilder set(DnsConfigBuilder dnsConfigBuilder) {
        mDnsConfigBuilder = dnsConfigBuilder;
        return this;
    }

    SimKitConfigBuilder set(PlayerConfigBuilder playerConfigBuilder) {
        mPlayerConfigBuilder = playerConfigBuilder;
        return this;
    }

    SimKitConfigBuilder set(SuperResolutionConfigBuilder superResolutionConfigBuilder) {
        mSuperResolutionConfigBuilder = superResolutionConfigBuilder;
        return this;
    }

    SimKitConfigBuilder set(AudioEffectConfigBuilder audioEffectConfigBuilder) {
        mAudioEffectConfigBuilder = audioEffectConfigBuilder;
        return this;
    }
}
