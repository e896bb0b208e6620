/*
 * Collects the parameter keys attached to app log events as compile-time string constants, along
 * with one placeholder value. It follows the same holder pattern as Events: a private constructor
 * and a single eagerly created INSTANCE. Keys are matched by exact string, so two constants whose
 * values are equal cannot be told apart by whatever reads them.
 */
package com.bytedance.auto.lite.launch.applog;

public final class EventsConst {
    /**
     * Only instance, built at class load time; the private constructor prevents any others.
     */
    public static final EventsConst INSTANCE = new EventsConst();

    private EventsConst() {
    }

    /**
     * The four-letter text NULL, not a Java null; it is not equal to Pages.PAGE_NAME_NULL, which
     * is Null in different case.
     */
    public static final String VALUE_NULL = "NULL";

    public static final String KEY_ACTION = "action";
    public static final String KEY_TAB_NAME = "tab_name";
    public static final String KEY_CATEGORY_NAME = "category_name";
    public static final String KEY_SECTION_NAME = "section_name";
    public static final String KEY_SCENE_NAME = "scene_name";
    public static final String KEY_SUB_SCENE_NAME = "sub_scene_name";
    public static final String KEY_PLAY_MODE = "play_mode";
    public static final String KEY_QUEUE_TYPE = "queue_type";
    public static final String KEY_POSITION = "position";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_ORIGINAL_DURATION = "original_duration";
    public static final String KEY_GROUP_ID = "group_id";
    public static final String KEY_AUDIO_ID = "audio_id";
    public static final String KEY_CARD_ID = "card_id";
    public static final String KEY_SEARCH_KEY = "search_key";
    public static final String KEY_PAGE_NAME = "page_name";
    /**
     * The constant name includes IS, but the key sent is simply login.
     */
    public static final String KEY_IS_LOGIN = "login";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_SOURCE= "source";
    public static final String KEY_SCENE_INFO = "scene_info";
    public static final String KEY_SHOW_INFO = "show_info";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_DOUYIN_OPEN_ID = "douyin_openid";
    public static final String KEY_DOUYIN_TAB_PAGE_STATUS = "page_status";

    /**
     * Keys for switches, playback speed, resolution, follow and pause details; each value is the
     * lower-case form of the constant suffix.
     */
    public static final String KEY_IS_AUTO_SWITCH = "is_auto_switch";
    public static final String KEY_MEDIA_TYPE = "media_type";
    public static final String KEY_SPEED_MODE = "speed_mode";
    public static final String KEY_RESOLUTION = "resolution";
    public static final String KEY_CLICK_METHOD = "click_method";
    public static final String KEY_FOLLOW_METHOD = "follow_method";
    public static final String KEY_TYPE = "type";
    public static final String KEY_ENTER_FROM = "enter_from";
    public static final String KEY_ENTER_FROM_PAGE = "enter_from_page";
    public static final String KEY_SUB_QUEUE_TYPE = "sub_queue_type";
    public static final String KEY_SHOW_TYPE = "show_type";
    public static final String KEY_PAUSE_TYPE = "pause_type";
    public static final String KEY_SHOW_FROM = "show_from";

    /**
     * Unlike the groups above, some keys here have a value that differs from the name, such as
     * KEY_QISHUI_VIP being qishui_vip while KEY_SODA_DATA_REPORT is soda_data_report.
     */
    public static final String KEY_SHOW_METHOD = "show_method";
    public static final String KEY_ACTION_TYPE = "action_type";
    public static final String KEY_SODA_DATA_REPORT = "soda_data_report";
    public static final String KEY_QISHUI_VIP = "qishui_vip";
    public static final String KEY_PLAYER_TYPE = "player_type";
    public static final String KEY_GROUP_PAYMENT_LEVEL = "group_payment_level";
    public static final String KEY_CLICK_TYPE = "click_type";
    public static final String KEY_ALBUM_ID = "album_id";
}
