/*
 * Central entry point of the video playback kit. init copies a supplied config into shared
 * singletons: context, player config center, player settings, preloader config, global player
 * config and reporter. It then passes the rest of setup to a background executor through
 * initInWorkThread. Most other methods forward to those singletons or build players, preloaders
 * and bitrate selectors. State shared across calls is the stored config, a one-shot init flag, a
 * lazily built speed calculator and a lazily chosen bitrate selector factory. Until init stores a
 * config, getConfig falls back to an injected one.
 */
package com.ss.android.ugc.aweme.simkit;

import android.app.Application;
import android.content.Context;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.audio.ISimAudioFocusManager;
import com.ss.android.ugc.aweme.player.sdk.audio.SimAudioFocusManager;
import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateCurveConfig;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.api.IPlayer;
import com.ss.android.ugc.aweme.simkit.api.IPreLoader;
import com.ss.android.ugc.aweme.simkit.api.ISimRadar;
import com.ss.android.ugc.aweme.simkit.api.ISuperResolutionStrategy;
import com.ss.android.ugc.aweme.simkit.config.SimPlayerConfigWrapper;
import com.ss.android.ugc.aweme.simkit.config.SimPreloaderConfigWrapper;
import com.ss.android.ugc.aweme.simkit.config.player.PlayerParams;
import com.ss.android.ugc.aweme.simkit.config.speed.DefaultSpeedConfig;
import com.ss.android.ugc.aweme.simkit.impl.SimHelper;
import com.ss.android.ugc.aweme.simkit.impl.bitrateselector.BitrateConfig;
import com.ss.android.ugc.aweme.simkit.impl.bitrateselector.DimensionBitrateSelectorFactory;
import com.ss.android.ugc.aweme.simkit.impl.bitrateselector.VideoBitrateBusinessManager;
import com.ss.android.ugc.aweme.simkit.impl.bitrateselector.VideoBitrateSelectorFactory;
import com.ss.android.ugc.aweme.simkit.impl.player.PlayerImpl;
import com.ss.android.ugc.aweme.simkit.impl.preload.PreLoaderImpl;
import com.ss.android.ugc.aweme.simkit.impl.radar.SimRadarImpl;
import com.ss.android.ugc.aweme.simkit.impl.superresolution.SuperResolutionStrategyHolder;
import com.ss.android.ugc.aweme.simreporter.api.SimReporterService;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculator;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculatorConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedPredictorService;
import com.ss.android.ugc.aweme.speedpredictor.impl.SDKSpeedCalculatorImpl;
import com.ss.android.ugc.aweme.video.PlayRequest;
import com.ss.android.ugc.aweme.video.config.SimPlayerConfigCenter;
import com.ss.android.ugc.aweme.video.preload.PreloaderConfig;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerService;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerActions;
import com.ss.android.ugc.aweme.video.preload.utils.PreloadLog;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService;
import com.ss.android.ugc.aweme.video.simplayer.SimPlayerServiceProvider;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.VideoBitrateSelector;
import com.ss.android.ugc.playerkit.coldboot.Cbof;
import com.ss.android.ugc.playerkit.coldboot.tasks.TaskKt;
import com.ss.android.ugc.playerkit.exp.PlayerSettingService;
import com.ss.android.ugc.playerkit.injector.InjectedConfigManager;
import com.ss.android.ugc.playerkit.model.Config;
import com.ss.android.ugc.playerkit.radar.SimRadar;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.utils.BrightnessUtil;
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult;
import com.ss.android.ugc.playerkit.videoview.factory.IVideoBitrateSelectorFactory;
import com.ss.android.ugc.playerkit.videoview.urlselector.BitrateManager;

import java.util.concurrent.atomic.AtomicBoolean;

import com.ss.android.ugc.aweme.speedpredictor.api.SpeedPredictorServiceHolder;

public class SimKitService implements IInnerServiceDispatcher {
    private static final String TAG = "SimKitService";

    /**
     * Set by the first init call. Because getAndSet is atomic, concurrent callers still let the
     * body of init run at most once per instance.
     */
    private final AtomicBoolean mIsInit = new AtomicBoolean(false);

