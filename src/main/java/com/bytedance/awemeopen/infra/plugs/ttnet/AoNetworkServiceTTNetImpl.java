/*
 * Implements the host network service on top of TTNet's Retrofit stack and its Cronet WebSocket
 * client. request() splits the URL into a base and a relative path and builds a typed service for
 * the base. It then picks the HTTP verb, runs the call synchronously and copies the status,
 * headers and body stream into an AoResponse. upload() always POSTs through a progress-reporting
 * body and runs asynchronously, reporting through the UploadCallBack. Listener registration wraps
 * each listener in a global Retrofit interceptor, and createWsClient adapts Cronet connection
 * callbacks and feedback logs into state changes.
 */
package com.bytedance.awemeopen.infra.plugs.ttnet;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.awemeopen.servicesapi.network.AoCancelExecutor;
import com.bytedance.awemeopen.servicesapi.network.AoHostRequest;
import com.bytedance.awemeopen.servicesapi.network.AoNetworkService;
import com.bytedance.awemeopen.servicesapi.network.AoRequest;
import com.bytedance.awemeopen.servicesapi.network.AoResponse;
import com.bytedance.awemeopen.servicesapi.network.AoWsClient;
import com.bytedance.awemeopen.servicesapi.network.IAoHostNetCall;
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.frameworks.baselib.network.http.cronet.websocket.IMessageReceiveListener;
import com.bytedance.frameworks.baselib.network.http.cronet.websocket.IWsClient;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.ttnet.http.RequestContext;
import com.bytedance.ttnet.utils.RetrofitUtils;

import kotlin.jvm.functions.Function1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.chromium.wschannel.WsClient;
import org.json.JSONObject;

@BdpServiceImpl(
        services = AoNetworkService.class,
        desc = "",
        title = "基于TTNet",
        owner = "jane.doe",
        priority = -9)
public class AoNetworkServiceTTNetImpl implements AoNetworkService{
    private final static long MAX=Integer.MAX_VALUE;
    /**
     * Chunk size for draining the response stream in upload(); each read takes at most this many
     * bytes.
     */
    private static final int BUFFER_SIZE = 4096;

    /**
     * Used only in the ClassNotFoundException message raised when the WebSocket client class
     * cannot be loaded.
     */
    private static final String CRONET_CHANNEL_IMPL_CLASS = "org.chromium.wschannel.WsClient";

    /**
     * Maps each listener to the interceptor built for it, so removal unregisters that same
     * interceptor object. The map is also the lock that keeps it in step with RetrofitUtils'
     * interceptor list.
     */
    private HashMap<Function1<? super AoRequest, Unit>, Interceptor> mNetworkListenerRecords = new HashMap<>();
    /**
     * These values are written into the "__MP_TRANSPORT_PROTOCOL" field of the connected-state
     * extra JSON; QUIC is chosen when the feedback log has using_quic set.
     */
    public static final String TRANSPORT_PROTOCOL_TCP = "tcp";
    public static final String TRANSPORT_PROTOCOL_QUIC = "quic";


    /**
     * Maps the Cronet message kind to the socket data type passed to
     * OnStateChangeListener.onMessage. 1 and 2 pass through unchanged and any other value becomes
     * 0, so 5 yields 0.
     */
    private static int originType2SocketDataType(int originType) {
        if (originType == 1) {
            return 1;
        } else if (originType == 2) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public String getLibName() {
        return "ttnet";
    }

    @Override
    public int getNetworkType() {
        return 2;
    }

    @Override
    public void addNetworkRequestListener(final Function1<? super AoRequest, Unit> listener) {
        // The interceptor turns the outgoing TTNet request into an AoRequest with its headers,
        // method, URL and serialized body bytes. It hands that copy to the listener, then proceeds
        // with the original request unchanged, so the listener observes but cannot alter what is
        // sent.
        Interceptor interceptor = new Interceptor() {
            @Override
            public SsResponse intercept(Chain chain) throws IOException {
                Request request = chain.request();

                AoRequest aoRequest = new AoRequest();
                List<Header> headerList = request.getHeaders();
                if (headerList != null) {
                    for (Header header : headerList) {
                        aoRequest.addHeader(header.getName(), header.getValue());
                    }
                }
                aoRequest.setMethod(request.getMethod());
                aoRequest.setUrl(request.getUrl());
                // The body is written into a memory buffer to capture its bytes; requests without
                // a body leave the AoRequest data unset.
                if (request.getBody() != null) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    request.getBody().writeTo(bos);
                    aoRequest.setData(bos.toByteArray());
                }

                listener.invoke(aoRequest);

                return chain.proceed(request);
            }
        };
        // Storing the record and registering the interceptor under one lock keeps
        // removeNetworkRequestListener from seeing a half-registered listener.
        synchronized (mNetworkListenerRecords) {
            mNetworkListenerRecords.put(listener, interceptor);
            RetrofitUtils.addInterceptor(interceptor);
        }
    }

