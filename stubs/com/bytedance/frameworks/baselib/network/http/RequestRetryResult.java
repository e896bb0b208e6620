// Stand-in for the closed TTNet library: whether a request is sent once more, and with which extra headers.
package com.bytedance.frameworks.baselib.network.http;

import java.util.Collections;
import java.util.Map;

public class RequestRetryResult {
    private final boolean retry;
    private final Map<String, String> addHeaders;

    public RequestRetryResult(boolean retry, Map<String, String> addHeaders) {
        this.retry = retry;
        this.addHeaders = addHeaders == null ? Collections.<String, String>emptyMap() : addHeaders;
    }

    public boolean isRequestRetryEnabled() { return retry; }

    public Map<String, String> getAddRequestHeaders() { return addHeaders; }
}
