/*
 * Builds the speed option popup from the PlaySpeed lists using a UI service fetched from
 * BdpManager. It returns null whenever the context or that service is missing.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playspeed

import android.content.Context

import com.bytedance.auto.lite.style.widget.Option
import com.bytedance.awemeopen.biz.carplay.env.def.AoCarPlayUiService
import com.bytedance.awemeopen.biz.carplay.env.impl.ui.OptionSelector
import com.bytedance.bdp.bdpbase.manager.BdpManager

object SpeedPopFactory {
    /**
     * Resolved once on first use; a null result is cached too, so later calls keep returning null.
     */
    private val aoCarPlayUiService: AoCarPlayUiService? by lazy {
        BdpManager.getInst().getService(AoCarPlayUiService::class.java)
    }

    fun retrieveSpeedPopup(context: Context?, speed: Float): OptionSelector? {
        context ?: return null
        val impl = aoCarPlayUiService ?: return null
        var selectedIndex = 0
        // If speed matches no entry, selectedIndex stays 0, so the 0.5x option is marked selected.
        val options = PlaySpeed.listenSpeedList.indices.map { index ->
            if (PlaySpeed.speedToIndex(speed) == index) {
                selectedIndex = index
            }
            val string = context.resources.getString(PlaySpeed.listenSpeedDescList[index])
            Option(index, PlaySpeed.indexToString(index), string)
        }
        return impl.createSelector(
            context,
            options, selectedIndex
        )
    }
}
