/*
 * Schema parser that accepts any URI with a non-empty plid query parameter and looks up a
 * repository by that value through RepoPool.
 */
package com.bytedance.auto.lite20.uishell.mediaplay

import android.net.Uri
import com.bytedance.auto.lite20.uishell.play.repository.IRepo
import com.bytedance.auto.lite20.uishell.play.repository.RepoPool

internal object RepoIDParser : ISchemaParser {
    override fun getCanProcess(): Boolean = true

    override fun hasEntryConditions(uri: Uri): Boolean {
        // A missing parameter is treated like an empty one, so both fail this check.
        return ((uri.getQueryParameter("plid") ?: "").isNotEmpty())
    }

    override fun parse(uri: Uri): IRepo? {
        return RepoPool.getRepoByName(uri.getQueryParameter("plid") ?: "")
    }
}
