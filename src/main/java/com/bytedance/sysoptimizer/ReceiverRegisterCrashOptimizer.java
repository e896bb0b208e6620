/*
 * Keeps one process-wide Application so that receiver registration can be retried directly on its
 * base context. fix stores it and fixedOpen reports whether that has happened. Until then each
 * registerReceiver overload returns null; afterwards each passes its arguments unchanged to the
 * matching overload on the base context.
 */
package com.bytedance.sysoptimizer;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.annotation.Keep;

@Keep
public class ReceiverRegisterCrashOptimizer {
    /**
     * Set only by fix and never cleared here; no locking guards reads or writes.
     */
    private static Application sApplication;

    public static void fix(Application application) {
        sApplication = application;
    }

    public static boolean fixedOpen() {
        return sApplication != null;
    }

    public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (sApplication == null) {
            return null;
        }
        // Registers on the base context rather than on the Application itself, so any
        // registerReceiver override on the Application is bypassed.
        return sApplication.getBaseContext().registerReceiver(receiver, filter);
    }

    public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (sApplication == null) {
            return null;
        }
        return sApplication.getBaseContext().registerReceiver(receiver, filter, flags);
    }

    public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        if (sApplication == null) {
            return null;
        }
        return sApplication.getBaseContext().registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }

    public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, int flags) {
        if (sApplication == null) {
            return null;
        }
        return sApplication.getBaseContext().registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
    }

}
