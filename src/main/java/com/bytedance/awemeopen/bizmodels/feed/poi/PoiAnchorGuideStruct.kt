package com.bytedance.awemeopen.bizmodels.feed.poi

import b5.c_2

/**
 * The defaults allow building it with no arguments: not a guide, with an empty title.
 */
data class PoiAnchorGuideStruct(
    @c_2("is_guide")
    var isGuide: Boolean = false,
    @c_2("title")
    var title: String = ""
)
