/*
 * Builds drawables for views whose look changes with state. It picks whichever drawable an
 * ImageView shows, stacks two drawables as layers, and builds a StateListDrawable from up to three
 * drawables for the chosen DrawableState mode. The state builder adds entries only when every
 * drawable that mode needs is non-null; otherwise it returns an empty StateListDrawable.
 * ifRunOrNull runs one of two lambdas, picked by a predicate on the same receiver.
 */
package com.bytedance.auto.lite.base.ui.pressed

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.ImageView

@Suppress("unused")
fun ImageView.getDrawableFromType(): Pair<Drawable, ImageResType>? {
    // The src drawable is used over the background when both are set, and the result is null only
    // when neither is set.
    return if (drawable != null) {
        drawable to ImageResType.SRC
    } else if (background != null) {
        background to ImageResType.BACKGROUND
    } else null
}

/**
 * @param item1  背景色
 * @param item2  前景色
 * @return 返回LayerDrawable
 */
@Suppress("unused")
fun getLayerDrawable(item1: Drawable, item2: Drawable): LayerDrawable {
    // LayerDrawable draws its entries in index order, so item2 is painted over item1.
    val array = arrayOf(item1, item2)
    return LayerDrawable(array)
}

/**
 * @param state 选取的state
 * @param normal 非选中状态颜色
 * @param pressed 按下状态颜色
 * @param selected 状态为selected的颜色
 */
@Suppress("unused")
fun getStateListDrawable(
    state: DrawableState,
    normal: Drawable? = null,
    pressed: Drawable? = null,
    selected: Drawable? = null
): StateListDrawable {
    val stateListDrawable = StateListDrawable()
    when (state) {
        DrawableState.NORMAL -> {
            normal?.let {
                // There is only an enabled-state entry, so a disabled view gets no drawable from
                // this list.
                stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), it)
            }
        }
        // Both pressed and normal must be non-null; if either is null, nothing is added.
        DrawableState.PRESSED -> {
            pressed?.let {
                normal?.let {
                    stateListDrawable.addState(
                        intArrayOf(
                            android.R.attr.state_enabled,
                            android.R.attr.state_pressed
                        ), pressed
                    )
                    // The negated attribute matches only when the view is not pressed, so an
                    // enabled view always matches one of these two entries.
                    stateListDrawable.addState(
                        intArrayOf(
                            android.R.attr.state_enabled,
                            -android.R.attr.state_pressed
                        ), normal
                    )
                }
            }
        }
        DrawableState.SELECTED -> {
            selected?.let {
                normal?.let {
                    stateListDrawable.addState(
                        intArrayOf(
                            android.R.attr.state_enabled,
                            android.R.attr.state_selected
                        ), selected
                    )
                    stateListDrawable.addState(
                        intArrayOf(
                            android.R.attr.state_enabled,
                            -android.R.attr.state_selected
                        ), normal
                    )
                }
            }
        }
        DrawableState.ALL -> {
            normal?.let {
                pressed?.let {
                    selected?.let {
                        // StateListDrawable uses the first entry that matches, so this order
                        // matters. Pressed and selected together fails the first entry (needs not
                        // selected) and the second (needs not pressed), so it falls through to the
                        // plain enabled entry and shows normal.
                        stateListDrawable.addState(
                            intArrayOf(
                                android.R.attr.state_enabled,
                                android.R.attr.state_pressed, -android.R.attr.state_selected
                            ), pressed
                        )
                        stateListDrawable.addState(
                            intArrayOf(
                                android.R.attr.state_enabled,
                                -android.R.attr.state_pressed, android.R.attr.state_selected
                            ), selected
                        )
                        stateListDrawable.addState(
                            intArrayOf(android.R.attr.state_enabled),
                            normal
                        )
                    }
                }
            }
        }
    }
    // The list is empty when the drawables this mode needs are missing.
    return stateListDrawable
}

inline fun <T> T.ifRunOrNull(
    predicate: T.() -> Boolean,
    action1: T.() -> Unit,
    action2: T.() -> Unit
) {
    // Exactly one action runs, with this as its receiver, and nothing is returned.
    if (predicate()) action1()
    else action2()
}
