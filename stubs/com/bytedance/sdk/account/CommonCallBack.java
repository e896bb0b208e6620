// Stand-in for the closed passport account SDK: a callback split into success and error.
package com.bytedance.sdk.account;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.BaseApiResponse;

public abstract class CommonCallBack<T extends BaseApiResponse> extends AbsApiCall<T> {
    public abstract void onSuccess(T response);

    public abstract void onError(T response, int error);

    @Override
    public final void onResponse(T response) {
        if (response != null && response.success) onSuccess(response);
        else onError(response, response == null ? -1 : response.error);
    }
}
