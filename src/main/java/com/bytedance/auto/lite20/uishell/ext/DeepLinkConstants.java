package com.bytedance.auto.lite20.uishell.ext;

public final class DeepLinkConstants {

    /**
     * Singleton paired with a private constructor; every constant is static, so no instance is
     * needed to read them.
     */
    public static final DeepLinkConstants INSTANCE = new DeepLinkConstants();

    private DeepLinkConstants() {
    }

    /**
     * Prefix for links handled inside the app; only INTERN_LINK_TO_MAIN is built on it.
     */
    public static final String DEEPLINK_INTERN_PREFIX = "byted://link";

    public static final String DEEPLINK_EXTERN_PREFIX = "byted://deeplink";

    private static final String DEEPLINK_SCHEMA = "byted";

    // 首页 main tab
    public static final String INTERN_LINK_TO_MAIN = DEEPLINK_INTERN_PREFIX + "/main";

    // 内部页：入口到抖音 feed流视频项
    public static final String INTERN_LINK_TO_AWEME_MAIN = DEEPLINK_EXTERN_PREFIX + "/aweme?page=main&item_id=";

    // 内部页：入口到抖音 播放页视频项
    public static final String INTERN_LINK_TO_AWEME_DETAIL = DEEPLINK_EXTERN_PREFIX + "/aweme?page=detail&item_id=";

    // 内部页：入口到抖音 用户主页
    public static final String INTERN_LINK_TO_AWEME_AUTHOR = DEEPLINK_EXTERN_PREFIX + "/aweme?page=profile&item_id=";

    // 内部页：入口到抖音 音乐动态
    public static final String INTERN_LINK_TO_AWEME_MUSIC = DEEPLINK_EXTERN_PREFIX + "/aweme?page=music&item_id=";

    // 外链到外部页：入口到抖音
    public static final String EXTERN_LINK_TO_AWEME_PREFIX = DEEPLINK_EXTERN_PREFIX + "/aweme";

    // 沉浸页-电影等

    // 外链到外部页：入口到全部feed
    public static final String EXTERN_LINK_TO_IMMERSE = DEEPLINK_EXTERN_PREFIX + "/immerse";

    // 外链到外部页：入口到全部feed hot
    public static final String EXTERN_LINK_TO_HOT_IMMERSE = DEEPLINK_EXTERN_PREFIX + "/hot_immerse";

    // 外部唤醒
    // 常用页面链接
    // 搜索
    public static final String EXTERN_LINK_TO_SEARCH = DEEPLINK_EXTERN_PREFIX + "/search";

    // 首页中间tab上方的item（全部，推荐……）
    public static final String EXTERN_LINK_TO_MAIN = DEEPLINK_EXTERN_PREFIX + "/main";

    // 外链到外部页：入口到抖音我的主页
    public static final String EXTERN_LINK_TO_PERSONAL = DEEPLINK_EXTERN_PREFIX + "/personal";

    // 外链到外部页：lynx demo页
    public static final String EXTERN_LINK_TO_LYNX_PREFIX = DEEPLINK_EXTERN_PREFIX + "/lynx";

    // 外链到外部页：直播间
    public static final String EXTERN_LINK_TO_LIVE_PREFIX = DEEPLINK_EXTERN_PREFIX + "/live";
}
