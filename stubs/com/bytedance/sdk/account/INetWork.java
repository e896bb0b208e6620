// Stand-in for the closed account SDK: the HTTP client the app lends to the account SDK.
package com.bytedance.sdk.account;

import android.content.Context;

import com.ss.android.TTHeader;
import com.ss.android.TTResponse;

import java.util.List;
import java.util.Map;

public interface INetWork {
    TTResponse executeGet(int timeoutMs, String url, List<TTHeader> headers) throws Exception;

    TTResponse executePost(int timeoutMs, String url, Map<String, String> params, List<TTHeader> headers) throws Exception;

    TTResponse postFile(int timeoutMs, String url, Map<String, String> params, String fileKey, String filePath, List<TTHeader> headers) throws Exception;

    int checkResponseException(Context context, Throwable throwable);
}
