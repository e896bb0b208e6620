// Stand-in for the closed media data loader's log switch.
package com.ss.mediakit.medialoader;

public class AVMDLLog {
    private static volatile int sLevel;

    public static void turnOn(int type, int level) {
        sLevel = level;
    }
}
