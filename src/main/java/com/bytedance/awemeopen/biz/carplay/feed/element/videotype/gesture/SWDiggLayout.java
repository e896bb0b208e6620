/*
 * DiggLayout variant that sizes its like icons from the small-window digg dimensions; all
 * animation and pooling behaviour is inherited.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.awemeopen.biz.carplay.R;

public class SWDiggLayout extends DiggLayout {

    public SWDiggLayout(Context context) {
        super(context);
    }

    public SWDiggLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SWDiggLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    int getLikeViewHeight(Context context) {
        return (int)context.getResources().getDimension(R.dimen.aoc_feed_sw_digg_height);
    }

    @Override
    int getLikeViewWidth(Context context) {
        return (int)context.getResources().getDimension(R.dimen.aoc_feed_sw_digg_width);
    }
}
