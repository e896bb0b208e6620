// Stand-in for the closed TTNet library: what one exchange measured (wall-clock ms, byte counts, peer).
package com.bytedance.frameworks.baselib.network.http;

public class BaseHttpRequestInfo<T extends BaseRequestContext> {
    public long appLevelRequestStart;
    public long beforeAllInterceptors;
    public long requestStart;
    public long responseBack;
    public long completeReadResponse;
    public long requestEnd;
    public int recycleCount;
    public long nativeRequestStartTime;
    public long dnsTime = -1;
    public long connectTime = -1;
    public long sslTime = -1;
    public long sendTime = -1;
    public long ttfbMs = -1;
    public long receiveTime = -1;
    public long totalTime = -1;
    public boolean isSocketReused;
    public long sentByteCount;
    public long receivedByteCount;
    public String remoteIp = "";
    public String requestLog = "";
    public String contentType;
    /** 0 is the Cronet client, 1 the OkHttp client this stand-in uses. */
    public int httpClientType;
    public boolean downloadFile;
    public boolean bdTuringRetry;
    public boolean executeTuringCallback;
    public Object extraInfo;
    public BaseRequestContext reqContext;

    public static <T extends BaseRequestContext> BaseHttpRequestInfo<T> createHttpRequestInfo() {
        return new BaseHttpRequestInfo<>();
    }
}
