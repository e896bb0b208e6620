/*
 * Reads search settings once, on first use: the network config under the key "search", the app
 * resources, and the Tab and ItemType values. resultTabs uses the network tab names if any of them
 * matches a known Tab, and the local string array otherwise. It then turns those names into Tab
 * values, keeping the order of the chosen list.
 */
package com.bytedance.auto.lite20.search.data

import android.content.res.Resources
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.netconfig.NetConfigManager
import com.bytedance.auto.lite20.search.R

object SearchConstant {
    private const val TAG = "SearchConstant"
    internal val netConfig by lazy {
        NetConfigManager.getClassValueByKeys(SearchConfig::class.java, "search")
    }
    internal val resources: Resources by lazy {
        CubeContext.getApplication().resources
    }
    internal val allTabs = Tab.values()
    private val allItemTypes = ItemType.values()
    /**
     * first throws NoSuchElementException when no ItemType has this string.
     */
    fun getItemType(itemType: String) = allItemTypes.first { it.itemType == itemType }

    val maxShowHistoryCount by lazy {
        resources.getInteger(R.integer.search_max_show_history_count)
    }
    val maxShowSuggestCount by lazy {
        resources.getInteger(R.integer.search_max_show_suggest_count)
    }

    val resultTabs: List<Tab> by lazy {
        val localTabs = resources.getStringArray(R.array.search_result_tabs).asList()
        val netTabs = netConfig?.resultTabs
        CubeLogger.d(TAG, "localTab config:$localTabs, netTab config:$netTabs")

        val useTabItemName: List<String> = if (netTabs == null) {
            localTabs
        } else {
            //netTabs 在 allTabs 中找到
            val hasNetTab = allTabs.any { it.type in netTabs }
            if (!hasNetTab) {
                localTabs
            } else {
                CubeLogger.d(TAG, "use net config ")
                netTabs
            }
        }
        CubeLogger.d(TAG, "use config :$useTabItemName")
        val resultTabs = ArrayList<Tab>()
        // Each name appends every Tab of that type. Unknown names add nothing, and a repeated name
        // appends its tab again.
        useTabItemName.forEach { type ->
            resultTabs += allTabs.filter { it.type == type }
        }
        resultTabs
    }

    /**
     * Throws when the type is missing from resultTabs, even if a Tab of that type exists.
     */
    fun getTabByType(type: String) = resultTabs.first { it.type == type }
}
