/*
 * Null-tolerant wrapper around an IOptionSelector: each call is forwarded when a selector exists
 * and does nothing when it is null.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl.ui

import android.view.View

import com.bytedance.auto.lite.style.widget.IOptionSelector
import com.bytedance.auto.lite.style.widget.OnOptionClickCallback
import com.bytedance.auto.lite.style.widget.Option

class OptionSelector(val iOptionSelector: IOptionSelector?) {
    fun setOnOptionClickCallback(cb: OnOptionClickCallback) {
        iOptionSelector?.setOnOptionClickCallback(cb)
    }

    fun showAsDropDown(anchorView: View) {
        iOptionSelector?.showAsDropDown(anchorView)
    }

    fun dismiss() {
        iOptionSelector?.dismiss()
    }

    /**
     * With no underlying selector this reports false, so an empty wrapper never appears open.
     */
    fun isShowing(): Boolean {
        return iOptionSelector?.run {
            isShowing
        } ?: false
    }

    fun updateSelectOption(selected: Option) {
        iOptionSelector?.updateSelectOption(selected)
    }
}
