/*
 * Declares a BdpService contract with one call that opens the login page, given a tracking source
 * and a car-binding-step flag.
 */
package com.bytedance.auto.lite.serviceapi.api;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

@BdpService(category = "登陆", desc = "登陆相关", title = "登陆交互服务")
public interface CubeLoginUIService extends IBdpService {
    /**
     * 拉起登录页面
     * @param source 来源埋点
     */
    void onPullUpLoginPageLoginState(String source, boolean isCarBindStep);
}
