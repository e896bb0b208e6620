/*
 * Extension-function forms of the pressed helpers, for setting up views from code instead of
 * layout bindings. setImagePressed and setListItemSelector build state-list backgrounds through
 * getStateListDrawable, following the same choices as the binding adapters. setPressedWithAlpha
 * differs from its adapter counterpart in two ways: it dims immediately on touch down instead of
 * after a delay, and needFade defaults to true.
 */
package com.bytedance.auto.lite.base.ui.pressed

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bytedance.auto.lite.base.R
import com.bytedance.auto.lite.infra.core.log.CubeLogger

/**
 * With a resId, any view gets that drawable as the pressed state. Without one, only an ImageView
 * gets the default drawable, and other views keep their background.
 */
fun View.setImagePressed(resId: Int? = null) {
    background = if (resId != null) {
        getStateListDrawable(DrawableState.PRESSED, ColorDrawable(), ContextCompat.getDrawable(context, resId))
    } else {
        if (this !is ImageView) return
        getStateListDrawable(DrawableState.PRESSED, ColorDrawable(), ContextCompat.getDrawable(context, R.drawable.base_ic_pressed_bg))
    }
}


/**
 * Same priority as the binding adapter: custom selector, then pressed plus selected, then pressed
 * only, then selected only, then the default pressed drawable when needItemPressed is true.
 */
fun View.setListItemSelector(itemCustomSelector: Drawable? = null,
                                 itemNormalBg: Drawable? = null,
                                 itemPressedBg: Drawable? = null,
                                 itemSelectedBg: Drawable? = null,
                                 needItemPressed: Boolean? = false) {
    val stateListDrawable = itemCustomSelector
            ?: if (itemPressedBg != null && itemSelectedBg != null) { // 正常态、点击态以及选中态
                getStateListDrawable(DrawableState.ALL, itemNormalBg
                        ?: ColorDrawable(), itemPressedBg, itemSelectedBg)
            } else {
                // May be null; it is passed on unchanged to the branches that use it.
                val defaultPressedBg = ContextCompat.getDrawable(context, R.drawable.base_item_pressed_bg)
                if (itemPressedBg != null) {
                    // 正常态和点击态
                    getStateListDrawable(DrawableState.PRESSED, itemNormalBg
                            ?: ColorDrawable(), itemPressedBg)
                } else if (itemSelectedBg != null) {
                    // 正常态和选中态 可选择是否需要按压效果
                    getStateListDrawable(if (needItemPressed == true) DrawableState.ALL else DrawableState.SELECTED,
                            itemNormalBg ?: ColorDrawable(),
                            if (needItemPressed == true) defaultPressedBg else null, itemSelectedBg)
                } else {
                    if (needItemPressed == true) { // 只有正常态和点击态
                        getStateListDrawable(DrawableState.PRESSED, itemNormalBg
                                ?: ColorDrawable(), defaultPressedBg)
                    } else { // 未配置
                        // Returns from the whole function, so the background assignment below is
                        // skipped.
                        return
                    }
                }
            }
    background = stateListDrawable
}


@SuppressLint("ClickableViewAccessibility")
fun View.setPressedWithAlpha(pressedAlpha: Float? = null, needFade: Boolean? = true) {
    // Captured at call time and restored on every release, overwriting any alpha set elsewhere
    // meanwhile.
    val originAlpha = this.alpha
    val alpha: Float? = pressedAlpha ?: if (needFade != false) {
        val fadeAlpha = try {
            val typedValue = TypedValue()
            context?.resources?.getValue(R.dimen.base_view_pressed_alpha, typedValue, true)
            typedValue.float
        } catch (ex: Exception) {
            // This fallback equals originAlpha, so the check below returns without installing a
            // listener.
            originAlpha
        }
        CubeLogger.d(PRESS_TAG, "set pressAlpha：$fadeAlpha")
        fadeAlpha
    } else {
        CubeLogger.d(PRESS_TAG, "do not set the pressing state,originAlpha：$originAlpha")
        return
    }
    if (alpha == originAlpha) {
        CubeLogger.d(PRESS_TAG, "the press state does not take effect originAlpha：$originAlpha")
        return
    }
    this.setOnTouchListener { v, event ->
        when (event.action) {
            // Applied at once on down, with no delay, unlike the binding adapter.
            MotionEvent.ACTION_DOWN -> v.alpha = alpha ?: originAlpha
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = originAlpha
            else -> Unit
        }
        // False leaves the event unconsumed for click listeners; this replaces any earlier touch
        // listener on the view.
        return@setOnTouchListener false
    }
}
