package com.bytedance.awemeopen.servicesapi.npth;

/**
 * Told of a crash: its type name, the crash file and the crashing thread.
 */
public interface AoCrashCallback {
    void onCrash(String crashType, String crashFilePath, Thread thread);
}
