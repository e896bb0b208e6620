// Stand-in for the closed godzilla SDK: the pthread stack-size hook (native); it keeps the requested size while started.
package com.bytedance.platform.godzilla.sysopt;

public final class PthreadCreateHook {
    private static volatile int sStackSize;

    private PthreadCreateHook() {
    }

    public static void start(int stackSize) { sStackSize = stackSize; }

    public static void end() { sStackSize = 0; }

    /** The requested stack size, 0 when not started. */
    public static int getStackSize() { return sStackSize; }
}
