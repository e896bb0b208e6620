package com.bytedance.auto.lite.adaption.common;

import android.app.Activity;

/**
 * Dialog承载UI弹窗
 */
public interface LimitDialog {

    /**
     * show dialog
     */
    void show(Activity context);

    /**
     * dismiss dialog
     */
    void dismiss();

    /**
     * set dialog callback
     */
    void setDialogCallback(LimitDialogCallback limitDialogCallback);
}
