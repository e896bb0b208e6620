/*
 * Immutable pair of a source id and a parse-tips string, both fixed at construction.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player;

public final class PlayStoppedInfo {
    private final String parseTips;
    private final String sourceId;

    /**
     * Mind the argument order: sourceId comes first, then parseTips, which is the reverse of the
     * field order.
     */
    public PlayStoppedInfo(String sourceId, String parseTips) {
        this.sourceId = sourceId;
        this.parseTips = parseTips;
    }

    public final String getParseTips() {
        return this.parseTips;
    }

    public final String getSourceId() {
        return this.sourceId;
    }
}
