/*
 * Carries one ad's fields without an offset; eventParams, declared in the body, is left out of
 * equals, hashCode and copy.
 */
package com.bytedance.awemeopen.ad.serviceapi

import org.json.JSONObject

data class AoVideoLeftBottomAdModel(
        val aid: String,
        val desc: String,
        val userName: String?,
        val rawAdData: String?,
        val cellRoomRawData: String?,
        val imprId: String?
){
    var eventParams: JSONObject? = null
}
