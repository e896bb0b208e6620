/*
 * Gson response that extends ApiResult with a log id and the dialog text payload.
 */
package com.bytedance.awemeopen.bizmodels.auth

import com.google.gson.annotations.SerializedName

import com.bytedance.awemeopen.bizmodels.base.ApiResult

class AuthDialogText : ApiResult() {
    // for get auth dialog text
    @SerializedName("log_id")
    var logId : String = ""

    /**
     * Starts as a fresh AuthDialogData, so data stays non-null when the response omits it.
     */
    @SerializedName("data")
    var data : AuthDialogData = AuthDialogData()
}
