/*
 * Carries a duplicate-removal switch and the time span that goes with it. The switch starts off,
 * and the span keeps its default until it is set.
 */
package com.bytedance.awemeopen.domain.feed.recommend;

public final class VideoDuplicateRemovalParams {
    /**
     * The L suffix is needed because 2592000000 is larger than the int maximum of 2147483647.
     */
    private long duplicateRemovalTimeMillisSpan = 2592000000L;
    private boolean enable;

    public final long getDuplicateRemovalTimeMillisSpan() {
        return this.duplicateRemovalTimeMillisSpan;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final void setDuplicateRemovalTimeMillisSpan(long duplicateRemovalTimeMillisSpan) {
        this.duplicateRemovalTimeMillisSpan = duplicateRemovalTimeMillisSpan;
    }

    public final void setEnable(boolean enable) {
        this.enable = enable;
    }
}
