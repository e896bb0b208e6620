/*
 * Handles uris that carry both source and item_id. It picks a batch repo when either value lists
 * several comma-separated entries, and a single-item repo otherwise.
 */
package com.bytedance.auto.lite20.uishell.mediaplay

import android.net.Uri
import com.bytedance.auto.lite.base.ext.toParamsMap
import com.bytedance.auto.lite20.uishell.business.BatchListRepo
import com.bytedance.auto.lite20.uishell.business.single.SingleItemRepo
import com.bytedance.auto.lite20.uishell.play.repository.IRepo

internal object FixListParser : ISchemaParser {

    override fun hasEntryConditions(uri: Uri): Boolean {
        return uri.getSource().isNotEmpty() && uri.getItemId().isNotEmpty()
    }

    override fun parse(uri: Uri): IRepo {
        val itemId = uri.getItemId()
        val source = uri.getSource()
        // An empty plid becomes null, so neither repo receives "".
        val plid = uri.getPlid().ifEmpty { null }
        // Comma-separated ids or sources describe a batch of items
        return if (itemId.contains(",") || source.contains(",")) {
            // The three keys passed as their own arguments are removed; unlike in AlbumListParser,
            // has_tab is kept.
            val params = uri.toParamsMap().apply {
                remove("item_id")
                remove("plid")
                remove("source")
            }
            BatchListRepo(plid, source, itemId, params)
        } else {
            // No query parameters beyond plid, item_id and source reach the single-item repo.
            SingleItemRepo(
                plid,
                itemId,
                source,
                true,
                true,
                true,
                true,
            )
        }
    }

    override fun getCanProcess(): Boolean = false
}
