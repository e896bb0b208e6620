// Stand-in for the closed passport account SDK: the sign-in calls (SMS code, quick login, logout).
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback;
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;
import com.bytedance.sdk.account.mobile.thread.call.ValidateCodeCallBack;

import java.util.Map;

public interface IBDAccountAPI {
    void logout(String scene, Map<String, String> extra, AbsApiCall<BaseApiResponse> callback);

    void quickLogin(String mobile, String code, String captcha, QuickLoginCallback callback);

    void sendCode2(String mobile, int type, SendCodeCallback callback);

    void requestValidateSMSCode(String code, int type, boolean unbindExist, ValidateCodeCallBack callback);
}
