/*
 * Gson-mapped grid layout rules for a group.
 */
package com.bytedance.auto.lite20.main.advance.list.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GroupGridInfo(
    @Expose @SerializedName("row") val row: Int = 0,
    @Expose @SerializedName("column_count_min") val columnCountMin: Int = 2,
    @Expose @SerializedName("column_count_max") val columnCountMax: Int = 6,
) {
    /**
     * Maximum card count, e.g. row 3 × columnCountMax 6 = 18; the default row 0 gives 0.
     */
    fun getLimit(): Int = row * columnCountMax
}
