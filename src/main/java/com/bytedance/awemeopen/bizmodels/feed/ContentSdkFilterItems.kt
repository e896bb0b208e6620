/*
 * Gson fills items with one FilterItem per entry the filter removed, each naming the item id and
 * the reason. items stays null when the key is absent.
 */
package com.bytedance.awemeopen.bizmodels.feed

import com.google.gson.annotations.SerializedName

/**
 * The items the content filter removed from an answer.
 */
class ContentSdkFilterItems {
    @SerializedName("items")
    var items: List<FilterItem>? = null

    class FilterItem {
        @SerializedName("item_id")
        var itemId: String? = null

        @SerializedName("filter_reason")
        var filterReason: String? = null

        override fun toString(): String {
            return "FilterItem{itemId=$itemId, filterReason=$filterReason}"
        }
    }
}
