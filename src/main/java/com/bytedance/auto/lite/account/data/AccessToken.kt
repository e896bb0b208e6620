/*
 * Holds an access token record mapped from snake_case JSON keys, with empty-string and zero
 * defaults for absent fields, plus constant scope names.
 */
package com.bytedance.auto.lite.account.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccessToken(
    @SerializedName("access_token")
    @Expose
    var accessToken: String = "",

    @SerializedName("open_id")
    @Expose
    var openId: String = "",

    @SerializedName("scopes")
    @Expose
    var scopes: String = "",

    @SerializedName("expired_time")
    @Expose
    var expiredTime: Long = 0
) {
    /**
     * Scope names are compile-time constants; the scopes field keeps its value as one String, not
     * a list.
     */
    companion object {
        const val SCOPE_QISHUI_MEMBER = "luna.vohico.member"
        const val SCOPE_QISHUI_LIKED_LIST = "luna.vohico.liked_list"
        const val SCOPE_QISHUI_WRITE = "luna.vohico.collection_write"
    }
}
