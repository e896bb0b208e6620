/*
 * Row for the autoplay option: shows a switch seeded from the listener's autoplay state and writes
 * each toggle back to that listener.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer

import android.view.View

import com.bytedance.awemeopen.biz.carplay.R

class AutoplayOptionViewHolder(itemView: View) : MaskLayerOptionViewHolder(itemView) {

    /**
     * Checked picks aoc_voice_cancel_auto_play and unchecked picks aoc_voice_auto_play, so the
     * spoken label follows the switch state.
     */
    private fun setSwitchContentDesc(isChecked: Boolean) {
        switchButton.contentDescription = itemView.resources.getString(
            if (isChecked) R.string.aoc_voice_cancel_auto_play else R.string.aoc_voice_auto_play)
    }

    override fun bind(option: MaskLayerOption, maskLayerListener: MaskLayerListener) {
        super.bind(option, maskLayerListener)
        // Hiding both the label and the row from accessibility leaves the switch as the element
        // that carries the spoken description.
        name.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        switchButton.visibility = View.VISIBLE
        val value = maskLayerListener.isAutoplayMode()
        switchButton.isChecked = value
        setSwitchContentDesc(value)
        switchButton.setOnCheckedChangeListener { _, isChecked ->
            maskLayerListener.setAutoplayMode(isChecked)
            setSwitchContentDesc(isChecked)
            // The new mode is handed to setAutoplayMode before onClickMaskLayerOption runs, so the
            // click handler runs after the update.
            maskLayerListener.onClickMaskLayerOption(this, option)
        }
    }
}
