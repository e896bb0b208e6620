/*
 * Describes one Gson-parsed gradient stop. colorInt parses color once and becomes null if
 * Color.parseColor throws.
 */
package com.bytedance.auto.lite.base.ui.widget.gradient

import android.graphics.Color
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GradientItem(
    @Expose
    @SerializedName("color")
    val color: String? = null,
    @Expose
    @SerializedName("position")
    val position: Float = -1F
) {
    val colorInt: Int? by lazy {
        try {
            Color.parseColor(color)
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * The default position -1 fails the inclusive 0 to 1 range check.
     */
    val isValid: Boolean
        get() = colorInt != null && position in 0F..1F
}
