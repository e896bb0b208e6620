/*
 * Declares the host facts a service implementation must supply, such as the debug flag, numeric
 * app id, names, version code and name, release time, channel, device name and the Application
 * instance.
 */
package com.bytedance.auto.lite.serviceapi.context;

import android.app.Application;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * Cube中需要宿主提供的信息
 */
@BdpService(title = "宿主信息", desc = "提供apk的基本信息", category = "宿主")
public interface CubeHostInfoService extends IBdpService {
    boolean hostIsDebug();

    int getHostAid();

    String getHostAppName();

    int getHostVersionCode();

    String getHostVersionName();

    String getHostReleaseTime();

    String getHostChannel();

    String getHostDeviceName();

    String getHostDisplayName();

    Application getHostApplication();
}
