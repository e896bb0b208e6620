package com.bytedance.awemeopen.domain.young.common

import com.bytedance.awemeopen.bizmodels.profile.User
import com.google.gson.annotations.SerializedName

/**
 * The data of a minor-mode author answer: the author.
 */
class YoungAuthorData {
    @SerializedName("user")
    var user: User? = null
}
