package com.bytedance.awemeopen.biz.carplay.base.view.scroll;

import android.view.View;

/**
 * Tracks the scrollable view of the current page, so the enclosing scroll layout can tell whether
 * that view is scrolled to its top.
 */
public class ScrollableHelper {

    public interface ScrollableContainer {
        /**
         * The view that scrolls the page's content, or null when the page has none.
         */
        View getScrollableView();
    }

    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    public ScrollableContainer getCurrentScrollableContainer() {
        return mCurrentScrollableContainer;
    }

    private View getScrollableView() {
        if (mCurrentScrollableContainer == null) {
            return null;
        }
        return mCurrentScrollableContainer.getScrollableView();
    }

    /**
     * True when the current page's content cannot scroll further up; a page without a scrollable
     * view counts as at the top.
     */
    public boolean isTop() {
        View view = getScrollableView();
        if (view == null) {
            return true;
        }
        return !view.canScrollVertically(-1);
    }

    /**
     * Scrolls the current page's content by the given fling velocity, when it can scroll.
     */
    public void smoothScrollBy(int velocityY) {
        View view = getScrollableView();
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            ((androidx.recyclerview.widget.RecyclerView) view).fling(0, velocityY);
        } else if (view instanceof android.widget.ScrollView) {
            ((android.widget.ScrollView) view).fling(velocityY);
        }
    }
}
