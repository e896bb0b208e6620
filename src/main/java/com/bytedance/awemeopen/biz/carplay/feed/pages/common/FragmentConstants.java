/*
 * String names for feed fragments, held as constants. The private constructor leaves INSTANCE as
 * the only object.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common;

public final class FragmentConstants {
    private FragmentConstants() {
    }

    /**
     * The names are all distinct: "fond" and "myfond" are separate values, and so are "collect"
     * and "mycollect", so one cannot stand in for the other.
     */
    public static final String FRAGMENT_NAME_SELECTED = "selected";
    public static final String FRAGMENT_NAME_FOND = "fond";
    public static final String FRAGMENT_NAME_LONG_VIDEO = "long_video";
    public static final String FRAGMENT_NAME_LONG_VIDEO_CATEGORY = "long_video_category";
    public static final String FRAGMENT_NAME_HOT = "hot";
    public static final String FRAGMENT_NAME_COLLECT = "collect";
    public static final String FRAGMENT_NAME_AUTHOR = "author";
    public static final String FRAGMENT_NAME_SERIES = "series";
    public static final String FRAGMENT_NAME_ARTICLE = "article";

    public static final String FRAGMENT_NAME_RECOMMEND_YOUNG = "young";
    public static final String FRAGMENT_NAME_RECOMMEND = "recommend";
    public static final String FRAGMENT_NAME_RECOMMEND_LISTEN = "listen";
    public static final String FRAGMENT_NAME_MY_FOND = "myfond";
    /**
     * This is the same text as MixCollectElementAbility.KEY_MIXCOLLECT, "mixcollect", so the two
     * strings compare equal.
     */
    public static final String FRAGMENT_NAME_MIX_COLLECT = "mixcollect";

    public static final FragmentConstants INSTANCE = new FragmentConstants();

    public static final String FRAGMENT_NAME_MY_COLLECT = "mycollect";

}
