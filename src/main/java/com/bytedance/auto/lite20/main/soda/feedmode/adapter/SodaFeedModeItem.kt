/*
 * Describes one feed-mode entry, where type picks its layout and column count in the adapter.
 * Equality ignores type and contentDescription, so items that differ only in those fields compare
 * as equal.
 */
package com.bytedance.auto.lite20.main.soda.feedmode.adapter

/**
 *
 * 更多类型见:
 *   client_define_group_title, scene_mode, preference_mode
 */
class SodaFeedModeItem(
    val plid: String = "",
    val type: String = "",
    val title: String = "",
    val fg: String = "",
    val bg: String = "",
    val contentDescription: String = ""
) {
    override fun equals(other: Any?): Boolean {
        // Items are equal only when their plids match and their hashes over plid, title, fg and bg
        // also match.
        return other != null && other is SodaFeedModeItem && plid == other.plid && hashCode() == other.hashCode()
    }

    override fun hashCode(): Int {
        var result = plid.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + fg.hashCode()
        result = 31 * result + bg.hashCode()
        return result
    }

    companion object {
        /**
         * Both types render with fixed layouts and take one column in the adapter.
         */
        const val TYPE_NO_MORE = "client_define_no_more"
        const val TYPE_GROUP_TITLE = "client_define_group_title"
    }
}
