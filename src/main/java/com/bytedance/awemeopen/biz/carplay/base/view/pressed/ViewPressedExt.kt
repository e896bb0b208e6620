/*
 * Extension-function counterparts of the pressed helpers. setImagePressed and setListItemSelector
 * choose state drawables for the background the same way. setPressedWithAlpha binds a touch
 * listener that changes alpha at once rather than after a delay. The alpha variant reads its
 * default from a different dimension resource and defaults use to true, so calling it with no
 * arguments binds the default dim.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.pressed

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.infra.base.log.AoLogger

/***
 * 扩展图标按下状态样式
 * @param pressedResId 按压后图标
 */
fun View.setImagePressed(
    pressedResId: Int? = null,
) {
    // pressedResId takes priority; without it, only an ImageView gets the default pressed
    // background, and any other view keeps its background unchanged.
    when {
        pressedResId != null -> {
            // 指定图标按压区域图标
            background = getStateListDrawable(
                DrawableState.PRESSED,
                pressedDrawable = ContextCompat.getDrawable(context,pressedResId),
                defaultDrawable = ColorDrawable()
            )
        }
        this is ImageView -> {
            // 按压区域是圆形背景色
            background = getStateListDrawable(
                DrawableState.PRESSED,
                pressedDrawable = ContextCompat.getDrawable(context,R.drawable.aoc_ic_pressed_bg),
                defaultDrawable = ColorDrawable()
            )
        }
    }
}

/***
 * 扩展选择状态样式
 * @param defaultDrawable 默认图, 如果为空取透明色
 * @param pressedDrawable 点击按压图, 如果 背景色/按压图/选中图都为空且[all]为true, 则取默认按压背景
 * @param selectedDrawable 选中图
 * @param all 为true时选中图与默认按压背景一起绑定
 */
fun View.setListItemSelector(
    backgroundDrawable: Drawable? = null,
    defaultDrawable: Drawable? = null,
    pressedDrawable: Drawable? = null,
    selectedDrawable: Drawable? = null,
    all: Boolean? = false
) {
    // Same branch order as the non-extension version: background first, then the partial cases,
    // and binding all states when both pressed and selected are present.
    when {
        backgroundDrawable != null -> background = backgroundDrawable
        // If pressed and selected are both null and all is not true, nothing is assigned.
        pressedDrawable == null || selectedDrawable == null -> {
            // 默认背景色
            val defaultNeedDrawble = ContextCompat.getDrawable(context, R.drawable.aoc_item_pressed_bg)
            when {
                pressedDrawable != null -> background = getStateListDrawable(
                    DrawableState.PRESSED,
                    defaultDrawable = defaultDrawable ?: ColorDrawable(),
                    pressedDrawable = pressedDrawable
                )

                selectedDrawable != null -> background = getStateListDrawable(
                    if (all == true) DrawableState.ALL else DrawableState.SELECTED,
                    defaultDrawable = defaultDrawable ?: ColorDrawable(),
                    pressedDrawable = if (all == true) defaultNeedDrawble else null,
                    selectedDrawable = selectedDrawable
                )

                all == true -> background = getStateListDrawable(
                    DrawableState.PRESSED,
                    defaultDrawable = defaultDrawable ?: ColorDrawable(),
                    pressedDrawable = defaultNeedDrawble
                )
            }
        }
        else -> background = getStateListDrawable(
            DrawableState.ALL,
            defaultDrawable = defaultDrawable ?: ColorDrawable(),
            pressedDrawable = pressedDrawable,
            selectedDrawable = selectedDrawable
        )
    }
}


/***
 * 统一控件按压Alpha
 * @param pressAlpha 按压alpha
 * @param use 是否使用默认值, [pressAlpha] 不为空时[use]不生效
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setPressedWithAlpha(pressAlpha: Float? = null, use: Boolean? = true) {
    // Captured once at bind time; release always restores this value even if alpha changes later.
    val originAlpha = alpha
    val pressedAlpha = pressAlpha ?: run {
        if (use == false) {
            AoLogger.d(PRESS_TAG, "do not set the pressing state,originAlpha：$originAlpha")
            return
        }
        // do not set，use the default value
        val typedValue = try {
            TypedValue().apply {
                context?.resources?.getValue(
                    com.bytedance.styles.R.dimen.base_view_pressed_alpha,
                    this,
                    true
                )
            }
        } catch (e: Exception) {
            null
        }
        // A failed lookup falls back to originAlpha, so the equality check below returns without
        // binding.
        val defaultAlpha = typedValue?.float ?: originAlpha
        AoLogger.d(PRESS_TAG, "set pressAlpha：$defaultAlpha")
        defaultAlpha
    }
    if (pressedAlpha == originAlpha) {
        AoLogger.d(PRESS_TAG, "the press state does not take effect originAlpha：$originAlpha")
        return
    }
    setOnTouchListener { root: View, event: MotionEvent ->
        root.alpha = when (event.action) {
            MotionEvent.ACTION_DOWN -> pressedAlpha ?: originAlpha
            MotionEvent.ACTION_UP,  MotionEvent.ACTION_CANCEL -> originAlpha
            else -> return@setOnTouchListener false
        }
        // False lets the view's own touch handling, including clicks, still run.
        false
    }
}
