/*
 * A typed setting identified by a string key whose value getValue resolves in two steps: a debug
 * override from PlayerSettingDebugCache, then PlayerSettingService, with the default used only
 * when the service is not yet initialised in a non-debug build. Each getValue call first registers
 * a cache supplier and a service supplier for its key in PlayerSettingDebugCache, so debug screens
 * can later read the same value by key alone. The constructors chain into one of two private or
 * full constructors, differing only in whether the type comes from a Class or a reflective Type.
 */
package com.ss.android.ugc.playerkit.exp;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;

import java.lang.reflect.Type;

public class PlayerSetting<T> {
    private final String key;
    private final T defaultValue;
    private final boolean sticky;
    private final boolean enableReversal;
    private final Type type;

    /**
     * Class-based form: sticky defaults to true and enableReversal to false.
     */
    public PlayerSetting(String key, Class<T> type, T defaultValue) {
        this(key, type, defaultValue, true, false);
    }

    private PlayerSetting(String key, Class<T> type, T defaultValue, boolean sticky, boolean enableReversal) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.type = type;
        this.sticky = sticky;
        this.enableReversal = enableReversal;
    }

    public PlayerSetting(String key, T defaultValue) {
        this(key, defaultValue, false);
    }

    public PlayerSetting(String key, T defaultValue, boolean enableReversal) {
        this(key, defaultValue, true, enableReversal);
    }

    public PlayerSetting(String key, T defaultValue, boolean sticky, boolean enableReversal) {
        // The type is taken from the default's runtime class, so the default must be non-null; a
        // default of 5 gives the type Integer.
        this(key, defaultValue.getClass(), defaultValue, sticky, enableReversal);
    }

    /**
     * Type-only forms leave the default null, so a caller must accept null from the
     * uninitialised-service path.
     */
    public PlayerSetting(String key, Type type) {
        this(key, type, false);
    }

    public PlayerSetting(String key, Type type, boolean enableReversal) {
        this(key, type, null, enableReversal);
    }

    public PlayerSetting(String key, Type type, T defaultValue, boolean enableReversal) {
        this(key, type, defaultValue, true, enableReversal);
    }

    public PlayerSetting(String key, Type type, T defaultValue, boolean sticky, boolean enableReversal) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.type = type;
        this.sticky = sticky;
        this.enableReversal = enableReversal;
    }

    public static int logDebug(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    public static int logError(String tag, String msg) {
        return LogLancet.printLog(Level.E, tag, msg);
    }

    /**
     * Static bridges let the two supplier classes reach the private readers without holding a
     * typed reference.
     */
    public static Object readCachedValue(PlayerSetting<?> setting) {
        return setting.readCached();
    }

    public static Object readServiceValue(PlayerSetting<?> setting) {
        return setting.readService();
    }

    private Object readCached() {
        return PlayerSettingDebugCache.getFromCache(key, type);
    }

    private Object readService() {
        return PlayerSettingService.getInstance().get(key, type, defaultValue, sticky, enableReversal);
    }

    public String getKey() {
        return key;
    }

    Type getType() {
        return type;
    }

    public T getValue() {
        // Registration runs on every call and replaces earlier suppliers for the same key, so the
        // debug cache always holds suppliers bound to the most recently read instance.
        PlayerSettingDebugCache.update(key, new CacheValueSupplier(this), new NetValueSupplier(this));

        //优先取debug缓存
        T v = (T) PlayerSettingDebugCache.getFromCache(key, type);
        // A non-null override wins outright; the cache returns values only in the local_test
        // channel, so elsewhere this branch is skipped.
        if (v != null) {
            if (PlayerSettingService.isDebug()) {
                logDebug("PlayerSetting", "key: "
                        + key + ", type: " + type + ", default: " + defaultValue + ", sticky: " + sticky + ", value: " + v);
            }
            return v;
        }

        if (PlayerSettingService.getInstance() != null) {
            //再取远端
            v = (T) PlayerSettingService.getInstance().get(key, type, defaultValue, sticky, enableReversal);

            if (PlayerSettingService.isDebug()) {
                logDebug("PlayerSetting", "key: " +
                        key + ", type: " + type + ", default: " + defaultValue + ","
                        + "sticky: " + sticky + ", value: " + v);
            }
            return v;
        } else {
            if (PlayerSettingService.isDebug()) {
                throw new RuntimeException("Call getValue before PlayerSettingService init");
            } else {
                logError("PlayerSetting", "Call getValue before PlayerSettingService init");
                return defaultValue;
            }
        }
    }
}
