/*
 * Runs one HTTP request over an HttpURLConnection built by SsCronetHttpClient and turns the
 * outcome into a Retrofit-style Response. The constructor builds the connection and fills the
 * shared BaseHttpRequestInfo with start times. execute() sends the request and may resend it once
 * based on the bdturing check result. It then either buffers the body or, for streaming requests,
 * returns a TypedInput that reads the still-open connection. cancel() disconnects and, for
 * streaming calls, reports metrics and traffic. mCanceled links these steps: after a failed
 * construction or a cancel, a later execute() fails with "request canceled".
 */
package com.bytedance.frameworks.baselib.network.http.cronet.impl;

import com.bytedance.common.utility.reflect.Reflect;
import com.bytedance.frameworks.baselib.network.connectionclass.DeviceBandwidthSampler;
import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo;
import com.bytedance.frameworks.baselib.network.http.BaseRequestContext;
import com.bytedance.frameworks.baselib.network.http.InputStreamWrap;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.frameworks.baselib.network.http.RequestRetryResult;
import com.bytedance.frameworks.baselib.network.http.cronet.ICronetClient;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.frameworks.baselib.network.http.parser.StreamParser;
import com.bytedance.retrofit2.IMetricsCollect;
import com.bytedance.retrofit2.IRequestInfo;
import com.bytedance.retrofit2.RetrofitMetrics;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.client.SsCall;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;

class CronetSsCall implements SsCall, IMetricsCollect, IRequestInfo {

    private static final String TAG = "CronetSsCall";
    /**
     * One static slot shared by all calls; each constructor overwrites it with its client, and
     * execute() uses it to detect connections that decode gzip on their own.
     */
    private static ICronetClient sCronetClient;

    HttpURLConnection mConnection;

    private String mContentType;

    BaseHttpRequestInfo mReqInfo = BaseHttpRequestInfo.createHttpRequestInfo();

    long mStartTime;
    String mTraceCode = null;
    /**
     * Set when construction or a retry fails and by cancel(); execute() refuses to run once it is
     * true, and cancel() uses it so streaming metrics are reported only once.
     */
    boolean mCanceled = false;
    boolean mBypassNetworkStatusCheck = false;

    RetrofitMetrics mRetrofitMetrics;
    Request mRetrofitRequest;

    /**
     * Volatile so that a value written by setThrottleNetSpeed on another thread is seen when a
     * retry builds a new connection. It is still 0 when the constructor builds the first
     * connection.
     */
    private volatile long mThrottleNetSpeed = 0;
    // 是否需要移除图形验证的临时头Header
    private static boolean sNeedRemoveTuringHeader = false;

    public CronetSsCall(Request request, ICronetClient client) throws IOException {
        mRetrofitRequest = request;
        sCronetClient = client;
        String url = request.getUrl();

        mConnection = null;
        mRetrofitMetrics = request.getMetrics();
        if (mRetrofitMetrics != null) {
            mReqInfo.appLevelRequestStart = mRetrofitMetrics.appLevelRequestStart;
            mReqInfo.beforeAllInterceptors = mRetrofitMetrics.beforeAllInterceptors;
        }

        mStartTime = System.currentTimeMillis();
        mReqInfo.requestStart = mStartTime;
        mReqInfo.httpClientType = 0;
        // Streaming requests are recorded as file downloads in the request info.
        if (mRetrofitRequest.isResponseStreaming()) {
            mReqInfo.downloadFile = true;
        } else {
            mReqInfo.downloadFile = false;
        }

        if (request.getExtraInfo() instanceof BaseRequestContext) {
            mReqInfo.reqContext = (BaseRequestContext) request.getExtraInfo();
            mBypassNetworkStatusCheck = mReqInfo.reqContext.bypass_network_status_check;
        }
        try {
            // On failure the error is recorded, the call is marked canceled, and a non-IO
            // exception is rethrown as an IOException with the same message and cause.
            mConnection = SsCronetHttpClient.constructURLConnection(url, request, mReqInfo, mThrottleNetSpeed);
        } catch (Exception e) {
            SsCronetHttpClient.processException(url, mStartTime, mReqInfo, mTraceCode, e, mConnection, mRetrofitMetrics);
            mCanceled = true;
            if (e instanceof IOException) {
                throw (IOException) e;
            } else {
                throw new IOException(e.getMessage(), e.getCause());
            }
        }
    }

