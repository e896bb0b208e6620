/*
 * Keeps one process-wide settings configuration, resolved lazily by checkConfig on the first
 * updateSettings or obtain call, from a registered SettingsConfigProvider or else a deferred
 * LazyConfig. updateSettings hands a fetch to the config's executor, where doUpdateSettings
 * throttles by update and retry intervals, calls the request service and, on success, feeds the
 * response into the settings cache and the exposure and context managers before notifying
 * listeners. obtain routes a settings type to the remote or local cache depending on which marker
 * interface it extends. All state is static and shared across threads.
 */
package com.bytedance.news.common.settings;

import com.service.middleware.applog.HeaderCustomCallback;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.news.common.settings.api.Response;
import com.bytedance.news.common.settings.api.SettingsData;
import com.bytedance.news.common.settings.api.annotation.ILocalSettings;
import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.news.common.settings.api.cache.CtxInfoManager;
import com.bytedance.news.common.settings.api.exposed.ExposedManager;
import com.bytedance.news.common.settings.internal.GlobalConfig;
import com.bytedance.news.common.settings.internal.LocalCache;
import com.bytedance.news.common.settings.internal.LocalSettingsCache;
import com.bytedance.news.common.settings.internal.SettingsCache;
import com.bytedance.news.common.settings.internal.SettingsNetworkUtils;
import com.service.middleware.applog.ApplogService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理SettingsConfig及其对应的Settings缓存
 * 真正初始化行为将在obtain()或者updateSettings()中第一次出现。
 */
public class SettingsManager {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * The value says whether that listener is called on the main thread. A concurrent map lets
     * listeners be added or removed while notifySettingsUpdate iterates.
     */
    private static final ConcurrentHashMap<SettingsUpdateListener, Boolean> LISTENERS = new ConcurrentHashMap<>();
    private static final SettingsCache SETTINGS_CACHE = new SettingsCache();
    private static final LocalSettingsCache LOCAL_SETTINGS_CACHE = new LocalSettingsCache();
    @SuppressLint("StaticFieldLeak")
    private static volatile SettingsConfig sSettingsConfig;
    private static volatile LazyConfig sLazyConfig;
    /**
     * Set after the first resolution attempt even when no config was found, so resolution runs at
     * most once.
     */
    private static volatile boolean sHasInitialed;
    /**
     * Both times are in milliseconds. This one advances only on a successful response, while
     * sLastTryUpdateTime advances on every attempt that passes the gates.
     */
    private static long sLastUpdateTime = 0;
    private static long sLastTryUpdateTime = 0;
    /**
     * Checked before scheduling, so a call made while a fetch is running is dropped instead of
     * queued.
     */
    private static volatile boolean sIsUpdating = false;

