// Stand-in for the closed captcha (BdTuring) SDK: JSON helpers.
package com.bytedance.bdturing.utils;

import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** Puts the value, ignoring a JSONException (a null object or key does nothing). */
    public static void putValue(JSONObject json, String key, Object value) {
        if (json == null || key == null) return;
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }
}
