/*
 * String constants, described by the type's own comment as event parameter keys, that callers use
 * when storing parameters before an event is reported. Each field of an interface is implicitly
 * public static final, so every class that implements or imports it reads the same literal.
 * Several constants share one literal, so putting two of them into one parameter map keeps only
 * the value written last. Java inlines these compile-time constants into the classes that use
 * them, so a changed literal reaches those classes only after they are recompiled.
 */
package com.bytedance.awemeopen.domain.event.constant;

/**
 * 事件参数key常量
 */
public interface EventParamKeyConstant {
    /**
     * Keys mix snake_case ("ao_enter_method") and camelCase ("useCache", "cacheCount"). String
     * matching is exact and case-sensitive, so rewriting a literal into a uniform style changes
     * the key that gets stored.
     */
    String PARAMS_KEY_AO_ENTER_METHOD = "ao_enter_method";
    String PARAMS_KEY_IS_FOLLOWING = "is_following";
    String PARAMS_KEY_AO_ACTION_TYPE = "ao_action_type";
    String PARAMS_KEY_USE_CACHE = "useCache";
    /**
     * "request_id" is also the value of PARAMS_KEY_EVENT_REQUEST_ID, and "log_id" on the next
     * constant is also PARAMS_KEY_PRELOAD_INTERFACE_LOG_ID. Each pair is interchangeable at
     * runtime.
     */
    String PARAMS_KEY_REQUEST_ID = "request_id";
    String PARAMS_KEY_LOG_ID = "log_id";
    String PARAMS_KEY_COUNT = "count";
    String PARAMS_KEY_CACHE_COUNT = "cacheCount";
    String PARAMS_KEY_HIT_CACHE = "hitCache";
    String PARAMS_KEY_POSITION="position";
    String PARAMS_KEY_CACHE_AIDS="cacheAids";
    String PARAMS_KEY_ENTER_LIVE_ROOM_ID="enterLiveRoomId";
    String PARAMS_KEY_ENTER_AID="enterAid";
    String PARAMS_KEY_ENTER_AID_FETCH_DURATION="enterAidFetchDuration";
    String PARAMS_KEY_FETCH_FEED_SUPPORT_LIVE = "support_live";
    /**
     * "count" is also the value of PARAMS_KEY_COUNT. If one map receives 10 under that constant
     * and then 3 under this one, only 3 remains.
     */
    String PARAMS_KEY_FETCH_FEED_INTERFACE_COUNT = "count";
    String PARAMS_KEY_PRELOAD_INTERFACE_LOG_ID = "log_id";
    String PARAMS_KEY_PRELOAD_INTERFACE_TOTAL_COUNT = "totalCount";
    /**
     * "duration" is the literal for five constants: this one, PARAMS_KEY_DURATION,
     * PARAMS_KEY_VIDEO_PROJECTION_DURATION, PARAMS_KEY_PLAY_DURATION and PARAMS_KEY_CARD_DURATION.
     * The video, group, play and background durations use their own distinct literals.
     */
    String PARAMS_KEY_PRELOAD_INTERFACE_DURATION = "duration";
    String PARAMS_KEY_PRELOAD_INTERFACE_SUCCESS_COUNT = "successCount";
    String PARAMS_KEY_PRELOAD_INTERFACE_FAIL_COUNT = "failCount";
    String PARAMS_KEY_PRELOAD_INTERFACE_FILTER_COUNT = "filterCount";
    String PARAMS_KEY_PRELOAD_INTERFACE_SUCCESS_AIDS = "successAids";
    String PARAMS_KEY_PRELOAD_INTERFACE_FAIL_AIDS = "failAids";
    String PARAMS_KEY_PRELOAD_INTERFACE_FILTER_AIDS = "filterAids";
    /**
     * Shares "error_code" with PARAMS_KEY_ERROR_CODE. It is distinct from "errorCode"
     * (PARAMS_KEY_ERROR_CODE2) and from "initialize_error_code", so those three land in separate
     * entries.
     */
    String PARAMS_KEY_PRELOAD_INTERFACE_ERROR_CODE = "error_code";

