package com.bytedance.auto.lite20.search.data

import b5.a_2
import b5.c_2

/**
 * itemList may be null even when hasMore is true, so callers must check both.
 */
data class ResultData<T>(
    @c_2("has_more") @a_2 val hasMore: Boolean,
    @c_2("search_params") @a_2 val searchParams: String = "",
    @c_2("list") @a_2 val itemList: List<T>?
)
