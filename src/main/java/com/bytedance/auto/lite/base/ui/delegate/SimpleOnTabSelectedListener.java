/*
 * Shared tab listener that only writes selection, unselection and reselection events to the debug
 * log with the tab's text, usable where a listener is required but no handling is needed.
 */
package com.bytedance.auto.lite.base.ui.delegate;

import com.bytedance.auto.lite.infra.core.log.CubeLogger;
import com.google.android.material.tabs.TabLayout;

public final class SimpleOnTabSelectedListener implements TabLayout.OnTabSelectedListener {

    private static final String TAG = "TabSelected";

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A null tab is logged as null rather than dereferenced.
        CubeLogger.d(TAG, "onTabSelected(), tab: " + (tab != null ? tab.getText() : null));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        CubeLogger.d(TAG, "onTabUnselected(), tab: " + (tab != null ? tab.getText() : null));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        CubeLogger.d(TAG, "onTabReselected(), tab: " + (tab != null ? tab.getText() : null));
    }

    private SimpleOnTabSelectedListener() {

    }

    /**
     * Single stateless instance; the private constructor blocks others.
     */
    public static final SimpleOnTabSelectedListener INSTANCE = new SimpleOnTabSelectedListener();
}
