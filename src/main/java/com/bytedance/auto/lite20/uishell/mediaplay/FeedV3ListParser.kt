/*
 * Builds a FeedRepo from a uri that has from_category, category and a true is_feed flag,
 * forwarding the plid and every query parameter unchanged.
 */
package com.bytedance.auto.lite20.uishell.mediaplay

import android.net.Uri
import com.bytedance.auto.lite.base.ext.toParamsMap
import com.bytedance.auto.lite20.uishell.business.FeedRepo

object FeedV3ListParser : ISchemaParser {

    override fun hasEntryConditions(uri: Uri): Boolean {
        // isFeed ignores case, so is_feed=TRUE also qualifies.
        return uri.getFromCategory().isNotEmpty() && uri.getCategory().isNotEmpty() &&
                uri.isFeed()
    }

    override fun parse(uri: Uri): FeedRepo {
        return FeedRepo(
            uri.getPlid(),
            uri.toParamsMap()
        )
    }

    override fun getCanProcess(): Boolean = false
}
