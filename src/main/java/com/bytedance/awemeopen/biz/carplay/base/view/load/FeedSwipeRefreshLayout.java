/*
 * Refresh layout that lets the pull-to-refresh gesture start only when the feed is at its top. The
 * optional ViewPager2 must be on page 0, or be missing or empty, and the optional RecyclerView's
 * first fully visible item must be position 0. Two independent flags must both be true and an
 * optional InterceptPredicate may veto; only then does the superclass decide whether to intercept.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.load;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 增加拦截能力的SwipeRefreshLayout
 */
public class FeedSwipeRefreshLayout extends DoubleBallSwipeRefreshLayout {
    private static final String TAG = "FeedSwipeRefreshLayout";

    private ViewPager2 mViewPager;

    private RecyclerView mListView;

    private boolean mCanTouch = true;

    private boolean mCanTouchForLimit = true;

    private InterceptPredicate mInterceptPredicate;

    public FeedSwipeRefreshLayout(Context context) {
        super(context);
    }

    public FeedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Separate flags let two callers each block touches without overwriting the other's setting.
     */
    private boolean isCanTouch() {
        return mCanTouch && mCanTouchForLimit;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isCanTouch()) {
            // A missing pager, adapter or item counts the same as being on page 0.
            if (mViewPager == null || mViewPager.getAdapter() == null
                    || mViewPager.getAdapter().getItemCount() == 0
                    || mViewPager.getCurrentItem() == 0) {
                // 1. mViewPager 为null或mViewPager 的adapter为null或mViewPager 中的item为0或当前正在首项画面
                if (mListView != null) {
                    // 2. mListView的列表已经完整显示第0项
                    int firstVisibleItem = ((GridLayoutManager)mListView.getLayoutManager())
                        .findFirstCompletelyVisibleItemPosition();
                    if (firstVisibleItem != 0) {
                        return false;
                    }
                }
            } else {
                return false;
            }

            if (mInterceptPredicate == null || mInterceptPredicate.enableIntercept()) {
                // 3. 没有设置interceptPredicate或者interceptPredicate允许拦截
                if (super.onInterceptTouchEvent(ev)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        // Not claiming DOWN means this layout only gets the rest of a gesture after
        // onInterceptTouchEvent has taken it.
        if (action == MotionEvent.ACTION_DOWN) {
            return false;
        }

        // Unlike the intercept check, this ignores the adapter: any page after the first blocks
        // the refresh drag.
        if (mViewPager != null && mViewPager.getCurrentItem() > 0) {
            return false;
        }

        // The flags are checked again so that disabling touch mid-gesture stops the drag; the
        // predicate is not checked again here.
        if (isCanTouch()) {
            return super.onTouchEvent(event);
        }

        return false;
    }

    public void setCanTouch(boolean canTouch) {
        mCanTouch = canTouch;
    }

    public void setCanTouchForLimit(boolean canTouch) {
        mCanTouchForLimit = canTouch;
    }

    public void setInterceptPredicate(InterceptPredicate interceptPredicate) {
        mInterceptPredicate = interceptPredicate;
    }

    public void setRecyclerView(RecyclerView listView) {
        mListView = listView;
    }

    public void setViewPager(ViewPager2 pager) {
        mViewPager = pager;
    }
}
