/*
 * Contract for a load-more view: it sets the no-more text from a resource id, takes manual-load
 * and reload click listeners, and exposes its AocStatusLayout.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.loadmore;

import android.view.View;

import com.bytedance.awemeopen.biz.carplay.base.view.status.AocStatusLayout;

public interface ILoadMoreViewCallBack {
    void setNoMoreText(int resId);

    void setHandMoreClick(View.OnClickListener listener);

    void setReloadClick(View.OnClickListener listener);

    AocStatusLayout getView();

    /**
     * Empty default, so implementers without tips need not override it.
     */
    default void showLoadMoreTips(boolean isVisible) {

    }
}
