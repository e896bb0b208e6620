/*
 * Builds a loading indicator from twelve dot sprites, each growing from nothing to full size and
 * back over 1200 ms, with start times staggered 100 ms apart so the pulse moves from one dot to
 * the next.
 */
package com.bytedance.auto.lite.base.ui.widget.skip.style;

import android.animation.ValueAnimator;
import android.os.Build;

import com.bytedance.auto.lite.base.ui.widget.skip.animation.SpriteAnimatorBuilder;
import com.bytedance.auto.lite.base.ui.widget.skip.sprite.CircleLayoutContainer;
import com.bytedance.auto.lite.base.ui.widget.skip.sprite.CircleSprite;
import com.bytedance.auto.lite.base.ui.widget.skip.sprite.Sprite;

public class Circle extends CircleLayoutContainer {

    @Override
    public Sprite[] onCreateChild() {
        Dot[] dots = new Dot[12];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new Dot();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Dot i starts 100*i ms late, so dot 11 starts at 1100 ms.
                dots[i].setAnimationDelay(100 * i);
            } else {
                // Below Android N the same stagger is shifted back by one full cycle, giving
                // delays from -1200 for dot 0 to -100 for dot 11.
                dots[i].setAnimationDelay(100 * i - 1200);
            }
        }
        return dots;
    }

    private static class Dot extends CircleSprite {

        {
            // Scale 0 matches the first keyframe, so a dot is not drawn at full size before its
            // delayed start.
            setScale(0);
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            float[] fractions = {0f, 0.5f, 1f};
            return new SpriteAnimatorBuilder(this)
                    .scale(fractions, 0f, 1f, 0f)
                    .duration(1200)
                    .easeInOut(fractions)
                    .build();
        }
    }
}
