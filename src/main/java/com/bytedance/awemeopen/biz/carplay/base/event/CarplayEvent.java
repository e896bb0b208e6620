/*
 * Holds string constants for event names, parameter keys, parameter values and enter-from sources,
 * split across the outer class and three nested classes. Each class has a private constructor and
 * a single INSTANCE field, so no other instance can be made. Every field is a compile-time String
 * constant, so callers compiled against it carry the literal copied in, and a changed value only
 * reaches them once they are recompiled. The strings, not the field names, are what any user of
 * these constants sees.
 */
package com.bytedance.awemeopen.biz.carplay.base.event;

public final class CarplayEvent {
    public static final CarplayEvent INSTANCE = new CarplayEvent();
    
    /**
     * Event names. The string is the identifier, so renaming a field changes nothing at runtime,
     * but editing a string changes the name every caller uses.
     */
    public static final String CARD_NET_MONITOR = "ao_card_net_monitor";
    public static final String HOT_LIST_SHOW = "hot_list_show";
    public static final String HOT_LIST_TOPIC_CLICK = "hot_list_topic_click";
    public static final String HOT_ICON_SHOW = "hot_icon_show";
    public static final String CATEGORY_SHOW = "category_show";
    public static final String CATEGORY_CLICK = "category_click";
    public static final String CLICK_LISTEN = "click_listen";
    public static final String CLICK_WATCH = "click_watch";
    public static final String PLAY_LIST_CLICK = "play_list_click";
    public static final String SHORTPLAY_UNLOCK = "shortplay_unlock";
    public static final String SHORTPLAY_PURCHASE = "shortplay_purchase";
    /**
     * The field names say PURCHASE but the strings say purchased, so search by the string value
     * when tracing these events.
     */
    public static final String HISTORY_PURCHASE_ENTRY_SHOW = "history_purchased_entry_show";
    public static final String HISTORY_PURCHASE_ENTRY_CLICK = "history_purchased_entry_click";
    public static final String HISTORY_PURCHASE_CONTENT_SHOW = "history_purchased_content_show";
    public static final String HISTORY_PURCHASE_CONTENT_CLICK = "history_purchased_content_click";
    public static final String DRIVING_RESTRICTION_CLICK = "driving_restriction_click";
    public static final String DRIVING_RESTRICTION_POP_UP = "driving_restriction_pop_up";

    /**
     * Private, so INSTANCE is the only object; the class only groups constants.
     */
    private CarplayEvent() {}

    /**
     * Parameter keys to pair with the event names; nothing here binds a key to a particular event.
     */
    public static final class Key {
        public static final Key INSTANCE = new Key();

        public static final String CONTENT_FROM = "content_form";
        public static final String TOPIC_NUMBER = "topic_number";
        public static final String GROUP_ID = "group_id";
        public static final String CONTENT = "content";
        public static final String ENTER_FROM = "enter_from";
        public static final String CATEGORY = "category";
        public static final String PLAY_TYPE = "play_type";
        public static final String IMPR_ID = "impr_id";
        public static final String POSITION = "position";
        /**
         * The string is author_openid, with open and id joined, unlike the field name.
         */
        public static final String AUTHOR_OPEN_ID = "author_openid";
        public static final String TAB_NAME = "tab_name";
        public static final String IS_PURCHASE_SUCCESS = "is_purchase_success";
        public static final String FAIL_TYPE = "fail_type";
        public static final String POP_FROM = "pop_from";
        public static final String SOURCE = "source";
        public static final String LOGIN_STATUS = "login_status";
        public static final String SHOW_METHOD = "show_method";
        public static final String REQUEST_COUNT = "request_count";
        public static final String LIMIT_COUNT = "limit_count";
        public static final String DATA_SIZE = "data_size";

        private Key() {}
    }

    /**
     * Parameter values. The code ties no value to a key, so each caller picks the pairing.
     */
    public static final class Value {

        public static final Value INSTANCE = new Value();

        public static final String FROM_MAIN_PAGE = "main_page";
        public static final String FROM_SECONDARY_PAGE = "secondary_page";
        public static final String POSITION_HOMEPAGE_HOT = "homepage_hot";
        public static final String PURCHASED = "purchased";
        public static final String AUTO = "auto";
        public static final String HISTORY = "history";

        /**
         * LOGGED_IN and UNLOGGED_IN are the only two login-state strings defined here.
         */
        public static final String LOGGED_IN = "logged_in";
        public static final String UNLOGGED_IN = "unlogged_in";
        public static final String REQUEST_MAX_COUNT = "request_max_count";
        public static final String FAIL_MAX_COUNT = "fail_max_count";
        public static final String POSITION_HOMEPAGE_HOT_LOADING = "homepage_hot_loading";
        public static final String SCREEN_CLEAR_ENTER = "screen_clear_enter";
        public static final String SCREEN_CLEAR_EXIT = "screen_clear_exit";


        public static final String BUTTON_PAUSE = "pause";
        public static final String BUTTON_CONTINUE = "continue";
        public static final String BUTTON_LISTEN = "listen";
        public static final String CLICK = "click";
        public static final String FROM_WINDOW = "window";

        public static final String POSITION_PLAY = "play";

        public static final String SHORT_PLAY = "shortplay";

        private Value() {}
    }



    /**
     * Enter-from source names, each starting with carplay_; they are separate from the FROM_
     * values in Value.
     */
    public static final class HostEnterFrom {

        public static final HostEnterFrom INSTANCE = new HostEnterFrom();

        public static final String CARPLAY_FEED_TAB = "carplay_feed_tab";

        public static final String CARPLAY_FAVORITE = "carplay_favorite";

        public static final String CARPLAY_LIKE = "carplay_like";

        public static final String CARPLAY_GUESS = "carplay_guess";

        public static final String CARPLAY_FEED_SEARCH = "carplay_feed_search";

        public static final String CARPLAY_POI_SEARCH = "carplay_poi_search";

        public static final String CARPLAY_SEARCH = "carplay_search";

        /**
         * The string writes longvideo as one word, while the field name splits it as LONG_VIDEO.
         */
        public static final String CARPLAY_LONG_VIDEO_FLOW = "carplay_longvideo_flow";

        public static final String CARPLAY_LONG_VIDEO_CATEGORY_CARD= "carplay_longvideo_category_card";

        public static final String CARPLAY_CARD_FEED_TAB = "carplay_card_feed_tab";

        public static final String CARPLAY_HOT = "carplay_hot";

        public static final String CARPLAY_SERIES_HOT = "carplay_series_hot";

        public static final String CARPLAY_SERIES_CATEGORY = "carplay_series_category";

        public static final String CARPLAY_WEB_FEED = "carplay_web_feed";
        public static final String CARPLAY_AUDIO_LISTEN = "carplay_audio_listen";

        public static final String CARPLAY_FEED_WINDOW = "carplay_feed_window";

        private HostEnterFrom() {}
    }
}
