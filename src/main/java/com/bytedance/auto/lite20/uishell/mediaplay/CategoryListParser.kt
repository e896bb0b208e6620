/*
 * Builds a PlayListRepo from any uri that carries both from_category and category, passing the
 * query parameters through appendScene with the category.
 */
package com.bytedance.auto.lite20.uishell.mediaplay

import android.net.Uri
import com.bytedance.auto.lite.base.ext.toParamsMap
import com.bytedance.auto.lite20.uishell.business.PlayListRepo

internal object CategoryListParser : ISchemaParser {

    override fun hasEntryConditions(uri: Uri): Boolean {
        return uri.getFromCategory().isNotEmpty() && uri.getCategory().isNotEmpty()
    }

    override fun parse(uri: Uri): PlayListRepo {
        // When plid is missing or empty, the whole uri string is used as the identifier instead.
        return PlayListRepo(
            uri.getPlid().ifEmpty { uri.toString() },
            MediaSchemaParserKt.appendScene(uri.toParamsMap(), uri.getCategory())
        )
    }

    override fun getCanProcess(): Boolean = false
}
