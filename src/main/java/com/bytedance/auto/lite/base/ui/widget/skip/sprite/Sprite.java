package com.bytedance.auto.lite.base.ui.widget.skip.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * One animated shape of a loading indicator. The animator built by onCreateAnimation changes the
 * scale values; draw applies them around the centre of the draw bounds and then draws the shape.
 */
public abstract class Sprite extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    private static final int DEFAULT_COLOR = 0xFFFFFFFF;

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float scale = 1f;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private int alpha = 255;
    private int animationDelay;

    private ValueAnimator animator;
    private final Rect drawBounds = new Rect();

    public Sprite() {
        mPaint.setColor(DEFAULT_COLOR);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Builds this sprite's animator; null means the sprite stays still.
     */
    public abstract ValueAnimator onCreateAnimation();

    /**
     * Draws the shape into the draw bounds; the scale is already applied to the canvas.
     */
    protected abstract void drawSelf(Canvas canvas);

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        setScaleX(scale);
        setScaleY(scale);
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public int getAnimationDelay() {
        return animationDelay;
    }

    /**
     * A negative delay starts the animation already that far into its cycle.
     */
    public Sprite setAnimationDelay(int animationDelay) {
        this.animationDelay = animationDelay;
        return this;
    }

    public Rect getDrawBounds() {
        return drawBounds;
    }

    /**
     * Sets the area the shape is drawn in. With square set, the area is cut to the centred square.
     */
    public void setDrawBounds(int left, int top, int right, int bottom, boolean square) {
        drawBounds.set(left, top, right, bottom);
        if (square) {
            drawBounds.set(clipSquare(drawBounds));
        }
    }

    /**
     * The largest square centred in rect.
     */
    public Rect clipSquare(Rect rect) {
        int w = rect.width();
        int h = rect.height();
        int min = Math.min(w, h);
        int cx = rect.centerX();
        int cy = rect.centerY();
        int r = min / 2;
        return new Rect(cx - r, cy - r, cx + r, cy + r);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        setDrawBounds(bounds.left, bounds.top, bounds.right, bounds.bottom, false);
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawBounds.isEmpty()) {
            return;
        }
        int count = canvas.save();
        canvas.scale(scaleX, scaleY, drawBounds.exactCenterX(), drawBounds.exactCenterY());
        drawSelf(canvas);
        canvas.restoreToCount(count);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }
        if (animator == null) {
            animator = onCreateAnimation();
        }
        if (animator == null) {
            return;
        }
        animator.addUpdateListener(this);
        if (animationDelay >= 0) {
            animator.setStartDelay(animationDelay);
            animator.start();
        } else {
            animator.start();
            animator.setCurrentPlayTime(-animationDelay);
        }
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.removeUpdateListener(this);
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isStarted();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }
}
