/*
 * Reads fields of an IPlayItem through static getters that return constants without touching the
 * item: 0 for priority and index, an empty string for tag, and null for extra, sources and id.
 */
package com.ss.android.ugc.aweme.simkit.api;

import java.util.List;

public final class PlayItemUtils {

    public static int getPlayItemPriority(IPlayItem playItem) {
        return 0;
    }

    public static String getPlayItemTag(IPlayItem playItem) {
        return "";
    }

    public static int getPlayItemIndex(IPlayItem playItem) {
        return 0;
    }

    public static Object getPlayItemExtra(IPlayItem playItem) {
        return null;
    }

    public static List getPlayItemSources(IPlayItem playItem) {
        return null;
    }

    public static String getPlayItemId (IPlayItem playItem) {
        return null;
    }
}