    /**
     * Config passed to init. While it is null, getConfig and initInWorkThread read the injected
     * config instead.
     */
    private ISimKitConfig mConfig;
    /**
     * Built on first use by getSpeedCalculator, under the instance lock.
     */
    private ISpeedCalculator speedCalculator;
    /**
     * Chosen on the first createVideoBitrateSelector call and reused afterwards, so later config
     * changes do not switch the factory type.
     */
    private IVideoBitrateSelectorFactory videoBitrateSelectorFactory;

    /**
     * Adapter that forwards every bitrate and resolution query unchanged to the
     * VideoBitrateBusinessManager singleton, so all callers of getBitrateManager share that
     * manager's state.
     */
    private BitrateManager bitrateManager = new BitrateManager() {

        @Override
        public IBitRate getProperBitrate(SimVideoUrlModel simVideoUrlModel, boolean useTimeout) {
            return VideoBitrateBusinessManager.getInstance().getProperBitrate(simVideoUrlModel, useTimeout);
        }

        @Override
        public IBitRate getProperBitrate(SimVideoUrlModel simVideoUrlModel, boolean useTimeout, int userSelected) {
            return VideoBitrateBusinessManager.getInstance().getProperBitrate(simVideoUrlModel, useTimeout, userSelected);
        }

        @Override
        public DashBitateSelectResult getProperBitrateForDash(SimVideoUrlModel simVideoUrlModel, IVideoModel videoModel, boolean useTimeout) {
            return VideoBitrateBusinessManager.getInstance().getProperBitrateForDash(simVideoUrlModel, videoModel, useTimeout);
        }

        @Override
        public IResolution getProperResolution(String dashSessionId, IVideoModel videoModel) {
            return VideoBitrateBusinessManager.getInstance().getProperResolution(dashSessionId, videoModel);

        }

        @Override
        public IResolution getProperResolution(String dashSessionId, IVideoModel videoModel, int userSelected) {
            return VideoBitrateBusinessManager.getInstance().getProperResolution(dashSessionId, videoModel, userSelected);

        }
    };

    private ILegacy mLegacy;

    /**
     * mSimRadar is static, so each construction replaces the radar that every instance returns.
     */
    public SimKitService() {
        mLegacy = new LegacyImpl();
        mSimRadar = new SimRadarImpl();
    }

    /**
     * Resolves the service through the provider lookup instead of returning this object.
     */
    @Deprecated
    public static ISimKitService INSTANCE() {
        return SimKitServiceProvider.getService();
    }

    /**
     * Writes a debug-level line and returns the status produced by the log call.
     */
    public static int logDebug(String tag, String content) {
        return LogLancet.printLog(Level.D, tag, content);
    }

    /**
     * Tries the calculator type named in the config first. If there is no speed calculator config,
     * no service for that type, or the service builds null, it falls back to the SDK calculator
     * set up with the default speed config. Either way, speedCalculator is non-null when this
     * returns.
     */
    private void initSpeedCalculator(ISimKitConfig config) {

        ISpeedCalculatorConfig speedCalculatorConfig = config.getSpeedCalculatorConfig();
        if (speedCalculatorConfig != null) {
            final ISpeedPredictorService service = SpeedPredictorServiceHolder
                    .getService(speedCalculatorConfig.getCalculatorType());
            if (service != null) {
                speedCalculator = service.build();
                if (speedCalculator != null) {
                    speedCalculator.init(speedCalculatorConfig);
                }
            }
        }
        if (speedCalculator == null) {
            speedCalculator = new SDKSpeedCalculatorImpl();
            speedCalculator.init(new DefaultSpeedConfig());
        }
    }

    @Override
    public void addGlobalPlayListener(OnUIPlayListener listener) {
        this.getConfig().getSimPlayerConfig().getGlobalPlayListener().addOnUIPlayListener(listener);
    }

    @Override
    public PlayRequest convertToPlayRequest(IPlayRequest simVideoRequest) {
        return SimHelper.convertPlayRequest(simVideoRequest);
    }

