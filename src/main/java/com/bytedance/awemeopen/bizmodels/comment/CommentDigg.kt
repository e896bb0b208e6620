package com.bytedance.awemeopen.bizmodels.comment

import com.bytedance.awemeopen.bizmodels.base.ApiResult
import com.google.gson.annotations.SerializedName

/**
 * The answer to a comment like or unlike: the comment's new like state and count.
 */
class CommentDigg : ApiResult() {
    @SerializedName("cid")
    var cid: String? = null

    @SerializedName("user_digged")
    var userDigged: Int = 0

    @SerializedName("digg_count")
    var diggCount: Long = 0
}
