// Stand-in for the closed TTNet library: TTNet's app-wide switches (Cronet is never open here).
package com.bytedance.ttnet.config;

import android.content.Context;

public class AppConfig {
    private static volatile AppConfig sInstance;

    private AppConfig() {
    }

    public static AppConfig getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AppConfig.class) {
                if (sInstance == null) sInstance = new AppConfig();
            }
        }
        return sInstance;
    }

    public boolean isChromiumOpen() { return false; }
}
