/*
 * Gathers event-name strings as constants. Wherever a value is used, the string value is what
 * travels, not the identifier, and several identifiers differ from their values. Interface fields
 * are implicitly public, static and final, and as compile-time constants they are inlined into the
 * classes that use them, so a changed value reaches a caller only when that caller is recompiled.
 * Checked one by one, no two constants share a value.
 */
package com.bytedance.awemeopen.domain.event.constant;

/**
 * Identifiers are listed in ASCII order: uppercase letters sort before lowercase ones, and a name
 * comes before any longer name that extends it.
 */
public interface EventNameConstant {
    /**
     * This is the only value with the aosdk_ prefix. The other AOSDK constants record
     * first_favorite_popup and favorite_notice values instead.
     */
    public static final String EVENT_AOSDK_CALLBACK = "aosdk_callback";
    /**
     * Identifier and value differ: these two are recorded as first_favorite_popup_click and
     * first_favorite_popup_show.
     */
    public static final String EVENT_AOSDK_COLLECT_SUCCESS_DIALOG_CLICK = "first_favorite_popup_click";
    public static final String EVENT_AOSDK_COLLECT_SUCCESS_DIALOG_SHOW = "first_favorite_popup_show";
    /**
     * The values use the favorite spelling, without the u that the identifiers have.
     */
    public static final String EVENT_AOSDK_FAVOURITE_CLICK = "favorite_notice_click";
    public static final String EVENT_AOSDK_FAVOURITE_SHOW = "favorite_notice_show";
    public static final String EVENT_AUTO_PLAY_CLICK = "auto_play_click";
    public static final String EVENT_AUTO_PLAY_SHOW = "auto_play_show";
    public static final String EVENT_AUTO_PLAY_SWITCH = "auto_play_switch";
    /**
     * The value writes autoslide as one word, while the identifier splits it.
     */
    public static final String EVENT_AUTO_SLIDE_STATUS = "autoslide_status";
    /**
     * The three integrate-pop constants carry a livesdk_ prefix in their values. The RESULT value
     * leaves out integrate_pop, so it is livesdk_aweme_authorization_result.
     */
    public static final String EVENT_AWEME_AUTH_INTEGRATE_POP_CLICK = "livesdk_aweme_authorization_integrate_pop_click";
    public static final String EVENT_AWEME_AUTH_INTEGRATE_POP_RESULT = "livesdk_aweme_authorization_result";
    public static final String EVENT_AWEME_AUTH_INTEGRATE_POP_SHOW = "livesdk_aweme_authorization_integrate_pop_show";
    /**
     * Unlike the livesdk_aweme_authorization values above, these values use the shorter aweme_auth
     * prefix.
     */
    public static final String EVENT_AWEME_AUTH_PUSH_CLICK = "aweme_auth_push_click";
    public static final String EVENT_AWEME_AUTH_PUSH_SHOW = "aweme_auth_push_show";
    public static final String EVENT_AWEME_AUTH_RESULT_BACK = "aweme_auth_result_back";
    public static final String EVENT_BOTTOM_BAR_CLICK = "bottom_bar_click";
    public static final String EVENT_BOTTOM_BAR_SHOW = "bottom_bar_show";
    /**
     * The cancel values spell favourite with a u, while EVENT_FAVORITE_CANCEL further down records
     * favorite_cancel. They are different strings.
     */
    public static final String EVENT_CANCEL_FAVORITE_COMPILATION = "cancel_favourite_compilation";
    public static final String EVENT_CANCEL_FAVOURITE_VIDEO = "cancel_favourite_video";
    public static final String EVENT_CHANGE_SPEED_GUIDE_SHOW = "change_speed_guide_show";
    public static final String EVENT_CHANGE_SPEED_GUIDE_USE = "change_speed_guide_use";
    public static final String EVENT_CHANGE_SPEED_MODE = "change_speed_mode";
    public static final String EVENT_CLICK_AVATAR = "click_avatar";
    public static final String EVENT_CLICK_COMMENT_BUTTON = "click_comment_button";
    public static final String EVENT_CLICK_PIC_COMMENT = "click_pic_comment";
    public static final String EVENT_CLICK_PRODUCT = "click_product";
    /**
     * This is a different string from EVENT_REPORT, whose value is just report.
     */
    public static final String EVENT_CLICK_REPORT = "click_report";
    public static final String EVENT_CLICK_SHARE = "click_share";
    public static final String EVENT_CLICK_TRANS_LAYER = "click_trans_layer";
    public static final String EVENT_CLICK_TRANS_LAYER_ACTION = "click_trans_layer_action";
    /**
     * Eight values begin with ao_: this one, the common-domain request result, the feed request,
     * the manual loading and first-list events, both preload events, and the recommend first-brush
     * result.
     */
    public static final String EVENT_CLIENT_VIDEO_DUPLICATE_REMOVAL = "ao_client_video_duplicate_removal";
    public static final String EVENT_CLOSE_COMMENT = "close_comment";
    public static final String EVENT_CLOSE_TEXT = "close_text";
    public static final String EVENT_COMMON_DOMAIN_REQUEST_RESULT = "ao_common_domain_request_result";
    public static final String EVENT_COMPILATION_BAR_CLICK = "compilation_bar_click";
    /**
     * The value ends in _click, which the identifier leaves out.
     */
    public static final String EVENT_COMPILATION_SELECT_VIDEO = "compilation_select_video_click";
    public static final String EVENT_CONTENT_SHOW = "content_show";
    /**
     * The lowercase l in this identifier puts it after EVENT_CONTENT_SHOW in ASCII order.
     * Reference it exactly as written.
     */
    public static final String EVENT_ClICK_STORE_ENTRANCE = "click_store_entrance";
    public static final String EVENT_DELETE_COMMENT = "delete_comment";
    public static final String EVENT_DISLIKE = "dislike";
    /**
     * This is the only value that starts with event_.
     */
    public static final String EVENT_DRY_GET_FINAL_EVENT = "event_dry_get_final_event";
    public static final String EVENT_EMOJI_TO_KEYBOARD = "emoji_to_keyboard";
    public static final String EVENT_ENTER_OTHERS_STORY_PAGE = "enter_others_story_page";
    public static final String EVENT_ENTER_OTHERS_WORKS_FEED = "enter_others_works_feed";
    public static final String EVENT_ENTER_PERSONAL_DETAIL = "enter_personal_detail";
    public static final String EVENT_ENTER_PERSONAL_FAVORITE = "enter_personal_favorite";
    public static final String EVENT_ENTER_TEXT = "enter_text";
    public static final String EVENT_EXIT_TOAST_SHOW = "exit_toast_show";
    public static final String EVENT_EXIT_VIDEO_PROJECTION = "exit_video_projection";
    /**
     * EVENT_FAVORITE and EVENT_FAVORITE_CANCEL use the favorite spelling, while the compilation
     * and video values use favourite. Any code that matches on values must use the exact spelling.
     */
    public static final String EVENT_FAVORITE = "favorite";
    public static final String EVENT_FAVORITE_CANCEL = "favorite_cancel";
    public static final String EVENT_FAVORITE_COMPILATION = "favourite_compilation";
    public static final String EVENT_FAVOURITE_VIDEO = "favourite_video";
    public static final String EVENT_FEED_MANUAL_LOADING_RESULT = "ao_feed_manual_loading_result";
    public static final String EVENT_FEED_REQUEST_RESULT = "ao_feed_request_result";
    public static final String EVENT_FIRST_FEED_LIST_CONSUME = "ao_first_feed_list_consume";
    public static final String EVENT_FOLLOW = "follow";
    public static final String EVENT_FOLLOW_CANCEL = "follow_cancel";
    public static final String EVENT_GO_DETAIL = "go_detail";
    public static final String EVENT_GUIDE_COMPONENT_CLICK = "guide_component_click";
    public static final String EVENT_GUIDE_COMPONENT_SHOW = "guide_component_show";
    /**
     * The values drop the guide_ prefix and start with function_component.
     */
    public static final String EVENT_GUIDE_FUNCTION_COMPONENT_CLICK = "function_component_click";
    public static final String EVENT_GUIDE_FUNCTION_COMPONENT_SHOW = "function_component_show";
    /**
     * The values add hot after homepage. The follow-tab slide events are the last two constants in
     * the list.
     */
    public static final String EVENT_HOMEPAGE_SLIDE_DOWN = "homepage_hot_slide_down";
    public static final String EVENT_HOMEPAGE_SLIDE_UP = "homepage_hot_slide_up";
    public static final String EVENT_HOMEPAGE_TAB_CLICK = "homepage_tab_click";
    public static final String EVENT_LIKE = "like";
    public static final String EVENT_LIKE_CANCEL = "like_cancel";
    /**
     * These values share the livesdk_ prefix with EVENT_REC_LIVE_PLAY and the authorization pop
     * events.
     */
    public static final String EVENT_LIVE_SHOW = "livesdk_live_show";
    public static final String EVENT_LIVE_WINDOW_DURATION = "livesdk_live_window_duration";
    public static final String EVENT_MULTI_PHOTO_SLIDE = "multi_photo_slide";
    public static final String EVENT_PLAN_B_FOLLOW_PAGE_CLICK = "plan_b_follow_page_click";
    public static final String EVENT_PLAN_B_FOLLOW_PAGE_SHOW = "plan_b_follow_page_show";
    public static final String EVENT_PLAY_HISTORY_ANCHOR_CLICK = "play_history_anchor_click";
    public static final String EVENT_PLAY_HISTORY_ANCHOR_SHOW = "play_history_anchor_show";
    public static final String EVENT_PLAY_HISTORY_MASK_CLICK = "play_history_mask_click";
    public static final String EVENT_PLAY_HISTORY_MASK_SHOW = "play_history_mask_show";
    public static final String EVENT_PLAY_TIME = "play_time";
    public static final String EVENT_POST_COMMENT = "post_comment";
    public static final String EVENT_POST_PLAY_TIME = "post_play_time";
    public static final String EVENT_POST_VIDEO_PLAY = "post_video_play";
    public static final String EVENT_PRELOAD_DATA_CONSUME = "ao_preload_data_consume";
    public static final String EVENT_PRELOAD_DATA_INTERFACE_RESULT = "ao_preload_data_interface_result";
    public static final String EVENT_PRODUCT_ENTRANCE_CLICK = "product_entrance_click";
    public static final String EVENT_PRODUCT_ENTRANCE_SHOW = "product_entrance_show";
    public static final String EVENT_RECOMMEND_FEED_FIRST_BRUSH_RESULT = "ao_recommend_feed_first_brush_result";
    public static final String EVENT_REC_LIVE_PLAY = "livesdk_rec_live_play";
    public static final String EVENT_REPORT = "report";
    public static final String EVENT_SCREEN_CLEAR_CLICK = "screen_clear_click";
    public static final String EVENT_SDK_INITIALIZED = "sdk_initialized";
    /**
     * The value is sdk_initialize_fail, which lacks the d at the end of the success value
     * sdk_initialized.
     */
    public static final String EVENT_SDK_INITIALIZED_FAIL = "sdk_initialize_fail";
    public static final String EVENT_SDK_SESSION_LAUNCH = "sdk_session_launch";
    /**
     * No SERIES value contains the word series. For example, the homepage click, duration, enter
     * and show events record playlet_click, page_duration, page_show and playlet_show.
     */
    public static final String EVENT_SERIES_ENTER_AD_PAGE = "enter_ad_page";
    public static final String EVENT_SERIES_HOMEPAGE_CLICK = "playlet_click";
    public static final String EVENT_SERIES_HOMEPAGE_DURATION = "page_duration";
    public static final String EVENT_SERIES_HOMEPAGE_ENTER = "page_show";
    public static final String EVENT_SERIES_HOMEPAGE_SHOW = "playlet_show";
    public static final String EVENT_SERIES_LOCKED_COVER_SHOW = "locked_cover_show";
    public static final String EVENT_SERIES_PLAYLET_LIST_PANEL_SHOW = "playlet_list_panel_show";
    public static final String EVENT_SERIES_PLAYLET_LIST_PANEL_SLIDE = "playlet_list_panel_slide";
    public static final String EVENT_SERIES_PLAYLET_VIDEO_BUTTON_CLICK = "playlet_video_button_click";
    public static final String EVENT_SERIES_PLAYLET_VIDEO_CLICK = "playlet_video_click";
    public static final String EVENT_SERIES_PLAYLET_VIDEO_SHOW = "playlet_video_show";
    public static final String EVENT_SERIES_UNLOCKED_RESULT = "unlocked_result";
    public static final String EVENT_SERIES_UNLOCK_IN_ORDER_TOAST_SHOW = "unlock_in_order_toast_show";
    public static final String EVENT_SHARE_VIDEO = "share_video";
    public static final String EVENT_SHOW_EMOJI_BOARD = "show_emoji_board";
    public static final String EVENT_SHOW_FOLLOW = "show_follow";
    public static final String EVENT_SHOW_MORE_REPLY = "show_more_reply";
    public static final String EVENT_SHOW_PRODUCT = "show_product";
    public static final String EVENT_SHOW_STORE_ENTRANCE = "show_store_entrance";
    public static final String EVENT_SKYLIGHT_CLOSE = "skylight_close";
    public static final String EVENT_SKYLIGHT_OPEN = "skylight_open";
    public static final String EVENT_SPEED_MODE_PLAY_TIME = "speed_mode_play_time";
    public static final String EVENT_SPEED_MODE_SWITCH = "speed_mode_switch";
    public static final String EVENT_START_FETCH_FEED_INTERFACE = "start_fetch_feed_interface";
    public static final String EVENT_STAY_PAGE = "stay_page";
    public static final String EVENT_STAY_PAGE_LINK = "stay_page_link";
    public static final String EVENT_SWITCH_DISPLAY_RESULT = "switch_display_result";
    public static final String EVENT_TAP_COMMENT = "tap_comment";
    /**
     * The teen values repeat like, like_cancel, play_time, video_play and video_play_finish with a
     * teen_ prefix, so each is a different string from its general counterpart.
     */
    public static final String EVENT_TEEN_LIKE = "teen_like";
    public static final String EVENT_TEEN_LIKE_CANCEL = "teen_like_cancel";
    public static final String EVENT_TEEN_PLAY_TIME = "teen_play_time";
    public static final String EVENT_TEEN_VIDEO_PLAY = "teen_video_play";
    public static final String EVENT_TEEN_VIDEO_PLAY_FINISH = "teen_video_play_finish";
    public static final String EVENT_TEXT_TYPING = "text_typing";
    public static final String EVENT_VIDEO_CARD_CLICK = "video_card_click";
    /**
     * The value is card_play_time and lacks the video_ prefix that the other video card values
     * have.
     */
    public static final String EVENT_VIDEO_CARD_DURATION = "card_play_time";
    /**
     * The identifier writes PlAY with a lowercase l, and that l is what places it before
     * EVENT_VIDEO_CARD_SHOW.
     */
    public static final String EVENT_VIDEO_CARD_PlAY = "video_card_play";
    public static final String EVENT_VIDEO_CARD_SHOW = "video_card_show";
    public static final String EVENT_VIDEO_COPYWRITING_UNFOLD = "video_copywriting_unfold";
    public static final String EVENT_VIDEO_OVER = "video_over";
    public static final String EVENT_VIDEO_PLAY = "video_play";
    public static final String EVENT_VIDEO_PLAY_FINISH = "video_play_finish";
    public static final String EVENT_VIDEO_PROJECTION_RESULT = "video_projection_result";
    /**
     * These are the only constants without the EVENT_ prefix, and they sort last for that reason.
     */
    public static final String HOMEPAGE_FOLLOW_SLIDE_DOWN = "homepage_follow_slide_down";
    public static final String HOMEPAGE_FOLLOW_SLIDE_UP = "homepage_follow_slide_up";
}
