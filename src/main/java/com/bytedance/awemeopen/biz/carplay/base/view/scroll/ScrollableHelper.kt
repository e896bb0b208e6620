package com.bytedance.awemeopen.biz.carplay.base.view.scroll

import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * Tracks the scrollable view of the current page, so the enclosing scroll layout can tell whether
 * that view is scrolled to its top.
 */
class ScrollableHelper {

    interface ScrollableContainer {
        /**
         * The view that scrolls the page's content, or null when the page has none.
         */
        val scrollableView: View?

        /**
         * Scroll the page needs before its status view may move; 0 by default.
         */
        val minScrollHeightForStatusView: Int
            get() = 0
    }

    private var currentScrollableContainer: ScrollableContainer? = null

    fun setCurrentScrollableContainer(scrollableContainer: ScrollableContainer?) {
        currentScrollableContainer = scrollableContainer
    }

    /**
     * True when the current page's content cannot scroll further up; a page without a scrollable
     * view counts as at the top.
     */
    fun isTop(): Boolean {
        val view = currentScrollableContainer?.scrollableView ?: return true
        return !view.canScrollVertically(-1)
    }

    /**
     * Flings the current page's content with the given velocity, when it can scroll.
     */
    fun smoothScrollBy(velocityY: Int) {
        when (val view = currentScrollableContainer?.scrollableView) {
            is RecyclerView -> view.fling(0, velocityY)
            is ScrollView -> view.fling(velocityY)
        }
    }
}
