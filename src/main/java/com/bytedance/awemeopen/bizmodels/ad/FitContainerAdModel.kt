/*
 * Holds one ad's id, description, optional raw ad and room payloads as strings, an impression id
 * and a bottom offset.
 */
package com.bytedance.awemeopen.bizmodels.ad

import org.json.JSONObject

data class FitContainerAdModel(val aid: String,
                               val desc: String,
                               val userName: String?,
                               val rawAdData: String?,
                               val cellRoomRawData: String?,
                               val imprId: String?,
                               val bottomOffset: Int) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it; it is set after construction.
     */
    var eventParams: JSONObject? = null
}
