/*
 * Adapts TTNet's websocket client to the SDK's AoWsClient by passing each call straight through.
 * The class keeps no state beyond the wrapped client.
 */
package com.bytedance.awemeopen.infra.plugs.ttnet;

import com.bytedance.awemeopen.servicesapi.network.AoWsClient;
import com.bytedance.frameworks.baselib.network.http.cronet.websocket.IWsClient;

import java.util.Map;

/**
 * AoWsClient over TTNet's IWsClient; the data types are the same numbers on both sides.
 */
public class BdpWsClientImpl implements AoWsClient {
    private final IWsClient wsClient;

    public BdpWsClientImpl(IWsClient wsClient) {
        this.wsClient = wsClient;
    }

    @Override
    public void connect(String url, Map<String, String> headers) {
        wsClient.startConnection(url, headers);
    }

    @Override
    public void close() {
        wsClient.stopConnection();
    }

    @Override
    public boolean isConnected() {
        return wsClient.isConnected();
    }

    @Override
    public boolean send(byte[] data, int dataType) {
        // The result is whatever sendMessage reports, and nothing is queued or retried here.
        return wsClient.sendMessage(data, dataType);
    }
}
