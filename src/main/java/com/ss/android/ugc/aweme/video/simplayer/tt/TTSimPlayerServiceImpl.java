/*
 * Adapts the TTVideoEngine player SDK to ISimPlayerService. Global settings (logging, app info, IO
 * thread pool, plugin use, texture render release) go straight to static TTVideoEngine and
 * TTPlayer methods, and the class holds no fields of its own. Player factories hand out
 * TTSimPlayer instances. Most of them go through TTSimPlayerBuilder, while createSimPlayer wraps a
 * player made by SimplifyPlayerCreator with a default PlayerCreateConfig.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.api.IPlayInfoCallback;
import com.ss.android.ugc.aweme.video.SimplifyPlayerCreator;
import com.ss.android.ugc.aweme.video.simplayer.IPowerThermalTransmitter;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService;
import com.ss.android.ugc.aweme.video.simplayer.PlayerCreateConfig;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.ttm.player.TTPlayer;
import com.ss.ttvideoengine.JniUtils;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;
import com.ss.ttvideoengine.utils.TTVideoEngineLogListener;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class TTSimPlayerServiceImpl implements ISimPlayerService {
    @Override
    public void setLogLevel(int level) {
        // Only a level of exactly 1 passes 1 as the second argument; any other level passes 0.
        TTVideoEngineLog.turnOn(1, level == 1 ? 1 : 0);
    }

    @Override
    public void setOutputLogListener(OutputLogListener listener) {
        // A null listener is ignored, so any listener set earlier stays in place.
        if (listener != null) {
            TTVideoEngineLog.setListener(new TTVideoEngineLogListener() {
                @Override
                public void consoleLog(String s) {
                    // Each console line from the engine is forwarded unchanged to the caller's
                    // listener.
                    listener.onLog(s);
                }
            });
        }
    }

    @Override
    public void setAppInfo(Map appInfo) {
        TTVideoEngine.setAppInfo(SimContext.getContext(), appInfo);
    }

    @Override
    public void setIOExecutor(ExecutorService executorService) {
        TTVideoEngine.setPlayerThreadPoolExecutor(executorService);
    }

    @Override
    public ISimPlayer build() {
        return new TTSimPlayerBuilder().build();
    }

    public static int logInfo(String tag, String msg) {
        return LogLancet.printLog(Level.I, tag, msg);
    }

    @Override
    public void preloadPlayerLib() {
        logInfo("ISimPlayerService", "preloadPlayerLib");
        // The library load runs first, and the success line is logged only if both calls return
        // without throwing.
        JniUtils.loadLibrary();
        TTPlayer.setTempFileDir(TTPlayer.getAppPath());
        logInfo("ISimPlayerService", "preloadPlayerLib success");
    }

    @Override
    public void release() {
        // Does the same as releaseTextureRender; nothing else is released here.
        TTVideoEngine.releaseTextureRender();
    }

    @Override
    public void releaseTextureRender() {
        TTVideoEngine.releaseTextureRender();
    }

    @Override
    public IPowerThermalTransmitter getPowerThermalTransmitter() {
        return PowerThermalTransmitter.getInstance();
    }

    @Override
    public ISimPlayer createSimPlayer() {
        // Skips TTSimPlayerBuilder: the player comes from SimplifyPlayerCreator with the flag
        // false and the default create config.
        return new TTSimPlayer(SimplifyPlayerCreator.INSTANCE.createInstanceV1(PlayerConfig.Type.TT),
                false, PlayerCreateConfig.Companion.generateDefaultConfig());
    }

    @Override
    public ISimPlayer createPlayer() {
        return build();
    }

    @Override
    public ISimPlayer createPlayer(boolean singleThreadMode, boolean enableSharpenEffect) {
        return createSimPlayerFromBuilder(singleThreadMode, enableSharpenEffect);
    }

    @Override
    public ISimPlayer createSimPlayerFromBuilder(boolean singleThreadMode, boolean enableSharpenEffect) {
        // Single-thread mode and the sharpen flag are passed to the builder as super-resolution;
        // createPlayer(boolean, boolean) ends up here.
        return new TTSimPlayerBuilder().setSingleThreadMode(singleThreadMode).setSuperResolutionEnabled(enableSharpenEffect).build();
    }

    @Override
    public PlayerConfig.Type getPlayerType() {
        return PlayerConfig.Type.TT;
    }

    @Override
    public String getPlayerVersion() {
        return String.valueOf(2101283190);
    }

    @Override
    public boolean isStrategyCenterInitialized() {
        // True only when all three engine checks pass; evaluation stops at the first false one.
        return TTVideoEngine.dataLoaderIsRunning() &&
                TTVideoEngine.getGearStrategyConfig() != null && TTVideoEngine.isStrategyCenterRunning();
    }

    @Override
    public void setUsePlugin(boolean use) {
        TTVideoEngine.setForceUsePluginPlayer(use);
    }

    @Override
    public IPlayInfoCallback createPlayInfoCallback(boolean afterSuperResolution) {
        return new TTPlayInfoCallback(afterSuperResolution);
    }

}
