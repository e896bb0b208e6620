/*
 * Adapts the account SDK's INetWork interface onto the Retrofit-based TTNet stack. Each interface
 * method converts TTHeader lists into legacy headers and then calls an overload. The overload
 * splits the URL into a domain, a path and query parameters, builds a service for that domain,
 * adds the app's common parameters and runs the call synchronously on the calling thread. The
 * SsResponse is then converted back into a TTResponse. The overloads return null instead of
 * throwing when the URL is empty or unparseable or no service is created; exceptions from the call
 * itself reach the caller, and checkResponseException maps them to account error codes.
 */
package com.bytedance.auto.lite.account.core;

import android.content.Context;
import android.util.Pair;

import androidx.collection.ArrayMap;

import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.mime.TypedFile;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.mime.TypedString;
import com.bytedance.sdk.account.INetWork;
import com.bytedance.ttnet.INetworkApi;
import com.bytedance.ttnet.http.IRequestHolder;
import com.bytedance.ttnet.http.RequestContext;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.ss.android.TTHeader;
import com.ss.android.TTResponse;
import com.ss.android.http.legacy.Header;
import com.ss.android.http.legacy.message.BasicHeader;
import com.ss.android.http.legacy.message.BasicNameValuePair;
import com.ss.android.http.legacy.message.HeaderGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NetWorkClient implements INetWork {

    /**
     * These are the names of the response headers that executeGet copies into a caller's
     * HeaderGroup; the copy matches the same names case-insensitively.
     */
    public static final String HNAME_ETAG = "ETag";
    public static final String HNAME_LAST_MODIFIED = "Last-Modified";
    public static final String HNAME_CACHE_CONTROL = "Cache-Control";

    /**
     * Turns an SsResponse into a TTResponse and returns null for a null response; without a raw
     * response the url is empty and the status is -1, and null header entries are dropped.
     */
    private TTResponse convertResponse(SsResponse ssResponse) {
        if (ssResponse != null) {
            int status = -1;
            String url = "";
            if (ssResponse.raw() != null) {
                url = ssResponse.raw().getUrl();
                status = ssResponse.raw().getStatus();
            }
            List<TTHeader> ttHeaders = new ArrayList<>();
            List<com.bytedance.retrofit2.client.Header> bdHeaders = ssResponse.headers();
            if (bdHeaders != null && bdHeaders.size() > 0) {
                for (com.bytedance.retrofit2.client.Header header : bdHeaders) {
                    if (header != null) {
                        TTHeader ttHeader = new TTHeader(header.getName(), header.getValue());
                        ttHeaders.add(ttHeader);
                    }
                }
            }

            return new TTResponse(url, status, ttHeaders, (String) ssResponse.body());
        }
        return null;
    }

    /**
     * Copies TTHeaders into BasicHeaders; a null or empty list gives an empty list rather than
     * null, and null entries are skipped, so callers can pass the result on without checking it.
     */
    private List<com.ss.android.http.legacy.Header> convertHeader(List<TTHeader> ttHeaders) {
        List<com.ss.android.http.legacy.Header> bdHeaders = new ArrayList<>();
        if (ttHeaders != null && !ttHeaders.isEmpty()) {
            for (TTHeader ttHeader : ttHeaders) {
                if (ttHeader != null) {
                    com.ss.android.http.legacy.Header bdHeader = new BasicHeader(ttHeader.getName(),
                            ttHeader.getValue());
                    bdHeaders.add(bdHeader);
                }
            }
        }

        return bdHeaders;
    }

    /**
     * Runs with the query-param, user-info and limited flags on, with no HeaderGroup and no
     * request context, so cache headers are not collected.
     */
    @Override
    public TTResponse executeGet(int timeoutMs, String url, List<TTHeader> headers) throws Exception {
        List<com.ss.android.http.legacy.Header> bdHeaders = convertHeader(headers);
        return convertResponse(executeGet(timeoutMs, url, true, true, bdHeaders, null, true, null));
    }

    /**
     * Returns null when api is empty, when UrlUtils cannot split it into a domain and path pair,
     * or when no service is created for the domain; otherwise it returns the synchronous response.
     * The query parameters that parseUrl moves into urlParams are sent separately from the path.
     */
    public SsResponse executeGet(int connTimeOut, String api, boolean autoAddParams, boolean limited,
            List<com.ss.android.http.legacy.Header> headers,
            HeaderGroup headerGroup, boolean addUserInfo, RequestContext reqContext) throws Exception {
        if (StringUtils.isEmpty(api)) {
            return null;
        } else {
            SsResponse<String> httpResponse = null;
            ArrayMap<String, String> urlParams = new ArrayMap<>();
            Pair<String, String> urlParts = UrlUtils.parseUrl(api, urlParams);
            if (urlParts == null) return null;
            String domain = urlParts.first;
            String path = urlParts.second;
            INetworkApi service = RetrofitUtils.createSsService(domain, INetworkApi.class);
            // Null entries in headers are skipped while they are converted to Retrofit headers.
            List<com.bytedance.retrofit2.client.Header> requestHeaders = new LinkedList<>();
            if (headers != null && !headers.isEmpty()) {
                for (com.ss.android.http.legacy.Header header : headers) {
                    if (header != null) {
                        requestHeaders.add(
                                new com.bytedance.retrofit2.client.Header(header.getName(),
                                        ((com.ss.android.http.legacy.Header) header).getValue()));
                    }
                }
            }

            if (service != null) {
                // Common parameters are added to the path string before the call, separately from
                // the parsed urlParams.
                path = CubeAppLogger.addNetCommonParams(path, true);
                httpResponse = service.doGet(limited, connTimeOut, path, urlParams,
                        requestHeaders, reqContext)
                        .execute();

                // Only ETag, Last-Modified and Cache-Control are copied, compared
                // case-insensitively; for example, a response carrying etag: v1 and Set-Cookie
                // adds just the etag header to headerGroup.
                if (headerGroup != null) {
                    List<com.bytedance.retrofit2.client.Header> responseHeaders = httpResponse.headers();
                    if (responseHeaders != null && !responseHeaders.isEmpty()) {
                        for (com.bytedance.retrofit2.client.Header responseHeader : responseHeaders) {
                            String headerName = responseHeader.getName();
                            if ("ETag".equalsIgnoreCase(headerName) || "Last-Modified".equalsIgnoreCase(
                                    headerName) || "Cache-Control".equalsIgnoreCase(headerName)) {
                                headerGroup.addHeader(
                                        new BasicHeader(responseHeader.getName(), responseHeader.getValue()));
                            }
                        }
                    }
                }
            }

            return httpResponse;
        }
    }

    @Override
    public int checkResponseException(Context context, Throwable throwable) {
        int errCode = 0;
        if (throwable instanceof HttpResponseException) {
            int statusCode = ((HttpResponseException) throwable).getStatusCode();
            if (statusCode == 503) {
                errCode = -19;
            } else {
                errCode = -16;
            }
        }
        return errCode;
    }

    /**
     * params must not be null, because its entries are iterated directly; each entry becomes a
     * name-value pair for the list overload.
     */
    @Override
    public TTResponse executePost(int connTimeOut, String api, Map<String, String> params,
            List<TTHeader> headers) throws Exception {
        List<BasicNameValuePair> requestParams = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            requestParams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        List<com.ss.android.http.legacy.Header> bdHeaders = convertHeader(headers);
        return convertResponse(executePost(connTimeOut, api, requestParams, bdHeaders));
    }

    /**
     * Posts form fields with no cancel holder and no request context.
     */
    public SsResponse executePost(int connTimeOut, String api, List<BasicNameValuePair> params,
            List<com.ss.android.http.legacy.Header> headers) throws Exception {
        return executePost(connTimeOut, api, params, null, null, headers);
    }

    /**
     * Form fields go into an ArrayMap, so a repeated name keeps its last value (pairs a=1 then a=2
     * send a=2); common parameters are then added to the same body map before the call.
     */
    public SsResponse executePost(int connTimeOut, String api, List<BasicNameValuePair> params,
            IRequestHolder[] requestHolders, RequestContext requestContext,
            List<com.ss.android.http.legacy.Header> headers) throws Exception {
        if (StringUtils.isEmpty(api)) {
            return null;
        } else {
            ArrayMap<String, String> urlParams = new ArrayMap<>();
            Pair<String, String> urlParts = UrlUtils.parseUrl(api, urlParams);
            if (urlParts == null) return null;
            String domain = urlParts.first;
            String path = urlParts.second;
            INetworkApi service = RetrofitUtils.createSsService(domain, INetworkApi.class);
            List<com.bytedance.retrofit2.client.Header> requestHeaders = new LinkedList<>();
            if (headers != null && headers.size() != 0) {
                for (com.ss.android.http.legacy.Header header : headers) {
                    if (header != null) {
                        requestHeaders.add(
                                new com.bytedance.retrofit2.client.Header(header.getName(),
                                        ((com.ss.android.http.legacy.Header) header).getValue()));
                    }
                }
            }

            Map<String, String> body = new ArrayMap<>();
            if (params != null && !params.isEmpty()) {
                for (BasicNameValuePair nameValuePair : params) {
                    body.put(nameValuePair.getName(), nameValuePair.getValue());
                }
            }

            CubeAppLogger.putCommonParams(body, true);
            if (service != null) {
                Call<String> call = service.doPost(connTimeOut, path, urlParams,
                        body, requestHeaders, requestContext);
                // The cancel handle is placed in requestHolders[0] before execute blocks, which
                // lets another thread abort the call in progress; only the first slot is written.
                if (requestHolders != null && requestHolders.length > 0) {
                    requestHolders[0] = () -> call.cancel();
                }
                return call.execute();
            }

            return null;
        }
    }

    /**
     * Sends a multipart request built from caller-supplied parts. The common parameters are
     * written into the caller's data map as string parts, so this call changes that map and
     * replaces any caller part with the same name.
     */
    public SsResponse<String> executePost(int connTimeOut, String api, Map<String, TypedOutput> data,
            IRequestHolder[] requestHolders, Header... headers) throws Exception {
        if (StringUtils.isEmpty(api)) {
            return null;
        } else {
            ArrayMap<String, String> urlParams = new ArrayMap<>();
            Pair<String, String> urlParts = UrlUtils.parseUrl(api, urlParams);
            if (urlParts == null) return null;
            String domain = urlParts.first;
            String path = urlParts.second;
            INetworkApi service = RetrofitUtils.createSsService(domain, INetworkApi.class);
            List<com.bytedance.retrofit2.client.Header> requestHeaders = new LinkedList<>();
            if (headers != null && headers.length != 0) {
                for (Header header : headers) {
                    requestHeaders.add(new com.bytedance.retrofit2.client.Header(header.getName(),
                            header.getValue()));
                }
            }

            Map<String, String> map = new ArrayMap<>();
            CubeAppLogger.putCommonParams(map, true);
            if (!map.isEmpty()) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (entry == null) continue;
                    data.put(entry.getKey(), new TypedString(entry.getValue()));
                }
            }

            if (service != null) {
                Call<String> call = service.postMultiPart(connTimeOut, path, urlParams,
                        data, requestHeaders);
                if (requestHolders != null && requestHolders.length > 0) {
                    requestHolders[0] = () -> call.cancel();
                }
                return call.execute();
            }

            return null;
        }
    }

    /**
     * Wraps each param as a string part, adds the file under fileKey with no MIME type, then posts
     * as multipart. The file part is put last, so it replaces a param with the same key; headers
     * must not be null, because it is converted to an array.
     */
    public SsResponse<String> postFile(int connTimeOut, String api, String fileKey, String filePath,
            Map<String, String> params, IRequestHolder[] requestHolders,
            List<com.ss.android.http.legacy.Header> headers) throws Exception {
        if (StringUtils.isEmpty(api)) {
            return null;
        } else {
            Map<String, TypedOutput> data = new ArrayMap<>();
            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    data.put(entry.getKey(), new TypedString(entry.getValue()));
                }
            }

            TypedFile typedFile = new TypedFile(null, new File(filePath));
            data.put(fileKey, typedFile);
            return executePost(connTimeOut, api, data, requestHolders,
                    headers.toArray(new com.ss.android.http.legacy.Header[0]));
        }
    }

    /**
     * Goes through convertHeader, which never returns null, so the overload always receives a list
     * to convert into an array.
     */
    @Override
    public TTResponse postFile(int connTimeOut, String api, Map<String, String> params, String fileKey, String filePath,
            List<TTHeader> headers) throws Exception {
        List<com.ss.android.http.legacy.Header> bdHeaders = convertHeader(headers);
        return convertResponse(postFile(connTimeOut, api, fileKey, filePath, params, null, bdHeaders));
    }
}
