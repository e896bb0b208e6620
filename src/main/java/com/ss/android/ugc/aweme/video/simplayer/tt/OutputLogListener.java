package com.ss.android.ugc.aweme.video.simplayer.tt;

/** Receives the engine's console log lines. */
public interface OutputLogListener {
    void onLog(String log);
}
