// Stand-in for the closed common utility library: a task that start() runs on a shared background pool.
package com.bytedance.common.utility.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPlus implements Runnable {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ThreadPlus");
        t.setDaemon(true);
        return t;
    });
    private final Runnable target;

    public ThreadPlus() { this(null); }

    public ThreadPlus(Runnable target) { this.target = target; }

    public void start() { POOL.execute(this); }

    @Override
    public void run() {
        if (target != null) target.run();
    }

    public static void submitRunnable(Runnable r) { POOL.execute(r); }
}
