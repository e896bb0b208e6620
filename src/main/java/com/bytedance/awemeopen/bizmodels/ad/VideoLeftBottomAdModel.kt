/*
 * Carries the same ad fields as FitContainerAdModel but without a bottom offset.
 */
package com.bytedance.awemeopen.bizmodels.ad

import org.json.JSONObject

data class VideoLeftBottomAdModel(val aid: String,
                                  val desc: String,
                                  val userName: String?,
                                  val rawAdData: String?,
                                  val cellRoomRawData: String?,
                                  val imprId: String?) {
    /**
     * Body property, so data-class equality and copy leave it out; callers assign it later.
     */
    var eventParams: JSONObject? = null

}
