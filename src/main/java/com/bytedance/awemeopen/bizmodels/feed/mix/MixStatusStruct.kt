/*
 * Serializable Gson model of a mix's status flags, built either by Gson through the empty
 * constructor or by code passing all three values. Missing JSON keys keep the defaults: status 0
 * (STATUS_READY_PUBLISH), isCollected 0 and viewedInMix 0, with status codes running from 0 to 5.
 */
package com.bytedance.awemeopen.bizmodels.feed.mix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MixStatusStruct : Serializable {
    @SerializedName("status")
    var status: Int = STATUS_READY_PUBLISH

    @SerializedName("is_collected")
    var isCollected: Int = 0

    @SerializedName("viewed_in_mix")
    var viewedInMix: Int = 0

    constructor()

    constructor(status: Int, isCollected: Int, viewedInMix: Int) {
        this.status = status
        this.isCollected = isCollected
        this.viewedInMix = viewedInMix
    }

    companion object {
        const val STATUS_READY_PUBLISH = 0
        const val STATUS_CHECKING = 1
        const val STATUS_CHECK_PASS = 2
        const val STATUS_CHECK_VISIBLE_TO_SELF = 3
        const val STATUS_DELETED = 4
        const val STATUS_PUBLIC = 5;
    }
}
