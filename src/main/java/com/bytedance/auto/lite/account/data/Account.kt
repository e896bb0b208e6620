/*
 * Describes one bound platform account whose constructor fields map from snake_case JSON keys such
 * as bind_id; a selection flag lives outside the constructor.
 */
package com.bytedance.auto.lite.account.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Account constructor(
    @SerializedName("bind_id")
    @Expose
    var id: Int,

    @SerializedName("platform_id")
    @Expose
    var platformId: String,

    @SerializedName("platform_type")
    @Expose
    var platformType: String,

    @SerializedName("platform_name")
    @Expose
    var platformName: String,

    @SerializedName("logo_url")
    @Expose
    var logoUrl: String,

    @SerializedName("bind_status")
    @Expose
    var status: String,

    @SerializedName("user_name")
    @Expose
    var userName: String,
) {
    /**
     * No-arg constructor fills zero and empty strings, so an instance can be built without any
     * data.
     */
    constructor() : this(0, "", "", "", "", "", "")

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString; starts
     * selected.
     */
    var select: Boolean = true
}
