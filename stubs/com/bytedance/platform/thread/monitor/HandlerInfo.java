// Stand-in for the closed platform thread-monitor SDK: run counts and times of one handler thread (ms).
package com.bytedance.platform.thread.monitor;

public class HandlerInfo {
    public final String name;
    public long runCount;
    public long wallTime;
    public long threadTime;

    public HandlerInfo(String name) { this.name = name; }
}
