// Stand-in for the closed TTNet retrofit library: an outgoing request as interceptors see and rebuild it.
package com.bytedance.retrofit2.client;

import com.bytedance.retrofit2.RetrofitMetrics;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Request {
    private final String method;
    private final String url;
    private final List<Header> headers;
    private final TypedOutput body;
    private final int priority;
    private final boolean responseStreaming;
    private final int maxLength;
    private final boolean addCommonParams;
    private Object extraInfo;
    private RetrofitMetrics metrics;

    public Request(String method, String url, List<Header> headers, TypedOutput body, int priority,
                   boolean isResponseStreaming, int maxLength, boolean addCommonParams, Object extraInfo) {
        this.method = method == null ? "GET" : method;
        this.url = url;
        this.headers = headers == null ? Collections.<Header>emptyList() : Collections.unmodifiableList(new ArrayList<>(headers));
        this.body = body;
        this.priority = priority;
        this.responseStreaming = isResponseStreaming;
        this.maxLength = maxLength;
        this.addCommonParams = addCommonParams;
        this.extraInfo = extraInfo;
    }

    public String getMethod() { return method; }

    public String getUrl() { return url; }

    public List<Header> getHeaders() { return headers; }

    /** First header with this name, ignoring case, or null. */
    public Header getFirstHeader(String name) {
        for (Header h : headers) if (h.getName() != null && h.getName().equalsIgnoreCase(name)) return h;
        return null;
    }

    public TypedOutput getBody() { return body; }

    public int getPriority() { return priority; }

    public boolean isResponseStreaming() { return responseStreaming; }

    public int getMaxLength() { return maxLength; }

    public boolean isAddCommonParam() { return addCommonParams; }

    public Object getExtraInfo() { return extraInfo; }

    public void setExtraInfo(Object extraInfo) { this.extraInfo = extraInfo; }

    public RetrofitMetrics getMetrics() { return metrics; }

    public void setMetrics(RetrofitMetrics metrics) { this.metrics = metrics; }

    public String getHost() {
        URI uri = uri();
        return uri == null ? null : uri.getHost();
    }

    public String getPath() {
        URI uri = uri();
        return uri == null ? null : uri.getRawPath();
    }

    private URI uri() {
        try {
            return url == null ? null : URI.create(url);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public Builder newBuilder() { return new Builder(this); }

    @Override
    public String toString() { return method + " " + url; }

    public static final class Builder {
        private String method;
        private String url;
        private List<Header> headers;
        private TypedOutput body;
        private int priority;
        private boolean responseStreaming;
        private int maxLength;
        private boolean addCommonParams;
        private Object extraInfo;
        private RetrofitMetrics metrics;

        Builder(Request r) {
            method = r.method; url = r.url; headers = new ArrayList<>(r.headers); body = r.body;
            priority = r.priority; responseStreaming = r.responseStreaming; maxLength = r.maxLength;
            addCommonParams = r.addCommonParams; extraInfo = r.extraInfo; metrics = r.metrics;
        }

        public Builder url(String url) { this.url = url; return this; }

        public Builder method(String method, TypedOutput body) { this.method = method; this.body = body; return this; }

        public Builder headers(List<Header> headers) { this.headers = headers == null ? new ArrayList<Header>() : new ArrayList<>(headers); return this; }

        public Builder addHeader(String name, String value) { headers.add(new Header(name, value)); return this; }

        public Builder body(TypedOutput body) { this.body = body; return this; }

        public Builder extraInfo(Object extraInfo) { this.extraInfo = extraInfo; return this; }

        public Request build() {
            Request r = new Request(method, url, headers, body, priority, responseStreaming, maxLength, addCommonParams, extraInfo);
            r.metrics = metrics;
            return r;
        }
    }
}
