// Stand-in for the closed APM (Slardar) SDK: notified around each main-looper message dispatch while isValid() holds.
package com.bytedance.monitor.collector;

import android.os.Message;

public abstract class AbsLooperDispatchListener {
    private volatile boolean dispatching;

    public void dispatchStart(String x) { dispatching = true; }

    public void dispatchEnd(String x, Message msg) { dispatching = false; }

    public boolean isDispatching() { return dispatching; }

    public abstract boolean isValid();
}
