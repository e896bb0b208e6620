/*
 * Holds the result of a request: status code, message, headers, a throwable and metrics, plus a
 * body stream that is read lazily. getRawData drains the stream once into a byte array, and
 * getStringBody and getTrustedContentLength build on that cached array. setBody resets both caches
 * so they follow the new stream. Header lookups ignore case, but addHeader overwrites instead of
 * merging.
 */
package com.bytedance.awemeopen.servicesapi.network;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AoResponse {

    private final String TAG = "AoResponse";

    /**
     * Starts at -1, so an untouched response is never successful.
     */
    private int code = -1;

    private String message;

    private AoResponseBody body;

    private byte[] rawData;

    private String stringBody;

    private final Map<String, String> headers = new HashMap<>();

    private long contentLength = -1;

    private Throwable throwable;

    private AoNetworkMetric networkMetric = new AoNetworkMetric();

    public AoResponse() {

    }

    /**
     * Copies the headers into this object's own map, but shares the body stream, raw byte array
     * and metric object. Reading the body through one copy therefore consumes it for the other.
     */
    public AoResponse(AoResponse resp) {
        this.code = resp.code;
        this.message = resp.message;
        this.body = resp.body;
        this.rawData = resp.rawData;
        this.stringBody = resp.stringBody;
        this.headers.putAll(resp.headers);
        this.contentLength = resp.contentLength;
        this.throwable = resp.throwable;
        this.networkMetric = resp.getNetworkMetric();
    }

    public AoResponse setCode(int code) {
        this.code = code;
        return this;
    }

    public AoResponse setThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }

    public AoNetworkMetric getNetworkMetric() {
        return networkMetric;
    }


    /**
     * True for codes 200 through 299.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public int getCode() {
        return code;
    }

    public AoResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMessage() {
        return this.message;
    }

    public AoResponse setBody(String mediaType, long contentLength, InputStream body) {
        if (body != null) {
            this.body = new AoResponseBody(mediaType, contentLength, body);
        } else {
            this.body = null;
        }

        this.rawData = null;
        this.stringBody = null;

        return this;
    }

    @Deprecated
    public InputStream getBody() {
        return this.body;
    }

    public AoResponseBody getResponseBody() {
        return this.body;
    }

    /**
     * Parses the first header whose name equals content-type ignoring case. A missing header
     * yields null, and so does any error thrown while parsing, since it is swallowed.
     */
    public AoMediaType getMediaType() {
        AoMediaType mediaType = null;
        try {
            Set<String> keys = headers.keySet();
            Iterator<String> iter = keys.iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                if ("content-type".equalsIgnoreCase(key)) {
                    String type = headers.get(key);
                    mediaType = AoMediaType.parse(type);
                    break;
                }
            }
        } catch (Throwable ignored) {

        }
        return mediaType;
    }

    public AoResponse setHeaders(Map<String, String> headers) {
        this.headers.clear();
        this.headers.putAll(headers);
        return this;
    }

    public void addHeader(String key, String value) {
        this.headers.put(key, value);
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public String getHeader(String key) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public AoResponse setContentLength(long contentLength) {
        this.contentLength = contentLength;
        return this;
    }

    /**
     * A negative stored length falls back to parsing the Content-Length header on each call,
     * without caching the result. With the field at -1 and the header at 512 it returns 512, while
     * a non-numeric header leaves the result at -1.
     */
    public long getContentLength() {
        if (this.contentLength < 0) {
            try {
                Set<String> keys = this.headers.keySet();
                Iterator<String> iter = keys.iterator();
                while (iter.hasNext()) {
                    String key = iter.next();
                    if ("content-length".equalsIgnoreCase(key)) {
                        return Long.parseLong(this.headers.get(key));
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return this.contentLength;
    }

    /**
     * Tries the cheapest source first: the length of bytes already read, then the declared length,
     * and only then reads the whole body through getRawData. A result of -1 means there are no
     * bytes and no declared length.
     */
    public long getTrustedContentLength() {
        if (this.rawData != null) {
            return this.rawData.length;
        }

        long length = getContentLength();
        if (length >= 0) {
            return length;
        } else {
            byte[] data = getRawData();
            if (data == null) {
                return -1;
            } else {
                return data.length;
            }
        }
    }


    /**
     * 获取返回数据
     * 耗时操作
     *
     * @return 返回bytes
     */
    public synchronized byte[] getRawData() {
        if (this.rawData != null) {
            return this.rawData;
        } else {
            // On IOException the error is stored in throwable and null is returned. rawData stays
            // null, so a later call reads from the stream again.
            if (this.body != null) {
                try {
                    this.rawData = NetIOUtils.toByteArray(this.body);
                } catch (IOException e) {
                    this.throwable = e;
                }
            }
            return this.rawData;
        }
    }

    /**
     * 获取返回String
     * 耗时操作
     *
     * @return 返回的string
     */
    public String getStringBody() {
        if (this.stringBody != null) {
            return this.stringBody;
        }
        // Bytes are decoded with the platform default charset. The empty string returned for
        // missing data is not cached.
        byte[] data = getRawData();
        if (data != null) {
            this.stringBody = string(data);
            return this.stringBody;
        }
        return "";
    }


    private String string(byte[] bytes) {
        try {
            return new String(bytes);
        } catch (Throwable ignored) { }
        return "";
    }
}
