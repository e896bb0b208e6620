// Stand-in for the closed platform thread-monitor SDK: what a watched thread pool is for.
package com.bytedance.platform.thread;

public enum ThreadPoolType {
    IO, DEFAULT, BACKGROUND, SCHEDULED, FIXED, SINGLE
}
