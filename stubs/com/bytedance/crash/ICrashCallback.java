// Stand-in for the closed npth crash SDK: told about each crash of the registered type.
package com.bytedance.crash;

public interface ICrashCallback {
    void onCrash(CrashType type, String crashInfo, Thread thread);
}
