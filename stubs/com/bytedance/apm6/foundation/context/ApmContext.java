// Stand-in for the closed APM (Slardar) SDK: the APM 6 view of the APM context.
package com.bytedance.apm6.foundation.context;

import android.content.Context;

public final class ApmContext {
    private ApmContext() {
    }

    public static boolean isMainProcess() { return com.bytedance.apm.ApmContext.isMainProcess(); }

    public static Context getContext() { return com.bytedance.apm.ApmContext.getContext(); }
}
