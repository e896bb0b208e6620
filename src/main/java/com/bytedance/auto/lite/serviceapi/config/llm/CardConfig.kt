/*
 * Holds the UI settings of the poi, news and video cards and returns one by card name; the EXT_KEY
 * constants name extension options.
 */
package com.bytedance.auto.lite.serviceapi.config.llm

class CardConfig {

    companion object {

        /* ================ 卡片名称 ================= */
        const val NAME_POI = "poi"
        const val NAME_NEWS = "news"
        const val NAME_VIDEO = "douyin_video"

        /* ================ 扩展配置 ================= */
        //支持视频继续播放
        const val EXT_KEY_NEWS_PLAY_BACKGROUND = "play_background"
        //支持自动接入导航
        const val EXT_KEY_POI_NAV_TO = "navigate_to"
        //支持手动添加导航途径点
        const val EXT_KEY_POI_NAV_ADD = "navigate_add"

        //支持消息列表布局转换过程中保留state
        const val EXT_KEY_ENABLE_KEEP_SHOW_LIST_STATE = "keep_show_list_state"
    }

    /**
     * Unknown names give null; a known name whose lateinit field is still unset throws
     * UninitializedPropertyAccessException.
     */
    fun findConfigByName(name: String): CardData? {
        return when (name) {
            NAME_POI -> poi
            NAME_NEWS -> news
            NAME_VIDEO -> video
            else -> null
        }
    }


    // 新闻卡片
    lateinit var news: CardData
    // 视频卡片
    lateinit var video: CardData
    //poi卡片
    lateinit var poi: CardData

}
