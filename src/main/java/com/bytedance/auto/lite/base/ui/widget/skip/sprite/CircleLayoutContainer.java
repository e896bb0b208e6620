package com.bytedance.auto.lite.base.ui.widget.skip.sprite;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Places its children evenly around a ring: every child is laid out at the top of the square and
 * drawn rotated by its share of the full turn.
 */
public abstract class CircleLayoutContainer extends SpriteContainer {

    @Override
    public void drawChild(Canvas canvas) {
        Rect bounds = getBounds();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            int count = canvas.save();
            canvas.rotate(i * 360f / childCount, bounds.exactCenterX(), bounds.exactCenterY());
            getChildAt(i).draw(canvas);
            canvas.restoreToCount(count);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect square = clipSquare(bounds);
        int childCount = Math.max(getChildCount(), 1);
        // A dot's diameter is its share of the circumference, leaving room between dots.
        int radius = (int) (square.width() * Math.PI / 3.6f / childCount);
        int left = square.centerX() - radius;
        int right = square.centerX() + radius;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setDrawBounds(left, square.top, right, square.top + radius * 2, false);
        }
    }
}
