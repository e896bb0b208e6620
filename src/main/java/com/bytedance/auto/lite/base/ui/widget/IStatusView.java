package com.bytedance.auto.lite.base.ui.widget;

import function.ValueSupplier;

import kotlin.Unit;

/**
 * A single view that switches among the loading, empty and error states, or is hidden.
 */
public interface IStatusView {

    void showLoading();

    void showEmpty();

    void showError();

    void hide();

    boolean isLoadingStatus();

    ValueSupplier<Unit> getOnErrorRetryListener();

    void setOnErrorRetryListener(ValueSupplier<Unit> listener);

    void setLoadingBackgroundColor(int color);

    void setDefaultLoadingTipColor(int color);
}
