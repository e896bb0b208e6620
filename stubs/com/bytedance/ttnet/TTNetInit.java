// Stand-in for the closed TTNet library: installs the app's TTNet depend and hooks; there is no Cronet kernel,
// requests go through OkHttp (HttpClient).
package com.bytedance.ttnet;

import android.app.Application;
import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.NetworkQuality;
import com.bytedance.ttnet.config.AppConfig;

public class TTNetInit {
    private static volatile ITTNetDepend sDepend;
    private static volatile boolean sInited;

    public static void setTTNetDepend(ITTNetDepend depend) { sDepend = depend; }

    public static ITTNetDepend getTTNetDepend() {
        if (sDepend == null) throw new IllegalStateException("TTNetInit.setTTNetDepend was not called");
        return sDepend;
    }

    /**
     * Installs the API and monitor hooks used by every request. The remaining arguments (a client hook, and
     * whether to init Cronet in the main process / lazily) select Cronet behaviour, which this stand-in has not.
     */
    public static void tryInitTTNet(Context context, Application application, NetworkParams.ApiProcessHook apiHook,
                                    NetworkParams.MonitorProcessHook monitorHook, Object clientHook,
                                    boolean initCronetInMainProcess, boolean lazy) {
        if (sDepend == null) throw new IllegalStateException("TTNetInit.setTTNetDepend must be called first");
        NetworkParams.setApiProcessHook(apiHook);
        NetworkParams.setMonitorProcessHook(monitorHook);
        AppConfig.getInstance(context);
        sInited = true;
    }

    public static boolean isInited() { return sInited; }

    public static void preInitCronetKernel() {
    }

    public static NetworkQuality getNetworkQuality() { return new NetworkQuality(); }
}
