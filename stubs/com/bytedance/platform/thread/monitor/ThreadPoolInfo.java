// Stand-in for the closed platform thread-monitor SDK: a watched pool, its live numbers and its per-thread task info.
package com.bytedance.platform.thread.monitor;

import com.bytedance.platform.thread.ThreadPoolType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadPoolInfo {
    public final Map<String, TaskInfo> threadInfo = new ConcurrentHashMap<>();
    private final ThreadPoolExecutor executor;
    private final String name;
    private final ThreadPoolType poolType;

    public ThreadPoolInfo(ThreadPoolExecutor executor, String name, ThreadPoolType poolType) {
        this.executor = executor;
        this.name = name;
        this.poolType = poolType == null ? ThreadPoolType.DEFAULT : poolType;
    }

    public ThreadPoolExecutor getExecutor() { return executor; }

    public String getName() { return name; }

    public ThreadPoolType getPoolType() { return poolType; }

    public int getAliveCount() { return executor.getActiveCount(); }

    public int getPoolSize() { return executor.getPoolSize(); }

    public int getCorePoolSize() { return executor.getCorePoolSize(); }

    public int getLargestPoolSize() { return executor.getLargestPoolSize(); }

    public long getTaskCount() { return executor.getTaskCount(); }

    public long getCompleteTaskCount() { return executor.getCompletedTaskCount(); }

    public int getQueueSize() { return executor.getQueue().size(); }
}
