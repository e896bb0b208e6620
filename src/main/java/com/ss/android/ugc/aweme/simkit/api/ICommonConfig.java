/*
 * Declares the host's settings for bitrate choice, super resolution, url hooks, rate settings, CDN
 * timeout and network speed. After the abstract getters, it gives a static default for each one,
 * which an implementation may delegate to by passing itself. Most defaults are constants or null.
 * getRateSettingsResponse and getLocalVideoPath read back through the config passed in, and the
 * two speed defaults go to the speed calculator of ISimKitService.get().
 */
package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.aweme.bitrateselector.api.IAutoBitrateSetStrategy;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;
import com.ss.android.ugc.aweme.simkit.model.superresolution.SuperResolutionStrategyConfig;
import com.ss.android.ugc.aweme.simkit.model.superresolution.SuperResolutionStrategyConfigV2;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.urlselector.VideoUrlHook;

import java.util.Collections;
import java.util.List;

public interface ICommonConfig {
    ForceSuperResolutionListener getForceSuperResolutionListener();

    IAutoBitrateSetStrategy getAutoBitrateSetStrategy();

    ICommonParamsProcessor getCommonParamsProcessor();

    ISuperResolutionStrategy getSuperResolutionStrategy();

    IVideoUrlHookHook getVideoUrlHookHook();

    List<VideoUrlHook> getColdBootVideoUrlHooks();

    List<VideoUrlHook> getVideoUrlHooks();

    RateSettingsResponse getDefaultRateSettingsResponse();

    RateSettingsResponse getRateSettingsResponse();

    String getLocalVideoPath(SimVideoUrlModel simVideoUrlModel);

    SuperResolutionStrategyConfig getSuperResolutionStrategyConfig();

    SuperResolutionStrategyConfigV2 getSuperResolutionStrategyConfigV2();

    boolean checkIsBytevc1InCache(SimVideoUrlModel simVideoUrlModel);

    boolean isSkipSelectBitrate(SimVideoUrlModel simVideoUrlModel);

    boolean isUseLastNetworkSpeed();

    boolean onPreGetProperBitrate(SimVideoUrlModel simVideoUrlModel);

    boolean simKitStrategyEnabled();

    double getBitrateSwitchThreshold();

    double getSpeedInBitPerSec();

    float getSrTimeParam();

    int getBitrateBusinessType();

    int getDefaultCDNTimeoutTime();

    int getLastNetworkSpeed();

    int getPreloaderType();

    /**
     * This is the only mutator here; its default forwards the value to the speed calculator.
     */
    void setInitialSpeed(double d);

    // ---- The defaults. Each takes the config it answers for, so a default can read what that
    // config overrides.

    /** Url expiry used when a model carries none: 30 minutes (ms) after the model was made. */
    int DEFAULT_CDN_TIMEOUT_MS = 30 * 60 * 1000;

    /** Never forces super resolution on or off. */
    ForceSuperResolutionListener NO_FORCE_SUPER_RESOLUTION = new ForceSuperResolutionListener() {
        @Override
        public boolean isForceSr(String awemeId) {
            return false;
        }

        @Override
        public boolean enableSplashAdSr(SimVideoUrlModel videoModel) {
            return false;
        }

        @Override
        public boolean forceCloseSr(SimVideoUrlModel videoModel) {
            return false;
        }
    };

    static ForceSuperResolutionListener getForceSuperResolutionListener(ICommonConfig config) {
        return NO_FORCE_SUPER_RESOLUTION;
    }

    /**
     * The strategy, processor and hook-hook defaults return null, so code using a delegating
     * config must null-check these.
     */
    static IAutoBitrateSetStrategy getAutoBitrateSetStrategy(ICommonConfig config) {
        return null;
    }

    static ICommonParamsProcessor getCommonParamsProcessor(ICommonConfig config) {
        return null;
    }

