/*
 * Binds pressed, selected and alpha feedback to views. The drawable helpers pick which state
 * drawables to pass to getStateListDrawable and set the result as the view's background. The alpha
 * helper installs a touch listener that dims the view shortly after a press and restores it on
 * release. When these helpers apply, they replace the view's existing background or touch
 * listener. setPressedWithAlpha30 and setImageViewPressedOval are shortcuts that call the general
 * functions with their defaults turned on.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.pressed

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.infra.base.log.AoLogger

internal const val PRESS_TAG = "PressedBindingAdapter"

/***
 * 扩展图标按下状态样式
 * @param pressedResId 按压后图标
 * @param usePressedBg 是否使用默认圆形背景色
 */
fun setImageViewPressed(
    imageView: ImageView,
    pressedResId: Drawable? = null,// 按压图标
    usePressedBg: Boolean = false // 按压后是否圆形背景颜色
) {
    // An explicit pressed drawable wins over usePressedBg, and the idle state gets an empty
    // ColorDrawable.
    if (pressedResId != null) {
        // 指定图标按压区域图标
        imageView.background = getStateListDrawable(
            DrawableState.PRESSED,
            pressedDrawable = pressedResId,
            defaultDrawable = ColorDrawable()
        )
        return
    }
    if (!usePressedBg) {
        return
    }
    // 按压区域是圆形背景色
    val drawable = ContextCompat.getDrawable(imageView.context, R.drawable.aoc_ic_pressed_bg) ?: return
    imageView.background = getStateListDrawable(
        DrawableState.PRESSED,
        pressedDrawable = drawable,
        defaultDrawable = ColorDrawable()
    )
}

/***
 * 使用默认圆形按压背景
 */
fun setImageViewPressedOval(view: ImageView?) {
    if (view != null) {
        setImageViewPressed(view, null, true)
    }
}

/***
 * 扩展选择状态样式
 * @param defaultDrawable 默认图, 如果为空取透明色
 * @param pressedDrawable 点击按压图, 如果 背景色/按压图/选中图都为空且[all]为true, 则取默认按压背景
 * @param selectedDrawable 选中图
 * @param all 为true时选中图与默认按压背景一起绑定
 */
fun setListItemSelector(
    view: View,
    backgroundDrawable: Drawable?,
    defaultDrawable: Drawable?,
    pressedDrawable: Drawable?,
    selectedDrawable: Drawable?,
    all: Boolean? = false
) {
    // Order matters: a fixed background overrides everything, and if pressed and selected are both
    // null and all is not true, no branch matches and the background stays unchanged.
    when {
        backgroundDrawable != null -> view.background = backgroundDrawable
        pressedDrawable == null || selectedDrawable == null -> {
            // 默认背景色
            val defaultNeedDrawble = ContextCompat.getDrawable(view.context, R.drawable.aoc_item_pressed_bg)
            when {
                pressedDrawable != null -> view.background = getStateListDrawable(
                    DrawableState.PRESSED,
                    defaultDrawable = defaultDrawable ?: ColorDrawable(),
                    pressedDrawable = pressedDrawable
                )

                // With all true, the shared pressed drawable is bound alongside the selected one;
                // otherwise only the selected state is bound.
                selectedDrawable != null -> view.background = getStateListDrawable(
                    if (all == true) DrawableState.ALL else DrawableState.SELECTED,
                    defaultDrawable = defaultDrawable ?: ColorDrawable(),
                    pressedDrawable = if (all == true) defaultNeedDrawble else null,
                    selectedDrawable = selectedDrawable
                )

                all == true -> view.background = getStateListDrawable(
                    DrawableState.PRESSED,
                    defaultDrawable = defaultDrawable ?: ColorDrawable(),
                    pressedDrawable = defaultNeedDrawble
                )
            }
        }
        else -> view.background = getStateListDrawable(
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
fun setPressedWithAlpha(view: View?, pressAlpha: Float? = null, use: Boolean? = false) {
    val originAlpha = view?.alpha ?: 1f
    val pressedAlpha = pressAlpha ?: run {
        // Only an explicit false skips; a null use behaves like true and falls through to the
        // default.
        if (use == false) {
            AoLogger.d(PRESS_TAG, "do not set the pressing state,originAlpha：$originAlpha")
            return
        }
        // do not set，use the default value
        val typedValue = try {
            TypedValue().apply {
                view?.context?.resources?.getValue(
                    R.dimen.aoc_base_view_pressed_alpha,
                    this,
                    true
                )
            }
        } catch (e: Exception) {
            null
        }
        // If reading the dimension throws, this falls back to the current alpha, which then equals
        // originAlpha and ends the call below without binding.
        val defaultAlpha = typedValue?.float ?: originAlpha
        AoLogger.d(PRESS_TAG, "set pressAlpha：$defaultAlpha")
        defaultAlpha
    }
    if (pressedAlpha == originAlpha) {
        AoLogger.d(PRESS_TAG, "the press state does not take effect originAlpha：$originAlpha")
        return
    }

    // The restore value is the alpha at bind time, not at touch time, so later alpha changes are
    // overwritten on release.
    val previousOriginAlpha = originAlpha
    val runnable = Runnable {
        view?.alpha = pressedAlpha ?: previousOriginAlpha
    }
    val handle = Handler(Looper.getMainLooper())
    view?.setOnTouchListener { root: View, event: MotionEvent ->
        // 按下延时设置按压透明度，抬起或取消时恢复原透明度
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The dim is applied 150 ms after down, so a tap released sooner is never dimmed,
                // because UP or CANCEL removes the pending runnable.
                handle.postDelayed(runnable, 150)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handle.removeCallbacks(runnable)
                root.alpha = previousOriginAlpha
            }
        }
        // Returning false leaves the event to the view's own handling, so clicks still fire.
        false
    }
}

/***
 * 快速绑定控件Alpha
 * @param view 需要设置的View
 */
fun setPressedWithAlpha30(vararg view: View?) {
    // A null entry binds nothing, since every view access in setPressedWithAlpha is null-guarded.
    view.forEach {
        setPressedWithAlpha(it, null, true)
    }
}
