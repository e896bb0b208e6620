/*
 * Gson model of the follow response. followStatus defaults to -1 when is_follow is absent, so
 * neither followSuccess nor unfollowSuccess holds. States 1, 2 and 4 count as followed, matching
 * FollowDomain's checks.
 */
package com.bytedance.awemeopen.domain.follow

import com.google.gson.annotations.SerializedName
import com.bytedance.awemeopen.bizmodels.base.ApiResult

class FollowResult : ApiResult() {

    @SerializedName("is_follow")
    var followStatus = -1

    @SerializedName("log_id")
    var logId: String = ""

    /**
     * 关注成功
     */
    fun followSuccess(): Boolean {
        return followStatus == 1 || followStatus == 2 || followStatus == 4
    }

    /**
     * 取关成功
     */
    fun unfollowSuccess(): Boolean {
        return followStatus == 0
    }

    override fun toString(): String {
        return "FollowResult{" +
                "followStatus=" + followStatus +
                ", err_no=" + errNo +
                ", err_tips='" + errTips + '\'' +
                '}'
    }
}
