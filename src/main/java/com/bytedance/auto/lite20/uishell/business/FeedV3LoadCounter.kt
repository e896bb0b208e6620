/*
 * Counts feed loads in memory, both in total and per from_category and category pair, so requests
 * can report how many came before them.
 */
package com.bytedance.auto.lite20.uishell.business

object FeedV3LoadCounter {
    const val CATEGORY = "category"
    const val FROM_CATEGORY = "from_category"
    var totalReqCount = 0
    private val modeReqCount = HashMap<String, Int>()

    fun addReqCountByCategory(map: Map<String, Any?>): Int {
        // Both keys must be present. For example, from home with category music uses key
        // home_music, which goes 1, 2, 3 with each call. Without both keys nothing is stored and 1
        // is returned.
        map[FROM_CATEGORY]?.let { from ->
            map[CATEGORY]?.let { category ->
                val key = "${from}_$category"
                val value = modeReqCount[key]?.plus(1) ?: 1
                modeReqCount[key] = value
                return value
            }
        }
        return 1
    }

    fun getReqCountByCategory(map: Map<String, Any?>): Int {
        map[FROM_CATEGORY]?.let { from ->
            map[CATEGORY]?.let { category ->
                val key = "${from}_$category"
                return modeReqCount[key] ?: 0
            }
        }
        return 0
    }
}
