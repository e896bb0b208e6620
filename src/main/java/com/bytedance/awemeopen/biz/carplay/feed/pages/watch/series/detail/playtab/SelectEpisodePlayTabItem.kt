/*
 * Describes one episode-range tab: its place in the tab list, the range shown as its label, and
 * related counts.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playtab

data class SelectEpisodePlayTabItem(
    // segment position在列表中的位置
    var position: Int = 0,
    // 起始集数
    var start: Long = 0,
    // 终点集数
    var end: Long = 0,
    // 总集数
    var count: Long = 0,
    // 对应剧集序列起点的segment数量
    var segmentCount: Int = 0,
)
