// Stand-in for the closed passport account SDK: free-form passport requests (path or full URL, form fields),
// answered as CommonRequestResponse on the main thread. The full-URL forms take request headers.
package com.bytedance.sdk.account.impl;

import com.bytedance.retrofit2.client.Header;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;
import com.ss.android.TTHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CommonRequestProxy {
    CommonRequestProxy() {
    }

    public void doCommonPostRequestPath(String path, Map<String, String> params, AbsApiCall<CommonRequestResponse> callback) {
        PassportStandIn.post(path, params, r -> deliver(r, callback));
    }

    public void doCommonPostRequestUrl(String url, Map<String, String> params, List<Header> headers, AbsApiCall<CommonRequestResponse> callback) {
        PassportStandIn.request(true, url, params, ttHeaders(headers), r -> deliver(r, callback));
    }

    public void doCommonGetRequestPath(String path, Map<String, String> params, AbsApiCall<CommonRequestResponse> callback) {
        PassportStandIn.get(path, params, r -> deliver(r, callback));
    }

    public void doCommonGetRequestWithUrl(String url, Map<String, String> params, List<Header> headers, AbsApiCall<CommonRequestResponse> callback) {
        PassportStandIn.request(false, url, params, ttHeaders(headers), r -> deliver(r, callback));
    }

    private static List<TTHeader> ttHeaders(List<Header> headers) {
        List<TTHeader> out = new ArrayList<>();
        for (Header h : headers) out.add(new TTHeader(h.getName(), h.getValue()));
        return out;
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
