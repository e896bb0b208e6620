// Stand-in for the closed captcha (BdTuring) SDK: how the SDK asks the app to sign the user in.
package com.bytedance.bdturing.loginverify;

import android.app.Activity;

import org.json.JSONObject;

public interface ILoginVerifyDepend {
    void startLogin(Activity activity, JSONObject params, LoginVerifyCallBack callBack);
}
