package com.bytedance.awemeopen.servicesapi.network;

import java.util.Map;

/**
 * A web socket client made by AoNetworkService.createWsClient. Messages are typed
 * SOCKET_DATA_TYPE_TEXT (1) or SOCKET_DATA_TYPE_BINARY (2); 0 is an unknown type.
 */
public interface AoWsClient {
    int SOCKET_DATA_TYPE_UNKNOWN = 0;
    int SOCKET_DATA_TYPE_TEXT = 1;
    int SOCKET_DATA_TYPE_BINARY = 2;

    void connect(String url, Map<String, String> headers);

    void close();

    boolean isConnected();

    /**
     * Returns false when the message could not be handed to the connection.
     */
    boolean send(byte[] data, int dataType);

    /**
     * Told of the connection's state (with the url and a json or error string) and of every
     * message that arrives.
     */
    interface OnStateChangeListener {
        void onConnStateChange(int state, String url, String extra);

        void onMessage(byte[] bytes, int dataType);
    }
}
