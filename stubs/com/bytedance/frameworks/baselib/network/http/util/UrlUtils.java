// Stand-in for the closed TTNet library: splits a URL into (scheme://host[:port], path) and its query parameters.
package com.bytedance.frameworks.baselib.network.http.util;

import android.util.Pair;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.Map;

public class UrlUtils {
    /**
     * "https://a.example:8080/p/q?x=1&y=2" gives ("https://a.example:8080", "/p/q") and puts x=1, y=2 (decoded)
     * into params when it is not null. Throws IOException for a URL without scheme or host.
     */
    public static Pair<String, String> parseUrl(String url, Map<String, String> params) throws IOException {
        if (url == null || url.isEmpty()) throw new IOException("empty url");
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            throw new IOException("bad url: " + url, e);
        }
        if (uri.getScheme() == null || uri.getHost() == null) throw new IOException("url needs scheme and host: " + url);
        String base = uri.getScheme() + "://" + uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "");
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        if (params != null && uri.getRawQuery() != null) parseQuery(uri.getRawQuery(), params);
        return new Pair<>(base, path);
    }

    static void parseQuery(String rawQuery, Map<String, String> params) throws UnsupportedEncodingException {
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }
}
