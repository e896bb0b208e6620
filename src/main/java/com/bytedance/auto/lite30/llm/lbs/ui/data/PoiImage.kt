/*
 * Pairs one image URL with its POI's id and coupon label.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.data

data class PoiImage(
    val poiId: Long,
    val imageUrl: String,
    val couponLabel: String
)
