/*
 * Walks a tab's data source types in order, exposing the search type, source and extra of
 * whichever source is current, and can rewind to the first.
 */
package com.bytedance.auto.lite20.search.vm

import android.annotation.SuppressLint

import com.bytedance.auto.lite20.search.data.ItemType
import com.bytedance.auto.lite20.search.data.SearchConstant
import com.bytedance.auto.lite20.search.data.Tab

/**
 * tab及其搜索数据源, 按顺序切换数据源
 *
 */
@SuppressLint("StaticFieldLeak")
class LoadTab(val tab: Tab) {
    private var dataSourceIndex = 0
    /**
     * Resolved again on each read from the current index, so every derived property follows
     * changeNextDatasource; an empty dataSourceTypes list makes any read throw.
     */
    private val currentItemType: ItemType
        get() = SearchConstant.getItemType(tab.dataSourceTypes[dataSourceIndex])
    val searchType: String
        get() = currentItemType.searchType
    val searchSource: String
        get() = currentItemType.source
    var searchExtra: String
        get() = currentItemType.extra
        set(value) {
            currentItemType.extra = value
        }

    /**
     * Advances only while a later source exists: with three sources the index goes 0, 1, 2, and
     * the third call returns false.
     */
    fun changeNextDatasource(): Boolean {
        if (dataSourceIndex < tab.dataSourceTypes.size - 1) {
            dataSourceIndex++
            return true
        }
        return false
    }

    fun reset() {
        dataSourceIndex = 0
        // Runs after the index reset, so it clears the first source's extra, not that of the
        // source used last.
        searchExtra = ""
    }
}
