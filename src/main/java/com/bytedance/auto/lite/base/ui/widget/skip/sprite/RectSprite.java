package com.bytedance.auto.lite.base.ui.widget.skip.sprite;

import android.graphics.Canvas;

/**
 * A filled rectangle over the whole draw bounds.
 */
public abstract class RectSprite extends Sprite {

    @Override
    protected void drawSelf(Canvas canvas) {
        canvas.drawRect(getDrawBounds(), mPaint);
    }
}
