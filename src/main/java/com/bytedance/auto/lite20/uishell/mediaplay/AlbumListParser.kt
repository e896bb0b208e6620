/*
 * Turns a uri flagged with is_album into an AlbumListRepo. It needs a non-empty source and
 * item_id, and passes the remaining query parameters on as extras.
 */
package com.bytedance.auto.lite20.uishell.mediaplay

import android.net.Uri
import com.bytedance.auto.lite.base.ext.toParamsMap
import com.bytedance.auto.lite20.uishell.business.album.AlbumListRepo
import com.bytedance.auto.lite20.uishell.play.repository.IRepo

internal object AlbumListParser : ISchemaParser {

    override fun hasEntryConditions(uri: Uri): Boolean {
        // Strict parsing accepts only the exact lowercase text "true" or "false", so "True" or "1"
        // gives false.
        return uri.getQueryParameter("is_album")?.toBooleanStrictOrNull() ?: false
    }

    override fun parse(uri: Uri): IRepo? {
        val source = uri.getSource()
        // A missing or empty source or item_id gives null instead of a repo, e.g.
        // ?is_album=true&item_id=5 returns null.
        if (source.isEmpty()) return null

        val itemId = uri.getItemId()
        if (itemId.isEmpty()) return null

        return AlbumListRepo(
            uri.getPlid(),
            source,
            itemId,
            others = uri.toParamsMap().apply {
                // Keys already passed as their own arguments are removed, along with has_tab, so
                // others holds only the rest.
                remove("item_id")
                remove("plid")
                remove("source")
                remove("has_tab")
            }
        )
    }

    override fun getCanProcess(): Boolean = false
}
