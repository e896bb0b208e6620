package com.bytedance.awemeopen.servicesapi.npth;

/**
 * Asked to flush the buffered log to file when a crash is collected.
 */
public interface AoALogCrashObserver {
    void flushAlogDataToFile();
}
