// Stand-in for the closed passport account SDK: free-form passport requests (path or full URL, form fields),
// answered as CommonRequestResponse on the main thread.
package com.bytedance.sdk.account.impl;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;

import java.util.Map;

public final class CommonRequestProxy {
    CommonRequestProxy() {
    }

    public void doCommonPostRequestPath(String path, Map<String, String> params, AbsApiCall<CommonRequestResponse> callback) {
        PassportStandIn.post(path, params, r -> deliver(r, callback));
    }

    public void doCommonPostRequestUrl(String url, Map<String, String> params, AbsApiCall<CommonRequestResponse> callback) {
        PassportStandIn.post(url, params, r -> deliver(r, callback));
    }

    public void doCommonGetRequestPath(String path, Map<String, String> params, AbsApiCall<CommonRequestResponse> callback) {
        PassportStandIn.get(path, params, r -> deliver(r, callback));
    }

    public void doCommonGetRequestWithUrl(String url, Map<String, String> params, AbsApiCall<CommonRequestResponse> callback) {
        PassportStandIn.get(url, params, r -> deliver(r, callback));
    }

    private static void deliver(PassportStandIn.Result r, AbsApiCall<CommonRequestResponse> callback) {
        if (callback == null || callback.isCanceled()) return;
        CommonRequestResponse response = new CommonRequestResponse(r.success, r.error);
        response.errorMsg = r.errorMsg;
        response.data = r.data;
        response.result = r.body;
        callback.onResponse(response);
    }
}
