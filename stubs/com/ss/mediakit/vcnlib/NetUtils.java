// Stand-in for the closed media data loader's network helper; it keeps the application context.
package com.ss.mediakit.vcnlib;

import android.content.Context;

public class NetUtils {
    private static volatile Context sContext;

    public static void setApplicationContext(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }
}
