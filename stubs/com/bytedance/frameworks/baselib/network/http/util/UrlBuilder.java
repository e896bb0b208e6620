// Stand-in for the closed TTNet library: appends query parameters to a URL.
package com.bytedance.frameworks.baselib.network.http.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlBuilder {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public UrlBuilder(String url) {
        this.url = url == null ? "" : url;
    }

    public UrlBuilder addParam(String key, String value) {
        if (key != null) params.put(key, value == null ? "" : value);
        return this;
    }

    public UrlBuilder addParam(String key, int value) { return addParam(key, String.valueOf(value)); }

    public UrlBuilder addParam(String key, long value) { return addParam(key, String.valueOf(value)); }

    /** The parameters added so far (not those already in the URL). */
    public Map<String, String> getParams() { return params; }

    @Override
    public String toString() {
        if (params.isEmpty()) return url;
        StringBuilder sb = new StringBuilder(url);
        char sep = url.indexOf('?') >= 0 ? '&' : '?';
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                sep = '&';
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
