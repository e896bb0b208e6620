// Stand-in for the closed metasec security SDK: one MSManager per app id, created by init.
package com.bytedance.mobsec.metasec.ml;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MSManagerUtils {
    private static final Map<String, MSManager> MANAGERS = new ConcurrentHashMap<>();

    private MSManagerUtils() {
    }

    public static synchronized void init(Context context, MSConfig config) {
        if (config != null && config.appId != null && !MANAGERS.containsKey(config.appId)) MANAGERS.put(config.appId, new MSManager(config));
    }

    /** Null before init for that app id. */
    public static MSManager get(String appId) { return appId == null ? null : MANAGERS.get(appId); }
}
