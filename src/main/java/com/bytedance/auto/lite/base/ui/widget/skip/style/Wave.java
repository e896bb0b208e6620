/*
 * Draws four vertical bars that bounce in height, or that stand still at fixed heights in the two
 * pause styles. The bars are laid out in equal slots across the square from clipSquare, and their
 * animation delays repeat every three bars.
 */
package com.bytedance.auto.lite.base.ui.widget.skip.style;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.bytedance.auto.lite.base.ui.widget.skip.Style;
import com.bytedance.auto.lite.base.ui.widget.skip.animation.SpriteAnimatorBuilder;
import com.bytedance.auto.lite.base.ui.widget.skip.sprite.RectSprite;
import com.bytedance.auto.lite.base.ui.widget.skip.sprite.Sprite;
import com.bytedance.auto.lite.base.ui.widget.skip.sprite.SpriteContainer;

public class Wave extends SpriteContainer {

    private static final int ANIM_DURATION = 800;
    private static final int TIME_UNIT = 100;
    private static final int LOW_TIME = 300;
    private static final int WAVE_SIZE = 4;
    private static final int WAVE_OTHER_SIZE = 3;
    /**
     * Keyframe times shared by scaleY and easeInOut, so the scale list below needs one value per
     * fraction.
     */
    private static final float[] FRACTIONS = {0f, 0.2f, 0.4f, 1f};
    private static final float Y_SCALE_HALF = 0.5f;
    private static final float Y_SCALE_LOW_2 = 0.2f;
    private static final float Y_SCALE_LOW_4 = 0.4f;

    /**
     * Per-bar heights for WAVE_PAUSE_UNEVEN, indexed by bar position, so the array must hold
     * WAVE_SIZE entries.
     */
    private static final float[] UNEVEN_ITEM_HEIGHT = {0.7f, 0.2f, 0.5f, 1f};

    public Wave() {
    }

    public Wave(Style style) {
        super(style);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect rect = clipSquare(bounds);
        int itemWidth = rect.width() / getChildCount();
        // Each bar is three quarters of a slot wide: with a 160 px square, itemWidth is 40, dWidth
        // is 160/4*3/4 = 30, and each bar starts 10 px into its slot.
        int dWidth = rect.width() / WAVE_SIZE * WAVE_OTHER_SIZE / WAVE_SIZE;
        for (int i = 0; i < getChildCount(); i++) {
            Sprite child = getChildAt(i);
            int left = rect.left + itemWidth * i + itemWidth / 4;
            child.setDrawBounds(left, rect.top, left + dWidth, rect.bottom, false);
        }
    }

    @Override
    public Sprite[] onCreateChild() {
        WaveItem[] waveItems = new WaveItem[WAVE_SIZE];
        for (int i = 0; i < waveItems.length; i++) {
            waveItems[i] = new WaveItem(mStyle, i);
            // Delays come out as 300, 400, 500 and 300 ms, so the first and last bars move in
            // step.
            waveItems[i].setAnimationDelay(LOW_TIME + TIME_UNIT * (i % WAVE_OTHER_SIZE));
        }
        return waveItems;
    }

    private static class WaveItem extends RectSprite {

        private final Style mStyle;

        WaveItem(Style style, int index) {
            mStyle = style;
            // Any other style, or an index outside the array, falls back to half height.
            setScaleY(index >= 0 && index < WAVE_SIZE && mStyle == Style.WAVE_PAUSE_UNEVEN ? UNEVEN_ITEM_HEIGHT[index] : Y_SCALE_HALF);
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            if (mStyle == Style.WAVE_PAUSE || mStyle == Style.WAVE_PAUSE_UNEVEN) {
                // Pause styles get no animator, so the bars keep the scaleY set in the
                // constructor.
                return null;
            }
            // Height goes 0.2, 1, 0.4, 0.2 over 800 ms and peaks within the first fifth of the
            // cycle.
            return new SpriteAnimatorBuilder(this)
                    .scaleY(FRACTIONS, Y_SCALE_LOW_2, 1f, Y_SCALE_LOW_4, Y_SCALE_LOW_2)
                    .duration(ANIM_DURATION)
                    .easeInOut(FRACTIONS)
                    .build();
        }
    }
}
