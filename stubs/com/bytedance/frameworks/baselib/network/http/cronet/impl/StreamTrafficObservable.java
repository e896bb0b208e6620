// Stand-in for the closed TTNet library: listeners told the traffic of streamed responses.
package com.bytedance.frameworks.baselib.network.http.cronet.impl;

import java.util.concurrent.CopyOnWriteArrayList;

public class StreamTrafficObservable {
    public interface Observer {
        void onStreamTrafficChanged(String url, long sent, long received, String contentType, String requestLog);
    }

    private static final StreamTrafficObservable INSTANCE = new StreamTrafficObservable();
    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();

    public static StreamTrafficObservable inst() { return INSTANCE; }

    public void addObserver(Observer o) { observers.addIfAbsent(o); }

    public void removeObserver(Observer o) { observers.remove(o); }

    public void onStreamTrafficChanged(String url, long sent, long received, String contentType, String requestLog) {
        for (Observer o : observers) o.onStreamTrafficChanged(url, sent, received, contentType, requestLog);
    }
}
