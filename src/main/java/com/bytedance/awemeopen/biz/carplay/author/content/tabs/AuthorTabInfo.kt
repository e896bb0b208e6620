/*
 * Pairs a tab title string resource with a view type, either TYPE_ARTICLE (1) or TYPE_FOND (2).
 */
package com.bytedance.awemeopen.biz.carplay.author.content.tabs

import androidx.annotation.StringRes

internal class AuthorTabInfo(@StringRes var titleResId: Int, var viewType: Int) {

    companion object {
        const val TYPE_ARTICLE = 1
        const val TYPE_FOND = 2
    }
}