    private TypedInput createResponseBody(final HttpURLConnection connection, final boolean isGzip) {
        // 流式返回数据
        if (connection != null) {
            // getContentLength() returns -1 when the length is unknown, so only an explicit
            // zero-length body lands here. Because mCanceled is still false during execute(), this
            // cancel() also reports the streaming metrics.
            if (connection.getContentLength() == 0) {
                cancel();
                return null;
            }
            return new TypedInput() {
                @Override
                public long length() {
                    // May be -1 when the server sent no Content-Length.
                    return connection.getContentLength();
                }

                @Override
                public InputStream in() {
                    try {
                        InputStream inputStream;
                        try {
                            // The body is opened lazily, only when a consumer calls in(), not when
                            // the Response is built.
                            inputStream = StreamParser.processInputStream(connection.getInputStream(),
                                    connection.getHeaderFields(), isGzip,
                                    mRetrofitMetrics);
                        } catch (Exception e) {
                            // When the request info forces response handling, the error stream is
                            // returned instead, so non-2xx bodies can still be read.
                            if (SsCronetHttpClient.isForceHandleResponse(mReqInfo)) {
                                inputStream = connection.getErrorStream();
                            } else {
                                // 网络请求失败
                                String strMsg = connection.getResponseMessage();
                                throw new HttpResponseException(connection.getResponseCode(), "reason = " + (strMsg != null ? strMsg : "") + "  exception = " + e.getMessage());
                            }
                        }
                        // The stream is wrapped together with this call.
                        return new InputStreamWrap(inputStream, CronetSsCall.this);
                    } catch (Throwable throwable) {
                        // in() cannot declare IOException, so checked failures are rethrown
                        // unchecked through sneakyThrow.
                        throw sneakyThrow(throwable);
                    }
                }

                @Override
                public String mimeType() {
                    return SsCronetHttpClient.getHeaderValueIgnoreCase(connection, "Content-Type");
                }
            };
        }
        return null;
    }

    /**
     * 重新请求一次当前的请求
     */
    private int retryCurrentRequestOneTime(boolean bAddTuringHeader, Map<String, String> requestHeaders) throws IOException {
        // Disconnects the old connection, then builds a new one from the same request and request
        // info. The new connection uses the current throttle value, and its response code replaces
        // the first one.
        int responseCode = 0;
        if (mConnection != null) {
            mConnection.disconnect();
        }
        String url = mRetrofitRequest.getUrl();
        try {
            mConnection = SsCronetHttpClient.constructURLConnection(url, mRetrofitRequest, mReqInfo, mThrottleNetSpeed);
            // 添加临时header
            if (bAddTuringHeader) {
                mReqInfo.bdTuringRetry = true;
                // Marks the request as a bdturing retry, both in the request info and as a request
                // header.
                mConnection.addRequestProperty("x-tt-bdturing-retry", "1");
            }
            SsCronetHttpClient.addRequestHeaders(mConnection, requestHeaders);
        } catch (Exception e) {
            SsCronetHttpClient.processException(url, mStartTime, mReqInfo, mTraceCode, e, mConnection, mRetrofitMetrics);
            mCanceled = true;
            if (e instanceof IOException) {
                throw (IOException) e;
            } else {
                throw new IOException(e.getMessage(), e.getCause());
            }
        }
        // Any headers supplied by the retry result are added before the request is sent again.
        responseCode = SsCronetHttpClient.processExecute(mRetrofitRequest, mConnection);
        return responseCode;
    }

    private int retryRequestFromTuringHeader(int responseCode) throws IOException {
        RequestRetryResult requestRetryResult = SsCronetHttpClient.shouldRetryRequestFromTuringHeader(mConnection, mReqInfo, responseCode);
        // At most one retry per execute(), because the retried response code is returned without
        // being checked again.
        if (requestRetryResult.isRequestRetryEnabled()) {
            // 重试一次
            responseCode = retryCurrentRequestOneTime(true, requestRetryResult.getAddRequestHeaders());
        } else {
            // 只有校验轮未通过的情况才需要去掉临时header头
            if (mReqInfo.executeTuringCallback) {
                // The flag is static, and this class only ever sets it to true. From then on,
                // createHeaders gets true for the responses of every later call in the process.
                sNeedRemoveTuringHeader = true;
            }
        }
        return responseCode;
    }

