package com.bytedance.awemeopen.bizmodels.feed.hot

import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel
import com.google.gson.annotations.SerializedName

/**
 * One entry of the hot list: a trending sentence, its heat, its cover and the items about it.
 */
class HotItem {
    @SerializedName("hot_spot_id")
    var hotSpotId: Long = 0

    @SerializedName("sentence")
    var sentence: String? = null

    @SerializedName("hot_core")
    var hotCore: Long = 0

    @SerializedName("hot_value")
    var hotValue: Long = 0

    @SerializedName("cover")
    var cover: UrlModel? = null

    @SerializedName("item_ids")
    var itemIds: List<Long>? = null

    @SerializedName("position")
    var position: Int = 0

    override fun toString(): String {
        return "HotItem{hotSpotId=$hotSpotId, sentence=$sentence, itemIds=$itemIds}"
    }
}
