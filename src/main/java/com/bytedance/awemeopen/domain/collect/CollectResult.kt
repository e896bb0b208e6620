package com.bytedance.awemeopen.domain.collect

import com.bytedance.awemeopen.bizmodels.base.ApiResult
import com.bytedance.awemeopen.bizmodels.repo.Boolean2IntAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * The answer to collecting or uncollecting an item. is_collect is read as a number (a boolean
 * becomes 1 or 0); 0 is what the collect domain takes as done.
 */
class CollectResult : ApiResult() {
    @SerializedName("item_id")
    var itemId: String? = null

    @JsonAdapter(Boolean2IntAdapter::class)
    @SerializedName("is_collect")
    private var collectValue: Int = 0

    fun isCollect(): Int = collectValue

    val isCollect: Int
        @JvmName("getIsCollectValue") get() = collectValue
}
