package com.bytedance.auto.lite.base.ui.widget.gradient

import b5.a_2
import b5.c_2
import kotlin.math.PI

class GradientData(
    @a_2
    @c_2("angle_degree")
    val angleDegree: Float = 0F,
    @a_2
    @c_2("gradient_item_list")
    val gradientItemList: List<GradientItem> = emptyList(),
) {
    /**
     * Keyed by position, so a duplicate position keeps the last item's color. Insertion order is
     * kept, so positions follow list order, not sorted order.
     */
    private val mapPositionToColorInt: Map<Float, Int> by lazy {
        gradientItemList
            .filter { it.isValid }
            .associate { it.position to checkNotNull(it.colorInt) }
    }

    /**
     * Converts degrees to radians, e.g. 180 becomes about 3.1416.
     */
    val angle by lazy { (angleDegree * PI / 180).toFloat() }

    val positions: FloatArray by lazy {
        mapPositionToColorInt.keys.toFloatArray()
    }

    val colors: IntArray by lazy {
        positions.map {
            checkNotNull(mapPositionToColorInt[it])
        }.toIntArray()
    }

    /**
     * Requires at least two valid items with distinct positions.
     */
    val isValid: Boolean
        get() = colors.size == positions.size && colors.size >= 2
}
