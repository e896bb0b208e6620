/*
 * Forwards touches from an enlarged region to the seek bar supplied by the manager, so a press
 * that starts inside getDelegateBound() can drag the bar. A DOWN inside the bound is forwarded at
 * once. Later events are forwarded only after the finger has moved horizontally beyond the system
 * touch slop, which leaves taps and vertical swipes to other views. The three private fields carry
 * this per-gesture state between calls.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.seekbar

import android.view.MotionEvent
import android.view.ViewConfiguration

import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level

import kotlin.math.abs

class SeekBarTouchDelegate(val manager: SeekbarTouchDelegateManager) {
    /// 是否在代理区域生效
    private var mDelegateTargeted = false

    /// OnTouchEvent 触发的时候，按下时的x坐标
    private var initX: Float = 0.0f

    /// 是否拦截，用于避免触发其他view
    private var consume: Boolean = false

    fun onTouchEvent(event: MotionEvent): Boolean {
        var handled = false
        // NaN converts to 0 in toInt() and could then land inside the bound, so such events are
        // rejected before the conversion.
        if (event.x.isNaN() || event.y.isNaN()) {
            return false
        }
        val eventX = event.x.toInt()
        val eventY = event.y.toInt()
        val touchSlop = ViewConfiguration.get(this.manager.getTarget().context).scaledTouchSlop
        // 本次事件处理前是否落在代理区域
        val targeted = when (event.actionMasked) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // UP and CANCEL report whether the gesture was targeted and clear the flag, so the
                // final event is forwarded only when dragging had already started.
                val lastTargeted = mDelegateTargeted
                mDelegateTargeted = false
                logE("VideoSeekbar", "SeekBarTouchDelegate  ACTION_CANCEL | ACTION_UP   $lastTargeted")
                lastTargeted
            }
            MotionEvent.ACTION_DOWN -> {
                // 判断是否按在区域内
                val contains = manager.getDelegateBound().contains(eventX, eventY)
                mDelegateTargeted = contains
                if (contains) {
                    // 分发按下的动作到 seekbar
                    manager.getTarget().dispatchTouchEvent(event)
                    consume = false
                    initX = event.x
                    // The DOWN is reported as handled here even though consume is still false, and
                    // it skips the forwarding check below.
                    return true
                }
                contains
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                if (mDelegateTargeted) {
                    if (!consume) {
                        // 判断x坐标，如果是左右滑动，则触发拖动seekbar事件。
                        if (abs(event.x - initX) > touchSlop) {
                            consume = true
                        }
                    }
                }
                mDelegateTargeted
            }
            else -> false
        }

        if (targeted && consume) {
            handled = manager.getTarget().dispatchTouchEvent(event)
            // When the manager reports that the target has its own touch delegate, the event
            // counts as handled whatever the target returned.
            if (manager.targetHasTouchDelegate()) {
                handled = true
            }
        }
        return handled
    }

    private fun logE(tag: String, msg: String) = LogLancet.printLog(Level.E, tag, msg)
}
