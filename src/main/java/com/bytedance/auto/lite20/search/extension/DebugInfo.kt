/*
 * Reads debug details from a link. The "debug" query flag controls whether a debug view is VISIBLE
 * or GONE, and debugInfoString lists source_type and every keywords value.
 */
package com.bytedance.auto.lite20.search.extension

import android.net.Uri
import android.view.View.GONE
import android.view.View.VISIBLE

class DebugInfo(private val uri: Uri) {
    val isDebug by lazy {
        uri.getBooleanQueryParameter("debug", false)
    }

    val debugInfoString by lazy {
        // A missing source_type becomes the text "null".
        val sourceType = uri.getQueryParameter("source_type").toString()
        val keywords: List<String> = uri.getQueryParameters("keywords")
        val debugString = "SourceType=${sourceType}, "
        val keywordString = "Keywords={${keywords.joinToString(", ")}}"
        "DebugInfo: ${debugString}${keywordString}"
    }

    fun getVisibilityDebug() = if (isDebug) {
        VISIBLE
    } else {
        GONE
    }
}
