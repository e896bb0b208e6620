/*
 * Defines integer tab type codes and maps a source string onto one of them.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils;

import android.text.TextUtils;

public class TabTypeConstants {

    /**
     * Distinct int codes for feed and tab sources; UNKNOWN is -1 and HOT is 0.
     */
    public interface ITabTypeForOperateSource {
        int CATEGORY = 7;
        int CHALLENGE = 5;
        int CHALLENGE_FRESH = 9;
        int FAVORITE = 4;
        int FOLLOW = 10;
        int FOLLOWER_LIST = 26;
        int FRESH = 2;
        int HOT = 0;
        int HOT_MUSIC = 25;
        int HOT_VIDEO = 24;
        int LANDSCAPE_MODE_FEED = 84;
        int LONGER_VIDEO_DETAIL = 81;
        int LONGER_VIDEO_FEED = 80;
        int MESSAGE = 27;
        int MUSIC = 6;
        int MUSIC_FRESH = 8;
        int NEARBY = 21;
        int POI = 22;
        int POI_FRESH = 11;
        int POI_FRESH_NEW = 13;
        int POI_HOT = 12;
        int POI_HOT_NEW = 14;
        int POST = 3;
        int RELATION = 1;
        int SEARCH = 23;
        int TASK_ACTIVITY = 28;
        int TITLE_RECOMMEND = 20;
        int UNKNOWN = -1;
    }

    public static int tranSourceToType(String source) {
        if (TextUtils.isEmpty(source)) {
            return ITabTypeForOperateSource.UNKNOWN;
        }
        // Only the exact string "homepage_hot" maps to HOT; any other non-empty source, like an
        // empty or null one caught above, gives UNKNOWN.
        return !source.equals("homepage_hot") ? ITabTypeForOperateSource.UNKNOWN : ITabTypeForOperateSource.HOT;
    }
}