    /**
     * 拉取同步一次新的Settings
     *
     * @param immediately 是否要立即拉取; 否则按照更新间隔拉取.
     */
    public static void updateSettings(final boolean immediately) {
        // Must run first because the executor comes from sSettingsConfig; it throws
        // IllegalStateException when no config could be resolved.
        checkConfig();
        if (sIsUpdating) return;
        sSettingsConfig.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                doUpdateSettings(immediately);
            }
        });
    }

    private static void doUpdateSettings(boolean immediately) {
        long now = System.currentTimeMillis();
        // A non-immediate call is skipped if the last success is too recent or there is no
        // network. For example, with an interval of 3600000 ms, a last success at 0 and now at
        // 1000000, it returns here.
        if (!immediately && (now - sLastUpdateTime <= sSettingsConfig.getUpdateInterval()
                || !SettingsNetworkUtils.isNetworkAvailable(sSettingsConfig.getContext()))) {
            return;
        }
        // Even after the update interval has passed, a failed attempt within the retry interval
        // blocks another try. immediately bypasses both gates, including the network check.
        if (immediately || now - sLastTryUpdateTime > sSettingsConfig.getRetryInterval()) {
            sIsUpdating = true;
            try {
                // Recorded before the request so a failed or throwing request still counts toward
                // the retry interval.
                sLastTryUpdateTime = now;
                Response response = sSettingsConfig.getRequestService().request();
                if (response != null && response.success) {
                    notifySettingsUpdate(response);
                    sLastUpdateTime = now;
                }
            } finally {
                // The finally block clears the flag even if the request throws, so later updates
                // are not blocked forever.
                sIsUpdating = false;
            }
        }
    }

    private static void notifySettingsUpdate(Response settingsResponse) {
        SettingsData settingsData = settingsResponse.settingsData;
        if (settingsData != null) {
            // The cache is written before listeners are notified because they read back from
            // LocalCache below.
            SETTINGS_CACHE.updateSettingsData(settingsData, sSettingsConfig);
        }
        if (settingsResponse.vidInfo != null) {
            ExposedManager.getInstance(GlobalConfig.getContext()).updateVidInfo(settingsResponse.vidInfo);
        }
        CtxInfoManager.getInstance(GlobalConfig.getContext()).updateCtxInfo(settingsResponse.ctxInfos);
        // Listeners receive the data re-read from LocalCache under the config id, which
        // checkConfig forces to "", not the raw response data.
        final SettingsData notifyData = LocalCache.getInstance(GlobalConfig.getContext()).getLocalSettingsData(sSettingsConfig.getId());
        for (final Map.Entry<SettingsUpdateListener, Boolean> entry : LISTENERS.entrySet()) {
            // A true flag posts the callback to the main looper; a false flag calls it
            // synchronously on the executor thread.
            if (entry.getValue()) {
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        entry.getKey().onSettingsUpdate(notifyData);
                    }
                });
            } else {
                entry.getKey().onSettingsUpdate(notifyData);
            }
        }
    }

    public static void registerListener(SettingsUpdateListener listener, boolean runInMainThread) {
        // Registering the same listener again replaces its thread flag.
        LISTENERS.put(listener, runInMainThread);
    }

    public static void unregisterListener(SettingsUpdateListener listener) {
        LISTENERS.remove(listener);
    }

    public static <T> T obtain(Class<T> tClass) {
        checkConfig();
        // ISettings is tested first, so a type extending both interfaces is served from the remote
        // settings cache.
        if (ISettings.class.isAssignableFrom(tClass)) {
            return SETTINGS_CACHE.obtain(tClass, sSettingsConfig, "");
        } else if (ILocalSettings.class.isAssignableFrom(tClass)) {
            return LOCAL_SETTINGS_CACHE.obtain(tClass, sSettingsConfig, "");
        }
        throw new IllegalArgumentException("tClass必须是ISettings或ILocalSettings的子类");
    }

    /**
     * Double-checked locking keeps resolution to one thread; sHasInitialed is volatile, so later
     * callers skip the lock.
     */
    private static void checkConfig() {
        if (!sHasInitialed) {
            synchronized (SettingsManager.class) {
                if (!sHasInitialed) {
                    SettingsConfigProvider settingsConfigProvider = ServiceManager.getService(SettingsConfigProvider.class);

                    SettingsConfig config = null;
                    if (settingsConfigProvider != null) {
                        config = settingsConfigProvider.getConfig();
                    }

                    if (config == null) {
                        config = sLazyConfig != null ? sLazyConfig.create() : null;
                        // The lazy config is dropped after one use whether or not it produced a
                        // config.
                        sLazyConfig = null;
                    }

                    if (config != null) {
                        // The id is forced to "", matching the id later used to read LocalCache.
                        config.setId("");
                        GlobalConfig.init(config.getContext());
                        sSettingsConfig = config;
                        ApplogService applogService = ServiceManager.getService(ApplogService.class);
                        ExposedManager.getInstance(GlobalConfig.getContext()).setUpdateVersionCode(config.getUpdateVersionCode());
                        if (applogService != null) {
                            // The callback adds the exposed vids under "ab_sdk_version" whenever
                            // applog builds its custom header, but only if the string is
                            // non-empty.
                            applogService.registerHeaderCustomCallback(new HeaderCustomCallback() {
                                @Override
                                public void updateHeader(JSONObject headerCustom) {
                                    String vids = ExposedManager.getInstance(GlobalConfig.getContext()).getExposedVids();
                                    if (!TextUtils.isEmpty(vids)) {
                                        try {
                                            headerCustom.put("ab_sdk_version", vids);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }
                    }
                    sHasInitialed = true;
                }
            }
        }
        // When resolution found no config, every later call throws here, because resolution is not
        // retried.
        if (sSettingsConfig == null) {
            throw new IllegalStateException("SettingsManager尚未被配置");
        }
    }

    /**
     * Only stores the lazy config, and it only takes effect if called before the first checkConfig
     * and when no provider supplies a config.
     */
    @Deprecated
    public static void init(LazyConfig lazyConfig) {
        SettingsManager.sLazyConfig = lazyConfig;
    }
}
