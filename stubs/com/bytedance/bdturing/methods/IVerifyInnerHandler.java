// Stand-in for the closed captcha (BdTuring) SDK: what a verification page asks of the native side.
package com.bytedance.bdturing.methods;

import com.bytedance.bdturing.BdTuringCallback;

import org.json.JSONObject;

public interface IVerifyInnerHandler {
    void uploadSmarterData();

    void clearDialogResource();

    void getSdkInfo(JsCallParser jsCallParser);

    void getSettings(JsCallParser jsCallParser);

    void onSetDialogSize(int width, int height);

    void onSetDialogSizeV2(int widthPx, int heightPx);

    void onVerify(String data, BdTuringCallback callback);

    void onVerifyResult(int resultCode, String message, String extra, String token, String mobile, String decision,
                        JSONObject query);
}
