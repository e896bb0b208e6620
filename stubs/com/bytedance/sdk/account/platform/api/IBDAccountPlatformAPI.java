// Stand-in for the closed passport account SDK: sign-in and bind with a third-party platform's token or
// authorization code, sent to passport's platform paths.
package com.bytedance.sdk.account.platform.api;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;
import com.bytedance.sdk.account.impl.BDAccountDelegate;

import java.util.HashMap;
import java.util.Map;

public class IBDAccountPlatformAPI {
    public void ssoWithAccessTokenLogin(String platformId, String platform, String accessToken, long expiresIn,
                                        Map<String, String> extend, AbsApiCall<CommonRequestResponse> callback) {
        send("/passport/auth/login/", platformId, platform, "access_token", accessToken, expiresIn, extend, callback);
    }

    public void ssoWithAuthCodeLogin(String platformId, String platform, String code, long expiresIn,
                                     Map<String, String> extend, AbsApiCall<CommonRequestResponse> callback) {
        send("/passport/auth/login/", platformId, platform, "code", code, expiresIn, extend, callback);
    }

    public void ssoWithAccessTokenBind(String platformId, String platform, String accessToken, long expiresIn,
                                       Map<String, String> extend, AbsApiCall<CommonRequestResponse> callback) {
        send("/passport/auth/bind/", platformId, platform, "access_token", accessToken, expiresIn, extend, callback);
    }

    public void ssoWithAuthCodeBind(String platformId, String platform, String code, long expiresIn,
                                    Map<String, String> extend, AbsApiCall<CommonRequestResponse> callback) {
        send("/passport/auth/bind/", platformId, platform, "code", code, expiresIn, extend, callback);
    }

    public void getOauthProfileByAccessToken(String platformId, String platform, String accessToken, long expiresIn,
                                             Map<String, String> extend, AbsApiCall<CommonRequestResponse> callback) {
        send("/passport/auth/get_oauth_profile/", platformId, platform, "access_token", accessToken, expiresIn, extend, callback);
    }

    public void getOauthProfileByCode(String platformId, String platform, String code, long expiresIn,
                                      Map<String, String> extend, AbsApiCall<CommonRequestResponse> callback) {
        send("/passport/auth/get_oauth_profile/", platformId, platform, "code", code, expiresIn, extend, callback);
    }

    private static void send(String path, String platformId, String platform, String key, String value, long expiresIn,
                             Map<String, String> extend, AbsApiCall<CommonRequestResponse> callback) {
        Map<String, String> params = new HashMap<>();
        if (extend != null) params.putAll(extend);
        params.put("platform_app_id", platformId);
        if (platform != null) params.put("platform", platform);
        params.put(key, value);
        if (expiresIn > 0) params.put("expires_in", String.valueOf(expiresIn));
        BDAccountDelegate.getCommonRequestProxy().doCommonPostRequestPath(path, params, callback);
    }
}
