// Stand-in for the closed captcha (BdTuring) SDK: the answer of the app's sign-in, when a check needs one.
package com.bytedance.bdturing.loginverify;

import org.json.JSONObject;

public interface LoginVerifyCallBack {
    void onSuccess(String token);

    void onFail(int code, JSONObject data);
}
