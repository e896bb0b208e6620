// Stand-in for the closed TTNet retrofit library: one raw HTTP exchange made by an IHttpClient.
package com.bytedance.retrofit2.client;

import java.io.IOException;

public interface SsCall {
    Response execute() throws IOException;

    void cancel();

    Request getRequest();

    boolean setThrottleNetSpeed(long bytesPerSecond);
}
