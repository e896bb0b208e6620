// Stand-in for the closed passport account SDK: platform (OAuth) tokens of the signed-in user — fetched from
// passport, or issued for an authorization code.
package com.bytedance.sdk.account.impl;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.response.GetOauthTokenResponse;
import com.bytedance.sdk.account.api.response.UpdateAuthorizeInfoResponse;
import com.bytedance.sdk.account.user.IBDAccountUserEntity;

import java.util.HashMap;
import java.util.Map;

public final class BDAccountPlatformImpl {
    private static final BDAccountPlatformImpl INSTANCE = new BDAccountPlatformImpl();

    private BDAccountPlatformImpl() {
    }

    public static BDAccountPlatformImpl instance() {
        return INSTANCE;
    }

    public void getOauthToken(String authDomain, String platformAppId, String platform, Map<String, String> extra,
                              CommonCallBack<GetOauthTokenResponse> callback) {
        Map<String, String> params = new HashMap<>();
        if (extra != null) params.putAll(extra);
        params.put("auth_domain", authDomain);
        params.put("platform_app_id", platformAppId);
        params.put("platform", platform);
        PassportStandIn.get("/passport/auth/get_oauth_token/", params, r -> {
            GetOauthTokenResponse response = new GetOauthTokenResponse(r.success, r.error);
            response.errorMsg = r.errorMsg;
            if (r.success && r.data != null) {
                response.accessToken = r.data.optString("access_token");
                response.openId = r.data.optString("open_id");
                response.scopes = r.data.optString("scopes", r.data.optString("scope"));
                response.expiresIn = r.data.optLong("expires_in");
                remember(platform, platformAppId, response.accessToken, response.openId, response.scopes, response.expiresIn);
            }
            if (callback != null) callback.onResponse(response);
        });
    }

    public void updateAuthorizeInfo(String code, String platformAppId, String platform, Map<String, String> extra,
                                    CommonCallBack<UpdateAuthorizeInfoResponse> callback) {
        Map<String, String> params = new HashMap<>();
        if (extra != null) params.putAll(extra);
        params.put("code", code);
        params.put("platform_app_id", platformAppId);
        params.put("platform", platform);
        PassportStandIn.post("/passport/auth/get_oauth_token/", params, r -> {
            UpdateAuthorizeInfoResponse response = new UpdateAuthorizeInfoResponse(r.success, r.error);
            response.errorMsg = r.errorMsg;
            if (r.success && r.data != null) {
                response.accessToken = r.data.optString("access_token");
                response.openId = r.data.optString("open_id");
                response.scopes = r.data.optString("scopes", r.data.optString("scope"));
                response.expiresIn = r.data.optLong("expires_in");
                remember(platform, platformAppId, response.accessToken, response.openId, response.scopes, response.expiresIn);
            }
            if (callback != null) callback.onResponse(response);
        });
    }

    /** Files the token under the user record, where BDAccountDelegateInner.getUserInfo() shows it. */
    private static void remember(String platform, String platformAppId, String token, String openId, String scopes,
                                 long expiresIn) {
        BDAccountDelegateInner inner = BDAccountDelegateInner.instance(null);
        IBDAccountUserEntity user = inner.getUserInfo();
        if (user == null) return;
        IBDAccountUserEntity.BDAccountPlatformEntity p = inner.platform(platform, platformAppId);
        if (p == null) {
            p = new IBDAccountUserEntity.BDAccountPlatformEntity();
            p.mName = platform;
            Map<String, IBDAccountUserEntity.BDAccountPlatformEntity> byApp = user.thirdPlatform.get(platform);
            if (byApp == null) user.thirdPlatform.put(platform, byApp = new HashMap<>());
            byApp.put(platformAppId, p);
        }
        p.mAccessToken = token;
        p.mOpenId = openId;
        p.mScope = scopes;
        p.mExpire = System.currentTimeMillis() + expiresIn * 1000;
    }
}
