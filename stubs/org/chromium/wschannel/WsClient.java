// Stand-in for the closed TTNet Cronet web socket channel, done over OkHttp web sockets. States reported to
// onConnection: 1 connecting, 4 connected, 3 closed, 2 failed; onFeedBackLog carries {"ws_state":0|1|3,...}.
package org.chromium.wschannel;

import com.bytedance.frameworks.baselib.network.http.cronet.websocket.IMessageReceiveListener;
import com.bytedance.frameworks.baselib.network.http.cronet.websocket.IWsClient;
import com.bytedance.ttnet.okhttp.OkHttpSsClient;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class WsClient implements IWsClient {
    private final IMessageReceiveListener listener;
    private volatile WebSocket socket;
    private volatile boolean connected;
    private volatile String url;

    public WsClient(IMessageReceiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void startConnection(String url, Map<String, String> headers) {
        this.url = url;
        Request.Builder b = new Request.Builder().url(url);
        if (headers != null) for (Map.Entry<String, String> e : headers.entrySet()) b.addHeader(e.getKey(), e.getValue());
        listener.onConnection(1, url, null);
        socket = OkHttpSsClient.okHttpClient().newWebSocket(b.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                connected = true;
                listener.onConnection(4, WsClient.this.url, null);
                listener.onFeedBackLog(log(0, null, response == null ? "" : response.headers().toString()));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                listener.onMessage(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), 1);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                listener.onMessage(bytes.toByteArray(), 2);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                connected = false;
                listener.onConnection(3, WsClient.this.url, null);
                listener.onFeedBackLog(log(1, reason, null));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                connected = false;
                listener.onConnection(2, WsClient.this.url, null);
                listener.onFeedBackLog(log(3, String.valueOf(t), null));
            }
        });
    }

    private static String log(int state, String error, String responseHeader) {
        JSONObject o = new JSONObject();
        try {
            o.put("ws_state", state);
            if (error != null) o.put("ws_error", error);
            if (responseHeader != null) o.put("response_header", responseHeader);
            o.put("using_quic", false);
        } catch (JSONException ignored) {
        }
        return o.toString();
    }

    @Override
    public void stopConnection() {
        WebSocket s = socket;
        if (s != null) s.close(1000, "stop");
        connected = false;
    }

    @Override
    public boolean isConnected() { return connected; }

    @Override
    public boolean sendMessage(byte[] data, int textOrBinary) {
        WebSocket s = socket;
        if (s == null || !connected || data == null) return false;
        return textOrBinary == 1 ? s.send(new String(data, java.nio.charset.StandardCharsets.UTF_8)) : s.send(ByteString.of(data));
    }
}
