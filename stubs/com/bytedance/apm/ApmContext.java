// Stand-in for the closed APM (Slardar) SDK: the context APM runs in (set by Apm.init).
package com.bytedance.apm;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.ss.android.common.util.ToolUtils;

public final class ApmContext {
    private static volatile Context sContext;
    private static volatile Boolean sMainProcess;

    private ApmContext() {
    }

    public static void setContext(Context context) {
        sContext = context == null ? null : (context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static Context getContext() { return sContext; }

    /** True until a context says otherwise. */
    public static boolean isMainProcess() {
        Context c = sContext;
        if (c == null) return true;
        if (sMainProcess == null) sMainProcess = ToolUtils.isMainProcess(c);
        return sMainProcess;
    }

    public static boolean isDebugMode() {
        Context c = sContext;
        return c != null && (c.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
