/*
 * Draws four vertical bars and, while random mode is on, animates them with a Runnable that
 * rerolls every bar's height, invalidates and reposts itself every 120 ms on the view's own queue.
 * toggleMode starts or stops that loop. The attach and detach callbacks stop it while the view is
 * off screen and restart it on return. onDraw only reads the shared heights array.
 */
package com.bytedance.auto.lite.style.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * The "now playing" sound-wave mark of play lists. In random mode (while playing) the bars jump
 * to random heights; otherwise they stand still at fixed heights.
 */
public class WaveView extends View {
    private static final int BAR_COUNT = 4;
    private static final long FRAME_INTERVAL_MS = 120L;
    /**
     * Fractions of the content height, one per bar; the array must hold at least BAR_COUNT values,
     * because toggleMode copies that many back into heights.
     */
    private static final float[] STILL_HEIGHTS = {0.4f, 0.8f, 0.6f, 1.0f};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A copy, so random frames never overwrite the still heights that toggleMode restores.
     */
    private final float[] heights = STILL_HEIGHTS.clone();
    private final Random random = new Random();
    private boolean randomMode = false;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!randomMode) {
                return;
            }
            for (int i = 0; i < BAR_COUNT; i++) {
                // Heights range from 0.2 to 1.0, so a bar never vanishes: nextFloat 0.5 gives 0.2
                // + 0.4 = 0.6.
                heights[i] = 0.2f + random.nextFloat() * 0.8f;
            }
            invalidate();
            postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFFFE2C55);
        paint.setStyle(Paint.Style.FILL);
    }

    public void toggleMode(boolean randomMode) {
        if (this.randomMode == randomMode) {
            return;
        }
        this.randomMode = randomMode;
        // Clearing any queued frame first keeps at most one loop running, so the bars never change
        // twice per interval.
        removeCallbacks(frame);
        if (randomMode) {
            post(frame);
        } else {
            System.arraycopy(STILL_HEIGHTS, 0, heights, 0, BAR_COUNT);
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (randomMode) {
            // onDetachedFromWindow removed the loop; this restarts it when random mode stayed on
            // while the view was off screen.
            removeCallbacks(frame);
            post(frame);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Bars and gaps share the width in 2 × 4 − 1 = 7 equal slots: with w = 70 each slot is 10,
        // bars start at 0, 20, 40 and 60, and the last one ends exactly at w.
        float slot = w / (BAR_COUNT * 2 - 1);
        float bottom = getPaddingTop() + h;
        for (int i = 0; i < BAR_COUNT; i++) {
            float left = getPaddingLeft() + i * slot * 2;
            // Bars grow up from the bottom edge; a height of 1.0 reaches the top padding.
            canvas.drawRect(left, bottom - h * heights[i], left + slot, bottom, paint);
        }
    }
}
