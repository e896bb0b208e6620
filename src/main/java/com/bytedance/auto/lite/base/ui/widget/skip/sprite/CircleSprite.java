/*
 * Draws a circle with Sprite's mPaint at the centre of the draw bounds. Its radius is half the
 * shorter side, so 40×30 bounds give a radius of 15.
 */
package com.bytedance.auto.lite.base.ui.widget.skip.sprite;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A filled circle inscribed in the draw bounds.
 */
public abstract class CircleSprite extends Sprite {

    @Override
    protected void drawSelf(Canvas canvas) {
        Rect bounds = getDrawBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, mPaint);
    }
}
