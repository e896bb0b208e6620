// Stand-in for the closed npth crash SDK: extra parameters merged into every crash report.
package com.bytedance.crash.runtime;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CommonParams {
    private static final Map<String, Object> MP_PARAMS = Collections.synchronizedMap(new HashMap<String, Object>());

    public static void setMPParams(Map<String, Object> params) {
        if (params != null) MP_PARAMS.putAll(params);
    }

    public static Map<String, Object> getMPParams() {
        synchronized (MP_PARAMS) {
            return new HashMap<>(MP_PARAMS);
        }
    }
}
