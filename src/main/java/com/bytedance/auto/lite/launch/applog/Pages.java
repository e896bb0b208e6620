/*
 * Lists page-name strings as compile-time constants, using the same non-instantiable holder
 * pattern with one eagerly created INSTANCE. Values are mixed-case words, not the lower-case snake
 * case used by the Events names.
 */
package com.bytedance.auto.lite.launch.applog;

public final class Pages {
    public static final Pages INSTANCE = new Pages();

    private Pages() {
    }

    /**
     * The text Null, with different case from EventsConst.VALUE_NULL (NULL), so the two strings
     * never compare equal.
     */
    public static final String PAGE_NAME_NULL = "Null";
    public static final String PAGE_NAME_HOME = "Main";
    public static final String PAGE_NAME_HOME_SECONDARY = "MainSecondary";
    public static final String PAGE_NAME_PERSONAL = "PersonalHome";
    public static final String PAGE_NAME_RECENT_PLAY = "MyRecentPlay";
    public static final String PAGE_NAME_MY_FAVORITE = "MyFavorite";
    public static final String PAGE_NAME_MY_LIKE = "MyLike";
    public static final String PAGE_NAME_SEARCH_MAIN = "SearchPage";
    public static final String PAGE_NAME_SEARCH_RESULT = "SearchResultPage";
    /**
     * Here the value matches the constant's suffix exactly.
     */
    public static final String PAGE_NAME_NEARBY_FRAGMENT = "NearbyFragment";
    public static final String PAGE_NAME_SETTINGS = "UserSetting";
    public static final String PAGE_NAME_BACKGROUND = "Background";
    public static final String PAGE_NAME_MUSIC_SHORTCUT = "MusicShortcutFeeder";

    // left navigation
    public static final String PAGE_NAME_ACCOUNT_MANAGEMENT = "AccountManagement";

    // immerse
    public static final String PAGE_NAME_MUSIC = "MusicImmerseFeeder";
    /**
     * Every immerse feeder value ends in ImmerseFeeder, so a page can be grouped by that suffix.
     */
    public static final String PAGE_NAME_AUDIO = "AudioImmerseFeeder";
    public static final String PAGE_NAME_DOUYIN = "DouyinImmerseFeeder";
    public static final String PAGE_NAME_XIGUA = "XiguaImmerseFeeder";
    /**
     * Constant name and value are spelled differently; search by MotorImmerseFeeder when tracing
     * logs.
     */
    public static final String PAGE_NAME_MOTER = "MotorImmerseFeeder";
    /**
     * The three PAGE_NAME_LLM_ constants map to Search-prefixed values, so logs show
     * SearchPoiPage, SearchToutiaoPage and SearchFeedPage.
     */
    public static final String PAGE_NAME_LLM_LBS = "SearchPoiPage";
    public static final String PAGE_NAME_LLM_AUDIO = "SearchToutiaoPage";
    public static final String PAGE_NAME_LLM_VIDEO = "SearchFeedPage";
    public static final String PAGE_NAME_AUTHOR = "AuthorHome";
    public static final String PAGE_NAME_HOT_IMMERSE = "HotImmerseFeeder";
}
