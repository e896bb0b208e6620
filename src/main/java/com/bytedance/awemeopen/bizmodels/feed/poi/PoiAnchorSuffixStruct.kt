package com.bytedance.awemeopen.bizmodels.feed.poi

import b5.c_2

/**
 * Both fields are nullable and have no defaults, so callers must handle missing values.
 */
data class PoiAnchorSuffixStruct(
    @c_2("suffix_type")
    var suffixType: Int?,
    @c_2("suffix_desc")
    var suffixDesc: String?
)
