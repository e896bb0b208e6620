package com.ss.android.ugc.aweme.video.preload.utils;

/** Debug log of the preload module; silent until the host sets where lines go. */
public final class PreloadLog {

    /** Receives a tag and a message. */
    public interface ILog {
        void d(String tag, String msg);
    }

    private static volatile ILog sLog;

    private PreloadLog() {
    }

    public static void setLog(ILog log) {
        sLog = log;
    }

    public static void d(String tag, String msg) {
        ILog log = sLog;
        if (log != null) {
            log.d(tag, msg);
        }
    }
}
