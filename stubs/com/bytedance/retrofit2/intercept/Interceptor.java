// Stand-in for the closed TTNet retrofit library: an interceptor around each call, in registration order.
package com.bytedance.retrofit2.intercept;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Request;

import java.io.IOException;

public interface Interceptor {
    SsResponse intercept(Chain chain) throws Exception;

    interface Chain {
        Request request();

        /** Hands the (possibly rebuilt) request to the next interceptor, and finally to the network. */
        SsResponse proceed(Request request) throws IOException;
    }
}
