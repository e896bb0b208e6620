// Stand-in for the closed TTNet library: the Cronet client's helpers, done here over HttpURLConnection (no Cronet
// kernel exists). TTNet's own requests go through OkHttp (com.bytedance.ttnet.HttpClient); these serve CronetSsCall.
package com.bytedance.frameworks.baselib.network.http.cronet.impl;

import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo;
import com.bytedance.frameworks.baselib.network.http.BaseRequestContext;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.frameworks.baselib.network.http.RequestRetryResult;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.frameworks.baselib.network.http.exception.NetworkNotAvailabeException;
import com.bytedance.frameworks.baselib.network.http.parser.StreamParser;
import com.bytedance.retrofit2.RetrofitMetrics;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SsCronetHttpClient {
    private static volatile SsCronetHttpClient sInstance;
    private static volatile boolean sBypassOfflineCheck;
    private final Context context;

    private SsCronetHttpClient(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static SsCronetHttpClient inst(Context context) {
        if (sInstance == null) {
            synchronized (SsCronetHttpClient.class) {
                if (sInstance == null) sInstance = new SsCronetHttpClient(context);
            }
        }
        return sInstance;
    }

    public static void setBypassOfflineCheck(boolean bypass) { sBypassOfflineCheck = bypass; }

    /** There is one network path here, so switching networks is not available. */
    public boolean notifySwitchToMultiNetwork(boolean enable) { return false; }

    public void triggerSwitchingToCellular() {
    }

    public static HttpURLConnection constructURLConnection(String url, Request request, BaseHttpRequestInfo info,
                                                           long throttleNetSpeed) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(com.bytedance.ttnet.okhttp.OkHttpSsClient.redirect(url)).openConnection();
        c.setRequestMethod(request.getMethod());
        c.setInstanceFollowRedirects(true);
        BaseRequestContext ctx = info == null ? null : info.reqContext;
        if (ctx != null) {
            if (ctx.timeout_connect > 0) c.setConnectTimeout((int) ctx.timeout_connect);
            if (ctx.timeout_read > 0) c.setReadTimeout((int) ctx.timeout_read);
        }
        for (Header h : request.getHeaders()) {
            if (h.getName() != null && h.getValue() != null) c.addRequestProperty(h.getName(), h.getValue());
        }
        if (request.getBody() != null && request.getBody().mimeType() != null && c.getRequestProperty("Content-Type") == null) {
            c.setRequestProperty("Content-Type", request.getBody().mimeType());
        }
        return c;
    }

    public static void addRequestHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if (connection == null || headers == null) return;
        for (Map.Entry<String, String> e : headers.entrySet()) connection.setRequestProperty(e.getKey(), e.getValue());
    }

    /** Sends the request (and its body) and returns the status code. */
    public static int processExecute(Request request, HttpURLConnection connection) throws IOException {
        if (request.getBody() != null && !"GET".equals(request.getMethod()) && !"HEAD".equals(request.getMethod())) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                request.getBody().writeTo(out);
            }
        }
        return connection.getResponseCode();
    }

    public static RequestRetryResult shouldRetryRequestFromTuringHeader(HttpURLConnection connection, BaseHttpRequestInfo info, int code) {
        return new RequestRetryResult(false, null);
    }

    /** Returns the trace code of the response (its x-tt-logid header), or null. */
    public static String processAfterExecute(HttpURLConnection connection, BaseHttpRequestInfo info, int code) {
        if (info != null) info.responseBack = System.currentTimeMillis();
        return getHeaderValueIgnoreCase(connection, "x-tt-logid");
    }

    public static String getHeaderValueIgnoreCase(HttpURLConnection connection, String name) {
        if (connection == null || name == null) return null;
        Map<String, List<String>> fields = connection.getHeaderFields();
        for (Map.Entry<String, List<String>> e : fields.entrySet()) {
            if (name.equalsIgnoreCase(e.getKey()) && e.getValue() != null && !e.getValue().isEmpty()) return e.getValue().get(0);
        }
        return null;
    }

    /** "text/html; charset=utf-8" gives "text/html". */
    public static String getContentBaseType(String contentType) {
        if (contentType == null) return null;
        int semi = contentType.indexOf(';');
        return (semi >= 0 ? contentType.substring(0, semi) : contentType).trim();
    }

    public static boolean isForceHandleResponse(BaseHttpRequestInfo info) {
        return info != null && info.reqContext != null && info.reqContext.force_handle_response;
    }

    public static boolean isForceConstructResponse(BaseHttpRequestInfo info) {
        return isForceHandleResponse(info);
    }

    /** Reads a failed response's body (at most maxLength bytes when maxLength > 0) and drops it. */
    public static void processHttpErrorResponse(boolean isGzip, Map<String, List<String>> headers, int maxLength, InputStream in,
                                                String contentType, String url, RetrofitMetrics metrics) throws IOException {
        if (in == null) return;
        readAll(StreamParser.processInputStream(in, headers, isGzip, metrics), maxLength);
    }

    /** Reads a whole response body; a status outside 2xx fails unless the request forces handling it. */
    public static byte[] processResponse(String url, int maxLength, HttpURLConnection connection, long start, BaseHttpRequestInfo info,
                                         String traceCode, int code, RetrofitMetrics metrics) throws IOException {
        boolean ok = code >= 200 && code < 300;
        if (!ok && !isForceHandleResponse(info)) {
            throw new HttpResponseException(code, connection.getResponseMessage());
        }
        InputStream in;
        try {
            in = connection.getInputStream();
        } catch (IOException e) {
            in = connection.getErrorStream();
        }
        boolean gzip = "gzip".equalsIgnoreCase(getHeaderValueIgnoreCase(connection, "Content-Encoding"));
        byte[] body = in == null ? new byte[0] : readAll(StreamParser.processInputStream(in, connection.getHeaderFields(), gzip, metrics), maxLength);
        if (info != null) {
            info.receivedByteCount = body.length;
            info.completeReadResponse = System.currentTimeMillis();
            info.requestEnd = info.completeReadResponse;
            info.totalTime = info.requestEnd - start;
        }
        NetworkParams.reportApi(System.currentTimeMillis() - start, start, url, info, null);
        return body;
    }

    private static byte[] readAll(InputStream in, int maxLength) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = s.read(buf)) != -1) {
                bos.write(buf, 0, n);
                if (maxLength > 0 && bos.size() > maxLength) throw new IOException("response body exceeds " + maxLength + " bytes");
            }
            return bos.toByteArray();
        }
    }

    public static List<Header> createHeaders(HttpURLConnection connection, boolean removeTuringHeader) {
        List<Header> out = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : connection.getHeaderFields().entrySet()) {
            if (e.getKey() == null) continue;
            if (removeTuringHeader && e.getKey().equalsIgnoreCase("x-tt-bdturing-retry")) continue;
            for (String v : e.getValue()) out.add(new Header(e.getKey(), v));
        }
        return out;
    }

    public static int getCronetInternalErrorCode(HttpURLConnection connection) { return 0; }

    /** Fails when the caller asked for a network check and the connection reported that no network exists. */
    public static void checkNetworkAvailable(boolean bypass, String failureMessage) throws NetworkNotAvailabeException {
        if (bypass || sBypassOfflineCheck || failureMessage == null) return;
        if (failureMessage.contains("ERR_INTERNET_DISCONNECTED")) throw new NetworkNotAvailabeException(failureMessage);
    }

    public static void processException(String url, long start, BaseHttpRequestInfo info, String traceCode, Exception e,
                                        HttpURLConnection connection, RetrofitMetrics metrics) {
        if (info != null) {
            info.requestEnd = System.currentTimeMillis();
            info.totalTime = info.requestEnd - start;
        }
        NetworkParams.reportApi(System.currentTimeMillis() - start, start, url, info, e);
    }

    public static void processFinally(HttpURLConnection connection) {
        if (connection != null) connection.disconnect();
    }

    public static void getRequestMetrics(HttpURLConnection connection, BaseHttpRequestInfo info, RetrofitMetrics metrics) {
        if (info != null && connection != null && connection.getURL() != null) {
            info.remoteIp = connection.getURL().getHost();
        }
    }
}
