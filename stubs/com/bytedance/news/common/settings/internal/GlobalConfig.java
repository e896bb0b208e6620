// Stand-in for the closed news settings SDK: the context the settings SDK runs in.
package com.bytedance.news.common.settings.internal;

import android.content.Context;

public final class GlobalConfig {
    private static volatile Context sContext;

    private GlobalConfig() {
    }

    public static void init(Context context) {
        sContext = context == null ? null : (context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static Context getContext() { return sContext; }
}
