/*
 * Contract for a parent that registers and unregisters horizontal child views and is told whether
 * a vertical animation is running.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.scroll;

import android.view.View;

public interface HorizontalViewParent {
    void addHorizontalView(View view);

    void removeHorizontalView(View view);

    void setVerticalAnimationStatus(boolean isRunning);
}
