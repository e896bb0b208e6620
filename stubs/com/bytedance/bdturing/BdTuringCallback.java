// Stand-in for the closed captcha (BdTuring) SDK: the outcome of a verification.
package com.bytedance.bdturing;

import org.json.JSONObject;

public interface BdTuringCallback {
    void onSuccess(int code, JSONObject data);

    void onFail(int code, JSONObject data);
}
