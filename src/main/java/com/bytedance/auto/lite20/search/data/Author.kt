package com.bytedance.auto.lite20.search.data

import b5.a_2
import b5.c_2

/**
 * followed is a var, so follow state can change after parsing.
 */
data class Author(
    @c_2("name") @a_2 val name: String = "",
    @c_2("user_id") @a_2 val userId: String = "",
    @c_2("avatar_url") @a_2 val avatarUrl: String = "",
    @c_2("follow_status") @a_2 var followed: Int = 0,
)
