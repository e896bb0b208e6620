package com.bytedance.awemeopen.bizmodels.feed.series

import b5.c_2

/**
 * contentType is stored under the JSON key "series_content_type", not "content_type".
 */
class SeriesTab(
    @c_2("series_content_type")
    val contentType: Int = 0,
    @c_2("name")
    val name: String = "",
    @c_2("content_type_url")
    val contentTypeUrl: String = ""
)
