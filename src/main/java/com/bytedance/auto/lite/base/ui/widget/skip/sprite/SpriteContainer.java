package com.bytedance.auto.lite.base.ui.widget.skip.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import com.bytedance.auto.lite.base.ui.widget.skip.Style;

/**
 * A sprite made of child sprites, created once by onCreateChild. The container draws, starts and
 * stops its children; it has no animation of its own.
 */
public abstract class SpriteContainer extends Sprite {

    /**
     * Set before onCreateChild runs, so subclasses can read it while creating their children.
     */
    protected final Style mStyle;

    private final Sprite[] sprites;

    public SpriteContainer() {
        this(Style.WAVE);
    }

    public SpriteContainer(Style style) {
        mStyle = style;
        Sprite[] children = onCreateChild();
        sprites = children == null ? new Sprite[0] : children;
        for (Sprite sprite : sprites) {
            sprite.setCallback(childCallback);
        }
    }

    public abstract Sprite[] onCreateChild();

    public int getChildCount() {
        return sprites.length;
    }

    public Sprite getChildAt(int index) {
        return sprites[index];
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        drawChild(canvas);
    }

    /**
     * The children carry their own scale, so the container draws them without scaling itself.
     */
    @Override
    public void draw(Canvas canvas) {
        drawChild(canvas);
    }

    public void drawChild(Canvas canvas) {
        for (Sprite sprite : sprites) {
            int count = canvas.save();
            sprite.draw(canvas);
            canvas.restoreToCount(count);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        for (Sprite sprite : sprites) {
            sprite.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        super.setColorFilter(colorFilter);
        for (Sprite sprite : sprites) {
            sprite.setColorFilter(colorFilter);
        }
    }

    @Override
    public void start() {
        for (Sprite sprite : sprites) {
            sprite.start();
        }
    }

    @Override
    public void stop() {
        for (Sprite sprite : sprites) {
            sprite.stop();
        }
    }

    @Override
    public boolean isRunning() {
        for (Sprite sprite : sprites) {
            if (sprite.isRunning()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A child's redraw request redraws the whole container.
     */
    private final Drawable.Callback childCallback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            unscheduleSelf(what);
        }
    };
}
