/*
 * Binds the mute row of the mask layer list as a switch whose state mirrors the listener's mute
 * play mode and writes each change back. The row and its label are hidden from accessibility, so
 * the switch alone is announced, and its content description names the action the next toggle
 * performs.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer

import android.view.View

import com.bytedance.awemeopen.biz.carplay.R

class MuteOptionViewHolder(itemView: View) : MaskLayerOptionViewHolder(itemView) {
    private fun setSwitchContentDesc(checked: Boolean) {
        switchButton.contentDescription = if (checked) {
            itemView.resources.getString(R.string.aoc_voice_mute_cancel_select)
        } else {
            itemView.resources.getString(R.string.aoc_voice_mute_select)
        }
    }

    override fun bind(maskLayerOption: MaskLayerOption, maskLayerListener: MaskLayerListener) {
        super.bind(maskLayerOption, maskLayerListener)
        name.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        switchButton.visibility = View.VISIBLE
        // The state is read from the listener on every bind, so a reused row shows the current
        // mode.
        val checked = maskLayerListener.isMutePlayMode()
        switchButton.isChecked = checked
        setSwitchContentDesc(checked)
        switchButton.setOnCheckedChangeListener { _, isChecked ->
            maskLayerListener.seMutePlayMode(isChecked)
            // The description is updated with each toggle, so a screen reader names the opposite
            // action.
            setSwitchContentDesc(isChecked)
        }
    }
}
