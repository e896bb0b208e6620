// Stand-in for the closed TTNet library: receives a web socket's state changes, messages and feedback logs.
package com.bytedance.frameworks.baselib.network.http.cronet.websocket;

import org.json.JSONObject;

public interface IMessageReceiveListener {
    void onConnection(int state, String url, JSONObject extra);

    void onMessage(byte[] bytes, int textOrBinary);

    void onFeedBackLog(String log);
}
