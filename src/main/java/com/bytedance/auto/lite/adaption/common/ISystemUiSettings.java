/*
 * Platform hook for system UI. Each implementation supplies the status bar and title bar sizes,
 * hiding and showing of system UI, and fullscreen windows. The dialog, video page and status bar
 * colour hooks do nothing by default, so a platform overrides only those it needs.
 */
package com.bytedance.auto.lite.adaption.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * 系统 UI 适配：状态栏、标题栏位置、全屏与弹窗窗口的处理，由各平台实现。
 */
public interface ISystemUiSettings {

    /**
     * 是否开启沉浸式状态栏，默认开启
     */
    default boolean enableImmerseStatusBar() {
        return true;
    }

    int getStatusBarHeight(Context context);

    int getTitleBarHeight(Context context);

    /**
     * 标题中线距顶部的距离（内容延伸到状态栏下方时）
     */
    int getTitleCenterLineTopMarginWithStatusBar(Context context);

    /**
     * 标题中线距顶部的距离（无状态栏时）
     */
    int getTitleCenterLineTopMarginWithoutStatusBar(Context context);

    void hideSystemUI(Activity activity);

    void showSystemUI(Activity activity);

    /**
     * Every platform must implement this, along with the two size getters and the two system UI
     * calls above.
     */
    void setWindowFullscreen(Activity activity);

    /**
     * 弹窗显示前调用，默认不处理
     */
    default void onBeforeDialogShow(Dialog dialog, Context context) {
    }

    /**
     * 弹窗显示后调用，默认不处理
     */
    default void onAfterDialogShow(Dialog dialog, Context context) {
    }

    /**
     * 视频页可见时调用，默认不处理
     */
    default void onVideoPageResume(Activity activity) {
    }

    /**
     * 视频页不可见时调用，默认不处理
     */
    default void onVideoPagePause(Activity activity) {
    }

    /**
     * 状态栏颜色（isLight 为浅色），默认不处理，需要的平台自行实现
     */
    default void setStatusBarColor(Activity activity, boolean isLight) {
    }
}
