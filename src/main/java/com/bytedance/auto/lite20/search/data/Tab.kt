package com.bytedance.auto.lite20.search.data

import android.os.Parcelable
import com.bytedance.auto.lite20.search.R

/**
 * A tab of the search results: type is the name the tab config lists, dataSourceTypes the
 * ItemType.itemType values searched in order, one after the other is exhausted. state keeps the
 * list position of the tab while the user is on another one.
 */
enum class Tab(val type: String, private val nameRes: Int, val dataSourceTypes: List<String>) {
    DOUYIN("douyin", R.string.search_tab_douyin_title, listOf(ItemType.DOUYIN.itemType)),
    XIGUA("xigua", R.string.search_tab_xigua_title, listOf(ItemType.XIGUA.itemType)),
    QISHUI("qishui", R.string.search_tab_qishui_title, listOf(ItemType.QISHUI.itemType)),
    TOUTIAO("toutiao", R.string.search_tab_toutiao_title, listOf(ItemType.TOUTIAO.itemType));

    val tabName: String
        get() = SearchConstant.resources.getString(nameRes)

    var state: Parcelable? = null
}
