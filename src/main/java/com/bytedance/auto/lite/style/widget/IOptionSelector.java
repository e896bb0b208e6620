/*
 * Declares an option picker anchored to a view, with a click callback, a selection update and
 * visibility control.
 */
package com.bytedance.auto.lite.style.widget;

import android.view.View;

public interface IOptionSelector {
    void setOnOptionClickCallback(OnOptionClickCallback callback);

    void updateSelectOption(Option option);

    void showAsDropDown(View anchor);


    void dismiss();

    boolean isShowing();
}
