/*
 * Wraps the feed mode groups read from a response's feed_mode_block field.
 */
package com.bytedance.auto.lite20.main.soda.feedmode.fetch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SodaFeedModeData(@Expose
                            @SerializedName("feed_mode_block")
                            val feedModeGroups: List<SodaFeedModeGroup>) {
    /**
     * True only when the list is non-null and holds at least one group.
     */
    val isNotEmpty
        get() = !feedModeGroups.isNullOrEmpty()
}
