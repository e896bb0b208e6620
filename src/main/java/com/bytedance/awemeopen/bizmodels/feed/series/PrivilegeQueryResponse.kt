/*
 * Wraps a nullable PrivilegeDetail payload and a status code as an ApiResult; data stays null when
 * its key is absent.
 */
package com.bytedance.awemeopen.bizmodels.feed.series

import com.google.gson.annotations.SerializedName

import com.bytedance.awemeopen.bizmodels.base.ApiResult

data class PrivilegeQueryResponse(
    @SerializedName("data")
    val data: PrivilegeDetail? = null,
    @SerializedName("status_code")
    val statusCode: Int = 0
) : ApiResult()
