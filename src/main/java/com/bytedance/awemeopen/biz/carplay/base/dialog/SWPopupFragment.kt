/*
 * Fixes the popup's enter and exit animations and picks its layout from a UiStyle stored in the
 * fragment arguments, which args builds under KEY_UI_STYLE.
 */
package com.bytedance.awemeopen.biz.carplay.base.dialog

import android.os.Bundle

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.UiStyle
import com.bytedance.awemeopen.biz.carplay.base.kts.serializable

abstract class SWPopupFragment : PopupFragment() {

    override fun enterAnimResId(): Int {
        return R.anim.aoc_popup_sw_enter
    }

    override fun exitAnimResId(): Int {
        return R.anim.aoc_popup_sw_exit
    }

    override fun layoutResId(): Int {
        // Only SMALL_WINDOW_CARD gets the card layout; every other style, the default included,
        // gets the plain small-window one.
        return if (uiStyle == UiStyle.SMALL_WINDOW_CARD) {
            R.layout.aoc_popup_swc_fragment
        } else {
            R.layout.aoc_popup_sw_fragment
        }
    }

    val uiStyle: UiStyle
        get() {
            // Missing arguments or a missing key fall back to SMALL_WINDOW.
            return arguments?.serializable(KEY_UI_STYLE, UiStyle::class.java) ?: UiStyle.SMALL_WINDOW
        }

    companion object {
        const val KEY_UI_STYLE = "key.ui.style"

        fun args(uiStyle: UiStyle): Bundle {
            return Bundle().apply {
                putSerializable(KEY_UI_STYLE, uiStyle)
            }
        }
    }
}