    @Override
    public void removeNetworkRequestListener(Function1<? super AoRequest, Unit> listener) {
        synchronized (mNetworkListenerRecords) {
            Interceptor interceptor = mNetworkListenerRecords.get(listener);
            // A listener that was never added, or was already removed, finds no interceptor and is
            // ignored.
            if (interceptor != null) {
                RetrofitUtils.removeInterceptor(interceptor);
                mNetworkListenerRecords.remove(listener);
            }
        }
    }

    /**
     * Carries the per-request connect, read and write timeouts and the force-handle-response flag
     * into TTNet. It returns null when aoRequest is null, so the call then runs without a request
     * context.
     */
    public RequestContext getRequestContext(AoRequest aoRequest) {
        RequestContext mRequestContext = null;
        if (aoRequest != null) {
            mRequestContext = new RequestContext();
            mRequestContext.timeout_connect = aoRequest.getConnectTimeOut();
            mRequestContext.timeout_read = aoRequest.getReadTimeOut();
            mRequestContext.timeout_write = aoRequest.getWriteTimeOut();
            mRequestContext.force_handle_response = aoRequest.isForceHandleResponse();
        }

        return mRequestContext;
    }

    @Override
    public IAoHostNetCall newCall(AoHostRequest hostRequest) {
        // "raw" 类型走原始请求，其余走 Retrofit
        if (TextUtils.equals("raw", hostRequest.getHeaders().getHeaderString("bdp_ttnet_request_type"))) {
            return new AoTTNetRawCall(hostRequest);
        }
        return new AoTTNetRetrofitCall(hostRequest);
    }

    @Override
    public AoResponse request(AoRequest aoRequest) {
        final AoResponse response = new AoResponse();
        // An empty or null URL returns at once with only a message set; no call is made and no
        // code is assigned.
        if (StringUtils.isEmpty(aoRequest.getUrl())) {
            response.setMessage("url is null");
            return response;
        }

        byte[] data = aoRequest.getData();
        // A null payload becomes an empty array because the body-carrying verbs wrap the data in a
        // TypedByteArray.
        if (data == null) {
            data = new byte[0];
        }
        RequestContext mRequestContext = getRequestContext(aoRequest);

        List<Header> header = new ArrayList<>();
        if (aoRequest.getHeaders() != null && !aoRequest.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> entry : aoRequest.getHeaders().entrySet()) {
                header.add(new Header(entry.getKey(), entry.getValue()));
            }
        }
        // Passed into UrlUtils.parseUrl and then sent with the call as query parameters;
        // LinkedHashMap keeps them in insertion order.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        Pair<String, String> urlPair;
        try {
            // parseUrl yields a pair: first is the base URL used to build the service, second is
            // the relative path given to each verb method.
            urlPair = UrlUtils.parseUrl(aoRequest.getUrl(), params);
        } catch (IOException e) {
            response.setMessage(e.getClass() + ":" + e.getMessage() + "," + -1);
            response.setCode(-1);
            response.setThrowable(e);
            return response;
        }
        String baseUrl = urlPair.first;
        String relUrl = urlPair.second;
        BdpNetworkTTNetApi ttNetApi = RetrofitUtils.createSsService(baseUrl, BdpNetworkTTNetApi.class);
        // If no service can be built, the empty response is returned without a code or message.
        if (ttNetApi == null) {
            return response;
        }
        Call<TypedInput> rawCall = null;
        // GET and HEAD send no body. Any method name not listed here, including "POST", falls to
        // the default branch and is sent as a POST with the payload.
        switch (aoRequest.getMethod()) {
            case "GET":
                if (aoRequest.isResponseStreaming()) {
                    rawCall = ttNetApi.getStream(Integer.MAX_VALUE, relUrl, params, header, mRequestContext, aoRequest.isNeedAddCommonParam());
                } else {
                    rawCall = ttNetApi.getRaw(Integer.MAX_VALUE, relUrl, params, header, mRequestContext, aoRequest.isNeedAddCommonParam());
                }
                break;
            case "DELETE":
                rawCall = ttNetApi.delete(Integer.MAX_VALUE, relUrl, params, new TypedByteArray(null, data), header, mRequestContext, aoRequest.isNeedAddCommonParam());
                break;
            case "PATCH":
                rawCall = ttNetApi.patch(Integer.MAX_VALUE, relUrl, params, new TypedByteArray(null, data), header, mRequestContext, aoRequest.isNeedAddCommonParam());
                break;
            case "HEAD":
                // 只有 HEAD 需要设置 Accept-Encoding: identity
                header.add(new Header("Accept-Encoding", "identity"));
                rawCall = ttNetApi.head(Integer.MAX_VALUE, relUrl, params, header, mRequestContext, aoRequest.isNeedAddCommonParam());
                break;
            case "PUT":
                rawCall = ttNetApi.put(Integer.MAX_VALUE, relUrl, params, new TypedByteArray(null, data), header, mRequestContext, aoRequest.isNeedAddCommonParam());
                break;
            case "OPTIONS":
                rawCall = ttNetApi.options(Integer.MAX_VALUE, relUrl, params, new TypedByteArray(null, data), header, mRequestContext, aoRequest.isNeedAddCommonParam());
                break;
            default:
                rawCall = ttNetApi.post(Integer.MAX_VALUE, relUrl, params, new TypedByteArray(null, data), header, mRequestContext, aoRequest.isNeedAddCommonParam());
                break;
        }

