// Stand-in for the closed npth crash SDK: kinds of crash.
package com.bytedance.crash;

public enum CrashType {
    JAVA, LAUNCH, NATIVE, ANR, BLOCK, ENSURE, DART, CUSTOM_JAVA, ALL
}
