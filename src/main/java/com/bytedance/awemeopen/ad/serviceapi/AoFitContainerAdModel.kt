/*
 * Carries one ad's fields and raw JSON strings; eventParams sits outside the constructor, so
 * equals, hashCode and copy ignore it.
 */
package com.bytedance.awemeopen.ad.serviceapi

import org.json.JSONObject

data class AoFitContainerAdModel(
        val aid: String,
        val desc: String,
        val userName: String?,
        val rawAdData: String?,
        val cellRoomRawData: String?,
        val imprId: String?,
        val bottomOffset: Int
) {
    var eventParams: JSONObject? = null
}