        try {
            // The cancel executor holds the call only weakly, so it does not keep a finished call
            // alive; once the call is collected, cancelling does nothing.
            final WeakReference<Call<TypedInput>> callRef = new WeakReference<>(rawCall);
            aoRequest.setCancelExecutor(new AoCancelExecutor() {
                @Override
                public void doCancel() {
                    Call<TypedInput> call = callRef.get();
                    if (call != null) {
                        call.cancel();
                    }
                }
            });
            // execute() blocks the current thread until the response arrives or an exception
            // reaches the catch blocks below.
            SsResponse<TypedInput> ssResponse = rawCall.execute();
            Response ttnetRsp = ssResponse.raw();

            List<Header> headerList = ttnetRsp.getHeaders();
            if (headerList != null) {
                for (Header rspHeader : headerList) {
                    String name = rspHeader.getName();
                    String value = rspHeader.getValue();
                    // Repeated header names are merged into one comma-joined value. Two
                    // "Set-Cookie" headers "a=1" and "b=2" become "a=1,b=2", and a key holding
                    // null is overwritten rather than joined.
                    if (response.getHeaders().containsKey(name)) {
                        if (response.getHeaders().get(name) == null) {
                            response.getHeaders().put(name, value);
                        } else {
                            response.getHeaders().put(name, response.getHeaders().get(name) + "," + value);
                        }
                    } else {
                        response.getHeaders().put(name, value);
                    }
                }
            }

            response.setCode(ssResponse.code());
            response.setMessage(ttnetRsp.getReason());
            // A 2xx status reads body(). Every other status uses errorBody(). The stream is handed
            // to the caller unread.
            if (ssResponse.isSuccessful()) {
                if(ssResponse.body() == null) {
                    response.setBody("", 0, null);
                    return response;
                }
                // A non-null body that is not a TypedInput returns with the code, message and
                // headers set but no body and no content length.
                if (ssResponse.body() instanceof TypedInput) {
                    TypedInput typedInput = (TypedInput) ssResponse.body();
                    response.setBody(typedInput.mimeType(), ttnetRsp.getBody().length(), typedInput.in());
                } else {
                    return response;
                }
            } else {
                if (ssResponse.errorBody() == null) {
                    response.setBody("", 0, null);
                    return response;
                }
                if (ssResponse.errorBody() instanceof TypedInput) {
                    TypedInput typedInput = ssResponse.errorBody();
                    response.setBody(typedInput.mimeType(), ttnetRsp.getBody().length(), typedInput.in());
                } else {
                    return response;
                }
            }
            // This is reached only after a body has been set. A successful response takes its
            // length from the raw TTNet body, any other from the error body.
            response.setContentLength(ssResponse.isSuccessful() ? ttnetRsp.getBody().length() : ssResponse.errorBody().length());
        } catch (HttpResponseException e) {
            response.setMessage(e.getClass() + ":" + e.getMessage() + "," + e.getStatusCode());
            response.setCode(e.getStatusCode());
            response.setThrowable(e);
        } catch (CronetIOException e) {
            response.setMessage(e.getClass() + ":" + e.getMessage() + "," + e.getStatusCode());
            response.setCode(e.getStatusCode());
            response.setThrowable(e);
        } catch (Exception e) {
            response.setMessage(e.getClass() + ":" + e.getMessage() + "," + -1);
            response.setCode(-1);
            response.setThrowable(e);
        }

