/*
 * Wraps one integer mark from JSON that selects how a POI patch is shown.
 */
package com.bytedance.awemeopen.bizmodels.feed.poi

import com.google.gson.annotations.SerializedName

data class PoiPatchStruct(
    // 1：tips popover 2：运营配置的标签
    @field:SerializedName("item_patch_poi_prompt_mark")
    var poiPromptMark: Int,
) {
    /**
     * Only mark 1 allows tips; mark 2 and any other value return false.
     */
    fun canShowTips(): Boolean = poiPromptMark == 1
    fun isShowByOperator(): Boolean = poiPromptMark == 2
}
