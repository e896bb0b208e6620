/*
 * Holds immutable view state for the home header, built from a selected tab index and a feed-style
 * flag. Each getter maps that state to a color or drawable resource id. Most getters branch on
 * getEnableDayNight, which picks the day/night resources unless the product is not "pro", tab 0 is
 * selected and feed style is on; only that case picks the fixed resources. The indicator-drawable
 * getter uses its own check that leaves out the feed-style flag.
 */
package com.bytedance.auto.lite20.main.advance.structure;

import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig;
import com.bytedance.auto.lite20.main.R;

import kotlin.text.StringsKt;

public final class HomeStructureUiState {
    /**
     * The index is zero-based, and only the value 0 can switch the getters to the fixed resources.
     */
    private final int selectedTabIndex;
    private final boolean isDouyinTabFeedStyle;

    public HomeStructureUiState(int selectedTabIndex, boolean isDouyinTabFeedStyle) {
        this.selectedTabIndex = selectedTabIndex;
        this.isDouyinTabFeedStyle = isDouyinTabFeedStyle;
    }

    /**
     * Returns false only when all three hold: the StringsKt.equals check on "pro" fails, index 0 is selected,
     * and isDouyinTabFeedStyle is true. Only that case switches to the fixed colors.
     */
    public final boolean getEnableDayNight() {
        // The comparison ignores case, so a product type name of "PRO" also keeps day/night
        // resources.
        return StringsKt.equals("pro", CubePlatformConfig.productTypeName(), true)
            || selectedTabIndex != 0
            || !isDouyinTabFeedStyle;
    }

    public final int getSelectedTabIndex() {
        return selectedTabIndex;
    }

    public final int getTabTextSelectedColorId() {
        return getEnableDayNight() ? R.color.color_tab_text_daynight_selected : R.color.color_tab_text_fix_selected;
    }

    public final int getTabTextUnselectedColorId() {
        return getEnableDayNight() ? R.color.color_tab_text_daynight_unselected : R.color.color_tab_text_fix_unselected;
    }

    public final int getTabIndicatorColorId() {
        return getEnableDayNight() ? R.color.color_tab_indicator_daynight : R.color.color_tab_indicator_fix;
    }

    public final int getIvSearchIconSrc() {
        return getEnableDayNight() ? R.drawable.ic_search : R.drawable.ic_search_normal;
    }

    public final int getTvSearchTextColor() {
        return getEnableDayNight() ? R.color.color_text_2 : R.color.color_text_6;
    }

    public final int getTvSearchBackground() {
        return getEnableDayNight() ? R.drawable.home_search_text_bg : R.drawable.home_search_text_bg_normal;
    }

    public final int getIvPersonalSrc() {
        return getEnableDayNight() ? R.drawable.ic_personal_normal : R.drawable.ic_white_personal;
    }

    public final boolean isDouyinTabFeedStyle() {
        return isDouyinTabFeedStyle;
    }

    public final int getTabIndicatorDrawableId() {
        // Unlike getEnableDayNight, this check ignores isDouyinTabFeedStyle. For example, tab 0 on
        // a non-pro product picks the douyin indicator even when the flag is false.
        return StringsKt.equals("pro", CubePlatformConfig.productTypeName(), true) || selectedTabIndex != 0
            ? R.drawable.base_tab_layout_indicator : R.drawable.home_douyin_tab_layout_indicator;
    }
}
