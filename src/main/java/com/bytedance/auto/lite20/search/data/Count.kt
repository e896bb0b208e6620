package com.bytedance.auto.lite20.search.data

import b5.a_2
import b5.c_2

/**
 * Zero defaults let Count() stand as the empty value that ResultItem uses.
 */
data class Count(
    @c_2("play_count") @a_2 val playCount: Long = 0L,
    @c_2("like_count") @a_2 val likeCount: Long = 0L,
    @c_2("favorite_count") @a_2 val favoriteCount: Long = 0L,
)
