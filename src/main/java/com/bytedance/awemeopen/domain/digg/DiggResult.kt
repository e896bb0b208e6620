/*
 * Server reply to a like request, read by Gson from is_digg and log_id on top of ApiResult's
 * fields; isDigg stays -1 when the reply omits it.
 */
package com.bytedance.awemeopen.domain.digg

import com.google.gson.annotations.SerializedName

import com.bytedance.awemeopen.bizmodels.base.ApiResult

class DiggResult : ApiResult() {

    @SerializedName("is_digg")
    private var isDigg = -1

    @SerializedName("log_id")
    var logId: String = ""

    fun isDigg(): Int {
        return isDigg
    }

    fun setDigg(digg: Int) {
        isDigg = digg
    }

    override fun toString(): String {
        return "DigResult{" +
                "isDigg=" + isDigg +
                ", errNo=" + errNo +
                ", errTips='" + errTips + '\'' +
                '}'
    }
}
