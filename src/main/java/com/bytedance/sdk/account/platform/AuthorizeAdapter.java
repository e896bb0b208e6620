/*
 * Wraps a third-party authorization callback so each outcome is first handed to
 * AccountMonitorUtil.platformAuthEvent, tagged with the platform given at construction. It is then
 * passed on to the subclass through onAuthSuccess or onAuthError.
 */
package com.bytedance.sdk.account.platform;

import android.os.Bundle;

import com.bytedance.sdk.account.monitor.AccountMonitorUtil;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;

/**
 * 将授权平台与账号app授权回调接口封装在一起。
 */
public abstract class AuthorizeAdapter implements AuthorizeCallback {

    private String platform;

    /**
     * 创建一个授权回调接口
     * @param platform 第三方平台标识
     */
    public AuthorizeAdapter(String platform) {
        this.platform = platform;
    }
    
    public abstract void onAuthSuccess(Bundle data);
    public abstract void onAuthError(AuthorizeErrorResponse response);
    
    @Override
    public void onError(AuthorizeErrorResponse response) {
        // Reports status 0 with the platform's own error code, message and cancel flag before the
        // subclass sees the failure.
        AccountMonitorUtil.platformAuthEvent(platform, "auth", 0, response.platformErrorCode,
            response.platformErrorMsg, response.isCancel, null);
        onAuthError(response);

    }
    
    @Override
    public void onSuccess(Bundle data) {
        // Reports status 1 with no error details or cancel flag, then forwards the bundle
        // unchanged.
        AccountMonitorUtil.platformAuthEvent(platform, "auth", 1, null,
            null, false, null);
        onAuthSuccess(data);
    }
    
}
