package com.ss.android.ugc.aweme.simreporterdt.utils;

import java.util.concurrent.ExecutorService;

/** Runs report work on the executor it was given, or on the calling thread when there is none. */
public class ReportExecutorService {

    private final ExecutorService executor;

    public ReportExecutorService(ExecutorService executor) {
        this.executor = executor;
    }

    public void execute(Runnable task) {
        if (executor != null) {
            executor.execute(task);
        } else {
            task.run();
        }
    }
}
