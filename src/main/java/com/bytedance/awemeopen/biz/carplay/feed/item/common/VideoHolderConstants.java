/*
 * Holds the click-location strings "head" and "title" as constants; the private constructor leaves
 * INSTANCE as the only object.
 */
package com.bytedance.awemeopen.biz.carplay.feed.item.common;

public final class VideoHolderConstants {
    public static final VideoHolderConstants INSTANCE = new VideoHolderConstants();

    private VideoHolderConstants() {
    }
    public static final String CLICK_LOC_HEAD = "head";
    public static final String CLICK_LOC_TITLE = "title";
}
