/*
 * Keeps debug overrides for settings in a file-backed SPCache and answers getFromCache only when
 * the app channel is local_test. Separately it maps each key to the cache and service suppliers
 * that PlayerSetting.getValue registers, so getValue(key) can report a setting's effective value
 * by key alone.
 */
package com.ss.android.ugc.playerkit.exp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ss.android.ugc.playerkit.api.SupplierC;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlayerSettingDebugCache {
    public static Gson gson = new Gson();
    public static SPCache cache = new SPCache(SimContext.getContext(), "PlayerSettingDebugCache-1");
    /**
     * Evaluated once at class load, so a channel change needs a restart to take effect.
     */
    public static boolean isLocalTest = TextUtils.equals("local_test" ,
            SimContext.appConfig().getChannel());

    private static final Map<String, SupplierC> localCacheMap = new ConcurrentHashMap<>();

    private static final Map<String, SupplierC> netMap = new ConcurrentHashMap<>();

    /*
    从缓存文件中取值，取不到时返回null
   */
    public static <T> T getFromCache(String key, Type type) {
        // Outside local_test no override is ever read; any failure reading or converting the
        // stored data is swallowed and yields null, letting the caller fall through to the
        // service.
        if (isLocalTest) {
            try {
                if (cache.hasKey(key)) {
                    return (T) cache.getData(key, type);
                }
            } catch (Throwable e) {
            }
        }
        return null;
    }

    private static Object getLocalCacheValue(String key) {
        try {
            SupplierC localCache = localCacheMap.get(key);
            if (localCache != null) {
                return localCache.get();
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * initMap runs before each read, and the result is copied so callers can hold or change it
     * without touching the shared map.
     */
    public static Map<String, Object> getMap() {
        PlayerSettingCenter.INSTANCE.initMap();
        return new HashMap<>(PlayerSettingCenter.INSTANCE.getMap());
    }

    private static Object getNetValue(String key) {
        try {
            SupplierC netValue = netMap.get(key);
            if (netValue != null) {
                return netValue.get();
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Mirrors PlayerSetting.getValue: for a key with no override the cache supplier gives null, so
     * the service supplier's value is returned; a key never read through PlayerSetting has no
     * suppliers and gives null.
     */
    public static Object getValue(String key) {
        Object localCacheValue = getLocalCacheValue(key);
        if (localCacheValue == null) {
            return getNetValue(key);
        }
        return localCacheValue;
    }

    /**
     * put replaces any earlier supplier pair for this key.
     */
    public static void update(String key, SupplierC localGetResult, SupplierC netGetResult) {
        localCacheMap.put(key, localGetResult);
        netMap.put(key, netGetResult);
    }
}
