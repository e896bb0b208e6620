/*
 * Spring-like easing curve for Android animations: the output overshoots past 1 and oscillates
 * back, with the decay rate fixed and the oscillation period set by factor.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.seekbar.util;

import android.view.animation.Interpolator;

public final class SpringInterpolator implements Interpolator {
   private final float factor;

   public SpringInterpolator(float factor) {
      this.factor = factor;
   }

   @Override
   public float getInterpolation(float input) {
      // At 0 the formula already gives sin(-pi/2) + 1 = 0, but at 1 it only approximates 1, so
      // both ends are passed through to land exactly on the target.
      if (input != 0.0F && input != 1.0F) {
         // Damped oscillation: 2^(-10t) * sin((t - factor / 4) * 2pi / factor) + 1
         double value = input;
         double pow = Math.pow(2.0, -10.0 * value);
         float factor = this.factor;
         input = (float)(pow * Math.sin((value - factor / 4.0) * 6.283185307179586 / factor) + 1.0);
      }

      return input;
   }
}
