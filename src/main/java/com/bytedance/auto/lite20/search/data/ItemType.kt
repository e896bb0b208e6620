/*
 * Pairs each item kind with the search type and source strings Repository sends; extra is mutable,
 * shared state on each constant.
 */
package com.bytedance.auto.lite20.search.data

enum class ItemType(val itemType: String, val searchType: String, val source: String, var extra: String = "") {
    DOUYIN("douyin", "video", "douyin"),
    XIGUA("xigua", "video", "xigua"),
    QISHUI("qishui", "music", "qishui"),
    TOUTIAO("toutiao", "audio", "toutiao")
    ;
}
