// Stand-in for the closed TTVideoEngine SDK's log switch (TTVideoEngineLog): keeps the level and forwards lines to the listener.
package com.ss.ttvideoengine.utils;

public class TTVideoEngineLog {
    private static volatile int sLogType;
    private static volatile int sLogLevel;
    private static volatile TTVideoEngineLogListener sListener;

    public static void turnOn(int type, int level) {
        sLogType = type;
        sLogLevel = level;
    }

    public static void setListener(TTVideoEngineLogListener listener) {
        sListener = listener;
    }

    public static boolean isOn() {
        return sLogLevel > 0;
    }

    /** Used by the stand-in engine to report what it does. */
    public static void d(String tag, String msg) {
        TTVideoEngineLogListener l = sListener;
        if (l != null && sLogLevel > 0) {
            l.consoleLog(tag + ": " + msg);
        }
    }
}
