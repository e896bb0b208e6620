/*
 * Literals that, per the type's own comment, serve as event parameter values. All are Strings
 * except two ints. As with the key interface, every field is implicitly public static final and is
 * inlined into the classes that use it. Some constants share a literal, so a stored value cannot
 * show which constant produced it.
 */
package com.bytedance.awemeopen.domain.event.constant;

/**
 * 事件参数value常量
 */
public interface EventParamValConstant {
    String PARAMS_VALUE_CLICK_HEAD = "click_head";
    String FOLLOW_TYPE_FROM_PROFILE = "from_profile";
    String FOLLOW_TYPE_FROM_GROUP = "from_group";
    String PARAMS_PRESS_SLIDE = "press_slide";
    String PARAMS_MANUAL_CLICK = "manual_click";
    /**
     * "auto" is also ENTER_METHOD_AUTO. Likewise "click" is shared by
     * PARAMS_VALUE_ACTION_TYPE_CLICK and ENTER_METHOD_CLICK, and "slide" by ENTER_METHOD_SLIDE and
     * PARAMS_VALUE_SLIDE_CARD.
     */
    String PARAMS_AUTO = "auto";
    String PARAMS_TAB_CLICK = "tab_click";
    String PARAMS_SDK_VIDEO = "sdk_video";
    String PARAMS_VALUE_STORY_FEED = "others_story_page";
    String PARAMS_VALUE_COLLECTION_FEED = "collection_feed";
    String PARAMS_VALUE_INIT_LOADING = "initLoading";
    String PARAMS_VALUE_LOAD_FORWARD = "loadForward";
    String PARAMS_VALUE_PULL_REFRESH = "pullRefresh";
    String PARAMS_VALUE_LOAD_MORE = "loadMore";
    String PARAMS_VALUE_ACTION_TYPE_CLICK = "click";
    String PARAMS_VALUE_ACTION_TYPE_DRAW = "draw";
    String ENTER_METHOD_AUTO = "auto";
    String ENTER_METHOD_CLICK = "click";
    String ENTER_METHOD_SLIDE = "slide";
    String PARAMS_VALUE_MORE_SHORT_VIDEO = "more_shortvideo";
    String PARAMS_VALUE_SLIDE_CARD = "slide";
    String PARAMS_VALUE_PORTRAIT_CARD = "portrait_card";
    String PARAMS_VALUE_LANDSCAPE_CARD = "landscape_card";
    String PARAMS_VALUE_FOLLOW_FEED = "homepage_follow";
    String PARAMS_VALUE_ENTER_METHOD_VIDEO_HEAD = "video_head";
    String PARAMS_VALUE_FEED = "feed";
    String PARAMS_VALUE_MORE_CHECK_FAVORITE = "more_check_favorite";
    String PARAMS_VALUE_LIVE_ENTER_METHOD_HEAD_PORTRAIT = "head_portrait";
    String PARAMS_VALUE_ENTER_METHOD_LIVE_CELL = "live_cell";
    /**
     * This literal and the next one contain uppercase "WITHIN". String.equals is case-sensitive,
     * so a lowercase variant would not match.
     */
    String PARAMS_VALUE_LIVE_ENTER_METHOD_DRAW_VIDEO_WITHIN_TT_VIDEO_IMMERSE = "draw_video_WITHIN_tt_video_immerse";
    String PARAMS_VALUE_LIVE_ENTER_METHOD_CLICK_PORTRAIT_WITHIN_SHORT_VIDEO = "click_portrait_WITHIN_short_video";
    String PARAMS_VALUE_CLICK_NAME = "click_name";
    String PARAMS_VALUE_CLICK_PGC = "click_pgc";
    String PARAMS_VALUE_CLICK_TOAST = "click_toast";
    String PARAMS_VALUE_CLICK_CATEGORY = "click_category";
    String PARAMS_VALUE_AWEME_INNER_FLOW = "lite_aweme_sdk_inner_flow";
    String PARAMS_VALUE_LIVE_DETAIL = "live_detail";
    String PARAMS_VALUE_VIDEO_CHANNEL = "video_channel";
    String PARAMS_VALUE_FAVOURITE_VIDEO = "favourite_video";
    /**
     * These two are the only int constants here, with the distinct values 2 and 1. They are stored
     * as numbers, not text, unlike every other value in this interface.
     */
    int PARAMS_VALUE_IN_CACHE_BUT_INVALIDATE = 2;
    int PARAMS_VALUE_NOT_IN_CACHE = 1;
    String RESULT_SUCCESS = "success";
    String RESULT_FAIL = "fail";
    String PARAMS_VALUE_COMPILATION_PLAY = "compilation_play";
    String PARAMS_VALUE_OTHERS_HOMEPAGE = "others_homepage";
    String PARAMS_VALUE_PROFILE = "profile";
    /**
     * These ids are held as digit strings rather than numbers, so they keep their exact text and
     * are compared with equals.
     */
    String PARAMS_VALUE_COMPILATION_PLAY_CHANNEL_ID = "94349597794";
    String PARAMS_VALUE_HOT_OR_OTHERS_HOMEPAGE_CHANNEL_ID = "94349593515";
    String PARAMS_VALUE_LANDSCAPE_VIEW = "landscape_view";
    String PARAMS_VALUE_PORTRAIT_VIEW = "portrait_view";
    String PARAMS_VALUE_FIRST_FAVORITE_POPUP = "first_favorite_popup";
    String PARAMS_VALUE_HOMEPAGE_HOT = "homepage_hot";
    String PARAMS_VALUE_LISTEN_VIDEO = "listen_video";
    String PARAMS_VALUE_VIEW = "view";
    String PLAY_TYPE_LISTEN = "listen";
    String PLAY_TYPE_WATCH = "watch";
    String PARAMS_VALUE_FAVOURITE_COMPILATION = "favourite_compilation";
    String PARAMS_VALUE_ENTER_METHOD_OTHERS_PHOTO = "others_photo";
    String PARAMS_VALUE_ENTER_METHOD_CLICK_ENLARGE = "click_enlarge";
    String PARAMS_VALUE_ENTER_METHOD_CLICK_COMMENT = "click_comment";
    String PARAMS_VALUE_SLIDE_LEFT = "slide_left";
    String PARAMS_VALUE_SLIDE_RIGHT = "slide_right";

