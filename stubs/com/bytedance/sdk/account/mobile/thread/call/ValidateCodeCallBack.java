// Stand-in for the closed passport account SDK: the callback of an SMS code check.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.api.call.ValidateCodeResponse;

public interface ValidateCodeCallBack {
    void onSuccess(ValidateCodeResponse response);

    void onError(ValidateCodeResponse response, int error);
}
