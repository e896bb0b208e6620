/*
 * Declares a BdpService contract that builds a Lynx view container for a Context and returns it as
 * an ILynxCardInterface.
 */
package com.bytedance.auto.lite.serviceapi.api;

import android.content.Context;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

@BdpService(category = "lynx", desc = "获取一个LynxView容器", title = "lynx服务")
public interface ILynxViewCreatorService extends IBdpService {
    ILynxCardInterface createLynxView(Context context);
}