    static ISuperResolutionStrategy getSuperResolutionStrategy(ICommonConfig config) {
        return null;
    }

    static IVideoUrlHookHook getVideoUrlHookHook(ICommonConfig config) {
        return null;
    }

    /**
     * Cold-boot hooks default to an empty list, while the regular hooks below default to null, so
     * each needs its own empty check.
     */
    static List<VideoUrlHook> getColdBootVideoUrlHooks(ICommonConfig config) {
        return Collections.emptyList();
    }

    static List<VideoUrlHook> getVideoUrlHooks(ICommonConfig config) {
        return null;
    }

    static RateSettingsResponse getDefaultRateSettingsResponse(ICommonConfig config) {
        return null;
    }

    static RateSettingsResponse getRateSettingsResponse(ICommonConfig config) {
        // Falls back to the config's own getDefaultRateSettingsResponse, so overriding only that
        // method changes both results.
        return config.getDefaultRateSettingsResponse();
    }

    /** The url the hook hook gives for the model (a downloaded file), or null. */
    static String getLocalVideoPath(ICommonConfig config, SimVideoUrlModel simVideoUrlModel) {
        // The hook hook comes from the config passed in, so overriding getVideoUrlHookHook changes
        // this default too; the model is checked before the hook is called.
        IVideoUrlHookHook hook = config.getVideoUrlHookHook();
        return hook == null || simVideoUrlModel == null ? null : hook.hook(simVideoUrlModel);
    }

    static SuperResolutionStrategyConfig getSuperResolutionStrategyConfig(ICommonConfig config) {
        return null;
    }

    static SuperResolutionStrategyConfigV2 getSuperResolutionStrategyConfigV2(ICommonConfig config) {
        return null;
    }

    /**
     * These boolean defaults, through simKitStrategyEnabled, return false whatever model is
     * passed, so a delegating config always answers no.
     */
    static boolean checkIsBytevc1InCache(ICommonConfig config, SimVideoUrlModel simVideoUrlModel) {
        return false;
    }

    static boolean isSkipSelectBitrate(ICommonConfig config, SimVideoUrlModel simVideoUrlModel) {
        return false;
    }

    static boolean isUseLastNetworkSpeed(ICommonConfig config) {
        return false;
    }

    static boolean onPreGetProperBitrate(ICommonConfig config, SimVideoUrlModel simVideoUrlModel) {
        return false;
    }

    static boolean simKitStrategyEnabled(ICommonConfig config) {
        return false;
    }

    /** A new bitrate is taken when it differs from the current one by more than this share. */
    static double getBitrateSwitchThreshold(ICommonConfig config) {
        return 0.1;
    }

    static double getSpeedInBitPerSec(ICommonConfig config) {
        // Reads the live calculator on each call, so it requires the SimKit service to be
        // registered and to have a speed calculator.
        return ISimKitService.get().getSpeedCalculator().getSpeedInBitPerSec();
    }

    static float getSrTimeParam(ICommonConfig config) {
        return 0f;
    }

    static int getBitrateBusinessType(ICommonConfig config) {
        return 0;
    }

    static int getDefaultCDNTimeoutTime(ICommonConfig config) {
        // 30 * 60 * 1000 = 1,800,000 ms, well within int range.
        return DEFAULT_CDN_TIMEOUT_MS;
    }

    /** -1 when no speed was kept from an earlier run. */
    static int getLastNetworkSpeed(ICommonConfig config) {
        return -1;
    }

    /** 1 is the engine preloader, 0 the ExoPlayer cache. */
    static int getPreloaderType(ICommonConfig config) {
        return 1;
    }

    static void setInitialSpeed(ICommonConfig config, double d) {
        // The double is narrowed to int, which drops the fraction: 1234.9 becomes 1234, values
        // beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE, and NaN becomes 0.
        ISimKitService.get().getSpeedCalculator().setDefaultInitialSpeed((int) d);
    }
}
