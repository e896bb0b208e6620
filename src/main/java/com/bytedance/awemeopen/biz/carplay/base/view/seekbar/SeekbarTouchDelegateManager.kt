/*
 * Holds the seek bar together with its expanded and original hit rectangles, and reads or sets the
 * seek bar's hasTouchDelegate flag.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.seekbar

import android.graphics.Rect
import android.view.View

class SeekbarTouchDelegateManager(private val videoSeekBar: CustomizedUISeekBar) {
    var expandedBound = Rect()
    var originBound = Rect()

    fun getDelegateBound(): Rect {
        return expandedBound
    }

    fun init(atInit: Boolean) {
        videoSeekBar.hasTouchDelegate = atInit

    }

    fun getTarget(): View {
        return videoSeekBar
    }

    fun targetHasTouchDelegate(): Boolean {
        return videoSeekBar.hasTouchDelegate
    }
}
