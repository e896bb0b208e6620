/*
 * Converts a core PoiItem into the UI-side Poi model.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.data

import com.bytedance.auto.lite30.llm.lbs.core.data.PoiItem

/**
 * An empty cover list gives "" and null tags give "". Tags ["a", "b"] join with no separator into
 * "ab". rating fills score.
 */
internal fun PoiItem.toPoi() =
    Poi(
        id,
        name,
        coverPics.getOrElse(0) { "" },
        hasVideo,
        province,
        city,
        district,
        address,
        distance,
        distanceMeter,
        cost,
        rating,
        typeName,
        tags?.joinToString("") ?: "",
        mainPics,
    )
