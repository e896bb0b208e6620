// Stand-in for the closed platform thread-monitor SDK: run counts and times of one pool thread (ms).
package com.bytedance.platform.thread.monitor;

public class TaskInfo {
    public String threadName;
    public long runCount;
    public long threadTotalWallTime;
    public long threadTotalCpuTime;
    public long curStartTime;
    public long curStartThreadTime;
}
