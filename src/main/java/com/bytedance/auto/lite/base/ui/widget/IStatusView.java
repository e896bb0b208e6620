/*
 * Contract for a view that switches between loading, empty and error states or hides, with a retry
 * callback for the error state.
 */
package com.bytedance.auto.lite.base.ui.widget;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public interface IStatusView {

    void showLoading();

    void showEmpty();

    void showError();

    void hide();

    boolean isLoadingStatus();

    Function0<Unit> getOnErrorRetryListener();

    void setOnErrorRetryListener(Function0<Unit> listener);

    void setLoadingBackgroundColor(int color);

    void setDefaultLoadingTipColor(int color);
}
