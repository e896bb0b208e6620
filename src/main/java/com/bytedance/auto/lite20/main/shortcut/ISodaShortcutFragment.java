/*
 * Gives callers typed access to a fragment's widgets, from title and icon views to the pager,
 * pull-to-refresh container and loading indicator, without depending on the concrete fragment
 * class.
 */
package com.bytedance.auto.lite20.main.shortcut;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint;
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface ISodaShortcutFragment {
    ImageView getImgSodaSource();

    TextView getHomeWindowTitle();

    /**
     * A Group toggles the visibility of all its referenced views together.
     */
    Group getShortcutWindowTitleBarGroup();

    MusicFuncBtnView getHomeIcFullscreen();

    View getRootView();

    ViewPager2 getVp();

    SmartRefreshLayout getRefreshLayout();

    LoadingStatusViewConstraint getLoadingStatusView();
}
