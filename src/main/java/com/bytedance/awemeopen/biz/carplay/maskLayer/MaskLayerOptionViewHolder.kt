/*
 * Base row holder: finds the icon, label and switch views once per inflated row, and bind fills
 * the icon and label from the option. Subclasses extend bind for extra behaviour.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.textview.SwitchButton

open class MaskLayerOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var icon: ImageView = itemView.findViewById(R.id.icon)
    var name: TextView = itemView.findViewById(R.id.name)
    /**
     * Every row looks the switch up, but the base bind leaves it untouched; only subclasses such
     * as AutoplayOptionViewHolder set its visibility and state.
     */
    var switchButton: SwitchButton = itemView.findViewById(R.id.switch_button)

    open fun bind(option: MaskLayerOption, maskLayerListener: MaskLayerListener) {
        icon.setImageResource(option.iconResId)
        name.setText(option.textResId)
    }
}
