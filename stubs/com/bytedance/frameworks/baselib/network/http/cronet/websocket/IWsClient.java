// Stand-in for the closed TTNet library: a web socket client (message type 1 text, 2 binary).
package com.bytedance.frameworks.baselib.network.http.cronet.websocket;

import java.util.Map;

public interface IWsClient {
    void startConnection(String url, Map<String, String> headers);

    void stopConnection();

    boolean isConnected();

    boolean sendMessage(byte[] data, int textOrBinary);
}
