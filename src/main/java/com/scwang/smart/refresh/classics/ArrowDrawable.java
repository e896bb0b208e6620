/*
 * Draws a downward-pointing arrow that fills the drawable's bounds, using the paint inherited from
 * PaintDrawable. The path is cached in a field and rebuilt only when the width or height of the
 * bounds changes, so repeated draws at the same size reuse it.
 */
package com.scwang.smart.refresh.classics;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.scwang.smart.drawable.PaintDrawable;

public class ArrowDrawable extends PaintDrawable {

    private Path path;
    /**
     * Starting at 0 makes the first draw with non-empty bounds build the path; with 0×0 bounds it
     * stays empty and nothing is drawn.
     */
    private int lastWidth = 0;
    private int lastHeight = 0;

    public ArrowDrawable() {
        path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();

        int width = bounds.width();
        int height = bounds.height();

        // Rebuild the arrow path only when the bounds change
        if (lastWidth != width || lastHeight != height) {

            // Shaft width and head thickness scale with the width, using integer division: width
            // 225 gives 30, and width 90 gives 2700 / 225 = 12.
            int arrowHeight = 30 * width / 225;
            int arrowWidth = arrowHeight;

            path.reset();
            // Traced from the tip at bottom centre to the left wing at mid-height, back along the
            // head's inner edge, up the left side of the shaft to the top, across, and down the
            // mirrored right side.
            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            // cos(π/4) ≈ 0.707 moves the wing's inner corner along a 45° diagonal, so the head
            // keeps a thickness of arrowHeight.
            path.lineTo((float) Math.cos(Math.PI * 0.25) * arrowHeight, height / 2f - (float) Math.cos(Math.PI * 0.25) * arrowHeight);
            path.lineTo(width / 2f - arrowWidth / 2f, height - arrowHeight / (float) Math.cos(Math.PI * 0.25) - arrowHeight / 2f);
            path.lineTo(width / 2f - arrowWidth / 2f, 0);
            path.lineTo(width / 2f + arrowWidth / 2f, 0);
            path.lineTo(width / 2f + arrowWidth / 2f, height - arrowHeight / (float) Math.cos(Math.PI * 0.25) - arrowHeight / 2f);
            path.lineTo(width - (float) Math.cos(Math.PI * 0.25) * arrowHeight, height / 2f - (float) Math.cos(Math.PI * 0.25) * arrowHeight);
            path.lineTo(width, height / 2f);
            path.close();

            lastWidth = width;
            lastHeight = height;
        }

        canvas.drawPath(path, mPaint);
    }
}