    String PARAMS_KEY_VIDEO_ID = "video_id";
    String PARAMS_KEY_ERROR_CODE = "error_code";
    String PARAMS_KEY_REASON = "reason";
    String PARAMS_KEY_GROUP_ID = "group_id";
    String PARAMS_KEY_ENTER_METHOD = "enter_method";
    String PARAMS_KEY_ENTER_FROM_MERGE = "enter_from_merge";
    String PARAMS_KEY_AO_ENTER_FROM_MERGE = "ao_enter_from_merge";
    String PARAMS_KEY_CATEGORY_NAME = "category_name";
    String PARAMS_KEY_POI_ID = "poi_id";
    String PARAMS_KEY_SHOW_TYPE = "show_type";
    String PARAMS_KEY_PULL_TYPE = "pull_type";
    String PARAMS_KEY_PUSH_TYPE = "push_type";
    /**
     * "pullType" differs from PARAMS_KEY_PULL_TYPE's "pull_type" only in spelling style, so both
     * can sit in one map as two separate entries.
     */
    String PARAMS_KEY_PULL_TYPE_2 = "pullType";
    String PARAMS_SWITCH_TYPE = "switch_type";
    String PARAMS_SWITCH_POSITION = "switch_position";
    String PARAMS_KEY_GROUP_ID_FIRST = "group_id_first";
    String PARAMS_KEY_TOTAL_EPISODE = "total_episode";
    String PARAMS_KEY_EPISODE = "episode";
    String PARAMS_KEY_COMPILATION_ID = "compilation_id";
    String PARAMS_KEY_FOLLOW_TYPE = "follow_type";
    String PARAMS_KEY_EVENT_PAGE = "event_page";
    String PARAMS_KEY_CLICK_TYPE = "click_type";
    String PARAMS_KEY_TRIGGER_SOURCE = "trigger_source";
    /**
     * Unlike the lowercase literals around it, this value is uppercase. A lookup by
     * "event_origin_feature" would not find it.
     */
    String PARAMS_KEY_EVENT_ORIGIN_FEATURE = "EVENT_ORIGIN_FEATURE";
    String PARAMS_KEY_FROM_GROUP_ID = "from_group_id";
    String PARAMS_KEY_EVENT_PAGE_NAME = "page_name";
    String PARAMS_KEY_ENTER_FROM = "enter_from";
    String PARAMS_KEY_ENTER_TYPE = "enter_type";
    String PARAMS_KEY_STORE_TYPE = "store_type";
    String PARAMS_KEY_STORE_SOURCE_PAGE = "store_source_page";
    String PARAMS_KEY_STORE_GROUP_TYPE = "store_group_type";
    String PARAMS_KEY_STORE_SOURCE_METHOD = "store_source_method";
    String PARAMS_KEY_FEED_SCENE = "feed_scene";
    String PARAMS_KEY_OVER_TYPE = "over_type";
    String PARAMS_KEY_TO_GROUP_ID = "to_group_id";
    String PARAMS_KEY_TO_USER_ID = "to_user_id";
    String PARAMS_KEY_EVENT_REQUEST_ID = "request_id";
    String PARAMS_KEY_EVENT_PRODUCT_ID = "product_id";
    String PARAMS_KEY_EVENT_COMMODITIY_ID = "commodity_id";
    String PARAMS_KEY_EVENT_COMMODITIY_TYPE = "commodity_type";
    String PARAMS_KEY_EVENT_SOURCE_PAGE = "source_page";
    String PARAMS_KEY_EVENT_SOURCE = "source";
    String PARAMS_KEY_EVENT_FOLLOW_STATUS = "follow_status";
    String PARAMS_KEY_EVENT_CID = "cid";
    String PARAMS_KEY_EVENT_NEW_SOURCE_TYPE = "new_source_type";
    String PARAMS_KEY_EVENT_LOG_EXTRA = "log_extra";
    String PARAMS_KEY_LOG_PB = "log_pb";
    /**
     * "group_source" is also the value of PARAMS_KEY_GROUP_SOURCE. The "ao_group_source" key on
     * the next constant is a separate entry.
     */
    String PARAMS_KEY_EVENT_GROUP_SOURCE = "group_source";
    String PARAMS_KEY_EVENT_AO_GROUP_SOURCE = "ao_group_source";
    String PARAMS_KEY_EVENT_ECOM_GROUP_TYPE = "ecom_group_type";
    String PARAMS_KEY_EVENT_ECOM_ENTRANCE_FORM = "ecom_entrance_form";
    String PARAMS_KEY_GROUP_SOURCE = "group_source";
    String PARAMS_KEY_PICTURE_COUNT = "pic_cnt";
    String PARAMS_KEY_PLAY_PICTURE_COUNT = "play_pic_cnt";
    String PARAMS_KEY_AUTO_LINK_CNT = "auto_link_cnt";
    String PARAMS_KEY_LINK_COUNT = "link_cnt";
    String PARAMS_KEY_NO_ACTION_CNT = "no_action_cnt";
    String PARAMS_KEY_COMPONENT_TYPE = "component_type";
    String PARAMS_KEY_COMPONENT_SHOW_TYPE = "component_show_type";
    String PARAMS_KEY_FROM_ROOM_ID = "from_room_id";
    String PARAMS_KEY_ROOM_ID = "room_id";
    String PARAMS_KEY_ANCHOR_ID = "anchor_id";
    String PARAMS_KEY_ANCHOR_AID = "anchor_aid";
    String PARAMS_KEY_HAS_ANCHOR = "has_anchor";
    String PARAMS_KEY_ENTRANCE_LOCATION = "entrance_location";
    String PARAMS_KEY_SHARE_PLATFORM = "share_platform";
    String PARAMS_KEY_HOST_GROUP_ID = "host_group_id";
    String PARAMS_KEY_HOST_ENTER_FROM = "host_enter_from";
    String PARAMS_KEY_CONTENT_FORM = "content_form";
    String PARAMS_KEY_STATUS = "status";
    String PARAMS_KEY_STATUS_CODE = "status_code";
    String PARAMS_KEY_RANK = "rank";
    String PARAMS_KEY_OS_VERSION = "os_version";
    String PARAMS_KEY_APP_VERSION = "app_version";
    String PARAMS_KEY_XG_UID = "xg_uid";
    String PARAMS_KEY_TOPIC_ID = "topic_id";
    String PARAMS_KEY_TOPIC_NAME = "topic_name";
    String PARAMS_KEY_VIDEO_DURATION = "video_duration";
    String PARAMS_KEY_DURATION = "duration";
    String PARAMS_KEY_VIDEO_PROJECTION_DURATION = "duration";
    /**
     * "play_duration" is distinct from the shared "duration" literal, so it can be stored
     * alongside PARAMS_KEY_VIDEO_PROJECTION_DURATION without overwriting it.
     */
    String PARAMS_KEY_VIDEO_PROJECTION_PLAY_DURATION = "play_duration";
    String PARAMS_KEY_PLAY_COUNT = "play_count";
    String PARAMS_KEY_CELL_NUM = "cell_num";
    String PARAMS_KEY_ACTION_TYPE = "action_type";
    String PARAMS_KEY_BUTTON_TYPE = "button_type";
    String PARAMS_KEY_ORIGIN_APP_ID = "origin_app_id";
    String PARAMS_KEY_SCENE = "scene";
    String PARAMS_KEY_PAYMENT_STATUS = "payment_status";
    String PARAMS_KEY_PAYMENT_TYPE = "pay_type";
    String PARAMS_KEY_RESULT = "result";
    String PARAMS_KEY_VIDEO_SOURCE = "video_source";
    String PARAMS_KEY_VIDEO_TYPE = "video_type";
    String PARAMS_KEY_GROUP_DURATION = "group_duration";
    String PARAMS_KEY_PLAY_MAX_PERCENT = "max_percnt";
    String PARAMS_KEY_INITIALIZED_ERROR_CODE = "initialize_error_code";
    String PARAMS_KEY_INITIALIZED_ERROR_MESSAGE = "initialize_error_message";
    String PARAMS_KEY_IS_SUCCESS = "is_success";
    String PARAMS_KEY_IS_H5 = "is_h5";
    String PARAMS_KEY_PLAY_DURATION = "duration";
    String PARAMS_KEY_SDK_AID = "sdk_aid";
    String PARAMS_KEY_RESPONSE_STR = "response_str";
    String PARAMS_KEY_REQUEST_PATH_KEY_NAME = "request_path_key_name";
    String PARAMS_KEY_SPEED_MODE = "speed_mode";
    String PARAMS_KEY_SPEED_METHOD = "speed_method";
    String PARAMS_KEY_SPEED_POSITION = "speed_position";
    String PARAMS_KEY_LAUNCH_FROM = "launch_from";
    String PARAMS_KEY_IS_AUTO_SLIDE = "is_auto_slide";
    String PARAMS_KEY_IS_AUTO_SLIDE_ON = "is_auto_slide_on";
    String PARAMS_KEY_IS_SCREEN_CLEAR = "is_screen_clear";
    String PARAMS_KEY_PLAY_CNT = "play_cnt";
    String PARAMS_KEY_PINCH_ZOOM = "pinch_zoom";
    String PARAMS_KEY_SLIDE_MODE = "slide_mode";
    /**
     * The stored key is "is_auto_draw", so searching recorded parameters for wording taken from
     * the constant name will not match it.
     */
    String PARAMS_KEY_IS_AUTOPLAY = "is_auto_draw";
    String PARAMS_KEY_SLIDE_DIRECTION = "slide_direction";
    String PARAMS_KEY_CLICK_POSITION = "click_position";
    String PARAMS_KEY_CLICK_AREA = "click_area";
    String PARAMS_KEY_IF_CANCEL = "if_cancel";
    String PARAMS_KEY_LONG_PRESS_X = "long_press_x";
    String PARAMS_KEY_LONG_PRESS_Y = "long_press_y";
    String PARAMS_KEY_STAY_TIME = "stay_time";
    String PARAMS_KEY_STAY_TIME_ALL = "stay_time_all";
    String PARAMS_KEY_BACKGROUND_DURATION = "background_duration";
    String PARAMS_KEY_STAY_COMMENT_TIME = "stay_comment_time";
    String PARAMS_KEY_IS_FIRST = "is_first";
    /**
     * This key and PARAMS_KEY_OPEN_ID carry an "aosdk_" prefix. PARAMS_KEY_SDK_VERSION
     * ("sdk_version") and PARAMS_KEY_UPDATE_VERSION_CODE ("update_version_code") are separate
     * keys, so all four can coexist.
     */
    String PARAMS_KEY_VERSION_CODE = "aosdk_version_code";
    String PARAMS_KEY_SDK_VERSION = "sdk_version";
    String PARAMS_KEY_OPEN_ID = "aosdk_open_id";
    String PARAMS_KEY_AUTHOR_OPENID = "author_openid";
    String PARAMS_KEY_CONTENT_ID = "content_id";
    /**
     * Same literal "author_openid" as PARAMS_KEY_AUTHOR_OPENID, so either constant reads or writes
     * the same entry.
     */
    String PARAMS_KEY_AUTHOR_OPEN_ID = "author_openid";
    String PARAMS_KEY_AUTH_SOURCE = "auth_source";
    String PARAMS_KEY_AUTH_HOST_APP = "auth_host_app";
    String PARAMS_KEY_IS_ONECLICK_LOGIN = "is_oneclick_login";
    String PARAMS_KEY_INTERACT_AUTHORIZED_TYPE = "interact_authorized_type";
    String PARAMS_KEY_UPDATE_VERSION_CODE = "update_version_code";

