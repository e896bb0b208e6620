/*
 * Adapts the platform's option-selector factory and blur setting to AoCarPlayUiService, wrapping
 * each created selector in an OptionSelector.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl.ui

import android.content.Context

import com.bytedance.auto.lite.adaption.gateway.north.PlatformConfigManager
import com.bytedance.auto.lite.style.widget.Option
import com.bytedance.auto.lite.style.widget.OptionSelectorFactory
import com.bytedance.awemeopen.biz.carplay.env.def.AoCarPlayUiService

class AoCarPlayUiServiceImpl : AoCarPlayUiService {
    override fun createSelector(
        context: Context,
        options: List<Option>,
        mode: Int
    ): OptionSelector {
        val service = OptionSelectorFactory.createSelector(context, options, mode)
        return OptionSelector(service)
    }

    /**
     * Any other mode returns true without asking the platform; for example, mode 2 yields true.
     */
    override fun enableGaussBlur(mode: Int): Boolean {
        // Only modes 0 and 1 defer to the platform configuration
        return if (mode == 0 || mode == 1)
            PlatformConfigManager.enableGaussBlur() else true
    }
}
