/*
 * Declares host login basics: a synchronous getAccessToken, a silent refresh that reports through
 * AoAccessTokenCallback, and a setter for an AoLoginListener.
 */
package com.bytedance.awemeopen.user.serviceapi;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

@BdpService(title = "登录基础接口", category = "登录基础接口",
            desc = "", owner = "dev.delta", since = "1.1.5"
)
public interface AoLoginBaseService extends IBdpService {
    void refreshAccessTokenSilently(AoAccessTokenCallback aoAccessTokenCallback);
    AoAccessTokenResult getAccessToken();
    void setAoLoginCallback(AoLoginListener aoLoginListener);
}
