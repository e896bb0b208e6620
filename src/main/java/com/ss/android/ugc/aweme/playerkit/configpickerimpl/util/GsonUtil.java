/*
 * Converts a JSON element to the requested type with one shared Gson instance, logging the input
 * and returning null on any parse failure instead of throwing.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T convert(JsonElement jsonElement, Type type) {
        try {
            // The generic return is unchecked, so the caller's T must fit the Type it passes.
            T t = GSON.fromJson(jsonElement, type);
            return t;
        } catch (Throwable e) {
            DebugUtil.warnError("JSON parse error! check your config: " + jsonElement.toString());
            return null;
        }
    }
}
