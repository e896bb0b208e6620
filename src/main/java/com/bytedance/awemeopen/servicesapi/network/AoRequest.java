/*
 * Describes one outgoing network request as a mutable builder. Chained setters record the method,
 * URL, headers, body bytes, timeouts, flags and an origin tag, and getters read them back;
 * getMethod and getUrl substitute defaults for empty values. Headers live in one map whose keys
 * are stored as given. Lookups and replacement compare names ignoring case, while addHeader merges
 * only on an exact-key match. Cancellation goes to an optional AoCancelExecutor, which cancel()
 * invokes if one is attached.
 */
package com.bytedance.awemeopen.servicesapi.network;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AoRequest {

    /**
     * Tags which part of the program issued the request; getValue returns the lowercase string
     * each constant was built with, which equals its constant name.
     */
    public enum FromSource {
        /**
         * bdp发起的请求
         */
        bdp("bdp"),
        /**
         * 预取发起的请求
         */
        prefetch("prefetch"),
        /**
         * cp发起请求
         */
        cp("cp"),
        /**
         * 内部请求
         */
        inner("inner"),
        /**
         * 下载
         */
        download("download"),
        /**
         * 日志
         */
        sentry("sentry"),
        /**
         * 拉流
         */
        stream("stream"),
        /**
         * 图片
         */
        image("image"),
        /**
         * 配置
         */
        settings("settings"),
        /**
         * 上传
         */
        upload("upload"),
        /**
         * 广告
         */
        ad("ad"),
        /**
         * 快捷方式
         */
        shortcut("shortcut"),
        /**
         * loader
         */
        loader("loader"),
        /**
         * 定位
         */
        locate("locate"),
        /**
         * dns查询
         */
        dns("dns"),

        /**
         * 权限
         */
        permission("permission"),

        /**
         * 平台发起的请求
         */
        platform("platform"),

        /**
         * openData
         */
        opendata("opendata"),

        /**
         * 启动
         */
        launch("launch"),
        /**
         * 插件
         */
        plugin("plugin"),
        /**
         * 网络总线
         */
        netbus("netbus"),

        sonic("sonic"),

        /**
         * 宿主测试网络功能使用
         */
        test("test"),

        empty("empty");

        private final String fromSource;

        FromSource(String from) {
            this.fromSource = from;
        }

        public String getValue() {
            return fromSource;
        }
    }

    /**
     * Method names for setMethod; GET is also the initial value of the method field.
     */
    public static final String GET = "GET";

    public static final String POST = "POST";

    public static final String DELETE = "DELETE";

    public static final String HEAD = "HEAD";

    public static final String PUT = "PUT";

    public static final String PATCH = "PATCH";

    public static final String OPTIONS = "OPTIONS";

    private String method = GET;

    private String url;

    private final Map<String, String> headers = new HashMap<>();

    /**
     * The three timeouts each start at 10 * 1000 = 10000, and configRequest overwrites them
     * together.
     */
    private long connectTimeOut = 10 * 1000;

    private long writeTimeOut = 10 * 1000;

    private long readTimeOut = 10 * 1000;

    private boolean needAddCommonParam = false;

    private boolean forceHandleResponse = true;

    private boolean responseStreaming = false;
    
    private boolean enableCache = false;

    private FromSource fromSource;

    private AoCancelExecutor mCancelExecutor;

    /**
     * Returns the body array exactly as passed to setData, not a copy, or null when none was set.
     */
    public byte[] getData() {
        return requestRawData;
    }

    private byte[] requestRawData;

    public AoRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public AoRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public AoRequest setNeedAddCommonParam(boolean needAddCommonParam) {
        this.needAddCommonParam = needAddCommonParam;
        return this;
    }

    public AoRequest setForceHandleResponse(boolean forceHandleResponse) {
        this.forceHandleResponse = forceHandleResponse;
        return this;
    }

    public AoRequest setResponseStreaming(boolean responseStreaming) {
        this.responseStreaming = responseStreaming;
        return this;
    }

    public AoRequest setConnectTimeOut(long connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
        return this;
    }

    public AoRequest setWriteTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public AoRequest setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public AoRequest setEnableCache(Boolean enableCache) {
        this.enableCache = enableCache;
        return this;
    }

    public AoRequest setData(byte[] body) {
        this.requestRawData = body;
        return this;
    }

    /**
     * An empty or null method yields POST, not the field's initial GET, so setMethod(null) turns
     * the request into a POST.
     */
    public String getMethod() {
        return TextUtils.isEmpty(method) ? POST : method;
    }

    /**
     * Never returns null; a missing URL reads as the empty string.
     */
    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public boolean isNeedAddCommonParam() {
        return needAddCommonParam;
    }

    public boolean isForceHandleResponse() {
        return forceHandleResponse;
    }

    public boolean isResponseStreaming() {
        return responseStreaming;
    }

    /**
     * Returns the live map, so changes made through it alter this request's headers.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Scans every entry ignoring case. If keys that differ only in case coexist, which one is
     * returned depends on HashMap iteration order. Returns null when nothing matches.
     */
    public String getHeader(String key) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public long getConnectTimeOut() {
        return connectTimeOut;
    }

    public long getWriteTimeOut() {
        return writeTimeOut;
    }

    public long getReadTimeOut() {
        return readTimeOut;
    }

    public boolean getEnableCache() {
        return enableCache;
    }

    public FromSource getFromSource() {
        return fromSource;
    }

    public AoRequest setFromSource(FromSource fromSource) {
        this.fromSource = fromSource;
        return this;
    }

    public AoRequest setCancelExecutor(AoCancelExecutor executor) {
        this.mCancelExecutor = executor;
        return this;
    }

    public AoRequest removeCancelExecutor() {
        this.mCancelExecutor = null;
        return this;
    }

    /**
     * Does nothing when no executor is attached, for example after removeCancelExecutor.
     */
    public void cancel() {
        if (mCancelExecutor != null) {
            mCancelExecutor.doCancel();
        }
    }

    public AoCancelExecutor getCancelExecutor() {
        return mCancelExecutor;
    }

    /**
     * Merges with an existing value only when the key matches exactly, including case. Adding
     * Accept=a then Accept=b stores a,b, but adding accept=c afterwards creates a separate entry.
     */
    public void addHeader(String key, String value) {
        if (headers.containsKey(key) && headers.get(key) != null) {
            String last = headers.get(key);
            value = last + "," + value;
        }

        headers.put(key, value);
    }

    /**
     * Removes every key equal to the name ignoring case, through the iterator so the map can be
     * changed while looping. The following addHeader then finds no exact match and stores the
     * value alone.
     */
    public void replaceHeader(String key, String value) {
        Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getKey().equalsIgnoreCase(key)) {
                iterator.remove();
            }
        }
        addHeader(key, value);
    }

    /**
     * A null map is ignored and the current headers stay. Otherwise all current headers are
     * dropped and the entries are copied in, so later changes to the argument do not affect this
     * request.
     */
    public AoRequest setHeaders(Map<String, String> headers) {
        if (headers == null) {
            return this;
        }
        this.headers.clear();
        this.headers.putAll(headers);

        return this;
    }

    /**
     * Overwrites the common-param flag, the cancel executor (even with null) and the three
     * timeouts from options. Method, URL, headers, body and the other flags are left unchanged.
     * options must be non-null.
     */
    public AoRequest configRequest(AoRequestOptions options) {
        needAddCommonParam = options.addCommonParams;
        mCancelExecutor = options.cancelExecutor;
        connectTimeOut = options.connectTimeout;
        readTimeOut = options.readTimeout;
        writeTimeOut = options.writeTimeout;
        return this;
    }
}
