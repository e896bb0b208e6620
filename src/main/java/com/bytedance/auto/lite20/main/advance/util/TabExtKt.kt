/*
 * Styles a TabLayout's text and indicator colours, either from a HomeStructureUiState or from a
 * day-night or fixed colour set. Both paths clear every tab's tooltip afterwards.
 */
package com.bytedance.auto.lite20.main.advance.util

import androidx.appcompat.widget.TooltipCompat
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.structure.HomeStructureUiState
import com.google.android.material.tabs.TabLayout

fun TabLayout.applyUiState(state: HomeStructureUiState) {
    // The state holds resource ids, so each colour is resolved through this view's context before
    // it is applied.
    val tabTextColorUnselected = context.getColor(state.tabTextUnselectedColorId)
    val tabTextColorSelected = context.getColor(state.tabTextSelectedColorId)
    val tabIndicatorColor = context.getColor(state.tabIndicatorColorId)
    setTabTextColors(
        tabTextColorUnselected, tabTextColorSelected
    )
    // Only applyUiState replaces the indicator drawable; enableDayNight changes just its colour.
    setSelectedTabIndicator(state.tabIndicatorDrawableId)
    setSelectedTabIndicatorColor(tabIndicatorColor)

    invalidate()
    removeTip()
}

fun TabLayout.enableDayNight(enable: Boolean, layoutPadding:Int = 0) {
    // Setting enable to true picks the daynight colour resources, and false picks the fixed ones,
    // for text and indicator alike.
    val tabTextColorUnselectedId =
        if (enable) R.color.color_tab_text_daynight_unselected else R.color.color_tab_text_fix_unselected
    val tabTextColorSelectedId =
        if (enable) R.color.color_tab_text_daynight_selected else R.color.color_tab_text_fix_selected
    val tabIndicatorColorId =
        if (enable) R.color.color_tab_indicator_daynight else R.color.color_tab_indicator_fix
    val tabTextColorUnselected = context.getColor(tabTextColorUnselectedId)
    val tabTextColorSelected = context.getColor(tabTextColorSelectedId)
    val tabIndicatorColor = context.getColor(tabIndicatorColorId)
    setTabTextColors(
        tabTextColorUnselected, tabTextColorSelected
    )
    setSelectedTabIndicatorColor(tabIndicatorColor)
    removeTip()
}

fun TabLayout.Tab.removeTip() {
    // Passing null clears the tooltip text set on the tab's view.
    TooltipCompat.setTooltipText(view, null)
}

fun TabLayout.removeTip() {
    (0 until tabCount).forEach {
        getTabAt(it)?.removeTip()
    }
}
