/*
 * Hook methods stand in for the four registerReceiver overloads. Each hands control to the
 * intercepted original through Origin.call() and, if that fails, retries through
 * ReceiverRegisterCrashOptimizer with the same arguments. No state is kept here; whether the retry
 * happens depends only on whether ReceiverRegisterCrashOptimizer.fix has stored an application.
 */
package com.bytedance.sysoptimizer;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import me.ele.lancet.base.Origin;

/**
 * Each overload returns the result of Origin.call() cast to Intent. Only if that throws does it fall
 * back to the base-context registration, and only after fix() has run.
 */
public class ReceiverRegisterLancet {

    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        try {
            // Only Exception is caught, so an Error from the original call propagates untouched.
            return (Intent)Origin.call();
        } catch (Exception e) {
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                // fixedOpen has just returned true, so this path never reaches the optimizer's
                // null return; the result is whatever the base context returns.
                return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
            } else {
                // With no application stored, the caller receives the original failure as if there
                // were no hook.
                throw e;
            }
        }
    }

    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        try {
            return (Intent)Origin.call();
        } catch (Exception e) {
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter, flags);
            } else {
                throw e;
            }
        }
    }

    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        try {
            return (Intent)Origin.call();
        } catch (Exception e) {
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter, broadcastPermission, scheduler);
            } else {
                throw e;
            }
        }
    }

    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, int flags) {
        try {
            return (Intent)Origin.call();
        } catch (Exception e) {
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                // This follows the same pattern as the first overload, passing the permission,
                // handler and flags through in their original order.
                return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
            } else {
                throw e;
            }
        }
    }

}
