package com.ss.android.ugc.aweme.video.preload;

/** Cache reads of one video: how many, how many bytes, and their total time (ms). */
public class PreloadTimeInfo {
    public long totalByte;
    public int totalCnt;
    public long totalTime;
}
