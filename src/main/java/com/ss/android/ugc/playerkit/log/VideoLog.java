package com.ss.android.ugc.playerkit.log;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The player's video log: the id of the video playing now, and the latest errors reported for
 * videos (at most MAX_LOGS, oldest dropped first).
 */
public final class VideoLog {
    private static final String TAG = "VideoLog";
    private static final int MAX_LOGS = 50;

    /** The id of the video being played, set by the player when a play starts. */
    public static volatile String currentVid;

    private static final Deque<String> LOGS = new ArrayDeque<>();

    private VideoLog() {
    }

    public static void addLog(String key, int code, String log) {
        String line = key + " code=" + code + " " + log;
        synchronized (LOGS) {
            if (LOGS.size() >= MAX_LOGS) {
                LOGS.pollFirst();
            }
            LOGS.addLast(line);
        }
        Log.d(TAG, line);
    }
}
