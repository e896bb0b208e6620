/*
 * One block of feed modes, with a type string and a title that can be hidden through the
 * title_hidden flag.
 */
package com.bytedance.auto.lite20.main.soda.feedmode.fetch

import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SodaFeedModeGroup(@Expose
                             @SerializedName("title")
                             val title: String = "",
                             @Expose
                             @SerializedName("title_hidden")
                             val titleHidden: Boolean = false,
                             @Expose
                             @SerializedName("type")
                             val type: String = "",
                             @Expose
                             @SerializedName("feed_mode")
                             val feedModeList: List<SodaFeedMode> = emptyList()) {
    /**
     * Maps title_hidden to a View visibility constant. True gives GONE, which also frees the
     * title's layout space. False, the default, gives VISIBLE.
     */
    val titleVisibility: Int
        get() {
            return if (titleHidden) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
}
