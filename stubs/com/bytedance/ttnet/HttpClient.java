// Stand-in for the closed TTNet library: picks the HTTP client for a URL; here always the OkHttp one.
package com.bytedance.ttnet;

import com.bytedance.frameworks.baselib.network.http.IHttpClient;
import com.bytedance.ttnet.okhttp.OkHttpSsClient;

public class HttpClient {
    public static IHttpClient getHttpClient(String url) { return OkHttpSsClient.get(); }

    public static boolean isCronetClientEnable() { return false; }

    /** The reason Cronet failed to start; Cronet is never started here. */
    public static String getCronetExceptionMessage() { return null; }
}
