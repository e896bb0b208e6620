/*
 * Generic page of results parsed by Gson: has_more tells whether further pages exist, and list may
 * be null.
 */
package com.bytedance.auto.lite20.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResultData<T>(
    @SerializedName("has_more") @Expose val hasMore: Boolean,
    @SerializedName("search_params") @Expose val searchParams: String = "",
    @SerializedName("list") @Expose val itemList: List<T>?
)
