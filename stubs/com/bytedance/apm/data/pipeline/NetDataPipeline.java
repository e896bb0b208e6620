// Stand-in for the closed APM (Slardar) SDK: hands network SLA records to the registered listeners.
package com.bytedance.apm.data.pipeline;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class NetDataPipeline {
    private static final NetDataPipeline INSTANCE = new NetDataPipeline();
    private final CopyOnWriteArrayList<INetSlaInnerListener> listeners = new CopyOnWriteArrayList<>();

    public static NetDataPipeline getInstance() { return INSTANCE; }

    public void addNetSlaListener(INetSlaInnerListener l) { if (l != null) listeners.addIfAbsent(l); }

    public void removeNetSlaListener(INetSlaInnerListener l) { listeners.remove(l); }

    public void deliverNetSla(String url, JSONObject data) {
        for (INetSlaInnerListener l : listeners) l.deliver(url, data);
    }
}
