/*
 * Reverses alpha blending: given a composite colour and the background it was drawn over, it
 * estimates the foreground colour that produced it. unCompositeColors derives the foreground alpha
 * first, then passes it to each RGB channel's recovery; all results are clamped to 0..255.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.seekbar.util;

import android.graphics.Color;

public final class UnCompositeColorUtils {
   public static final UnCompositeColorUtils INSTANCE = new UnCompositeColorUtils();

   private UnCompositeColorUtils() {
   }

   /**
    * Solves composite = bg + fg * (255 - bg) / 255 for fg; e.g. composite 200 over background 100
    * gives 100 * 255 / 155 = 164.
    */
   private final int unCompositeAlpha(int compositeAlpha, int backgroundAlpha) {
      if (compositeAlpha == 255) {
         return compositeAlpha;
      } else if (backgroundAlpha == 255) {
         return backgroundAlpha;
      } else {
         // A background more opaque than the composite gives a negative value, clamped to 0.
         int alpha = (compositeAlpha - backgroundAlpha) * 255 / (255 - backgroundAlpha);
         return alpha <= 0 ? 0 : (alpha >= 255 ? 255 : alpha);
      }
   }

   // Recovers the foreground component from the composite and background components.
   private final int unCompositeComponent(int composite, int compositeAlpha, int background, int backgroundAlpha, int foregroundAlpha) {
      // Each early return keeps the composite channel unchanged, and the last one also avoids
      // dividing by a zero alpha.
      if (compositeAlpha == 255) {
         return composite;
      } else if (foregroundAlpha == 0) {
         return composite;
      } else if (composite == background) {
         return composite;
      } else {
         // Continuing the alpha example: red 200 over background red 0 gives 200 * 200 * 255 /
         // (164 * 255) = 243.
         int component = (composite * compositeAlpha * 255 - background * backgroundAlpha * (255 - foregroundAlpha)) / (foregroundAlpha * 255);
         return component <= 0 ? 0 : (component >= 255 ? 255 : component);
      }
   }

   /**
    * An opaque composite is returned as is, since nothing behind it shows through.
    */
   public final int unCompositeColors(int compositeColor, int backgroundColor) {
      int compositeAlpha = Color.alpha(compositeColor);
      if (compositeAlpha == 255) {
         return compositeColor;
      } else {
         int backgroundAlpha = Color.alpha(backgroundColor);
         int foregroundAlpha = this.unCompositeAlpha(compositeAlpha, backgroundAlpha);
         return Color.argb(
            foregroundAlpha,
            this.unCompositeComponent(Color.red(compositeColor), compositeAlpha, Color.red(backgroundColor), backgroundAlpha, foregroundAlpha),
            this.unCompositeComponent(Color.green(compositeColor), compositeAlpha, Color.green(backgroundColor), backgroundAlpha, foregroundAlpha),
            this.unCompositeComponent(Color.blue(compositeColor), compositeAlpha, Color.blue(backgroundColor), backgroundAlpha, foregroundAlpha)
         );
      }
   }
}