    @Override
    public IPlayer createPlayer() {
        // Uses default parameters and delegates to the deprecated overload.
        return createPlayer(new PlayerParams());
    }

    @Deprecated
    @Override
    public IPlayer createPlayer(PlayerParams params) {
        return new PlayerImpl(params);
    }

    @Override
    public ISimKit createSimKit() {
        return new SimKit();
    }

    @Override
    public VideoBitrateSelector createVideoBitrateSelector() {
        // On the first call, a dimension curve config that is present and enabled selects the
        // dimension-based factory. A null config or one with enable() false selects the plain
        // factory, which is then used for all later calls. The config is read through
        // ISimKitService.get(), not through this instance's getConfig.
        if (null == videoBitrateSelectorFactory) {
            IDimensionBitrateCurveConfig config = ISimKitService.get().getConfig().getDimensionBitrateCurveConfig();
            videoBitrateSelectorFactory = null != config && config.enable() ?
                    new DimensionBitrateSelectorFactory()
                    : new VideoBitrateSelectorFactory();
        }
        // Each call builds a new selector and passes null to the factory.
        return videoBitrateSelectorFactory.create(null);
    }

    @Override
    public BitrateManager getBitrateManager() {
        return bitrateManager;
    }

    @Override
    public int getBitrateQuality() {
        return BitrateConfig.getQuality();
    }

    @Override
    public ISimKitConfig getConfig() {
        // Before init stores a config, every call asks InjectedConfigManager again; the result is
        // not cached.
        return mConfig != null ? mConfig : (ISimKitConfig) InjectedConfigManager.getConfig(ISimKitConfig.class);
    }

    @Override
    public ILegacy getLegacy() {
        return mLegacy;
    }

    @Override
    public IPreLoader getPreLoader() {
        return PreLoaderImpl.getInstance();
    }

    @Override
    public double getRealtimeSpeedInBps() {
        // Reads the live speed from the preloader on each call.
        return VideoPreloadManagerService.get().getPreloader().getRealtimeNetworkSpeedInBps();
    }

    @Override
    public ISimAudioFocusManager getSimAudioFocusManager() {
        return SimAudioFocusManager.getSimAudioFocusManager();
    }

    /**
     * Static, so it is shared by all instances and set in the constructor.
     */
    private static ISimRadar mSimRadar;

    @Override
    public ISimRadar getSimRadar() {
        return mSimRadar;
    }

    @Deprecated
    @Override
    public synchronized ISpeedCalculator getSpeedCalculator() {
        // The synchronized method ensures that concurrent first calls build only one calculator.
        // The config comes from ISimKitService.get(), which need not be this instance.
        if (speedCalculator == null) {
            initSpeedCalculator(ISimKitService.get().getConfig());
        }
        return speedCalculator;
    }

    @Override
    public int getSpeedInKBps() {
        // Triggers calculator initialisation if it has not happened yet.
        return getSpeedCalculator().getSpeedInKBps();
    }

    @Override
    public ISuperResolutionStrategy getSuperResolutionStrategy() {
        return SuperResolutionStrategyHolder.getInstance();
    }

    @Override
    public long getTotalDownloadBytes() {
        return VideoPreloadManagerService.get().getPreloader().getTotalDownloadBytes();
    }

