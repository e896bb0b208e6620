package com.ss.android.ugc.aweme.video.preload;

/** Bytes read from the preload cache and the time the reads took (ms). */
public class PreloadIOReadTimeInfo {
    public long totalByte;
    public long totalTime;
}
