/*
 * Data class carrying a single schema string, with value-based equality.
 */
package com.bytedance.auto.lite20.search.extension

data class SearchExtEvent(
    val schema: String
)
