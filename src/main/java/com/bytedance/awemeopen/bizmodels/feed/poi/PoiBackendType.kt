package com.bytedance.awemeopen.bizmodels.feed.poi

import b5.c_2

/**
 * Both properties are read-only once built, and either may be null.
 */
data class PoiBackendType(
    @c_2("code")
    val code: String?,
    @c_2("name")
    val name: String?
)
