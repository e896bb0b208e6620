/*
 * Sets up the TTNet network stack at application start. It installs the Cronet adapter and the
 * TTNet depend, then starts TTNet with a hook that adds vehicle, version and environment query
 * parameters to URLs of one host, and finally pre-initialises the Cronet kernel. Any failure in
 * these steps is reported as a p0 exception and printed, and initTTNet returns normally instead of
 * throwing.
 */
package com.bytedance.auto.lite.network;

import android.app.Application;
import android.content.Context;

import com.bytedance.auto.lite.base.provider.Preference;
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger;
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig;
import com.bytedance.auto.lite.infra.core.env.CubeEnv;
import com.bytedance.auto.lite.infra.core.npth.CubeNpth;
import com.bytedance.auto.lite.launch.DeviceUtils;
import com.bytedance.auto.lite.network.util.CronetDependAdapter;
import com.bytedance.auto.lite.network.util.DefaultTTNetDepend;
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType;
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.SsCronetHttpClient;
import com.bytedance.ttnet.TTNetInit;
import com.bytedance.ttnet.http.HttpRequestInfo;

import java.util.Map;

public class TTNetManager {
    private static final String TAG = "TTNetManager";
    /**
     * One shared hook instance, handed to tryInitTTNet as the monitor hook.
     */
    private static final NetworkParams.MonitorProcessHook<HttpRequestInfo> mMonitorProcessHook = new MonitorProcessHookImpl();
    /**
     * Null means not read yet; after the first read the preference value is cached for the life of
     * the process.
     */
    private static Boolean isGeckoOnline = null;

    public static void initTTNet(final Application application) {
        final Context context = application.getApplicationContext();
        try {
            // The adapters and the depend, which supplies the context, hosts and provider storage,
            // are set before tryInitTTNet is called. In the hook below, only addCommonParams
            // changes requests; the other callbacks do nothing.
            CronetDependAdapter.inJect();
            TTNetInit.setTTNetDepend(new DefaultTTNetDepend(context));
            TTNetInit.tryInitTTNet(context, application, new NetworkParams.ApiProcessHook<HttpRequestInfo>() {
                @Override
                public void onTryInit() {

                }

                @Override
                public void handleApiOk(String url, long duration, HttpRequestInfo httpRequestInfo) {

                }

                @Override
                public void handleApiError(String url, Throwable throwable, long duration, HttpRequestInfo httpRequestInfo) {

                }

                @Override
                public void putCommonParams(Map<String, String> params, boolean isSharded) {

                }

                @Override
                public String addCommonParams(String url, boolean isSharded) {
                    // Example: a matching URL ending in /a?x=1, with vehicle type V and version N,
                    // becomes /a?x=1&vehicle_type=V&app_version=N, plus &gecko_env=prod when Lynx
                    // is enabled and the cached flag is true.
                    StringBuilder fullUrl = new StringBuilder();
                    fullUrl.append(url);
                    // URLs without this host substring skip the extra parameters and go straight
                    // to CubeAppLogger.
                    if (url != null && url.contains("api-vehicle.cloud.example")) {
                        if (url.contains("?")) {
                            fullUrl.append("&");
                        } else {
                            fullUrl.append("?");
                        }
                        // The search covers the whole URL built so far, so a vehicle_type already
                        // present in the caller's URL is not added again.
                        if (fullUrl.lastIndexOf("vehicle_type") == -1) {
                            fullUrl.append("vehicle_type=");
                            fullUrl.append(DeviceUtils.getVehicleType());
                        }
                        fullUrl.append("&app_version=");
                        fullUrl.append(CubeEnv.getVersionName());

                        // 使用线上或测试环境
                        if (CubePlatformConfig.enableLynx()) {
                            fullUrl.append("&gecko_env=");
                            fullUrl.append(isGeckoOnline() ? "prod" : "dev");
                        }
                    }
                    // Every URL, whether or not it matched, then gets the logger's common
                    // parameters according to isSharded.
                    return CubeAppLogger.addNetCommonParams(fullUrl.toString(), isSharded);
                }

                @Override
                public Map<String, String> getCommonParamsByLevel(int level) {
                    return null;
                }

                @Override
                public String addRequestVertifyParams(String url, boolean isAddCommonParam, Object... extra) {
                    return url;
                }
            }, mMonitorProcessHook, null, true, false);
            TTNetInit.preInitCronetKernel();
            SsCronetHttpClient.setBypassOfflineCheck(true);
        } catch (Throwable throwable) {
            CubeNpth.reportCustomException(ExceptionPriority.p0, ExceptionBusinessType.Base, "initTTNet", "", throwable);
            throwable.printStackTrace();
        }
    }

    /**
     * 是否使用线上geckox地址
     */
    private static boolean isGeckoOnline() {
        if (isGeckoOnline != null) {
            return isGeckoOnline;
        } else {
            isGeckoOnline = Preference.INSTANCE.isGeckoOnline();
            return isGeckoOnline;
        }
    }

}
