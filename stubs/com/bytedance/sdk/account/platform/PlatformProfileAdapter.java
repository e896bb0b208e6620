// Stand-in for the closed passport account SDK: the profile flow with a third-party platform; passport's answer
// reaches onProfileSuccess / onProfileError.
package com.bytedance.sdk.account.platform;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;

import java.util.Map;

public abstract class PlatformProfileAdapter extends BaseAccountAdapter {
    protected PlatformProfileAdapter(String platformId, String platform, Map<String, String> extendParam) {
        super(platformId, platform, extendParam);
    }

    public abstract void onProfileSuccess(CommonRequestResponse response);

    public abstract void onProfileError(CommonRequestResponse response);

    public class ProfileCallback extends AbsApiCall<CommonRequestResponse> {
        @Override
        public void onResponse(CommonRequestResponse response) {
            if (isCanceled()) return;
            if (response != null && response.success) onProfileSuccess(response);
            else onProfileError(response);
        }
    }
}
