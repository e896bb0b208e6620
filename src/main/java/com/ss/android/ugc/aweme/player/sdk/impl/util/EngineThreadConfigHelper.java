/*
 * Configures native threading for the player engine from player config and global settings, hooked
 * into the player lifecycle through the base helper's callbacks. Before the player is ensured, a
 * config flag of exactly 1 pushes a stack size from settings into the static TTPlayerConfiger by
 * reflection. Before play, that same flag is forwarded to the engine as int option 411. Two
 * separate priority overloads, each gated by its own setting, set option 562 to 1 and then write
 * one priority value into options 570 and 563.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.api.IPlayer;
import com.ss.android.ugc.aweme.player.sdk.impl.MTTVideoEngine;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.ttm.player.TTPlayerConfiger;

import java.lang.reflect.Method;
import java.util.Map;

public class EngineThreadConfigHelper extends BaseTTPlayerHelper {

    /**
     * Values the enum overload writes for LOW and NORMAL; the int overload bypasses them and
     * passes its argument through.
     */
    private static final int PRORITY_LOW = 0x11111111;
    private static final int PRORITY_NORMAL = 0x22222222;


    public EngineThreadConfigHelper(ITTPlayerInfoProvider playerInfo) {
        super(playerInfo);
    }

    /**
     * Runs ahead of player creation, so the stack size reaches the static configurer before the
     * engine exists; any flag value other than 1 skips it.
     */
    @Override
    public void onBeforeEnsurePlayer() {
        PlayerConfig playerConfig = playerInfo.getPlayerConfig();
        if (playerConfig == null) {
            return;
        }
        if (1 == playerConfig.getUseNativeThreadPool()) {
            setThreadPoolStackSize();
        }
    }

    /**
     * The flag is forwarded unchanged, whatever its value; nothing is set when either the config
     * or the engine is missing.
     */
    @Override
    public void onPrepareBeforePlay(Map<String, Object> extraInfo) {
        PlayerConfig playerConfig = playerInfo.getPlayerConfig();
        if (playerConfig == null) {
            return;
        }
        MTTVideoEngine engine = playerInfo.getPlayer();
        if (engine == null) {
            return;
        }
        engine.setIntOption(411, playerConfig.getUseNativeThreadPool());
    }

    /**
     * A stack size of zero or less means disabled and returns before the reflective call. Any
     * exception from the lookup or the call is logged and swallowed, so player setup continues and
     * the closing log line still prints.
     */
    public void setThreadPoolStackSize() {
        int threadPoolStackSize = PlayerSettingCenter.INSTANCE.getPLAYER_SET_THREAD_POOL_STACK_SIZE();
        logInfo("TTPlayer", "before TTPlayerConfiger setThreadPoolStackSize size:" + threadPoolStackSize);
        if (threadPoolStackSize <= 0) {
            return;
        }
        try {
            Method setValue = TTPlayerConfiger.class.getDeclaredMethod("setValue", new Class[]{int.class, int.class});
            // Null receiver treats setValue as static; key 25 is passed along with the size.
            setValue.invoke(null, 25, threadPoolStackSize);
        } catch (Exception e) {
            logInfo("TTPlayer", "TTPlayerConfiger setThreadPoolStackSize error: " + e);
            e.printStackTrace();
        }
        logInfo("TTPlayer", "after TTPlayerConfiger setThreadPoolStackSize");
    }


    public static int logDebug(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    public static int logInfo(String tag, String msg) {
        return LogLancet.printLog(Level.I, tag, msg);
    }

    /**
     * Acts only when the setting equals exactly 1; the value reaches options 570 and 563 with no
     * range check, after 562 is set to 1.
     */
    public void adjustPlayerKernelThreadPriority(int prority) {
        if (1 != PlayerSettingCenter.INSTANCE.getPLAYER_SET_ENABLE_THREAD_PRIORIT()) {
            return;
        }
        MTTVideoEngine mttVideoEngine = playerInfo.getPlayer();
        if (mttVideoEngine == null) {
            return;
        }

        mttVideoEngine.setIntOption(562, 1);
        logDebug("TTPlayer", "adjustPlayerKernelThreadPriority play thread, priority : " + prority);
        mttVideoEngine.setIntOption(570, prority);
        mttVideoEngine.setIntOption(563, prority);
    }

    /**
     * Gated by the shadow-mode boolean, not the setting the int overload reads. Priorities are
     * matched by ordinal, and a priority other than LOW or NORMAL returns after option 562 has
     * already been set to 1.
     */
    public void adjustPlayerKernelThreadPriority(IPlayer.Priority prority) {
        if (!PlayerSettingCenter.INSTANCE.getNATIVE_THREAD_SHADOW_MODE()) {
            return;
        }
        MTTVideoEngine mttVideoEngine = playerInfo.getPlayer();
        if (mttVideoEngine == null) {
            return;
        }
        int tempPrority = 0;
        mttVideoEngine.setIntOption(562, 1);
        if (prority.ordinal() == IPlayer.Priority.LOW.ordinal()) {
            logDebug("TTPlayer", "adjustPlayerKernelThreadPriority play thread, priority : " + prority);
            tempPrority = PRORITY_LOW;
        } else if (prority.ordinal() == IPlayer.Priority.NORMAL.ordinal()) {
            logDebug("TTPlayer", "adjustPlayerKernelThreadPriority play thread, priority : " + prority);
            tempPrority = PRORITY_NORMAL;
        } else {
            return;
        }
        mttVideoEngine.setIntOption(570, tempPrority);
        mttVideoEngine.setIntOption(563, tempPrority);
    }

}
