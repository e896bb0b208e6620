// Stand-in for the closed APM (Slardar) SDK: the stored method-key text, in the APM context's SharedPreferences (memory without a context).
package com.bytedance.apm.block.trace;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.apm.ApmContext;

public final class SPUtils {
    private static final String KEY = "method_keys";
    private static String sMemory = "";

    private SPUtils() {
    }

    private static SharedPreferences sp() {
        Context c = ApmContext.getContext();
        return c == null ? null : c.getSharedPreferences("apm_block_trace", Context.MODE_PRIVATE);
    }

    public static synchronized String getString() {
        SharedPreferences sp = sp();
        return sp == null ? sMemory : sp.getString(KEY, "");
    }

    public static synchronized void appendString2SP(String s) {
        if (s == null || s.isEmpty()) return;
        String next = getString() + s;
        SharedPreferences sp = sp();
        if (sp == null) sMemory = next;
        else sp.edit().putString(KEY, next).apply();
    }
}
