package com.bytedance.awemeopen.biz.carplay.base.view.load;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading indicator of two balls of different colours circling each other. While a pull is in
 * progress setProgress places the balls by the pull ratio; startAnimate spins them until
 * stopAnimate. A view that is shown without either call spins on its own.
 */
public class DoubleColorBallAnimationView extends View {
    private static final long CYCLE_DURATION = 700L;
    private static final int COLOR_FIRST = 0xFF25F4EE;
    private static final int COLOR_SECOND = 0xFFFE2C55;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    /**
     * 0..1, the phase of the balls within one cycle.
     */
    private float mPhase;
    private int mCycleBias = 0;
    private boolean mManual;

    public DoubleColorBallAnimationView(Context context) {
        this(context, null);
    }

    public DoubleColorBallAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleColorBallAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Places the balls for a pull ratio from 0 to 1 and stops any running animation.
     */
    public void setProgress(float progress) {
        mManual = true;
        cancelAnimator();
        mPhase = Math.max(0f, Math.min(1f, progress)) / 2f;
        invalidate();
    }

    /**
     * Offset in half cycles the next animation starts from.
     */
    public void setCycleBias(int cycleBias) {
        mCycleBias = cycleBias;
    }

    public void startAnimate() {
        mManual = true;
        cancelAnimator();
        final float start = (mCycleBias % 2) * 0.5f;
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(CYCLE_DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mPhase = (start + (float) animation.getAnimatedValue()) % 1f;
            invalidate();
        });
        mAnimator.start();
    }

    public void stopAnimate() {
        cancelAnimator();
        invalidate();
    }

    public boolean isAnimating() {
        return mAnimator != null && mAnimator.isRunning();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mManual && getVisibility() == VISIBLE) {
            startAnimate();
            mManual = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != VISIBLE) {
            if (!mManual) {
                cancelAnimator();
            }
        } else if (!mManual && isAttachedToWindow() && !isAnimating()) {
            startAnimate();
            mManual = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float radius = Math.min(w / 4f, h / 2f) * 0.8f;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float amplitude = w / 2f - radius;
        // The balls swap sides once per cycle; the one moving to the front is drawn last.
        double angle = mPhase * 2 * Math.PI;
        float offset = (float) (Math.cos(angle) * amplitude);
        boolean firstInFront = Math.sin(angle) >= 0;
        if (firstInFront) {
            drawBall(canvas, COLOR_SECOND, cx + offset, cy, radius);
            drawBall(canvas, COLOR_FIRST, cx - offset, cy, radius);
        } else {
            drawBall(canvas, COLOR_FIRST, cx - offset, cy, radius);
            drawBall(canvas, COLOR_SECOND, cx + offset, cy, radius);
        }
    }

    private void drawBall(Canvas canvas, int color, float x, float y, float radius) {
        mPaint.setColor(color);
        canvas.drawCircle(x, y, radius, mPaint);
    }
}