    @Override
    public void init(Context context, ISimKitConfig config) {
        // Only the first call continues. Later calls return without applying their config, even
        // when it differs.
        if (mIsInit.getAndSet(true)) {
            return;
        }

        // If the application context is not an Application, this cast throws ClassCastException.
        SimContext.inst().injectContext((Application) context.getApplicationContext());
        // Stored before the singletons are set up, so any later getConfig call returns this config
        // instead of the injected one.
        mConfig = config;

        SimContext.inst().setAppConfig(config.getAppConfig())
                .setMonitor(config.getMonitor())
                .setEvent(config.getEvent())
                .setALog(config.getALog())
                .setRadarTransmitter(config.getRadarTransmitter());

        SimPlayerConfigCenter.instance()
                .setPlayerExperiment(config.getSimPlayerExperiment())
                .setPlayerConfig(new SimPlayerConfigWrapper(config.getSimPlayerConfig()));

        // Reads isDebug from the app config, so getAppConfig has to return non-null here.
        PlayerSettingService.init(config.PlayerSettingService(), config.getAppConfig().isDebug());

        PreloaderConfig.getInstance().set(new SimPreloaderConfigWrapper(config.getVideoPreloaderManagerConfig()));

        // Preload manager initialisation is handed to the cold-boot scheduler's tryDelay rather
        // than called directly.
        Cbof.INSTANCE.tryDelay(TaskKt.createPreloadManagerServiceInitTask(VideoPreloadManagerService::init));

        Config.getInstance().setConfig(config.getPlayerGlobalConfig());

        SimReporterService.init(config.getSimReporterConfig());

        // The remaining setup runs on the shared executor, so init can return before
        // initInWorkThread finishes. The radar point below therefore marks only the end of
        // foreground setup.
        SimContext.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                initInWorkThread();
            }
        });

        SimRadar.traceGroup("SimKitInit").point("SimKitInitFinished");

    }

    @Override
    public void initInWorkThread() {
        SimRadar.traceGroup("SimKitBGInit").range("bg-init").begin();
        // Covers a run where init has not stored a config.
        if (mConfig == null) {
            mConfig = (ISimKitConfig) InjectedConfigManager.getConfig(ISimKitConfig.class);
        }

        // Each log line goes to the ALog of whatever config getConfig returns when that line is
        // logged.
        SimPlayerServiceProvider.getSimPlayerService().setOutputLogListener(new ISimPlayerService.OutputLogListener() {
            @Override
            public void onLog(String s) {
                getConfig().getALog().d(s);
            }
        });

        // If lazy MDL init is disabled, the manager's checkInit is scheduled through the cold-boot
        // scheduler. If it is enabled, this method schedules nothing.
        if (!mConfig.getSimPlayerExperiment().enableLazyInitMdl()) {
            logDebug("lazy_init_mdl", "initInWorkThread : lazy init mdl false, check init work !");
            Cbof
                    .INSTANCE
                    .tryDelay(
                            TaskKt.createPreloadManagerServiceInitTask(
                                    VideoPreloadManagerActions.createManager()::checkInit
                            )
                    );
        }

        // Adds a prefix to preload module tags in the debug log.
        PreloadLog.setLog((tag, msg) -> DebugLog.d("<PreloadModule>" + tag, msg));

        // Only the value 1 moves the player IO executor onto the shared SimContext executor. Any
        // other value leaves the executor as it was.
        if (mConfig.getSimPlayerExperiment().PlayeAbEnableCustomizeThreadPoolExp() == 1) {
            SimPlayerServiceProvider
                    .getSimPlayerService()
                    .setIOExecutor(SimContext.getExecutor());
        }

        // Both debug flags follow the app config's debug setting.
        PlayerLog.DEBUG = mConfig.getAppConfig().isDebug();
        DebugLog.DEBUG = mConfig.getAppConfig().isDebug();

        // Closes the range opened at the start of this method.
        SimRadar.traceGroup("SimKitBGInit").range("bg-init").end();
    }

    @Override
    public void removeGlobalPlayListener(OnUIPlayListener listener) {
        this.getConfig().getSimPlayerConfig().getGlobalPlayListener().removeOnUIPlayListener(listener);
    }

    @Override
    public void setAutoAudioFocus(boolean autoFocus) {
        // Writes to the object returned by the current config's getPlayerGlobalConfig.
        getConfig().getPlayerGlobalConfig().setAutoAudioFocus(autoFocus);
    }

    @Override
    public void setBitrateQuality(int quality) {
        // Stored statically in BitrateConfig, which is where getBitrateQuality reads it back.
        BitrateConfig.setQuality(quality);
    }

    @Override
    public void updateAppState(boolean isAppForeground) {
        // Passes the foreground state to both brightness handling and the preload manager.
        BrightnessUtil.INSTANCE.updateAppState(isAppForeground);
        VideoPreloadManagerActions.createManager().updateAppState(isAppForeground);
    }

}
