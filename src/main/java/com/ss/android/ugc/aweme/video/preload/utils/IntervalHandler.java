package com.ss.android.ugc.aweme.video.preload.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task every intervalMs on the main looper between start() and stop(). Calling start()
 * while already running changes nothing; the first run comes one interval after start().
 */
public abstract class IntervalHandler {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;
    private final long intervalMs;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (IntervalHandler.this) {
                if (!running) {
                    return;
                }
            }
            task.run();
            synchronized (IntervalHandler.this) {
                if (running) {
                    handler.removeCallbacks(this);
                    handler.postDelayed(this, intervalMs);
                }
            }
        }
    };

    protected IntervalHandler(Runnable task, int intervalMs) {
        this.task = task;
        this.intervalMs = Math.max(1, intervalMs);
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        handler.postDelayed(tick, intervalMs);
    }

    public synchronized void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
