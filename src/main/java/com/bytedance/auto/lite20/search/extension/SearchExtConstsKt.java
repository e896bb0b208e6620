/*
 * Constants for the search extension: the music and video source_type values, a long duration of
 * 2000, a page size of 100 and a load count of zero.
 */
package com.bytedance.auto.lite20.search.extension;

public final class SearchExtConstsKt {

    public static final String SOURCE_TYPE_MUSIC = "music";

    public static final String SOURCE_TYPE_VIDEO = "video";
    public static final long DURATION_FOR_EXCEPTION_STATE_SHOW = 2000;
    public static final int PAGE_SIZE = 100;
    public static final int HAS_LOAD_COUNT = 0;
}