    @Override
    public void cancel() {
        // With no connection nothing happens, and mCanceled is left unchanged.
        if (mConnection != null) {
            mConnection.disconnect();

            // Only streaming calls report here, because their connection outlives execute().
            // Non-streaming calls are reported during execute().
            if (mRetrofitRequest.isResponseStreaming() && !mCanceled) {
                doCollect();
                mReqInfo.contentType = SsCronetHttpClient.getContentBaseType(mContentType);

                mReqInfo.requestEnd = System.currentTimeMillis();
                // Monitoring runs when there is no request context, or when the context asks for
                // it on cancel.
                if (mReqInfo.reqContext == null || mReqInfo.reqContext.is_need_monitor_in_cancel) {
                    NetworkParams.monitorApiSample(mReqInfo.requestEnd - mStartTime, mStartTime, mRetrofitRequest.getUrl(), mTraceCode, mReqInfo);
                }
                StreamTrafficObservable.inst().onStreamTrafficChanged(mRetrofitRequest.getUrl(),
                        mReqInfo.sentByteCount, mReqInfo.receivedByteCount, mReqInfo.contentType, mReqInfo.requestLog);
            }
            mCanceled = true;
        }
    }

    @Override
    public void doCollect() {
        SsCronetHttpClient.getRequestMetrics(mConnection, mReqInfo, mRetrofitMetrics);
    }

