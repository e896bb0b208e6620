/*
 * Collects PropertyValuesHolders for a Sprite's scale and scaleY. build combines them into one
 * ObjectAnimator that repeats forever, using the duration, which is 2000 ms unless set. Each
 * holder pairs fractions with values by index. easeInOut swaps the animator's default curve for
 * one that restarts an accelerate-decelerate curve at each listed fraction, so the motion slows
 * into and out of every key frame.
 */
package com.bytedance.auto.lite.base.ui.widget.skip.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bytedance.auto.lite.base.ui.widget.skip.sprite.Sprite;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a repeating key-frame animator over a sprite's scale values. Each property takes the
 * key-frame fractions and one value per fraction.
 */
public class SpriteAnimatorBuilder {

    /**
     * Lets an animator set Sprite's scale through its accessors instead of by reflection on the
     * property name.
     */
    private static final Property<Sprite, Float> SCALE = new Property<Sprite, Float>(Float.class, "scale") {
        @Override
        public Float get(Sprite sprite) {
            return sprite.getScale();
        }

        @Override
        public void set(Sprite sprite, Float value) {
            sprite.setScale(value);
        }
    };

    private static final Property<Sprite, Float> SCALE_Y = new Property<Sprite, Float>(Float.class, "scaleY") {
        @Override
        public Float get(Sprite sprite) {
            return sprite.getScaleY();
        }

        @Override
        public void set(Sprite sprite, Float value) {
            sprite.setScaleY(value);
        }
    };

    private final Sprite sprite;
    private final List<PropertyValuesHolder> holders = new ArrayList<>();
    /**
     * Length of one cycle in milliseconds. Every repeat uses the same length.
     */
    private long duration = 2000;
    /**
     * Null means build keeps the animator's default interpolator.
     */
    private TimeInterpolator interpolator;

    public SpriteAnimatorBuilder(Sprite sprite) {
        this.sprite = sprite;
    }

    /**
     * Calling this again adds a second holder for the same property rather than replacing the
     * first.
     */
    public SpriteAnimatorBuilder scale(float[] fractions, float... scale) {
        holders.add(holder(SCALE, fractions, scale));
        return this;
    }

    public SpriteAnimatorBuilder scaleY(float[] fractions, float... scaleY) {
        holders.add(holder(SCALE_Y, fractions, scaleY));
        return this;
    }

    public SpriteAnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Eases in and out between each pair of neighbouring key frames.
     */
    public SpriteAnimatorBuilder easeInOut(float... fractions) {
        interpolator = new KeyFrameInterpolator(fractions);
        return this;
    }

    public ValueAnimator build() {
        // All holders share this one animator, so every property runs with the same duration,
        // repeat and interpolator.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite,
                holders.toArray(new PropertyValuesHolder[0]));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        return animator;
    }

    private static PropertyValuesHolder holder(Property<Sprite, Float> property, float[] fractions, float[] values) {
        // Entries beyond the shorter array are dropped. Fractions {0, 0.5, 1} with values {1, 0.3}
        // give two key frames, at 0 and 0.5.
        int count = Math.min(fractions.length, values.length);
        Keyframe[] keyframes = new Keyframe[count];
        for (int i = 0; i < count; i++) {
            keyframes[i] = Keyframe.ofFloat(fractions[i], values[i]);
        }
        return PropertyValuesHolder.ofKeyframe(property, keyframes);
    }

    /**
     * Applies an accelerate-decelerate curve inside each key-frame segment, so every segment starts
     * and ends slowly. Outside the listed segments the time passes unchanged.
     */
    private static class KeyFrameInterpolator implements TimeInterpolator {
        private final float[] fractions;
        private final TimeInterpolator segment = new AccelerateDecelerateInterpolator();

        KeyFrameInterpolator(float[] fractions) {
            this.fractions = fractions;
        }

        @Override
        public float getInterpolation(float input) {
            float start = 0f;
            // Fractions are read as segment ends, in ascending order starting from 0. An end that
            // is not above the previous end opens no segment.
            for (float end : fractions) {
                if (end > start && input >= start && input <= end) {
                    // Example with fractions {0, 0.5, 1} and input 0.1: end 0 is skipped, segment
                    // 0..0.5 gives local 0.2, the curve returns about 0.095, and the output is
                    // about 0.048.
                    float local = (input - start) / (end - start);
                    return start + segment.getInterpolation(local) * (end - start);
                }
                start = end;
            }
            // Reached when no fractions were given or the input is past the last one, for example
            // any input above 0.8 when the last fraction is 0.8.
            return input;
        }
    }
}
