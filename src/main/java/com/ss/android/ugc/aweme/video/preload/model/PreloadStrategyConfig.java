/*
 * Stores the given list itself, not a copy; the no-argument constructor leaves it null until
 * setTasks, so readers of getTasks must handle null.
 */
package com.ss.android.ugc.aweme.video.preload.model;

import java.util.List;

/** The preload tasks handed to the engine's preload strategy. */
public class PreloadStrategyConfig {

    private List<PreloadTask> tasks;

    public PreloadStrategyConfig() {
    }

    public PreloadStrategyConfig(List<PreloadTask> tasks) {
        this.tasks = tasks;
    }

    public List<PreloadTask> getTasks() {
        return tasks;
    }

    public void setTasks(List<PreloadTask> tasks) {
        this.tasks = tasks;
    }
}
