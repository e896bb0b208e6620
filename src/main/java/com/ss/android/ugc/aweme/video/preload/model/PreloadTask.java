package com.ss.android.ugc.aweme.video.preload.model;

/**
 * One preload task of a strategy: preload `count` videos starting `offset` after the current one,
 * once play progress reaches `progress` (percent), each up to `size` kilobytes.
 */
public class PreloadTask {

    private static final int BYTE_UNIT_NUMBER = 1024;

    public int count;
    public int offset;
    public int progress;
    /** Preload size of each video in KB. */
    public int size;

    public PreloadTask() {
    }

    public PreloadTask(int count, int offset, int progress, int size) {
        this.count = count;
        this.offset = offset;
        this.progress = progress;
        this.size = size;
    }

    /** The preload size of each video in bytes. */
    public long getVideoPreloadSize() {
        return (long) size * BYTE_UNIT_NUMBER;
    }
}
