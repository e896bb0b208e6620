// Stand-in for the closed passport account SDK: the bind flow with a third-party platform; passport's answer
// reaches onBindSuccess / onBindError.
package com.bytedance.sdk.account.platform;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;

import java.util.Map;

public abstract class PlatformBindAdapter extends BaseAccountAdapter {
    protected PlatformBindAdapter(String platformId, String platform, Map<String, String> extendParam) {
        super(platformId, platform, extendParam);
    }

    public abstract void onBindSuccess(CommonRequestResponse response);

    public abstract void onBindError(CommonRequestResponse response);

    public class BindCallback extends AbsApiCall<CommonRequestResponse> {
        @Override
        public void onResponse(CommonRequestResponse response) {
            if (isCanceled()) return;
            if (response != null && response.success) onBindSuccess(response);
            else onBindError(response);
        }
    }
}
