package com.bytedance.awemeopen.biz.carplay.feed.pages.base.config

import com.bytedance.awemeopen.biz.carplay.env.def.common.Container

/**
 * 一些页面级别的配置信息
 */
data class FeedFragmentConfig(
    var fragmentName: String = "",      // fragment名称
    var isYoungModePage: Boolean = false,   // 是否是青少年模式页面
    var isListenPage: Boolean = false,  // 是否是听首页
    var isLongVideoPage: Boolean = false,  // 是否是长视频page
    var isRecPage: Boolean = false,     // 推荐流场景
    var isCardPage: Boolean = false,    // 是否是卡片页面
    var isPoiCardPage: Boolean = false,
    var isMixCollectPage: Boolean = false,
    var isMySelfPage: Boolean = false,      //个人主页下的流
    var showDislikeOption: Boolean = true,
    var showClearScreenOption: Boolean = true,
    var showReportOption: Boolean = true,
    var autoPlayNextStore: Boolean = true,
    var watchMixCollectEntryType: Int = 0,
    var listenMixCollectShouldShowEpisode: Boolean = true,
    var listenPreferTitleType: Int = 1,
    var listenPreferPlayListType: Int = 0,
    var container: Container = Container.SEC_PAGE
)
