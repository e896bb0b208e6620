/*
 * Looper dispatch listener that forwards each message's start and end to MethodCollector, and
 * reports itself valid only while MethodCollector.status is at least 1.
 */
package com.bytedance.apm.block.trace;

import android.os.Message;

import com.bytedance.monitor.collector.AbsLooperDispatchListener;

final class MethodCollector$1 extends AbsLooperDispatchListener {
    MethodCollector$1() {
    }

    public void dispatchStart(String x) {
        super.dispatchStart(x);
        MethodCollector.dispatchBegin();
    }

    public void dispatchEnd(String x, Message msg) {
        super.dispatchEnd(x, msg);
        MethodCollector.dispatchEnd();
    }

    public boolean isValid() {
        if (MethodCollector.sReleaseOnMainThread != null) {
            // Runs any pending main-thread release task once, then clears it so later isValid
            // calls skip it.
            MethodCollector.sReleaseOnMainThread.run();
            MethodCollector.sReleaseOnMainThread = null;
        }
        return MethodCollector.status >= 1;
    }
}
