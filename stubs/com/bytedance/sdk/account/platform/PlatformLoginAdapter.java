// Stand-in for the closed passport account SDK: the login flow with a third-party platform; passport's answer
// reaches onLoginSuccess / onLoginError.
package com.bytedance.sdk.account.platform;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;

import java.util.Map;

public abstract class PlatformLoginAdapter extends BaseAccountAdapter {
    protected PlatformLoginAdapter(String platformId, String platform, Map<String, String> extendParam) {
        super(platformId, platform, extendParam);
    }

    public abstract void onLoginSuccess(CommonRequestResponse response);

    public abstract void onLoginError(CommonRequestResponse response);

    public class LoginCallback extends AbsApiCall<CommonRequestResponse> {
        @Override
        public void onResponse(CommonRequestResponse response) {
            if (isCanceled()) return;
            if (response != null && response.success) onLoginSuccess(response);
            else onLoginError(response);
        }
    }
}
