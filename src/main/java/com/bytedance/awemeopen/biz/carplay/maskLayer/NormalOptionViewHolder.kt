/*
 * Binds an ordinary mask layer option row: the whole row is the accessible target, labelled with
 * the option's text, and clicks go to the listener together with this holder and the option.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer

import android.view.View

import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setPressedWithAlpha30

class NormalOptionViewHolder(itemView: View) : MaskLayerOptionViewHolder(itemView) {
    init {
        // The pressed-alpha effect depends only on the view, so it is applied once at construction
        // rather than on every bind.
        setPressedWithAlpha30(itemView)
    }

    override fun bind(maskLayerOption: MaskLayerOption, maskLayerListener: MaskLayerListener) {
        super.bind(maskLayerOption, maskLayerListener)
        itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        itemView.contentDescription = itemView.resources.getString(maskLayerOption.textResId)
        itemView.setOnClickListener (
                NoDoubleClickListener {
                    maskLayerListener.onClickMaskLayerOption(this, maskLayerOption)
                }
        )
    }
}
