// Stand-in for the closed APM (Slardar) SDK: watches the Java heap and tells the listener when it passes the configured share of the maximum.
package com.bytedance.memory;

import android.content.Context;

import com.bytedance.apm.core.IWidget;
import com.bytedance.memory.model.MemoryWidgetConfig;

import java.util.Timer;
import java.util.TimerTask;

public class MemoryWidget implements IWidget {
    public interface MemoryListener {
        void onHeapOverThreshold(long usedBytes, long maxBytes);
    }

    private final MemoryWidgetConfig config;
    private final MemoryListener listener;
    private Timer timer;

    public MemoryWidget(MemoryWidgetConfig config, MemoryListener listener) {
        this.config = config == null ? MemoryWidgetConfig.newBuilder().build() : config;
        this.listener = listener;
    }

    @Override public void init(Context context) {
    }

    @Override public synchronized void start() {
        if (timer != null || listener == null) return;
        timer = new Timer("MemoryWidget", true);
        timer.schedule(new TimerTask() {
            @Override public void run() { check(); }
        }, config.checkIntervalMs, config.checkIntervalMs);
    }

    /** Compares the heap in use with the threshold once. */
    public boolean check() {
        Runtime rt = Runtime.getRuntime();
        long used = rt.totalMemory() - rt.freeMemory();
        boolean over = used > rt.maxMemory() * config.heapRatioThreshold;
        if (over && listener != null) listener.onHeapOverThreshold(used, rt.maxMemory());
        return over;
    }

    @Override public synchronized void stop() {
        if (timer != null) timer.cancel();
        timer = null;
    }
}
