package com.bytedance.awemeopen.bizmodels.feed.series

import serialization.JsonField

import com.bytedance.awemeopen.bizmodels.base.ApiResult

/**
 * data stays null when the response carries no data object; statusCode then defaults to 0.
 */
data class PrivilegeQueryResponse(
    @JsonField("data")
    val data: PrivilegeDetail? = null,
    @JsonField("status_code")
    val statusCode: Int = 0
) : ApiResult()
