// Stand-in for the closed APM (Slardar) SDK: switch for recording slow-method keys.
package com.bytedance.perf.monitor;

public final class EvilMethodTracer {
    public static volatile boolean isEvilMethodExtInfoEnable;

    private EvilMethodTracer() {
    }
}
