/*
 * Holds the event names used for the app log as compile-time string constants, so every caller
 * shares one spelling for each event. The class cannot be built from outside and keeps one eagerly
 * created INSTANCE, with no state that changes after class loading. The Java identifiers can be
 * renamed freely without changing any value.
 */
package com.bytedance.auto.lite.launch.applog;

public final class Events {
    /**
     * Created once when the class loads; with the private constructor below, it is the only
     * instance.
     */
    public static final Events INSTANCE = new Events();

    /**
     * Private so that no other code can create instances.
     */
    private Events() {
    }

    // 不要改动常量的值
    public static final String EVENT_CLICK_SEARCH = "trending_words_click";
    /**
     * Click and show events for trending words are a pair that differ only in their suffix.
     */
    public static final String EVENT_SHOW_WORDS = "trending_words_show";
    public static final String EVENT_CATEGORY_CLICK = "category_click";
    public static final String EVENT_CATEGORY_SHOW = "category_show";

    /**
     * Page and tab dwell or entry events; the same string here may also be reachable through
     * another constant further down.
     */
    public static final String EVENT_STAY_TAB = "stay_tab";
    public static final String EVENT_STAY_PAGE = "stay_page";
    public static final String EVENT_ENTER_PAGE = "enter_page";
    /**
     * Has the same value, "stay_tab", as EVENT_STAY_TAB, so the two constants are equal strings
     * and produce identical event names.
     */
    public static final String EVENT_STAY_CATEGORY = "stay_tab";
    public static final String EVENT_APP_STAY = "app_stay";

    public static final String EVENT_APP_START = "app_start";
    public static final String EVENT_APP_ACTION = "app_action";
    public static final String EVENT_VIDEO_PLAY = "video_play";
    public static final String EVENT_VIDEO_OVER = "video_over";
    /**
     * The _auto variants are different strings from video_play and video_over, so automatic plays
     * are recorded under separate names.
     */
    public static final String EVENT_VIDEO_PLAY_AUTO = "video_play_auto";
    public static final String EVENT_VIDEO_OVER_AUTO = "video_over_auto";
    public static final String EVENT_USER_SETTING = "user_settings";
    public static final String EVENT_MINIBAR_ACTION = "minibar_action";
    /**
     * Constant name and value differ here; trace this event by the string voice_search, not by the
     * constant's name.
     */
    public static final String EVENT_SEARCH_EXT_ACTION = "voice_search";
    public static final String EVENT_HOME_CARD_SHOW = "card_show";
    public static final String EVENT_HOME_CARD_CLICK = "card_click";
    public static final String EVENT_CLIENT_SHOW = "client_show";
    public static final String EVENT_MODE_SWITCH_CLICK = "mode_switch_click";
    public static final String EVENT_PLAY_LIST_MENU = "play_list_menu";
    public static final String EVENT_ENTER_SEARCH = "enter_search";

    /**
     * The values in this group do not contain the SODA part of the constant names; for example,
     * EVENT_SODA_START_PLAY is the string audio_play.
     */
    public static final String EVENT_SODA_START_PLAY = "audio_play";
    public static final String EVENT_SODA_PLAY_FINISH = "audio_finish";
    public static final String EVENT_SODA_PLAY_OVER = "audio_over";
    public static final String EVENT_SODA_VIP_LABEL_SHOW = "status_label_show";
    public static final String EVENT_SODA_VIP_LABEL_CLICK = "status_label_click";
    /**
     * group_collect and group_cancel_collect are distinct from the favorite and unfavorite strings
     * in EVENT2_FAVORITE and EVENT2_UNFAVORITE below, so the two sets are recorded as separate
     * events.
     */
    public static final String EVENT_SODA_FAVORITE = "group_collect";
    public static final String EVENT_SODA_UNFAVORITE = "group_cancel_collect";
    public static final String EVENT_LOGIN_POPUP_SHOW = "login_popup_show";
    /**
     * These values share the yj_ prefix, while the constant names use ALBUM, EFFECT and CAPTURE
     * instead.
     */
    public static final String EVENT_ALBUM_SELECT = "yj_album_select";
    public static final String EVENT_EFFECT_EDIT_SHOW = "yj_edit_show";
    public static final String EVENT_CAPTURE_REC = "yj_rec";
    public static final String EVENT_CAPTURE_EFFECT = "yj_effect";
    public static final String EVENT_CAPTURE_EFFECT_SELECT = "yj_effect_select";
    public static final String EVENT_CAPTURE_PUBLISH_ENTER = "yj_post_show";
    public static final String EVENT_CAPTURE_PUBLISH_SUCCESS = "yj_post_success";
    public static final String EVENT_RECOMMEND_WIDGET_CLICK = "recommend_widget_click";
    public static final String EVENT_RECOMMEND_WIDGET_POP_UP = "recommend_widget_pop_up";
    public static final String EVENT_SEARCH_POI_CLICK = "search_poi_click";
    public static final String EVENT_SEARCH_POI_SHOW = "search_poi_show";
    public static final String EVENT_GUIDE_POPUP_SHOW = "guide_popup_show";
    public static final String EVENT_GUIDE_POPUP_CLICK = "guide_popup_click";
    public static final String EVENT_POPUP = "popup";
    public static final String EVENT_ACCOUNT_BIND = "account_bind";
    public static final String EVENT_ACCOUNT_BIND_QRCODE = "account_qrcode_show";
    /**
     * The value login is also the value of EventsConst.KEY_IS_LOGIN; one is used as an event name
     * and the other as a key.
     */
    public static final String EVENT_ACCOUNT_LOGIN = "login";
    public static final String EVENT_CAR_CARD_CLICK = "car_card_click";

    /**
     * The EVENT2_ constants form a second naming set; their values carry no shared prefix.
     */
    public static final String EVENT2_SPEED_SWITCH = "play_speed_switch";
    public static final String EVENT2_REDIRECT_DOUYIN = "redirect_douyin";
    public static final String EVENT2_SHOW_LYRICS = "show_lyrics";
    public static final String EVENT2_AUDIO_CATEGORY_LIST_SHOW = "immerse_feeder_list_show";
    public static final String EVENT2_PLAY_LIST_SHOW = "list_show";
    public static final String EVENT2_PAGE_LOADMORE = "page_loadmore";
    public static final String EVENT2_LIKE = "like";
    public static final String EVENT2_UNLIKE = "unlike";
    public static final String EVENT2_DISLIKE = "dislike";
    public static final String EVENT2_FAVORITE = "favorite";
    public static final String EVENT2_UNFAVORITE = "unfavorite";
    public static final String EVENT2_FOLLOW = "follow";
    public static final String EVENT2_UNFOLLOW = "unfollow";
    public static final String EVENT2_RESOLUTION_SWITCH = "resolution_switch";
    public static final String EVENT2_MUSIC_PLAY_MODE_SWITCH = "music_play_mode_switch";
    public static final String EVENT2_MEDIA_TYPE_SWITCH = "media_type_switch";
    /**
     * The value is just pause, with no media prefix.
     */
    public static final String EVENT2_MEDIA_PAUSE = "pause";
}
