package com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch

// 主要用于渲染列表 UI 页面的一些条件
class EntitiesCondition(
    val refresh: Boolean,
    val append: Boolean,
    val prefix: Boolean,
    val update: Boolean = false,
    val hasMore: Boolean? = null,
)
