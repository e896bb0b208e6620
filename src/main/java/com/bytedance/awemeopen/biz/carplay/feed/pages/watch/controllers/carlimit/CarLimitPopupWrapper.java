/*
 * Abstraction over a car-limit popup: show or dismiss it, set button labels, toggle content, and
 * query visibility.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit;

public interface CarLimitPopupWrapper {

    void show();

    void dismissDialog();

    void setPositiveBtnText(String text);

    void setNegativeBtnText(String text);

    void showContent(boolean show);

    boolean isShown();
}
