/*
 * Remembers, per video aid, the impression id of the response that delivered it.
 */
package com.bytedance.awemeopen.domain.feed.recommend

import com.bytedance.awemeopen.bizmodels.feed.Aweme

class ImprIdStore {


    private val aidImprIdMap = mutableMapOf<String, String?>()


    fun clear() {
        aidImprIdMap.clear()
    }


    fun getImprId(aid: String): String? {
        return aidImprIdMap[aid]

    }


    fun saveImprId(list: List<Aweme>, imprId: String?, appendMode: Boolean) {
        // Outside append mode, earlier pages' ids are dropped; a repeated aid keeps the latest id.
        if (!appendMode) {
            clear()
        }
        list.forEach { item ->
            aidImprIdMap[item.aid] = imprId
        }


    }


}
