package com.bytedance.awemeopen.biz.carplay.base.dialog

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.UiStyle

/**
 * Small-window popup shown in the middle of the window instead of sliding in from the edge.
 */
abstract class SWCenterPopupFragment : SWPopupFragment() {

    override fun layoutResId(): Int {
        return if (uiStyle == UiStyle.SMALL_WINDOW_CARD) {
            R.layout.aoc_popup_swc_center_fragment
        } else {
            R.layout.aoc_popup_sw_center_fragment
        }
    }
}