    //登录相关的value
    String PARAMS_VALUE_LOGIN_CLICK_AUTO_AUTH = "auto_auth";
    /**
     * Pairs with PARAMS_VALUE_LOGIN_CLICK_AUTO_AUTH. The next two values, "auth" and "cancel", are
     * a separate pair for the click position.
     */
    String PARAMS_VALUE_LOGIN_CLICK_NOT_AUTO_AUTH = "not_auto_auth";
    String PARAMS_VALUE_LOGIN_CLICK_POSITION_AUTH = "auth";
    String PARAMS_VALUE_LOGIN_CLICK_POSITION_CANCEL = "cancel";
    String PARAMS_VALUE_LOGIN_FROM_ANCHOR_CLICK = "anchor_click";
    String PARAMS_VALUE_LOGIN_FROM_FOLLOW = "follow";
    String PARAMS_VALUE_LOGIN_FROM_LIKE = "like";
    String PARAMS_VALUE_LOGIN_FROM_SHARE = "share";
    String PARAMS_VALUE_LOGIN_FROM_REPORT = "report";
    String PARAMS_VALUE_LOGIN_FROM_COLLECT = "collect";
    String PARAMS_VALUE_LOGIN_FROM_COLLECT_MIX = "collect_mix";
    String PARAMS_VALUE_LOGIN_FROM_AUTO_LOGIN = "auto_login";
    String PARAMS_VALUE_LOGIN_FROM_DEFAULT = "default";

    /**
     * "playlet" and "playlet_tab" are distinct values, so code that tests for one does not match
     * the other.
     */
    String PARAMS_VALUE_PLAYLET = "playlet";
    String PARAMS_VALUE_PLAYLET_TAB = "playlet_tab";
}
