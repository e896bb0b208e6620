package com.ss.android.ugc.aweme.simkit;

import com.ss.android.ugc.aweme.simkit.api.ICommonConfig;
import com.ss.android.ugc.aweme.simkit.config.speed.DefaultSpeedConfig;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateCurveConfig;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateFilterConfig;
import com.ss.android.ugc.aweme.simkit.api.IDimensionPickConfig;
import com.ss.android.ugc.aweme.simreporter.api.ISimReporterConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculatorConfig;
import com.ss.android.ugc.aweme.video.config.IPlayerExperiment;
import com.ss.android.ugc.aweme.video.config.ISimPlayerConfig;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.playerkit.exp.PlayerSettingService;
import com.ss.android.ugc.playerkit.model.PlayerGlobalConfig;
import com.ss.android.ugc.playerkit.radar.IRadarTransmitter;
import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IALog;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

/**
 * Everything SimKitService.init needs from the host: reporters, app info, player and preloader
 * configs and experiments. The dimension configs and the settings service have defaults.
 */
public interface ISimKitConfig {
    IALog getALog();

    IEvent getEvent();

    IMonitor getMonitor();

    IRadarTransmitter getRadarTransmitter();

    IAppConfig getAppConfig();

    ICommonConfig getCommonConfig();

    ISimPlayerConfig getSimPlayerConfig();

    IPlayerExperiment getSimPlayerExperiment();

    IVideoPreloadConfig getVideoPreloaderManagerConfig();

    IPreloaderExperiment getPreloaderExperiment();

    PlayerGlobalConfig getPlayerGlobalConfig();

    ISimReporterConfig getSimReporterConfig();

    ISpeedCalculatorConfig getSpeedCalculatorConfig();

    default IDimensionPickConfig getDimensionPickConfig() {
        return defaultDimensionPickConfig(this);
    }

    default IDimensionBitrateFilterConfig getDimensionBitrateFilterConfig() {
        return defaultDimensionBitrateFilterConfig(this);
    }

    default IDimensionBitrateCurveConfig getDimensionBitrateCurveConfig() {
        return defaultDimensionBitrateCurveConfig(this);
    }

    /** The service PlayerSetting reads from; the default has no remote values. */
    default PlayerSettingService PlayerSettingService() {
        return defaultPlayerSettingService(this);
    }

    /** Version 1 of the config picker. */
    static IDimensionPickConfig defaultDimensionPickConfig(ISimKitConfig config) {
        return new IDimensionPickConfig() {
        };
    }

    /** No bitrate filtering. */
    static IDimensionBitrateFilterConfig defaultDimensionBitrateFilterConfig(ISimKitConfig config) {
        return null;
    }

    /** No per-dimension bitrate curve. */
    static IDimensionBitrateCurveConfig defaultDimensionBitrateCurveConfig(ISimKitConfig config) {
        return null;
    }

    static PlayerSettingService defaultPlayerSettingService(ISimKitConfig config) {
        return new PlayerSettingService();
    }

    /** Reports go to the SimKit's own event reporter on its serial executor. */
    static ISimReporterConfig defaultSimReporterConfig(ISimKitConfig config) {
        return new ISimReporterConfig() {
        };
    }

    /** The SDK speed calculator with its default parameters. */
    static ISpeedCalculatorConfig defaultSpeedCalculatorConfig(ISimKitConfig config) {
        return new DefaultSpeedConfig();
    }
}
