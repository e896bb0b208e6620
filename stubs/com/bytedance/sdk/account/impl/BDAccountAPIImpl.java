// Stand-in for the closed passport account SDK: the SMS and sign-in calls against passport's mobile paths.
package com.bytedance.sdk.account.impl;

import android.content.Context;

import com.bytedance.sdk.account.api.IBDAccountAPI;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.api.call.ValidateCodeResponse;
import com.bytedance.sdk.account.mobile.query.QuickLoginQueryObj;
import com.bytedance.sdk.account.mobile.query.SendCodeQueryObj;
import com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback;
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;
import com.bytedance.sdk.account.mobile.thread.call.ValidateCodeCallBack;
import com.bytedance.sdk.account.user.IBDAccountUserEntity;
import com.ss.android.token.TTTokenManager;

import java.util.HashMap;
import java.util.Map;

final class BDAccountAPIImpl implements IBDAccountAPI {
    private final Context context;

    BDAccountAPIImpl(Context context) {
        this.context = context;
    }

    @Override
    public void logout(String scene, Map<String, String> extra, AbsApiCall<BaseApiResponse> callback) {
        Map<String, String> params = new HashMap<>();
        if (extra != null) params.putAll(extra);
        params.put("logout_from", scene);
        boolean hadSession = !TTTokenManager.getXTTToken().isEmpty();
        BDAccountDelegateInner.instance(context).setLogin(false);
        if (!hadSession) {
            if (callback != null) callback.onResponse(new BaseApiResponse(true, 0));
            return;
        }
        PassportStandIn.post("/passport/user/logout/", params, r -> {
            // the session ends here whatever passport answered
            TTTokenManager.updateXTTToken("");
            if (callback != null) {
                BaseApiResponse response = new BaseApiResponse(r.success, r.error);
                response.errorMsg = r.errorMsg;
                callback.onResponse(response);
            }
        });
    }

    @Override
    public void quickLogin(String mobile, String code, String captcha, QuickLoginCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        if (captcha != null) params.put("captcha", captcha);
        PassportStandIn.post("/passport/mobile/sms_login/", params, r -> {
            QuickLoginQueryObj obj = new QuickLoginQueryObj(mobile, code);
            obj.mError = r.error;
            obj.mErrorMsg = r.errorMsg;
            obj.mJsonObject = r.body;
            if (r.success && r.data != null) {
                obj.mUserInfo = IBDAccountUserEntity.parse(r.data, BDAccountDelegateInner.DEFAULT_PLATFORM_APP_ID);
                BDAccountDelegateInner inner = BDAccountDelegateInner.instance(context);
                inner.setUserInfo(obj.mUserInfo);
            } else if (r.data != null) {
                obj.mCancelToken = r.data.optString("token");
                obj.mCancelTime = r.data.optLong("cancel_time");
            }
            MobileApiResponse<QuickLoginQueryObj> response = new MobileApiResponse<>(r.success, r.error, obj);
            response.errorMsg = r.errorMsg;
            if (callback != null) callback.onResponse(response);
        });
    }

    @Override
    public void sendCode2(String mobile, int type, SendCodeCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", String.valueOf(type));
        PassportStandIn.post("/passport/mobile/send_code/", params, r -> {
            SendCodeQueryObj obj = new SendCodeQueryObj(mobile, type);
            obj.mError = r.error;
            obj.mErrorMsg = r.errorMsg;
            obj.mJsonObject = r.body;
            if (r.data != null) obj.mRetryTime = r.data.optInt("retry_time");
            MobileApiResponse<SendCodeQueryObj> response = new MobileApiResponse<>(r.success, r.error, obj);
            response.errorMsg = r.errorMsg;
            if (callback != null) callback.onResponse(response);
        });
    }

    @Override
    public void requestValidateSMSCode(String code, int type, boolean unbindExist, ValidateCodeCallBack callback) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("type", String.valueOf(type));
        params.put("unbind_exist", unbindExist ? "1" : "0");
        PassportStandIn.post("/passport/mobile/validate_code/", params, r -> {
            ValidateCodeResponse response = new ValidateCodeResponse(r.success, r.error);
            response.errorMsg = r.errorMsg;
            if (r.data != null) response.ticket = r.data.optString("ticket");
            if (callback == null) return;
            if (r.success) callback.onSuccess(response);
            else callback.onError(response, r.error);
        });
    }
}