    @Override
    public Response execute() {
        try {
            if (mRetrofitMetrics != null) {
                mRetrofitMetrics.callExecuteStartTime = System.currentTimeMillis();
            }
            String url = mRetrofitRequest.getUrl();
            // This throw sits outside the inner try, so the outer catch rethrows it unchanged.
            if (mCanceled) {
                throw new IOException("request canceled");
            }

            // Before sending, the network check runs with a null message; after a failure it runs
            // again with the exception message.
            SsCronetHttpClient.checkNetworkAvailable(mBypassNetworkStatusCheck, null);
            boolean isSampling = false;
            boolean isStreaming = mRetrofitRequest.isResponseStreaming();
            boolean exceptionThrown = false;

            try {
                // Bandwidth sampling only applies to non-streaming requests and is stopped in the
                // finally block.
                if (!isStreaming) {
                    NetworkParams.ConnectionQualitySamplerHook hook = NetworkParams.getConnectionQualitySamplerHook();
                    if (hook != null && hook.shouldSampling(url)){
                        DeviceBandwidthSampler.getInstance().startSampling();
                        isSampling = true;
                    }
                }
                int responseCode = SsCronetHttpClient.processExecute(mRetrofitRequest, mConnection);
                // Sends the request, then lets the bdturing check possibly replace the result with
                // one retry's response code.
                responseCode = retryRequestFromTuringHeader(responseCode);

                mReqInfo.responseBack = System.currentTimeMillis();
                mReqInfo.recycleCount = -1;

                // The trace code is kept so later reporting and any CronetIOException can carry
                // it.
                mTraceCode = SsCronetHttpClient.processAfterExecute(mConnection, mReqInfo, responseCode);

                mContentType = SsCronetHttpClient.getHeaderValueIgnoreCase(mConnection, "Content-Type");

                int maxLength = 0;
                TypedInput typedInput = null;
                if (isStreaming) {
                    String contentEncoding = SsCronetHttpClient.getHeaderValueIgnoreCase(mConnection, "Content-Encoding");
                    // For example, a Content-Encoding of "GZIP" counts as gzip, because the
                    // comparison ignores case.
                    boolean isGzip = "gzip".equalsIgnoreCase(contentEncoding);
                    if (sCronetClient != null && sCronetClient.isCronetHttpURLConnection(mConnection)) {
                        // CronetHttpURLConnection 对gzip自己做了處理，這裡不需要再對GZip做處理
                        isGzip = false;
                    }
                    // Example: a 404 with no forced handling takes this branch and ends in an
                    // HttpResponseException, while a 204 goes on to build the body.
                    if ((responseCode < 200 || responseCode >= 300) && !SsCronetHttpClient.isForceHandleResponse(mReqInfo)) {
                        String strMsg = mConnection.getResponseMessage();
                        // A failure while reading the error body is folded into the message, so
                        // the HttpResponseException with the real status code is still thrown.
                        try {
                            maxLength = mRetrofitRequest.getMaxLength();
                            InputStream inputStream;
                            try {
                                inputStream = mConnection.getInputStream();
                            } catch (Exception ex) {
                                inputStream = mConnection.getErrorStream();
                            }
                            // The body comes from the input stream when it opens, else from the
                            // error stream.
                            SsCronetHttpClient.processHttpErrorResponse(isGzip, mConnection.getHeaderFields(), maxLength, inputStream, mContentType, url, mRetrofitMetrics);
                        } catch (Throwable readError) {
                            readError.printStackTrace();
                            strMsg = "reason = " + (strMsg != null ? strMsg : "") + "  exception = " + readError.getMessage();
                        }

                        //just disconnect connection to make connection can not be reused.
                        mConnection.disconnect();
                        throw new HttpResponseException(responseCode, strMsg);
                    }
                    typedInput = createResponseBody(mConnection, isGzip);
                    // With no body (zero length), forced construction substitutes an empty byte
                    // array so the Response still has a TypedInput.
                    if (typedInput == null && SsCronetHttpClient.isForceConstructResponse(mReqInfo)) {
                        typedInput = new TypedByteArray(mContentType, new byte[0]);
                    }

                } else {
                    // Non-streaming bodies are read fully into memory, bounded by the request's
                    // max length, before the connection is released in finally.
                    maxLength = mRetrofitRequest.getMaxLength();
                    mReqInfo.contentType = SsCronetHttpClient.getContentBaseType(mContentType);
                    byte[] body = SsCronetHttpClient.processResponse(url, maxLength, mConnection, mStartTime, mReqInfo, mTraceCode, responseCode, mRetrofitMetrics);
                    typedInput = new TypedByteArray(mContentType, body);
                }

                // The header list depends on the shared bdturing flag as it stands at this point.
                Response resp = new Response(url, responseCode,
                        mConnection.getResponseMessage(),
                        SsCronetHttpClient.createHeaders(mConnection, sNeedRemoveTuringHeader),
                        typedInput);
                // The request info travels with the Response as extra info.
                resp.setExtraInfo(mReqInfo);

                return resp;

            } catch (Exception e) {
                exceptionThrown = true;
                // A 304 is rethrown as the plain HttpResponseException, without processException
                // or CronetIOException wrapping.
                if (e instanceof HttpResponseException && ((HttpResponseException) e).getStatusCode() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    throw (HttpResponseException) e;
                }
                // An IOException with the message "request canceled" passes through unchanged.
                if (e instanceof IOException && "request canceled".equals(e.getMessage())) {
                    throw (IOException) e;
                }

                // Stays 0 unless the exception is one of the Cronet types matched below by class
                // name.
                int cronetInternalErrorCode = 0;
                if ("com.ttnet.org.chromium.net.urlconnection.TTRequestCanceledException".equals(e.getClass().getName())) {
                    // For a canceled Cronet request, metrics are collected first, and then the
                    // connection's internal error code is read.
                    doCollect();
                    cronetInternalErrorCode = SsCronetHttpClient.getCronetInternalErrorCode(mConnection);
                }
                if ("com.ttnet.org.chromium.net.impl.NetworkExceptionImpl".equals(e.getClass().getName())
                        || "com.ttnet.org.chromium.net.impl.QuicExceptionImpl".equals(e.getClass().getName())) {
                    cronetInternalErrorCode = SsCronetHttpClient.getCronetInternalErrorCode(mConnection);
                }

                SsCronetHttpClient.processException(url, mStartTime, mReqInfo, mTraceCode, e, mConnection, mRetrofitMetrics);
                String msg = e.getMessage();
                SsCronetHttpClient.checkNetworkAvailable(mBypassNetworkStatusCheck, msg);

                // Every other failure reaches the caller as a CronetIOException holding the
                // request info, the trace code and any internal error code.
                throw new CronetIOException(e, mReqInfo, mTraceCode, cronetInternalErrorCode);
            } finally {
                // a failed request releases its connection even when streaming
                if (!isStreaming || exceptionThrown) {
                    // A successful streaming call keeps its connection open, because the returned
                    // TypedInput still reads from it; any failure releases it here.
                    SsCronetHttpClient.processFinally(mConnection);
                }
                if (!isStreaming && isSampling){
                    DeviceBandwidthSampler.getInstance().stopSampling();
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions escape execute(), which declares none, through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Request getRequest() {
        return this.mRetrofitRequest;
    }

    @Override
    public Object getRequestInfo() {
        return mReqInfo;
    }


    @Override
    public boolean setThrottleNetSpeed(final long bytesPerSecond) {
        // The value is stored even without a connection, so a connection built later by a retry
        // uses it.
        mThrottleNetSpeed = bytesPerSecond;
        boolean res = true;
        if (mConnection != null) {
            try {
                // The setter is called by reflection on the connection object. If the call fails,
                // the method returns false, but the stored value is kept.
                Reflect.on(mConnection).call("setThrottleNetSpeed", new Class[]{long.class}, bytesPerSecond);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                res = false;
            }
        }
        return res;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so the compiler accepts any
        // Throwable here. The method always throws, which is why callers can write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
