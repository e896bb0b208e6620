/*
 * Contract for a network client that starts URL requests, optionally with headers, a JSON body and
 * METHOD_GET or METHOD_POST, and reports each result to a CompletionListener as a JSONObject or a
 * NetError.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import java.util.Map;

import org.json.JSONObject;

public interface INetClient {
    interface CompletionListener {
        void onCompletion(JSONObject resp, NetError error);
    }

    /**
     * Extends Error, so it is unchecked and is not caught by catch (Exception).
     */
    class NetError extends Error {
        public int code;

        public NetError(int code, String s, Throwable throwable) {
            super(s, throwable);
            this.code = code;
        }
    }

    int METHOD_GET = 0;
    int METHOD_POST = 1;

    void startTask(String url, CompletionListener callback);

    void startTask(String url, Map<String, String> headers, CompletionListener callback);

    void startTask(String url, Map<String, String> headers, JSONObject postBody, int method, CompletionListener callback);

    void cancel();

    Object getOKHttp3Client();

    Map<String, String> getRequestHeader(String url);
}
