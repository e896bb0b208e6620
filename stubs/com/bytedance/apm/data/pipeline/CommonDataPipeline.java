// Stand-in for the closed APM (Slardar) SDK: hands common monitor data to the one registered listener.
package com.bytedance.apm.data.pipeline;

import org.json.JSONObject;

public final class CommonDataPipeline {
    private static final CommonDataPipeline INSTANCE = new CommonDataPipeline();
    private volatile ICommonDataInnerListener listener;

    public static CommonDataPipeline getInstance() { return INSTANCE; }

    public void setCommonDataListener(ICommonDataInnerListener listener) { this.listener = listener; }

    public void deliver(String appId, String eventType, JSONObject data) {
        ICommonDataInnerListener l = listener;
        if (l != null) l.deliver(appId, eventType, data);
    }
}
