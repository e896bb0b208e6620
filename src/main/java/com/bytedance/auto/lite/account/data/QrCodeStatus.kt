package com.bytedance.auto.lite.account.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * State of a QR code: status is "new", "scanned", "confirmed", "expired" or "error". Once confirmed,
 * redirect_url carries the authorization code as its "code" query parameter. errorMsg is filled
 * locally when the backend reports a failure.
 */
data class QrCodeStatus(
    @Expose @SerializedName("token") var token: String? = null,
    @Expose @SerializedName("status") var status: String? = null,
    @Expose @SerializedName("redirect_url") var redirect_url: String? = null,
    var errorMsg: String? = null
)
