/*
 * Helpers that build press and selection feedback for image views. getDrawableFromType picks which
 * drawable of an ImageView to work from. getStateListDrawable wraps the given drawables into a
 * StateListDrawable keyed on the enabled, pressed and selected states, and getLayerDrawable stacks
 * two drawables. Each function is stateless: the caller passes in the drawables and applies the
 * returned one itself.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.pressed

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.ImageView

/**
 * The src drawable wins when both are set; null comes back only when the view has neither a src
 * drawable nor a background.
 */
fun ImageView.getDrawableFromType(): Pair<Drawable, ImageResType>? = when {
    drawable != null -> drawable to ImageResType.SRC
    background != null -> background to ImageResType.BACKGROUND
    else -> null
}

fun getStateListDrawable(
    state: DrawableState,
    defaultDrawable: Drawable? = null,
    pressedDrawable: Drawable? = null,
    selectedDrawable: Drawable? = null,
): StateListDrawable {
    val stateListDrawable = StateListDrawable()
    // When a drawable that the chosen state needs is null, the returned StateListDrawable has no
    // entries at all. Every entry added below includes state_enabled, so no entry matches a
    // disabled view.
    when (state) {
        DrawableState.NORMAL -> {
            if (defaultDrawable == null) {
                return stateListDrawable
            } else {
                stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), defaultDrawable)
            }
        }
        DrawableState.PRESSED -> {
            if (null == pressedDrawable || null == defaultDrawable) return stateListDrawable
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
                pressedDrawable
            )
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed),
                defaultDrawable
            )
        }
        DrawableState.SELECTED -> {
            if (null == selectedDrawable || null == defaultDrawable) return stateListDrawable
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected),
                selectedDrawable
            )
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_selected),
                defaultDrawable
            )
        }
        // A StateListDrawable uses the first entry whose states match, so the order here matters.
        // A view that is both pressed and selected fails the first two entries and falls through
        // to the default.
        DrawableState.ALL -> {
            if (null == defaultDrawable
                || null == pressedDrawable
                || null == selectedDrawable
            ) return stateListDrawable

            stateListDrawable.addState(
                intArrayOf(
                    android.R.attr.state_enabled,
                    android.R.attr.state_pressed,
                    -android.R.attr.state_selected
                ), pressedDrawable
            )
            stateListDrawable.addState(
                intArrayOf(
                    android.R.attr.state_enabled,
                    -android.R.attr.state_pressed,
                    android.R.attr.state_selected
                ), selectedDrawable
            )
            // Added last with only state_enabled, this entry catches every enabled state that the
            // two entries above miss.
            stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), defaultDrawable)
        }
    }

    return stateListDrawable
}

/**
 * item2 is drawn over item1.
 */
fun getLayerDrawable(item1: Drawable, item2: Drawable): LayerDrawable =
    LayerDrawable(arrayOf(item1, item2))

/**
 * Runs action1 on the receiver when predicate holds for it and action2 otherwise; nothing is
 * returned.
 */
inline fun <T> T.ifRunOrNull(
    predicate: T.() -> Boolean,
    action1: T.() -> Unit,
    action2: T.() -> Unit
) {
    if (this.predicate()) {
        this.action1()
    } else {
        this.action2()
    }
}