        return response;
    }

    @Override
    public void upload(AoRequest aoRequest, final UploadCallBack callBack) {
        if (StringUtils.isEmpty(aoRequest.getUrl())) {
            callBack.onFail(null, -1, "url is null");
            return;
        }
        RequestContext mRequestContext = getRequestContext(aoRequest);
        List<Header> header = new ArrayList<>();
        if (aoRequest.getHeaders() != null && !aoRequest.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> entry : aoRequest.getHeaders().entrySet()) {
                header.add(new Header(entry.getKey(), entry.getValue()));
            }
        }
        byte[] data = aoRequest.getData();
        if (data == null) {
            data = new byte[0];
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        Pair<String, String> urlPair;
        try {
            urlPair = UrlUtils.parseUrl(aoRequest.getUrl(), params);
        } catch (IOException e) {
            callBack.onFail(e, -1, e.getClass() + ":" + e.getMessage() + "," + -1);
            return;
        }
        String host = urlPair.first;
        String url = urlPair.second;
        String baseUrl = host;
        BdpNetworkTTNetApi ttNetApi = RetrofitUtils.createSsService(baseUrl, BdpNetworkTTNetApi.class);
        if (ttNetApi == null) {
            callBack.onFail(null, -1, "service is null");
            return;
        }
        Call<TypedInput> rawCall = ttNetApi.post(Integer.MAX_VALUE, url, params, new AoTypedByteArray(null, data, callBack), header, mRequestContext,
                aoRequest.isNeedAddCommonParam());
        final WeakReference<Call<TypedInput>> callRef = new WeakReference<>(rawCall);
        aoRequest.setCancelExecutor(new AoCancelExecutor() {
            @Override
            public void doCancel() {
                Call<TypedInput> call = callRef.get();
                if (call != null) {
                    call.cancel();
                }
            }
        });
        // enqueue returns immediately, so every callback below runs later on the executor TTNet
        // provides for the call.
        rawCall.enqueue(new Callback<TypedInput>() {
            @Override
            public void onFailure(Call<TypedInput> call, Throwable throwable) {
                // A cancelled call is reported as "abort" with no throwable, which keeps user
                // cancellation apart from network errors.
                if (!call.isCanceled()) {
                    callBack.onFail(throwable, -1, throwable.getMessage());
                } else {
                    callBack.onFail(null, -1, "abort");
                }
            }

            @Override
            public void onResponse(Call<TypedInput> call, SsResponse<TypedInput> ssResponse) {
                try {
                    String response = "";
                    byte[] buffer = new byte[BUFFER_SIZE];
                    List<Header> headers = ssResponse.raw().getHeaders();
                    TypedInput typedInput;
                    // Statuses 200 to 299 read body(), every other status reads errorBody(). A
                    // null stream throws here, and the outer catch turns that into onFail.
                    if (ssResponse.code() >= 200 && ssResponse.code() < 300) {
                        typedInput = (TypedInput) ssResponse.body();
                    } else {
                        typedInput = ssResponse.errorBody();
                    }
                    InputStream is = typedInput.in();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    int rc;
                    try {
                        // Reads until read() returns 0 or -1, appending each chunk to the buffer.
                        // The finally block closes the stream even when a read throws.
                        do {
                            rc = is.read(buffer, 0, BUFFER_SIZE);
                            if (rc > 0) {
                                bos.write(buffer, 0, rc);
                            }
                        } while (rc > 0);
                    } finally {
                        is.close();
                    }
                    // The bytes are decoded with the platform default charset.
                    response = new String(bos.toByteArray());
                    Map<String, String> rspHeaders = new LinkedHashMap<>();
                    if (headers != null) {
                        for (Header header : headers) {
                            String name = header.getName();
                            String value = header.getValue();
                            // Duplicate header names are joined with commas as in request(); a
                            // prior null value is replaced by the new one.
                            if (rspHeaders.containsKey(name)) {
                                if (rspHeaders.get(name) != null) {
                                    value = rspHeaders.get(name) + "," + value;
                                }
                            }
                            rspHeaders.put(name, value);
                        }
                    }

                    // Headers reach the callback as Map.toString(), for example
                    // "{Content-Type=text/plain, Set-Cookie=a=1,b=2}", not as JSON.
                    callBack.onSuccess(ssResponse.code(), response, rspHeaders.toString(), null);
                } catch (Throwable e) {
                    callBack.onFail(e, -1, e.getMessage());
                }
            }
        });
    }

    /**
     * Builds the Cronet WebSocket client through its IMessageReceiveListener constructor. If
     * loading the WsClient class literal fails, the finally block replaces that error with a
     * ClassNotFoundException. It returns null when the instance is not an IWsClient.
     */
    private static IWsClient tryResolveWsClient(final IMessageReceiveListener receiveListener) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class<?> cronetWsClientClz = null;
        try {
            cronetWsClientClz = WsClient.class;
        } finally {
            if (null == cronetWsClientClz) {
                throw new ClassNotFoundException(CRONET_CHANNEL_IMPL_CLASS + " class not found");
            }
        }

        Object wsClientInstance = cronetWsClientClz.getDeclaredConstructor(IMessageReceiveListener.class)
                .newInstance(receiveListener);
        if (wsClientInstance instanceof IWsClient) {
            return (IWsClient) wsClientInstance;
        }
        return null;
    }

    @Override
    public AoWsClient createWsClient(final AoWsClient.OnStateChangeListener listener) {
        IWsClient wsClientImpl = null;
        try {
            wsClientImpl = tryResolveWsClient(new IMessageReceiveListener() {
                private final int STATE_CONNECTED = 4;
                private final int STATE_CLOSED = 3;
                private final int STATE_FAILED = 2;

                private String mJSON;
                private String mURL;

                @Override
                public void onConnection(int state, String url, JSONObject extra) {
                    if (listener == null) {
                        return;
                    }
                    // A null extra is reported as "{}" so the listener always receives a JSON
                    // text.
                    String extraStr = extra != null ? String.valueOf(extra) : "{}";
                    if (state == STATE_CONNECTED || state == STATE_CLOSED || state == STATE_FAILED) {
                        mURL = url;
                        mJSON = extraStr;
                    } else {
                        listener.onConnStateChange(state, url, extraStr);
                    }
                }

                @Override
                public void onMessage(byte[] bytes, int textOrBinary) {
                    if (listener == null) {
                        return;
                    }
                    listener.onMessage(bytes, originType2SocketDataType(textOrBinary));
                }

                @Override
                public void onFeedBackLog(String log) {
                    if (listener == null) {
                        return;
                    }

                    // Logs without a "ws_state" field read as -1 and are ignored.
                    JSONObject logObj = JsonUtils.safeToJsonObj(log);
                    int stateVal = logObj.optInt("ws_state", -1);
                    if (stateVal == -1) {
                        return;
                    }

                    // ws_state 0 is reported as connected, using the URL and extra saved in
                    // onConnection. The extra gains the response header, the transport protocol
                    // and the whole log under "__MP_"-prefixed keys.
                    if (stateVal == 0) {
                        String transportProtocol = TRANSPORT_PROTOCOL_TCP;
                        if (logObj.optBoolean("using_quic")) {
                            transportProtocol = TRANSPORT_PROTOCOL_QUIC;
                        }

                        JSONObject extraObj = JsonUtils.safeToJsonObj(mJSON);
                        JsonUtils.safePutStr(extraObj, "__MP_RESP_HEADER", logObj.optString("response_header"));
                        JsonUtils.safePutStr(extraObj, "__MP_TRANSPORT_PROTOCOL", transportProtocol);
                        JsonUtils.safePutObj(extraObj, "__MP_LOG", logObj);

                        listener.onConnStateChange(STATE_CONNECTED, mURL, String.valueOf(extraObj));
                    } else if (stateVal == 1 || stateVal == 3) {
                        String error = logObj.optString("ws_error");
                        listener.onConnStateChange(STATE_CLOSED, mURL, error);
                    }
                }
            });
        } catch (Throwable ignored) {
        }
        if (wsClientImpl == null) {
            return null;
        }
        return new BdpWsClientImpl(wsClientImpl);
    }
}
