package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist.AbsDoubleColorBallView;

import me.dkzwm.widget.srl.indicator.IIndicator;

/**
 * The four constructors forward unchanged to the base view, matching the standard View constructor
 * forms. Style and type are both fixed at 0.
 */
public class DoubleColorBallHeader<T extends IIndicator> extends AbsDoubleColorBallView<T> {

    public DoubleColorBallHeader(Context context) {
        super(context);
    }

    public DoubleColorBallHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DoubleColorBallHeader(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public DoubleColorBallHeader(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public int getType() {
        return 0;
    }
}
