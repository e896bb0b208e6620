/*
 * Holds two package-level checks: whether to show a small window, which is always false, and
 * whether the screen is portrait.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.soda_top;

import com.bytedance.auto.lite.adaption.framework.UiManager;

public final class CellSodaTopKt {

    static final boolean getShowSmallWindow() {
        return false;
    }

    /**
     * 是否为竖屏
     */
    static final boolean isPort() {
        // Portrait only when UiManager reports screen layout 1; any other value counts as not
        // portrait.
        return UiManager.INSTANCE.getScreenLayout() == 1;
    }
}
