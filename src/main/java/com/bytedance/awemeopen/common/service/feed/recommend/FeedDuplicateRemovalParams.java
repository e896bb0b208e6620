/*
 * Mutable settings holder for recommend-feed deduplication, with an enable switch that starts
 * false and a time span in milliseconds.
 */
package com.bytedance.awemeopen.common.service.feed.recommend;

/**
 * 推荐流去重参数设置，默认时间跨度为三十天
 */
public final class FeedDuplicateRemovalParams {
    private boolean enable;
    /**
     * 2592000000 ms = 30 × 24 × 3600 × 1000; the setter stores any long without checks.
     */
    private long duplicateRemovalTimeMillisSpan = 2592000000L;
    public final boolean getEnable() {
        return enable;
    }
    public final void  setEnable(boolean enable) {
        this.enable = enable;
    }
    public final long getDuplicateRemovalTimeMillisSpan() {
        return this.duplicateRemovalTimeMillisSpan;
    }
    public final void setDuplicateRemovalTimeMillisSpan(long duplicateRemovalTimeMillisSpan) {
        this.duplicateRemovalTimeMillisSpan = duplicateRemovalTimeMillisSpan;
    }
}
