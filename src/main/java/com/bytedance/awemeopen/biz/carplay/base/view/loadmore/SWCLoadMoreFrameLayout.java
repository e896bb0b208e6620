/*
 * A LoadMoreFrameLayout variant that reads its touch slop and height thresholds from resources and
 * supplies an SWCLoadMoreStatusLayout as its status view. The constructors only pass through to
 * the base class.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import com.bytedance.awemeopen.biz.carplay.R;

public class SWCLoadMoreFrameLayout extends LoadMoreFrameLayout {
    public SWCLoadMoreFrameLayout(Context context) {
        super(context);
    }

    public SWCLoadMoreFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SWCLoadMoreFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        // System touch slop in pixels, scaled for screen density.
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // getDimensionPixelSize rounds each dimension resource to a whole pixel count.
        minHeight = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_standard_109);
        maxHeight = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_standard_218);
        pull2LeaveHeight = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_standard_100);
    }

    @Override
    protected LoadMoreStatusLayout createLoadMoreStatusLayout() {
        return new SWCLoadMoreStatusLayout(getContext());
    }
}
