/*
 * Reads typed values from the settings JSON by following a path of enum keys, each turned into a
 * string with toString. Every typed getter first asks getLastJSONObject for the object that should
 * hold the last key, then reads that key with the matching org.json opt method. If the path cannot
 * be resolved or no keys are given, the getter returns the caller's default or an empty
 * collection. The first key is resolved through MiniAppSettingsHelper and deeper keys through
 * nested optJSONObject calls.
 */
package com.bytedance.awemeopen.infra.plugs.settings.service.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsDAO {

    private static final String TAG = "SettingsDAO";

    /**
     * 获取settings中的boolean值。
     *
     * @param context     application context
     * @param defaultBool defaultBool if not found key or json data, then return @defaultBool
     * @param keys        keys path, like 'a.b.c'
     */
    public static boolean getBoolean(Context context, boolean defaultBool, Enum... keys) {
        // optBoolean also accepts the strings "true" and "false" in any case; any other value type
        // gives defaultBool.
        JSONObject lastJsonObj = getLastJSONObject(context, keys);
        if (lastJsonObj != null && keys.length > 0)
            return lastJsonObj.optBoolean(keys[keys.length - 1].toString(), defaultBool);
        // Reached when the path breaks or keys is empty; an empty path never reads the root
        // object, even though getLastJSONObject returns it.
        return defaultBool;
    }

    public static double getDouble(Context context, double defaultDbl, Enum... keys) {
        JSONObject lastJsonObj = getLastJSONObject(context, keys);
        if (lastJsonObj != null && keys.length > 0)
            return lastJsonObj.optDouble(keys[keys.length - 1].toString(), defaultDbl);
        return defaultDbl;
    }

    public static int getInt(Context context, int defaultInt, Enum... keys) {
        // optInt converts numbers and numeric strings and truncates fractions, so a stored 3.9
        // comes back as 3.
        JSONObject lastJsonObj = getLastJSONObject(context, keys);
        if (lastJsonObj != null && keys.length > 0)
            return lastJsonObj.optInt(keys[keys.length - 1].toString(), defaultInt);
        return defaultInt;
    }

    /**
     * 获取settings json object.
     *
     * @param context application context
     * @param keys    keys path, like 'a.b.c'
     * @return always, never return null
     */
    public static JSONObject getJSONObject(Context context, Enum... keys) {
        // Resolves the whole path inside MiniAppSettingsHelper rather than through
        // getLastJSONObject.
        return MiniAppSettingsHelper.getSettingsNonNull(keys);
    }

    /**
     * Returns the object that should contain the last key, not the value itself. For keys a, b, c
     * it fetches "a" from the helper, then takes "b" with optJSONObject, and the caller reads "c"
     * from the result.
     */
    private static JSONObject getLastJSONObject(Context context, Enum... keys) {
        if (keys.length == 0) {
            return getSettingsJSONObject(context);
        }
        String key = keys[0].toString();
        JSONObject jsonObj = MiniAppSettingsHelper.getSettings(key);
        if (jsonObj == null) {
            // A single key that the helper cannot resolve falls back to the root settings, so the
            // caller then looks that key up at the top level.
            if (keys.length == 1) {
                return getSettingsJSONObject(context);
            }
            // For a longer path, a missing first segment ends the lookup and the caller returns
            // its default.
            return null;
        }
        // The loop stops one short of the last key, because that key names the value rather than
        // an object; with three keys it runs only for i = 1.
        for (int i = 1; i < keys.length - 1; i++) {
            // Catches a null from the previous step; a null produced by the final step is returned
            // as is.
            if (jsonObj == null) {
                return null;
            }
            key = keys[i].toString();
            jsonObj = jsonObj.optJSONObject(key);
        }
        return jsonObj;
    }

    /**
     * 获取settings string list.
     *
     * @param context application context
     * @param keys    keys path, like 'a.b.c'
     * @return always, never return null
     */
    public static List<String> getListString(Context context, Enum... keys) {
        JSONObject lastJsonObj = getLastJSONObject(context, keys);
        if (lastJsonObj != null && keys.length > 0) {
            JSONArray jsonArray = lastJsonObj.optJSONArray(keys[keys.length - 1].toString());
            // A missing key or a non-array value gives size 0 and therefore an empty list.
            int size = jsonArray == null ? 0 : jsonArray.length();
            ArrayList<String> result = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                result.add(jsonArray.optString(i));
            }
            return result;
        }
        return new ArrayList<>();
    }

    public static long getLong(Context context, long defaultLong, Enum... keys) {
        JSONObject lastJsonObj = getLastJSONObject(context, keys);
        if (lastJsonObj != null && keys.length > 0)
            return lastJsonObj.optLong(keys[keys.length - 1].toString(), defaultLong);
        return defaultLong;
    }

    /**
     * 获取settings string set.
     *
     * @param context application context
     * @param keys    keys path, like 'a.b.c'
     * @return always, never return null
     */
    public static Set<String> getSetString(Context context, Enum... keys) {
        JSONObject lastJsonObj = getLastJSONObject(context, keys);
        if (lastJsonObj != null && keys.length > 0) {
            JSONArray jsonArray = lastJsonObj.optJSONArray(keys[keys.length - 1].toString());
            int size = jsonArray == null ? 0 : jsonArray.length();
            // Duplicate entries collapse into one, and array order is not kept.
            Set<String> result = new HashSet<>();
            for (int i = 0; i < size; i++) {
                result.add(jsonArray.optString(i));
            }
            return result;
        }
        return new HashSet<>();
    }

    /**
     * 获取settings根json object.
     *
     * @param context application context
     */
    @Deprecated
    public static JSONObject getSettingsJSONObject(Context context) {
        return MiniAppSettingsHelper.getSettings();
    }

    public static String getString(Context context, String defaultStr, Enum... keys) {
        JSONObject lastJsonObj = getLastJSONObject(context, keys);
        if (lastJsonObj != null && keys.length > 0)
            return lastJsonObj.optString(keys[keys.length - 1].toString(), defaultStr);
        return defaultStr;
    }
}
