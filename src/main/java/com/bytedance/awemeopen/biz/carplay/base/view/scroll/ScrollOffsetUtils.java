/*
 * Scroll-offset helper that returns 0 for any container and ignores its argument.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.scroll;

public final class ScrollOffsetUtils {

    // 默认没有滚动偏移
    public static int getScrollOffset(ScrollableHelper.ScrollableContainer scrollableContainer) {
        return 0;
    }
}
