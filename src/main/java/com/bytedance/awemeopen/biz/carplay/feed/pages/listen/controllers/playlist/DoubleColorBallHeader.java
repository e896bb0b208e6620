/*
 * Refresh header built on AbsDoubleColorBallView for a given IIndicator type. Every constructor
 * passes its arguments unchanged to the base view. The two overrides fix both style and type at 0
 * for every instance, so no attribute set can change them.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist.AbsDoubleColorBallView;

import me.dkzwm.widget.srl.indicator.IIndicator;

public class DoubleColorBallHeader<T extends IIndicator> extends AbsDoubleColorBallView<T> {

    public DoubleColorBallHeader(Context context) {
        super(context);
    }

    public DoubleColorBallHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleColorBallHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DoubleColorBallHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Always returns 0, whatever attributes were passed in; getType below does the same.
     */
    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public int getType() {
        return 0;
    }
}
