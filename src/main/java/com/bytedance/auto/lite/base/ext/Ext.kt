/*
 * Extension helpers for query strings, Base64, view visibility, fragment lookup and RecyclerView
 * scroll state. getCurrentPosition yields the pair that restorePosition consumes, and Uri.get
 * reads through toParamsMap.
 */
package com.bytedance.auto.lite.base.ext

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/**
 * Builds the string by plain concatenation with no URL encoding: {a=1, b=null} gives
 * "?a=1&b=null".
 */
fun Map<String, Any?>.asGetUrlParams(logTag: String = "GetUrlParams", log: Boolean = false): String {
    var result = "?"
    map {
        result += it.key + "=" + it.value + "&"
    }
    // Drops the trailing '&', or the lone '?' when the map is empty, which returns "".
    val realResult = result.substring(0, result.length - 1)
    if (log) {
        CubeLogger.d(logTag, "Params:\n" + realResult)
    }
    return realResult
}

@SuppressLint("NewApi")
fun String.base64Encode(): String {
    // DEFAULT flags add padding and line breaks; the bytes are UTF-8.
    return Base64.encodeToString(this.toByteArray(), Base64.DEFAULT)
}

@SuppressLint("NewApi")
fun String.base64Decode(): String {
    return Base64.decode(this, Base64.DEFAULT).decodeToString()
}

/**
 * findFragment throws when the view has no fragment; runCatching turns any such failure into null.
 */
inline fun <reified F : Fragment> View.findNearestProperFragmentFromParent(): F? {
    val viewParentFirstFragment =
        runCatching { this.findFragment<F>() }.getOrNull()
    if (viewParentFirstFragment != null) {
        return viewParentFirstFragment
    }
    return null
}

/**
 * Rebuilds the whole map on each lookup, so "true" and "false" come back as those strings via the
 * Boolean's toString.
 */
operator fun Uri.get(key: String): String? {
    return toParamsMap()[key]?.toString()
}

/**
 * Returns the first attached child's adapter position and top offset, which is negative when
 * partly scrolled off; (0, 0) when there is no layout manager or no child.
 */
fun RecyclerView.getCurrentPosition(): Pair<Int, Int> { //Pair(Position, Offset)
    this.layoutManager?.apply {
        return getChildAt(0)?.let { Pair(getPosition(it), it.top) } ?: Pair(0, 0)
    }
    return Pair(0, 0)
}

fun Bundle.getLinkOrNull(): Uri? {
    return (this["android-support-nav:controller:deepLinkIntent"] as? Intent)?.data
}

/**
 * gv and iv hide on true, while vg and vi show on true.
 */
fun View.gv(goneCondition: Boolean) {
    visibility = if (goneCondition) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

fun View.iv(invisibleCondition: Boolean) {
    visibility = if (invisibleCondition) {
        View.INVISIBLE
    } else {
        View.VISIBLE
    }
}

suspend inline fun <T : Any> Single<T>.suspend(): T = await()

/**
 * GridLayoutManager extends LinearLayoutManager, so the cast holds; any other manager is ignored.
 */
fun RecyclerView.restorePosition(positionPair: Pair<Int, Int>) {
    layoutManager?.apply {
        when (this) {
            is GridLayoutManager,
            is LinearLayoutManager -> (this as LinearLayoutManager).scrollToPositionWithOffset(
                positionPair.first,
                positionPair.second
            )
            is StaggeredGridLayoutManager -> this.scrollToPositionWithOffset(
                positionPair.first,
                positionPair.second
            )
        }
    }
}

/**
 * Truncates to the largest multiple of base: 10 elements with base 3 keep 9. The result is a
 * subList view of this list.
 */
fun <T> List<T>.retainElementsMaxMultipleOf(base: Int): List<T> {
    return if (base > 0) {
        if (base == 1) {
            this
        } else {
            subList(0, size / base * base)
        }
    } else {
        throw IllegalArgumentException("Divisor cannot less than 1")
    }
}

fun TextView.setGradientColorToText(colors: IntArray) {
    // Gradient width is estimated as textSize times character count; past it CLAMP repeats the
    // edge colour, and a null positions array spaces colours evenly.
    val width: Float = paint.textSize * text.length
    val shader: Shader = LinearGradient(
        0f, 0f, width, 0f, colors, null, Shader.TileMode.CLAMP
    )
    paint.setShader(shader)
    invalidate()
}

fun Bundle.toMap(): Map<String, Any> {
    val map = mutableMapOf<String, Any>()
    keySet().forEach { key ->
        get(key)?.let {
            map[key] = it
        }
    }
    return map
}

/**
 * A key with no value maps to "", and exact "true" or "false" become Booleans: "?a=true&b=1" gives
 * {a=true, b="1"}.
 */
fun Uri.toParamsMap(): MutableMap<String, Any> {
    val map = mutableMapOf<String, Any>()
    queryParameterNames.forEach { queryKey ->
        val freezeValue = getQueryParameter(queryKey) ?: ""
        val value: Any = when (freezeValue) {
            "true" -> true
            "false" -> false
            else -> freezeValue
        }
        map[queryKey] = value
    }
    return map
}

fun View.vg(visibleCondition: Boolean) {
    visibility = if (visibleCondition) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun View.vi(visibleCondition: Boolean) {
    visibility = if (visibleCondition) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}

fun View.withFragmentViewLifecycleOwner(block: (LifecycleOwner) -> Unit) {
    // Failures, including exceptions thrown by block and a fragment whose view is not created, are
    // reported and logged, not rethrown.
    runCatching {
        val fragment = findFragment<Fragment>()
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        block(viewLifecycleOwner)
    }.onFailure { t ->
        CubeNpth.reportCustomException(
            ExceptionPriority.p2,
            ExceptionBusinessType.Base,
            "activateDevice",
            "activate device failed",
            t
        )
        CubeLogger.e("FindFragment") {
            "Cannot find fragment, error:\n$t"
        }
    }
}
