/*
 * Carries a user's binding to an external platform as mapped from snake_case JSON: platform and
 * userId are required, the profile fields may be null, and the token and open ID default to empty
 * strings.
 */
package com.bytedance.auto.lite.account.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BindUser constructor(

    @SerializedName("platform")
    @Expose
    var platform: String,

    @SerializedName("user_id")
    @Expose
    var userId: String,

    @SerializedName("platform_uid")
    @Expose
    var platformUid: String? = null,

    @SerializedName("platform_screen_name")
    @Expose
    var platformScreenName: String? = null,

    @SerializedName("profile_image_url")
    @Expose
    var profileImageUrl: String? = null,

    @SerializedName("access_token")
    @Expose
    var accessToken: String = "",

    @SerializedName("open_id")
    @Expose
    var openId: String = ""
)
