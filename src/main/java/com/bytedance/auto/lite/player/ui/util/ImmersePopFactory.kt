/*
 * Builds option-selector popups for resolution and playback speed. Each function turns a list of
 * values into Option entries and passes the index of the current value to OptionSelectorFactory as
 * the preselected entry.
 */
package com.bytedance.auto.lite.player.ui.util

import android.content.Context
import com.bytedance.auto.lite.player.ui.PlaybackSpeed
import com.bytedance.auto.lite.style.widget.IOptionSelector
import com.bytedance.auto.lite.style.widget.Option
import com.bytedance.auto.lite.style.widget.OptionSelectorFactory
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoRef

object ImmersePopFactory {

    /**
     * 创建分辨率更换弹窗
     */
    fun retrieveDefinitionPopup(
        context: Context,
        supportResolutions: Array<out Resolution>,
        selectResolution: Resolution
    ): IOptionSelector {
        // Option ids are array indexes, so a chosen id maps straight back into supportResolutions.
        val options = supportResolutions.mapIndexed { index, resolution ->
            Option(index, resolution.toString(VideoRef.TYPE_VIDEO))
        }
        // If the current resolution is not in the supported array, lastIndexOf returns -1, and
        // coerceAtLeast turns that into 0 so the first entry is preselected.
        val selectedIndex = supportResolutions.lastIndexOf(selectResolution).coerceAtLeast(0)
        return OptionSelectorFactory.createSelector(context, options, selectedIndex)
    }

    /**
     * 创建倍速更换弹窗
     */
    fun retrieveSpeedPopup(context: Context, currentSpeed: Float): IOptionSelector {
        val speeds = PlaybackSpeed.values()
        // Option ids are enum ordinals, which match each speed's position in values(). Labels are
        // the enum's toString with spaces removed and lowercased, so a string like "A B" becomes
        // "ab".
        val options = speeds.map { speed ->
            Option(
                speed.ordinal,
                speed.toString().replace(" ", "").lowercase(),
                context.resources.getString(speed.contentDescriptionStringId)
            )
        }
        // The Float comparison uses exact equality. A speed that matches no entry falls back to
        // the first one.
        val selectedIndex = speeds.indexOfLast { it.value == currentSpeed }.coerceAtLeast(0)
        return OptionSelectorFactory.createSelector(context, options, selectedIndex)
    }
}
