/*
 * Holds one point of interest for display. Computed properties format cost and score through
 * application string resources. They also report View.GONE when those fields are empty, so bound
 * views can hide them. Picture URLs become PoiImage items that share the POI id and a "city |
 * name" coupon label.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.data

import android.view.View
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite30.llm.R

data class Poi(
    val id: Long = 0,
    val name: String = "",
    val coverUrl: String = "",
    val hasVideo: Boolean = false,
    val province: String = "", /* 省 */
    val city: String = "", /* 市 */
    val district: String = "", /* 区 */
    val address: String = "", /* 地址 */
    val distance: String = "",
    val distanceMeter: Int = 0,
    val cost: String = "", /* 均价缩写 */
    val score: String = "", /* 评分 */
    val typeName: String = "", /* 类型描述 */
    val tag: String = "",
    val picUrls: List<String>? = emptyList()
) {
    /**
     * Resolved on every read through CubeContext's application, so it needs the application
     * context to be available.
     */
    val costStr: String get() = str(R.string.lbs_str_poi_cost, cost)

    val scoreStr: String get() = str(R.string.lbs_str_poi_score, score)

    val desc: String get() = "$typeName $tag"

    val pics: List<PoiImage>
        get() = picUrls?.map {
            PoiImage(
                id,
                it,
                couponLabel
            )
        } ?: emptyList()

    /**
     * For example, city "A" and name "B" give "A | B".
     */
    private val couponLabel: String get() = "$city | $name"

    val visibilityCost: Int
        get() = if (cost.isNotEmpty()) View.VISIBLE else View.GONE

    val visibilityScore: Int
        get() = if (score.isNotEmpty()) View.VISIBLE else View.GONE

    companion object {
        /**
         * The id Long.MIN_VALUE sets this sentinel apart from a default Poi(), whose id is 0. The
         * empty getter returns this same instance on every read.
         */
        private val Empty = Poi(id = Long.MIN_VALUE)

        private fun str(resId: Int, vararg formatArgs: Any?): String =
            CubeContext.getApplication().resources.getString(resId, *formatArgs)

        val empty: Poi get() = Empty
    }
}
