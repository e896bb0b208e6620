/*
 * String keys naming the screen or list a navigation starts from, grouped by home page, search
 * results, user center and video sources. Most carry a "scene_" prefix; HOME_MOTOR, HOME_XIGUA,
 * TOUTIAO_AUDIO and XIGUA_RECMMEND do not, and the first two share values with FromCategory.
 */
package com.bytedance.auto.lite.base.navigation;

public final class SceneFrom {

    /**
     * 首页的卡片
     */
    public static final String HOME_CARD = "scene_home_card";

    /**
     * 首页的汽车导购
     */
    public static final String HOME_MOTOR = "motor_guide";

    /**
     * 首页的西瓜视频
     */
    public static final String HOME_XIGUA = "xigua_video";

    /**
     * 头条音频
     */
    public static final String TOUTIAO_AUDIO = "toutiao_audio";

    /**
     * 首页的专辑对话框
     */
    public static final String HOME_ALBUM_DIALOG = "scene_home_album_dialog";

    /**
     * 首页的专辑标签
     */
    public static final String HOME_ALBUM_TAG = "scene_home_album_tag";

    /**
     * 作者作品
     */
    public static final String AUTHOR_WORKS = "scene_author_works";

    /**
     * 首页的流列表
     */
    public static final String HOME_FEED_LIST = "scene_home_feed_list";

    /**
     * 首页的流音频
     */
    public static final String HOME_FEED_AUDIO = "scene_home_feed_audio";

    /**
     * 首页的流视频
     */
    public static final String HOME_FEED_VIDEO = "scene_home_feed_video";

    /**
     * 搜索结果的专辑列表
     */
    public static final String SEARCH_RESULT_ALBUM = "scene_search_result_album";

    /**
     * 搜索结果的内容列表
     */
    public static final String SEARCH_RESULT_ITEM = "scene_search_result_item";

    /**
     * 用户中心的专辑列表
     */
    public static final String USER_CENTER_ALBUM = "scene_user_center_album";

    /**
     * 用户中心的内容列表
     */
    public static final String USER_CENTER_ITEM = "scene_user_center_item";

    /**
     * 用户中心的列表
     */
    public static final String USER_CENTER_LIST = "scene_user_center_list";

    /**
     * 西瓜视频推荐
     */
    public static final String XIGUA_RECMMEND = "xg_video_recommend";


    /**
     * Private so no other instances can be created outside this class.
     */
    private SceneFrom() {

    }

    /**
     * Shared instance built through the private constructor; the constants themselves are reached
     * statically.
     */
    public static final SceneFrom INSTANCE = new SceneFrom();
}
