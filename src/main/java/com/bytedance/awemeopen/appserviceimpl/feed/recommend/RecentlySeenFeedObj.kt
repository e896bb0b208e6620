/*
 * One seen record (aid, imprId, timestamp) that converts to and from the JSON saved by
 * RecVideoDuplicateRemovalHelper.
 */
package com.bytedance.awemeopen.appserviceimpl.feed.recommend

import org.json.JSONObject

class RecentlySeenFeedObj(
    var aid: String,
    var imprId: String,
    var ts: Long
) {
    fun toJSON(): JSONObject {
        return JSONObject().apply {
            put("aid", aid)
            put("impr_id", imprId)
            put("ts", ts)
        }
    }

    companion object {
        private const val TAG = "DuplicateFeedObj"
        /**
         * Missing fields become "", "" and 0. A ts of 0 makes the record older than any positive
         * expiry window, so it is evicted at the next check.
         */
        fun fromJSON(jsonObject: JSONObject): RecentlySeenFeedObj {
            return RecentlySeenFeedObj(
                jsonObject.optString("aid"),
                jsonObject.optString("impr_id", ""),
                jsonObject.optLong("ts", 0)
            )
        }

    }
}
