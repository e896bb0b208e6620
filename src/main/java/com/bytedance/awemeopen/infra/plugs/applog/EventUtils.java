/*
 * Merges JSON objects for events without overwriting: a colliding key is stored under a numbered
 * alias.
 */
package com.bytedance.awemeopen.infra.plugs.applog;

import java.util.Iterator;

import org.json.JSONObject;

public class EventUtils {

    /**
     * Returns key if it is free, otherwise the first free name from key_0 to key_9. For example,
     * with a and a_0 taken it returns a_1. If all ten are taken it logs an error and returns an
     * empty string.
     */
    public static String detectNotCollidedKey(JSONObject detectTarget, String key) {
        // 不冲突，直接使用
        if (!detectTarget.has(key)) return key;
        // 冲突则检测 key_x
        for (int i = 0; i < 10; i++) {
            String detectKey = key + "_" + i;
            if (!detectTarget.has(detectKey)) return detectKey;
        }
        SimpleLog.e("EventUtils", "not detect valid key");
        return "";
    }

    public static void putAll(JSONObject jsonObject, JSONObject newObj) {
        if (jsonObject == null || newObj == null) return;

        try {
            Iterator iterator = newObj.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // 不冲突，直接使用
                if (!jsonObject.has(key)) jsonObject.put(key, newObj.get(key));
                else {
                    // 冲突则检测 key_x
                    jsonObject.put(detectNotCollidedKey(jsonObject, key), newObj.get(key));
                }
            }
        } catch (Throwable e) {
            // A failure ends the merge midway and is only logged; keys already copied stay in
            // jsonObject.
            SimpleLog.e("EventUtils", e);
        }
    }
}
