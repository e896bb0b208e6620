/*
 * Builds a string from a result list's ids. By default it is comma-separated. In fixed-list mode
 * the ids are joined by "%23", the URL-encoded '#', and placed into the clicked item's schema as
 * an item_ids query.
 */
package com.bytedance.auto.lite20.search.data

import com.bytedance.auto.lite.infra.core.log.CubeLogger

class SearchIds {

    fun setIds(dataList: List<ResultItem>, item: ResultItem, isUseFixList: Boolean = false): String {
        val ids: List<String?> = dataList.map { it.id }
        var itemIds = ""
        for (id in ids) {
            // Every id is followed by a separator, so ids a, b give "a,b," or "a%23b%23". A null
            // id appears as "null".
            itemIds = "$itemIds$id" + if (isUseFixList) "%23" else ","
        }
        CubeLogger.d(TAG, "click item id : ${item.id} ")
        val itemIdsCar = if (isUseFixList) "${item.schema}&item_ids=${itemIds}&fixedList=true&from=carplay_search" else itemIds
        CubeLogger.d(TAG , (if (isUseFixList) "抖音的schema：\n" else "对应的Ids：\n") + itemIdsCar)
        return itemIdsCar
    }

    private companion object {
        const val TAG = "SearchIds"
    }
}
