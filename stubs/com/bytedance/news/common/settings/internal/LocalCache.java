// Stand-in for the closed news settings SDK: the last settings per config id, kept in the app's SharedPreferences.
package com.bytedance.news.common.settings.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.news.common.settings.api.SettingsData;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalCache {
    private static volatile LocalCache sInstance;
    private final SharedPreferences prefs;

    private LocalCache(Context context) {
        prefs = context.getSharedPreferences("news_settings_cache", Context.MODE_PRIVATE);
    }

    public static LocalCache getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LocalCache.class) {
                if (sInstance == null) sInstance = new LocalCache(context);
            }
        }
        return sInstance;
    }

    public void saveSettingsData(SettingsData data, String id) {
        prefs.edit().putString("app_" + id, data.getAppSettings().toString()).putString("user_" + id, data.getUserSettings().toString()).apply();
    }

    /** Null when nothing was saved for the id. */
    public SettingsData getLocalSettingsData(String id) {
        String app = prefs.getString("app_" + id, null);
        if (app == null) return null;
        try {
            return new SettingsData(new JSONObject(app), new JSONObject(prefs.getString("user_" + id, "{}")));
        } catch (JSONException e) {
            return null;
        }
    }
}
