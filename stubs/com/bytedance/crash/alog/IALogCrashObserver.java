// Stand-in for the closed npth crash SDK: asked to flush ALog before a crash is recorded.
package com.bytedance.crash.alog;

public interface IALogCrashObserver {
    void flushAlogDataToFile();
}
