/*
 * Static helpers for the player layer. Two of them use reflection to reach a TTVideoEngine's inner
 * TTVideoEngineImpl: one reads a private registration flag, and the other invokes a private
 * registration method with the engine's native MediaPlayer. Both follow the same path, the
 * superclass's mVideoEngine field and then members declared on the impl's own class, and both log
 * failures under TAG and report them through PlayerLog.ensureNotReachHere instead of throwing. The
 * other helpers do typed map lookups, classify a DashPlayInfo and map network names to integer
 * codes.
 */
package com.ss.android.ugc.aweme.player.sdk.impl;

import android.text.TextUtils;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.playerkit.model.DashPlayInfo;
import com.ss.ttm.player.MediaPlayer;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.TTVideoEngineImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class Utils {
    private static final String TAG = "lazy_init_mdl";

    private Utils() {

    }

    public static int logDebug(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    /**
     * Returns the impl's mHasRegisterMdlProto flag. A null engine, an mVideoEngine value that is
     * not a TTVideoEngineImpl (null included), or any reflective failure all return true, so an
     * unknown state reads the same as registered.
     */
    public static boolean checkHasRegisteredMdl(TTVideoEngine engine) {
        if (engine == null) {
            return true;
        }
        try {
            // The field is looked up only on the direct superclass of the runtime class. If the
            // engine is a deeper subclass, getDeclaredField throws NoSuchFieldException, and the
            // catch turns that into true.
            Class<?> superClazz = engine.getClass().getSuperclass();
            Field videoEngineField = superClazz.getDeclaredField("mVideoEngine");
            videoEngineField.setAccessible(true);
            Object videoEngineImpl = videoEngineField.get(engine);
            if (videoEngineImpl instanceof TTVideoEngineImpl) {
                Field registerField = videoEngineImpl.getClass().getDeclaredField("mHasRegisterMdlProto");
                registerField.setAccessible(true);
                boolean isRegistered = (boolean) registerField.get(videoEngineImpl);
                logDebug(TAG, "TTplayer TTVideoEngineImpl checkHasRegisteredMdl " + isRegistered);
                return isRegistered;
            }
        } catch (Exception e) {
            logDebug(TAG, "TTplayer checkHasRegisteredMdl exception");
            e.printStackTrace();
            PlayerLog.ensureNotReachHere(e, TAG + " TTplayer checkHasRegisteredMdl exception");
        }
        return true;
    }

    /**
     * Registers using mMediaPlayer first and mAsyncPlayer second. When both are null it calls
     * createPlayer and returns without registering in this call. A null engine or a
     * non-TTVideoEngineImpl impl does nothing, and exceptions are logged, not thrown.
     */
    public static void tryToRegisterMdl(TTVideoEngine engine) {
        if (engine == null) {
            return;
        }
        try {
            Class<?> superClazz = engine.getClass().getSuperclass();
            Field videoEngineField = superClazz.getDeclaredField("mVideoEngine");
            videoEngineField.setAccessible(true);
            Object videoEngineImpl = videoEngineField.get(engine);
            if (videoEngineImpl instanceof TTVideoEngineImpl) {
                final Class<?> clazz = videoEngineImpl.getClass();
                // This lookup comes before the player fields, so a missing method fails into the
                // catch before createPlayer can run.
                Method registerMethod = clazz.getDeclaredMethod("_tryRegisterMdlHandle", MediaPlayer.class);
                registerMethod.setAccessible(true);

                Field playerField = clazz.getDeclaredField("mMediaPlayer");
                playerField.setAccessible(true);
                MediaPlayer nativePlayer = (MediaPlayer) playerField.get(videoEngineImpl);

                if (nativePlayer == null) {
                    playerField = clazz.getDeclaredField("mAsyncPlayer");
                    playerField.setAccessible(true);
                    nativePlayer = (MediaPlayer) playerField.get(videoEngineImpl);
                    logDebug(TAG, "TTplayer TTVideoEngineImpl tryToRegisterMdl mAsyncPlayer");
                    if (nativePlayer == null) {
                        Method createPlayerMethod = clazz.getDeclaredMethod("createPlayer");
                        createPlayerMethod.setAccessible(true);
                        logDebug(TAG, "TTplayer TTVideoEngineImpl tryToRegisterMdl mAsyncPlayer null ，createPlayer");
                        createPlayerMethod.invoke(videoEngineImpl);
                        return;
                    }
                }

                registerMethod.invoke(videoEngineImpl, nativePlayer);
                logDebug(TAG, "TTplayer TTVideoEngineImpl tryToRegisterMdl success");
            }
        } catch (Exception e) {
            logDebug(TAG, "TTplayer tryToRegisterMdl exception");
            e.printStackTrace();
            PlayerLog.ensureNotReachHere(e, TAG + " TTplayer tryToRegisterMdl exception");
        }
    }

    /**
     * The cast is unchecked because T is erased, so a value of the wrong type fails at the
     * caller's assignment, not here. The catch covers map.get failures such as a null map, and
     * those return null, as does a missing key.
     */
    public static <T> T getDataFromMap(Map<String, Object> map, String key) {
        try {
            Object data = map.get(key);
            if (data != null) {
                return (T) data;
            }
        } catch (Throwable throwable) {
            return null;
        }
        return null;
    }


    /**
     * Returns defaultStr for a null map, an absent key, a null value or a non-String value such as
     * an Integer.
     */
    public static String getStringFromMap(Map<String, Object> map, String key, String defaultStr) {
        if (map != null && map.containsKey(key)) {
            Object value = map.get(key);
            if (value instanceof String) {
                return (String) value;
            }
        }

        return defaultStr;
    }

    /**
     * Requires enableABR together with either a videoModel or a non-empty vid. For example, vid
     * "abc" with enableABR false gives false.
     */
    public static boolean isABR(DashPlayInfo dashPlayInfo) {

        return dashPlayInfo != null && (dashPlayInfo.videoModel != null || !TextUtils.isEmpty(dashPlayInfo.vid))
                && dashPlayInfo.enableABR;
    }

    /**
     * A videoModel alone is enough. Otherwise a non-empty vid defers to useDash, and an empty vid
     * gives false whatever useDash holds.
     */
    public static boolean isDashOrVidDash(DashPlayInfo dashPlayInfo) {
        if (dashPlayInfo == null) {
            return false;
        }
        if (dashPlayInfo.videoModel != null) {
            return true;
        }
        if (TextUtils.isEmpty(dashPlayInfo.vid)) {
            return false;
        }
        return dashPlayInfo.useDash;
    }

    private static final int NETWORK_TYPE_UNKNOWN = 0;
    private static final int NETWORK_TYPE_WIFI = 1;
    private static final int NETWORK_TYPE_2G = 2;
    private static final int NETWORK_TYPE_3G = 3;
    private static final int NETWORK_TYPE_4G = 4;
    private static final int NETWORK_TYPE_5G = 5;
    private static final int NETWORK_TYPE_OTHER = 99;

    /**
     * Matching is exact and case-sensitive: "wifi" gives 1, "WIFI" gives 0 like any unrecognised
     * string, and "mobile" gives 99.
     */
    public static int mappingNetworkTypeToInt(String netTypeStr) {
        if (TextUtils.isEmpty(netTypeStr)) {
            return NETWORK_TYPE_UNKNOWN;
        }

        switch (netTypeStr) {
            case "wifi":
                return NETWORK_TYPE_WIFI;
            case "2g":
                return NETWORK_TYPE_2G;
            case "3g":
                return NETWORK_TYPE_3G;
            case "4g":
                return NETWORK_TYPE_4G;
            case "5g":
                return NETWORK_TYPE_5G;
            case "mobile":
                return NETWORK_TYPE_OTHER;
            default:
                return NETWORK_TYPE_UNKNOWN;
        }

    }
}
