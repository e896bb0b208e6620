/*
 * Holds string tags naming player and page events such as lifecycle steps, seeks, media-session
 * commands and feed entries, all as static final constants. The private constructor and the
 * INSTANCE field make INSTANCE the only object of the class, and it carries no state of its own.
 * Each value is a compile-time constant, so Java copies it into any class that reads it at compile
 * time. Changing a value therefore needs those classes to be recompiled before they see it.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.audiofocus;

public final class AudioFocusConstants {

    public static final String TAG_VIEWPAGER_PAGE_CHANGED = "page_changed";

    public static final String TAG_REFRESH = "refresh";

    public static final String TAG_DELETE_ITEM = "delete_item";

    public static final String TAG_ON_PAUSE = "on_pause";

    public static final String TAG_ON_RESUME = "on_resume";

    public static final String TAG_ON_STOP = "on_stop";

    public static final String TAG_ON_DESTROY = "on_destroy";

    public static final String TAG_REPORT = "report";

    public static final String TAG_SWITCH_HOT = "switch_hot";

    public static final String TAG_PROJECTION = "start_video_projection";

    public static final String TAG_SEEK_TO = "seek_to";

    public static final String TAG_AUTO_PLAY_NEXT = "auto_play_next";

    public static final String TAG_PLAY_INDEX = "play_index";

    // ============ Media session ===========
    public static final String TAG_MEDIA_SESSION_ON_PLAY = "on_play";
    public static final String TAG_MEDIA_SESSION_ON_PLAY_NEXT = "on_play_next";
    public static final String TAG_MEDIA_SESSION_ON_PLAY_PREVIOUS = "on_play_previous";


    // ============ Series ===========
    public static final String TAG_CLICK_PLAY_LIST = "click_playlist";
    public static final String TAG_CLICK_SERIES_LIST = "click_series_playlist";
    public static final String TAG_ENTER_COLLECT_FEED = "enter_collect_feed";
    public static final String TAG_ENTER_ARTICLE_FEED = "enter_article_feed";
    public static final String TAG_ENTER_OTHER_FEED_PAGE = "enter_other_feed";
    public static final String TAG_ENTER_FOND_FEED = "enter_fond_feed";
    public static final String TAG_ENTER_YOUNG_FEED = "enter_young_feed";
    public static final String TAG_USER_CLICK_RESUME = "user_click";

    /**
     * Blocks outside construction, so INSTANCE stays the only object.
     */
    private AudioFocusConstants() {}

    /**
     * Every tag is static, so this instance adds no data; it only gives callers an object
     * reference to use.
     */
    public static final AudioFocusConstants INSTANCE = new AudioFocusConstants();
}
