/*
 * Immutable snapshot of how the home feed should be shown.
 */
package com.bytedance.awemeopen.biz.carplay.home

data class HomeViewConfig(
    val isYoung: Boolean,
    val feedMode: HomeFeedMode,
    val feedStyle: HomeFeedStyle
)
