/*
 * Wraps a failure from a network call as an IOException that also carries the request's
 * BaseHttpRequestInfo, a trace code, an HTTP status code and a Cronet internal error code.
 */
package com.bytedance.frameworks.baselib.network.http.cronet.impl;

import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;

import java.io.IOException;

public class CronetIOException extends IOException {
    private BaseHttpRequestInfo requestInfo;
    private String traceCode;
    private int statusCode;
    private final int cronetInternalErrorCode;

    public CronetIOException(Exception ex, BaseHttpRequestInfo info, String traceCode, int cronetInternalErrorCode) {
        // Message and cause come from the wrapped exception, so ex itself is not the cause.
        super(ex.getMessage(), ex.getCause());
        requestInfo = info;
        this.traceCode = traceCode;
        // The status code is only taken from an HttpResponseException; for any other exception it
        // stays 0.
        if (ex instanceof HttpResponseException) {
            statusCode = ((HttpResponseException) ex).getStatusCode();
        }
        this.cronetInternalErrorCode = cronetInternalErrorCode;
    }

    public int getCronetInternalErrorCode() {
        return cronetInternalErrorCode;
    }

    public BaseHttpRequestInfo getRequestInfo() {
        return requestInfo;
    }

    public String getRequestLog(){
        return requestInfo.requestLog;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getTraceCode() {
        return traceCode;
    }
}
