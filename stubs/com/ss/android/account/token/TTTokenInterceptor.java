// Stand-in for the closed token SDK: adds the x-tt-token header to requests for the token hosts and keeps the
// token a response sends back.
package com.ss.android.account.token;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.ss.android.token.TTTokenManager;

import java.io.IOException;

public class TTTokenInterceptor implements Interceptor {
    static final String HEADER = "x-tt-token";

    @Override
    public SsResponse intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = TTTokenManager.getXTTToken();
        if (TTTokenManager.isTokenHost(request.getHost()) && token != null && !token.isEmpty()
                && request.getFirstHeader(HEADER) == null) {
            request = request.newBuilder().addHeader(HEADER, token).build();
        }
        SsResponse response = chain.proceed(request);
        if (TTTokenManager.isTokenHost(request.getHost()) && response != null && response.headers() != null) {
            for (Object o : response.headers()) {
                Header h = (Header) o;
                if (HEADER.equalsIgnoreCase(h.getName())) TTTokenManager.updateXTTToken(h.getValue());
            }
        }
        return response;
    }
}
