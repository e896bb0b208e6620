/*
 * Turns CardAttrRes resource ids into concrete card values using the application's resources. The
 * four integer ids become width, height and the two margins. The string id is read as a gravity
 * name and mapped to Android Gravity flags.
 */
package com.bytedance.auto.lite.adaption.framework

import android.view.Gravity
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import com.bytedance.auto.lite.infra.core.context.CubeContext

data class CardAttributes(
    val width: Int,
    val height: Int,
    val marginX: Int,
    val marginY: Int,
    val gravity: Int,
)

private fun resToString(@StringRes res: Int): String {
    return CubeContext.application.resources.getString(res)
}

private fun resToInt(@IntegerRes res: Int): Int {
    return CubeContext.application.resources.getInteger(res)
}

/**
 * Matching is exact and case-sensitive, so any other text, such as "CENTER" or "top", falls back
 * to Gravity.CENTER. For example, "END|BOTTOM" gives Gravity.END or Gravity.BOTTOM.
 */
private fun String.parseToGravityInt(): Int {
    return when (this) {
        "TOP" -> Gravity.TOP
        "START" -> Gravity.START
        "START|CENTER_VERTICAL" -> Gravity.START or Gravity.CENTER_VERTICAL
        "CENTER_HORIZONTAL|TOP" -> Gravity.CENTER_HORIZONTAL or Gravity.TOP
        "START|TOP" -> Gravity.START or Gravity.TOP
        "START|BOTTOM" -> Gravity.START or Gravity.BOTTOM
        "END" -> Gravity.END
        "END|TOP" -> Gravity.END or Gravity.TOP
        "END|CENTER_VERTICAL" -> Gravity.END or Gravity.CENTER_VERTICAL
        "END|BOTTOM" -> Gravity.END or Gravity.BOTTOM
        "BOTTOM" -> Gravity.BOTTOM
        "CENTER_HORIZONTAL|BOTTOM" -> Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        else -> Gravity.CENTER
    }
}

/**
 * The resource lookups throw Resources.NotFoundException if an id cannot be found.
 */
fun CardAttrRes.toAttr(): CardAttributes {
    return CardAttributes(
        resToInt(resW),
        resToInt(resH),
        resToInt(resX),
        resToInt(resY),
        resToString(resGravity).parseToGravityInt()
    )
}
