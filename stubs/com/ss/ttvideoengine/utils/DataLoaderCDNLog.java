// Stand-in for the closed TTVideoEngine SDK's CDN log record passed to DataLoaderListener.
package com.ss.ttvideoengine.utils;

import org.json.JSONObject;

public class DataLoaderCDNLog {
    public String mUrl;
    public String mKey;

    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("url", mUrl);
            o.put("key", mKey);
        } catch (Exception ignored) {
        }
        return o;
    }
}
