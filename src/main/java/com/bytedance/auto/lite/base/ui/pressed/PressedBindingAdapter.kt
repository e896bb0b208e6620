/*
 * Data-binding adapters that give a view a state-list background for a pressed look or list-item
 * pressed/selected looks, or dim it while touched. The two background adapters choose drawables
 * from the bound attributes and build the state list through getStateListDrawable. When nothing is
 * configured, they return without touching the background. The alpha adapter takes its target
 * alpha from pressedAlpha or the base_view_pressed_alpha dimen. It then installs a touch listener
 * that applies that alpha after a short delay and restores the original alpha on release.
 */
package com.bytedance.auto.lite.base.ui.pressed

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bytedance.auto.lite.base.R
import com.bytedance.auto.lite.infra.core.log.CubeLogger

/**
 * Log tag shared by the alpha helpers here and in ViewPressedExt.
 */
const val PRESS_TAG = "PressedBindingAdapter"

/**
 * Description：手势按压态background
 * 1. 直接设置pressedBg来覆盖组件的背景以提供按压态样式
 * 2. 若没有pressedBg 可以设置needPressed判断是否需要按压态
 * 3. 若两者都未设置，则不作处理返回
 */
@BindingAdapter(value = ["pressedBg", "needPressed"], requireAll = false)
fun setImageViewPressed(imageView: View, pressedBg: Drawable? = null, needPressed: Boolean = false) {
    // pressedBg takes priority over needPressed; an empty ColorDrawable is passed as the
    // normal-state drawable.
    val stateListDrawable = if (pressedBg != null) {
        getStateListDrawable(DrawableState.PRESSED, ColorDrawable(), pressedBg)
    } else {
        if (needPressed) {
            // If the default drawable cannot be loaded, the adapter returns and the background is
            // left unchanged.
            val drawableRes = ContextCompat.getDrawable(imageView.context, R.drawable.base_ic_pressed_bg)
                ?: return
            getStateListDrawable(DrawableState.PRESSED, ColorDrawable(), drawableRes)
        } else {
            return
        }
    }
    imageView.background = stateListDrawable
}

/**
 * Description：RecyclerView/ListView选择态background
 *
 * 选择态样式有多种情况 可以通过直接设置自定义全态放入itemCustomSelector
 * 或者在不同状态配置正常态/点击态/选择态的背景
 *
 * 1. 设置itemCustomSelector -> 以最少代码 直接覆盖背景样式使用
 * 2. 设置itemNormalBg/itemPressedBg/itemSelectedBg的两个或三个样式 若顺序匹配则使用相应功能样式
 *  2.1 itemPressedBg/itemSelectedBg都有 -> “正常态/按压态/选择态”
 *  2.2 itemPressedBg有itemSelectedBg无 -> 无选择态 “正常态/点击态”
 *  2.3 itemPressedBg无itemSelectedBg有 -> 无点击态 “正常态/选择态” 可自行选择选择态切换是否需要按压效果
 *  2.4 都无 -> needItemPressed为true时使用默认按压背景“正常态/点击态”，否则不处理背景
 *
 */
@BindingAdapter(
    value = [
        "itemCustomSelector",
        "itemNormalBg",
        "itemPressedBg",
        "itemSelectedBg",
        "needItemPressed"
    ],
    requireAll = false
)
fun setListItemSelector(
    view: View,
    itemCustomSelector: Drawable?,
    itemNormalBg: Drawable?,
    itemPressedBg: Drawable?,
    itemSelectedBg: Drawable?,
    needItemPressed: Boolean? = false
) {
    // A custom selector is used as given and skips all other attributes; in every other branch, a
    // missing itemNormalBg becomes an empty ColorDrawable.
    val stateListDrawable = itemCustomSelector
        ?: if (itemPressedBg != null && itemSelectedBg != null) { // 正常态、点击态以及选中态
            getStateListDrawable(
                DrawableState.ALL,
                itemNormalBg ?: ColorDrawable(),
                itemPressedBg,
                itemSelectedBg
            )
        } else {
            // Loaded before the branch, though only the selected-only-with-press and press-only
            // cases use it; a null result is passed on unchanged.
            val defaultPressedBg = ContextCompat.getDrawable(view.context, R.drawable.base_item_pressed_bg)
            if (itemPressedBg != null) {
                // 正常态和点击态
                getStateListDrawable(
                    DrawableState.PRESSED,
                    itemNormalBg ?: ColorDrawable(),
                    itemPressedBg
                )
            } else if (itemSelectedBg != null) {
                // 正常态和选中态 可选择是否需要按压效果
                getStateListDrawable(
                    if (needItemPressed == true) DrawableState.ALL else DrawableState.SELECTED,
                    itemNormalBg ?: ColorDrawable(),
                    if (needItemPressed == true) defaultPressedBg else null,
                    itemSelectedBg
                )
            } else {
                // needItemPressed is nullable; only an explicit true counts, and null behaves like
                // false.
                if (needItemPressed == true) { // 只有正常态和点击态
                    getStateListDrawable(
                        DrawableState.PRESSED,
                        itemNormalBg ?: ColorDrawable(),
                        defaultPressedBg
                    )
                } else { // 未配置
                    return
                }
            }
        }
    view.background = stateListDrawable
}


/**
 * Description：通用按压态透明度
 * pressedAlpha can be set here，or it will be set according to needFade
 * 1. 如果设置pressedAlpha则会按其进行透明度设置
 * 2. 若未设置pressedAlpha，可以根据needFade决定是否需要渐变
 * 3. 若未设置pressedAlpha且needFade为false，则不作处理返回
 */
@SuppressLint("ClickableViewAccessibility")
@BindingAdapter(value = ["pressedAlpha", "needFade"], requireAll = false)
fun setPressedWithAlpha(view: View?, pressedAlpha: Float? = null, needFade: Boolean? = false) {
    // The alpha at bind time is what gets restored on release; a null view yields 1f.
    val originAlpha = view?.alpha ?: 1f
    // A set pressedAlpha ignores needFade; otherwise needFade null counts as true, so only an
    // explicit false skips.
    val alpha: Float? = pressedAlpha ?: if (needFade != false) {
        try {
            val typedValue = TypedValue()
            // If this lookup throws, alpha falls back to originAlpha, and the equality check below
            // then returns without a listener.
            view?.context?.resources?.getValue(R.dimen.base_view_pressed_alpha, typedValue, true)

            typedValue.float
        } catch (ex: Exception) {
            originAlpha
        }
    } else {
        CubeLogger.d(PRESS_TAG, "do not set the pressing state,originAlpha：$originAlpha")
        return
    }
    // For example, originAlpha 1f with pressedAlpha 1f would change nothing, so no listener is
    // installed.
    if (alpha == originAlpha) {
        CubeLogger.d(PRESS_TAG, "the press state does not take effect originAlpha：$originAlpha")
        return
    }
    // Created once and reused so removeCallbacks can cancel exactly this pending post.
    val delayRunnable = Runnable { view?.alpha = alpha ?: originAlpha }
    val handler = Handler(Looper.getMainLooper())
    view?.setOnTouchListener { v, event ->
        when (event.action) {
            // Dimming waits 150 ms after the press, so a tap released sooner never changes the
            // alpha.
            MotionEvent.ACTION_DOWN -> handler.postDelayed(delayRunnable, 150)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(delayRunnable)
                // Restores the alpha whether or not the delayed runnable already ran.
                v.alpha = originAlpha
            }
            else -> Unit
        }
        // Returning false leaves the event unconsumed, so normal click handling still runs; this
        // listener replaces any earlier touch listener.
        false
    }
}
