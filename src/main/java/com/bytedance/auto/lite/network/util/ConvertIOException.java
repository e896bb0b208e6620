package com.bytedance.auto.lite.network.util;

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/**
 * Turns a request failure into the status code reported to monitoring: the HTTP status for an
 * error response, a small code per network failure kind, and 1 for anything else.
 */
public class ConvertIOException {
    public static final int STATUS_OK = 0;
    public static final int STATUS_UNKNOWN = 1;
    public static final int STATUS_TIMEOUT = 2;
    public static final int STATUS_CONNECT_FAILED = 3;
    public static final int STATUS_UNKNOWN_HOST = 4;
    public static final int STATUS_NO_ROUTE = 5;
    public static final int STATUS_SSL_ERROR = 6;
    public static final int STATUS_SOCKET_ERROR = 7;

    /**
     * @param ips an out slot for the remote address; it is left as it is when the failure does not
     *            name one
     */
    public static int convertIOExceptionToStatus(Throwable throwable, String[] ips) {
        if (throwable == null) {
            return STATUS_OK;
        }
        if (throwable instanceof HttpResponseException) {
            return ((HttpResponseException) throwable).getStatusCode();
        }
        if (throwable instanceof SocketTimeoutException) {
            return STATUS_TIMEOUT;
        }
        if (throwable instanceof UnknownHostException) {
            return STATUS_UNKNOWN_HOST;
        }
        if (throwable instanceof NoRouteToHostException) {
            return STATUS_NO_ROUTE;
        }
        if (throwable instanceof ConnectException) {
            return STATUS_CONNECT_FAILED;
        }
        if (throwable instanceof SSLException) {
            return STATUS_SSL_ERROR;
        }
        if (throwable instanceof SocketException) {
            return STATUS_SOCKET_ERROR;
        }
        return STATUS_UNKNOWN;
    }
}
