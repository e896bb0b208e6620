/*
 * Declares a BdpService contract for Lynx setup. It initialises Gecko with the Application,
 * initialises Lynx with an app Context, and reports whether Lynx initialisation has happened.
 */
package com.bytedance.auto.lite.serviceapi.api;

import android.app.Application;
import android.content.Context;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

@BdpService(category = "lynx", desc = "初始化lynx", title = "lynx服务")
public interface ILynxService extends IBdpService {
    void initGecko(Application application);

    void initLynx(Context appCtx);

    boolean hasInitLynx();
}
