/*
 * Holds a Gson-parsed angle in degrees and a list of color stops, and lazily derives the radian
 * angle and the matching color and position arrays used by LinearGradient.
 */
package com.bytedance.auto.lite.base.ui.widget.gradient

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.math.PI

class GradientData(
    @Expose
    @SerializedName("angle_degree")
    val angleDegree: Float = 0F,
    @Expose
    @SerializedName("gradient_item_list")
    val gradientItemList: List<GradientItem> = emptyList(),
) {
    /**
     * Invalid items are dropped; for duplicate positions the last item wins.
     */
    private val mapPositionToColorInt: Map<Float, Int> by lazy {
        gradientItemList
            .filter { it.isValid }
            .associate { it.position to checkNotNull(it.colorInt) }
    }

    val angle by lazy { (angleDegree * PI / 180).toFloat() }

    /**
     * Keeps item order; positions are not sorted.
     */
    val positions: FloatArray by lazy {
        mapPositionToColorInt.keys.toFloatArray()
    }

    val colors: IntArray by lazy {
        positions.map {
            checkNotNull(mapPositionToColorInt[it])
        }.toIntArray()
    }

    /**
     * At least two valid stops are required.
     */
    val isValid: Boolean
        get() = colors.size == positions.size && colors.size >= 2
}