    String PARAMS_KEY_AWEME_AUTHORIZATION_ERROR_CODE = "aweme_authorization_error_code";
    String PARAMS_KEY_AWEME_AUTHORIZATION_FAIL_INFO = "aweme_authorization_fail_info";
    String PARAMS_KEY_IS_BACKGROUND = "is_background";
    String PARAMS_KEY_IS_EXIT_KEEP = "is_exit_keep";
    String PARAMS_KEY_IS_SKIP_CONFIRM = "is_skip_confirm";
    String PARAMS_KEY_PLAY_TYPE = "play_type";
    String PARAMS_KEY_PLAY_STATUS_PERCENT = "percent";
    String PARAMS_KEY_COMPILATION_TYPE = "compilation_type";
    String PARAMS_KEY_EPISODE_ID = "episode_id";
    String PARAMS_KEY_PLAYLET_ID = "playlet_id";
    String PARAMS_KEY_PLAYLET_NAME = "playlet_name";
    String PARAMS_KEY_ERROR_EXCEPTION = "error_exception";
    String PARAMS_KEY_ERROR_NUMBER = "err_no";
    String PARAMS_KEY_ERROR_TIPS = "err_tips";
    String PARAMS_KEY_CARD_TYPE = "card_type";
    String PARAMS_KEY_CARD_DURATION = "duration";
    String PARAMS_KEY_ENABLE_LOCAL_CLIENT_DUPLICATE_ELIMINATION = "duplicate_elimination";
    String PARAMS_KEY_EPISODE_TAB = "episode_tab";
    /**
     * "errorCode" is camelCase and does not collide with "error_code", so it can be present next
     * to PARAMS_KEY_ERROR_CODE.
     */
    String PARAMS_KEY_ERROR_CODE2 = "errorCode";
    String PARAMS_KEY_IS_SHOW_RED_DOT = "is_show_red_dot";
    /**
     * This constant lacks the KEY_ infix, like PARAMS_SWITCH_TYPE and PARAMS_SWITCH_POSITION, but
     * its value is a key literal of the same form as the rest.
     */
    String PARAMS_CURRENT_TAB = "current_tab";
    String PARAMS_KEY_LOADING_TYPE = "loadingType";
    String PARAMS_KEY_MISS_REASON_TYPE = "missReasonType";
    String PARAMS_KEY_BAR_TYPE = "bar_type";
    String PARAMS_KEY_BAR_NAME = "bar_name";
    String PARAMS_KEY_TO_STATUS = "to_status";
    /**
     * The keys "new_impr_id", "old_impr_id" and "impr_id" are three distinct entries, so storing
     * one never replaces another.
     */
    String PARAMS_KEY_NEW_IMPRID = "new_impr_id";
    String PARAMS_KEY_OLD_IMPRID = "old_impr_id";
    String PARAMS_KEY_IMPR_ID = "impr_id";
    String PARAMS_KEY_FUNCTION_NAME = "function_name";
    String PARAMS_KEY_LIST_ENTRANCE = "list_entrance";
    String PARAMS_KEY_PREVIOUS_PAGE = "previous_page";
    String PARAMS_KEY_SHOP_ID = "shop_id";
    String PARAMS_KEY_START_TYPE = "start_type";
}
