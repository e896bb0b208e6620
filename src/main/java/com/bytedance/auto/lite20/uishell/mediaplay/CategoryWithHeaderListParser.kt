/*
 * Maps a uri that has from_category, category, source and item_id to a HeadPlayListRepo. The repo
 * gets item_id and source beside the parameter map with the scene added.
 */
package com.bytedance.auto.lite20.uishell.mediaplay

import android.net.Uri
import com.bytedance.auto.lite.base.ext.toParamsMap
import com.bytedance.auto.lite20.uishell.business.HeadPlayListRepo

object CategoryWithHeaderListParser : ISchemaParser {

    override fun hasEntryConditions(uri: Uri): Boolean {
        // These conditions include all of CategoryListParser's, so any uri accepted here is also
        // accepted there.
        return uri.getFromCategory().isNotEmpty() &&
                uri.getCategory().isNotEmpty() &&
                uri.getSource().isNotEmpty() &&
                uri.getItemId().isNotEmpty()
    }

    override fun parse(uri: Uri): HeadPlayListRepo {
        // Unlike CategoryListParser, an empty plid is passed through as it is.
        return HeadPlayListRepo(
            uri.getPlid(),
            MediaSchemaParserKt.appendScene(uri.toParamsMap(), uri.getCategory()),
            itemIds = uri.getItemId(),
            sources = uri.getSource()
        )
    }

    override fun getCanProcess(): Boolean = false
}
