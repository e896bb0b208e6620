// Stand-in for the closed passport account SDK: how the stand-in talks to passport. Each call is a form POST
// (or GET) through the HTTP client the app lent the SDK (TTAccountConfig.getNetwork()), to the configured
// passport host; the answer {"message": "success"|"error", "data": {...}} is parsed and handed to the
// callback on the main thread. A session key in the answer becomes the x-tt-token the app sends from then on.
package com.bytedance.sdk.account.impl;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.account.INetWork;
import com.ss.android.TTHeader;
import com.ss.android.TTResponse;
import com.ss.android.account.TTAccountConfig;
import com.ss.android.account.TTAccountInit;
import com.ss.android.token.TTTokenManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PassportStandIn {
    /** The local code for "no answer from the server" (the app shows its offline text for it). */
    public static final int ERROR_NETWORK = -1005;
    private static final int TIMEOUT_MS = 15_000;
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "passport-standin");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PassportStandIn() {
    }

    /** The parsed answer: success flag, error code and message, the data object and the whole body. */
    public static final class Result {
        public boolean success;
        public int error;
        public String errorMsg;
        public JSONObject data;
        public JSONObject body;
    }

    public interface Receiver {
        void onResult(Result result);
    }

    /** A relative path goes to the configured passport host; a full URL is used as it is. */
    static String url(String pathOrUrl) {
        if (pathOrUrl == null) return null;
        if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) return pathOrUrl;
        TTAccountConfig config = TTAccountInit.getConfig();
        String host = config == null ? null : config.host();
        if (host == null || host.isEmpty()) return null;
        if (host.endsWith("/")) host = host.substring(0, host.length() - 1);
        return host + (pathOrUrl.startsWith("/") ? "" : "/") + pathOrUrl;
    }

    public static void post(String path, Map<String, String> params, Receiver receiver) {
        request(true, path, params, null, receiver);
    }

    public static void get(String path, Map<String, String> params, Receiver receiver) {
        request(false, path, params, null, receiver);
    }

    /** As post/get, with request headers (may be null) the client sends along. */
    public static void request(boolean post, String path, Map<String, String> params, List<TTHeader> headers, Receiver receiver) {
        final Map<String, String> form = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) form.put(e.getKey(), e.getValue());
            }
        }
        IO.execute(() -> {
            Result result = execute(post, path, form, headers);
            if (receiver != null) MAIN.post(() -> receiver.onResult(result));
        });
    }

    static Result execute(boolean post, String path, Map<String, String> form, List<TTHeader> headers) {
        Result result = new Result();
        result.error = ERROR_NETWORK;
        try {
            TTAccountConfig config = TTAccountInit.getConfig();
            INetWork network = config == null ? null : config.getNetwork();
            String url = url(path);
            if (network == null || url == null) {
                result.errorMsg = "account sdk not initialised";
                return result;
            }
            TTResponse response;
            if (post) {
                response = network.executePost(TIMEOUT_MS, url, form, headers);
            } else {
                StringBuilder sb = new StringBuilder(url);
                for (Map.Entry<String, String> e : form.entrySet()) {
                    sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(android.net.Uri.encode(e.getKey()))
                            .append('=').append(android.net.Uri.encode(e.getValue()));
                }
                response = network.executeGet(TIMEOUT_MS, sb.toString(), headers);
            }
            if (response == null || response.getBody() == null) {
                result.errorMsg = "no response";
                return result;
            }
            JSONObject body = new JSONObject(response.getBody());
            result.body = body;
            result.data = body.optJSONObject("data");
            result.success = "success".equals(body.optString("message"));
            if (result.success) {
                result.error = 0;
                String session = body.optString("session_key",
                        result.data == null ? "" : result.data.optString("session_key"));
                if (!session.isEmpty()) TTTokenManager.updateXTTToken(session);
            } else {
                result.error = result.data == null ? -1 : result.data.optInt("error_code", -1);
                result.errorMsg = result.data == null ? body.optString("message") : result.data.optString("description");
            }
        } catch (Throwable t) {
            result.success = false;
            result.error = ERROR_NETWORK;
            result.errorMsg = t.getMessage();
        }
        return result;
    }
}
