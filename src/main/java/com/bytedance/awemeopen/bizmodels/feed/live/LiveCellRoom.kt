package com.bytedance.awemeopen.bizmodels.feed.live

import com.bytedance.awemeopen.bizmodels.feed.base.RequestIdSensitive
import com.google.gson.annotations.SerializedName

/**
 * A live room shown as a feed cell.
 */
class LiveCellRoom : RequestIdSensitive {
    @SerializedName("room_id")
    var roomId: String? = null

    @SerializedName("raw_data")
    var rawData: String? = null

    override var requestId: String? = null
}
