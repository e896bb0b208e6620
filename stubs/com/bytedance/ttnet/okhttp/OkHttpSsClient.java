// Stand-in for the closed TTNet library's network kernel: sends each Request through OkHttp 3 and records what
// the exchange measured. A status outside 2xx fails with HttpResponseException unless the request context
// forces the response to be handled; @Streaming bodies are handed over unread.
package com.bytedance.ttnet.okhttp;

import com.bytedance.frameworks.baselib.network.http.BaseRequestContext;
import com.bytedance.frameworks.baselib.network.http.IHttpClient;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.IMetricsCollect;
import com.bytedance.retrofit2.IRequestInfo;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.client.SsCall;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.ttnet.http.HttpRequestInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpMethod;
import okio.BufferedSink;

public final class OkHttpSsClient implements IHttpClient {
    private static final OkHttpClient BASE = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final OkHttpSsClient INSTANCE = new OkHttpSsClient();

    public static OkHttpSsClient get() { return INSTANCE; }

    /**
     * The host setting: with the system property {@code ttnet.host.redirect} set to a base URL (for example
     * the local stand-in server's), every request goes to that scheme, host and port, keeping its path and query.
     */
    public static String redirect(String url) {
        String base = System.getProperty("ttnet.host.redirect");
        if (base == null || base.isEmpty() || url == null) return url;
        okhttp3.HttpUrl to = okhttp3.HttpUrl.parse(base);
        okhttp3.HttpUrl from = okhttp3.HttpUrl.parse(url);
        if (to == null || from == null) return url;
        return from.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    /** The OkHttp client all TTNet calls share. */
    public static OkHttpClient okHttpClient() { return BASE; }

    @Override
    public SsCall newSsCall(Request request) throws IOException {
        return new OkSsCall(request);
    }

    static final class OkSsCall implements SsCall, IMetricsCollect, IRequestInfo {
        private final Request request;
        private final HttpRequestInfo info = new HttpRequestInfo();
        private volatile Call okCall;
        private volatile boolean canceled;
        private volatile long connectStart, connectEnd, dnsStart, dnsEnd, sslStart, sslEnd;

        OkSsCall(Request request) {
            this.request = request;
            info.httpClientType = 1;
            info.downloadFile = request.isResponseStreaming();
            if (request.getExtraInfo() instanceof BaseRequestContext) info.reqContext = (BaseRequestContext) request.getExtraInfo();
            if (request.getMetrics() != null) {
                info.appLevelRequestStart = request.getMetrics().appLevelRequestStart;
                info.beforeAllInterceptors = request.getMetrics().beforeAllInterceptors;
            }
        }

        @Override
        public Request getRequest() { return request; }

        @Override
        public Object getRequestInfo() { return info; }

        @Override
        public boolean setThrottleNetSpeed(long bytesPerSecond) { return false; }

        @Override
        public void doCollect() {
            if (dnsEnd > 0) info.dnsTime = dnsEnd - dnsStart;
            if (connectEnd > 0) info.connectTime = connectEnd - connectStart;
            if (sslEnd > 0) info.sslTime = sslEnd - sslStart;
            if (info.requestEnd > 0) info.totalTime = info.requestEnd - info.requestStart;
        }

        @Override
        public void cancel() {
            canceled = true;
            Call c = okCall;
            if (c != null) c.cancel();
        }

        @Override
        public Response execute() throws IOException {
            if (canceled) throw new IOException("request canceled");
            long start = System.currentTimeMillis();
            info.requestStart = start;
            info.nativeRequestStartTime = start;
            okhttp3.Response ok;
            try {
                Call call = client().newCall(toOkRequest());
                okCall = call;
                if (canceled) call.cancel();
                ok = call.execute();
            } catch (IOException e) {
                fail(start, e);
                throw e;
            }
            info.responseBack = System.currentTimeMillis();
            info.ttfbMs = info.responseBack - start;
            List<Header> headers = new ArrayList<>();
            for (int i = 0; i < ok.headers().size(); i++) headers.add(new Header(ok.headers().name(i), ok.headers().value(i)));
            ResponseBody body = ok.body();
            String mime = body != null && body.contentType() != null ? body.contentType().toString() : "application/octet-stream";
            info.contentType = mime;
            boolean success = ok.isSuccessful();
            boolean force = info.reqContext != null && info.reqContext.force_handle_response;
            if (!success && !force) {
                ok.close();
                HttpResponseException e = new HttpResponseException(ok.code(), ok.message());
                fail(start, e);
                throw e;
            }
            TypedInput typedBody;
            if (body == null) {
                typedBody = new TypedByteArray(mime, new byte[0]);
            } else if (request.isResponseStreaming()) {
                typedBody = new StreamBody(mime, body.contentLength(), body.byteStream());
            } else {
                byte[] bytes;
                try {
                    bytes = read(body.byteStream(), request.getMaxLength());
                } catch (IOException e) {
                    fail(start, e);
                    throw e;
                } finally {
                    ok.close();
                }
                info.receivedByteCount = bytes.length;
                typedBody = new TypedByteArray(mime, bytes);
            }
            info.completeReadResponse = System.currentTimeMillis();
            info.requestEnd = info.completeReadResponse;
            info.receiveTime = info.requestEnd - info.responseBack;
            doCollect();
            Response response = new Response(ok.request().url().toString(), ok.code(), ok.message(), headers, typedBody);
            response.setExtraInfo(info);
            NetworkParams.reportApi(info.requestEnd - start, start, request.getUrl(), info, null);
            return response;
        }

        private void fail(long start, Exception e) {
            info.requestEnd = System.currentTimeMillis();
            doCollect();
            NetworkParams.reportApi(info.requestEnd - start, start, request.getUrl(), info, e);
        }

        private OkHttpClient client() {
            OkHttpClient.Builder b = BASE.newBuilder().eventListener(new Timing());
            BaseRequestContext ctx = info.reqContext;
            if (ctx != null) {
                if (ctx.timeout_connect > 0) b.connectTimeout(ctx.timeout_connect, TimeUnit.MILLISECONDS);
                if (ctx.timeout_read > 0) b.readTimeout(ctx.timeout_read, TimeUnit.MILLISECONDS);
                if (ctx.timeout_write > 0) b.writeTimeout(ctx.timeout_write, TimeUnit.MILLISECONDS);
                if (ctx.protect_timeout > 0) b.callTimeout(ctx.protect_timeout, TimeUnit.MILLISECONDS);
            }
            return b.build();
        }

        private okhttp3.Request toOkRequest() throws IOException {
            okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(redirect(request.getUrl()));
            for (Header h : request.getHeaders()) {
                if (h.getName() != null && h.getValue() != null) b.addHeader(h.getName(), h.getValue());
            }
            String method = request.getMethod();
            TypedOutput out = request.getBody();
            RequestBody body = null;
            if (out != null && HttpMethod.permitsRequestBody(method)) {
                body = new TypedOutputBody(out);
                info.sentByteCount = Math.max(out.length(), 0);
            } else if (HttpMethod.requiresRequestBody(method)) {
                body = RequestBody.create(null, new byte[0]);
            }
            return b.method(method, body).build();
        }

        private static byte[] read(InputStream in, int maxLength) throws IOException {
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

        private final class Timing extends EventListener {
            @Override public void dnsStart(Call call, String domainName) { dnsStart = System.currentTimeMillis(); }

            @Override public void dnsEnd(Call call, String domainName, List<java.net.InetAddress> list) { dnsEnd = System.currentTimeMillis(); }

            @Override public void connectStart(Call call, InetSocketAddress address, java.net.Proxy proxy) { connectStart = System.currentTimeMillis(); }

            @Override public void secureConnectStart(Call call) { sslStart = System.currentTimeMillis(); }

            @Override public void secureConnectEnd(Call call, okhttp3.Handshake handshake) { sslEnd = System.currentTimeMillis(); }

            @Override public void connectEnd(Call call, InetSocketAddress address, java.net.Proxy proxy, okhttp3.Protocol protocol) {
                connectEnd = System.currentTimeMillis();
            }

            @Override public void connectionAcquired(Call call, Connection connection) {
                InetSocketAddress address = connection.route().socketAddress();
                if (address.getAddress() != null) info.remoteIp = address.getAddress().getHostAddress() + ":" + address.getPort();
                info.isSocketReused = connectStart == 0;
                info.requestLog = "{\"response\":{\"connection_info\":" + (connection.protocol() == okhttp3.Protocol.HTTP_2 ? 4 : 1) + "}}";
            }
        }
    }

    /** A TypedOutput sent as an OkHttp request body. */
    public static final class TypedOutputBody extends RequestBody {
        private final TypedOutput out;

        public TypedOutputBody(TypedOutput out) { this.out = out; }

        @Override public MediaType contentType() { return out.mimeType() == null ? null : MediaType.parse(out.mimeType()); }

        @Override public long contentLength() { return out.length(); }

        @Override public void writeTo(BufferedSink sink) throws IOException { out.writeTo(sink.outputStream()); }
    }

    /** A streamed response body; reading it is the caller's job, closing it releases the connection. */
    static final class StreamBody implements TypedInput {
        private final String mime;
        private final long length;
        private final InputStream in;

        StreamBody(String mime, long length, InputStream in) {
            this.mime = mime;
            this.length = length;
            this.in = in;
        }

        @Override public String mimeType() { return mime; }

        @Override public long length() { return length; }

        @Override public InputStream in() { return in; }
    }
}
