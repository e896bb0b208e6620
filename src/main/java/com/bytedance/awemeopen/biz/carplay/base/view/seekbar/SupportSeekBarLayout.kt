/*
 * Lets a layout route touch events through an optional seekBarTouchDelegate; both default methods
 * return false when none is set.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.seekbar

import android.view.MotionEvent

interface SupportSeekBarLayout {
    var seekBarTouchDelegate: SeekBarTouchDelegate?
    fun interceptTouchEvent(ev: MotionEvent): Boolean {
        return seekBarTouchDelegate?.onTouchEvent(ev) ?: false
    }

    fun preOnTouchEvent(event: MotionEvent): Boolean {
        return seekBarTouchDelegate?.onTouchEvent(event) ?: false
    }
}
