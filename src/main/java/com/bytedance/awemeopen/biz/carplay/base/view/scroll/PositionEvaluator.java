/*
 * TypeEvaluator that interpolates a kotlin Pair of floats, x and y, in a straight line. It holds
 * no state, so one shared INSTANCE serves every animator.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.scroll;

import android.animation.TypeEvaluator;

import kotlin.Pair;

public final class PositionEvaluator implements TypeEvaluator {

    public static final PositionEvaluator INSTANCE = new PositionEvaluator();

    private PositionEvaluator() {
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // The raw overload casts and delegates; any value that is not a Pair throws
        // ClassCastException.
        return evaluate(fraction, (Pair) startValue, (Pair) endValue);
    }

    public Pair<Float, Float> evaluate(float fraction, Pair<Float, Float> startValue, Pair<Float, Float> endValue) {
        if (startValue != null && endValue != null) {
            // Each axis moves by fraction of its distance; for example, 0.25 from (0,0) to
            // (100,40) gives (25,10).
            final float x = startValue.getFirst() + (endValue.getFirst() - startValue.getFirst()) * fraction;
            final float y = startValue.getSecond() + (endValue.getSecond() - startValue.getSecond()) * fraction;
            return new Pair<>(x, y);
        }
        // If either endpoint is null, the result is the origin rather than either endpoint.
        return new Pair<>(0f, 0f);
    }
}
