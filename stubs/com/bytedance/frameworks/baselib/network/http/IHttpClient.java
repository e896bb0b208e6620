// Stand-in for the closed TTNet library: creates the raw exchange for a request.
package com.bytedance.frameworks.baselib.network.http;

import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.SsCall;

import java.io.IOException;

public interface IHttpClient {
    SsCall newSsCall(Request request) throws IOException;
}
