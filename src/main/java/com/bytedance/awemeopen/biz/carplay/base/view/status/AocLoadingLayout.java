/*
 * Frame layout that inflates a loading view holding a double-colour ball animation, sized from a
 * styled attribute with a default dimension. Once setUseScreenHeight is called, the progress
 * container is re-centred vertically on the visible screen height below this view's top. That
 * happens right away and again on every size change. Visibility changes are forwarded to the
 * animation view.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.status;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.biz.carplay.base.utils.ScreenUtils;
import com.bytedance.awemeopen.biz.carplay.base.view.IScreenSizeView;
import com.bytedance.awemeopen.biz.carplay.base.view.color.ColorModeManager;
import com.bytedance.awemeopen.biz.carplay.base.view.color.IColorChangeListener;
import com.bytedance.awemeopen.biz.carplay.base.view.load.DoubleColorBallAnimationView;

public class AocLoadingLayout extends FrameLayout implements IColorChangeListener, IScreenSizeView {
   /**
    * Last mode seen, so repeated notifications of the same mode are ignored.
    */
   private int mColorMode;
   /**
    * Pixels subtracted from the screen height before centring.
    */
   private int mIgnoreHeight;
   private DoubleColorBallAnimationView mProgress;
   private FrameLayout mProgressBarLayout;
   /**
    * Stays false until setUseScreenHeight is called, so centring is off by default.
    */
   private boolean mUseScreenHeight;

   public AocLoadingLayout(Context context) {
      this(context, null);
   }

   public AocLoadingLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public AocLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.mColorMode = ColorModeManager.getInstance().getColorMode();
      this.init(context, attrs);
   }

   // Centers the progress bar within the visible screen area below this view's top.
   private final void adjustTopMargin() {
      if (this.mUseScreenHeight) {
         LayoutParams layoutParams = (LayoutParams)this.mProgressBarLayout.getLayoutParams();
         int height = layoutParams.height;
         int[] location = new int[2];
         this.getLocationOnScreen(location);
         // Example: screen 1000, ignore 100, view top 200 gives (1000 - 100 - 200) / 2 = 350; a
         // container height of 72 then gives a top margin of 314.
         int center = (ScreenUtils.getScreenHeight(this.getContext()) - this.mIgnoreHeight - location[1]) / 2;
         // Gravity is switched to TOP so the computed top margin, rather than centring, decides
         // the vertical position.
         layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
         layoutParams.topMargin = center - height / 2;
         this.mProgressBarLayout.setLayoutParams(layoutParams);
      }
   }

   private final void init(Context context, AttributeSet attrs) {
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AocLoadingLayout);
      int ballSize = array.getDimensionPixelSize(
         R.styleable.AocLoadingLayout_ballSize, context.getResources().getDimensionPixelSize(R.dimen.dimen_standard_36)
      );
      // The array is recycled before inflation because only the ball size is read from it.
      array.recycle();
      View view = LayoutInflater.from(context).inflate(R.layout.aoc_layout_loading, this, true);
      this.mProgress = (DoubleColorBallAnimationView)view.findViewById(R.id.loading_view);
      // Only mProgress is needed here, so sizing can run before the container field is assigned.
      this.setProgressBarInfo(ballSize);
      this.mProgressBarLayout = (FrameLayout)view.findViewById(R.id.progressBarLayout);
   }

   private final void updateColorMode() {
   }

   @Override
   public void onColorModeChange(int colorMode) {
      if (this.mColorMode != colorMode) {
         this.mColorMode = colorMode;
         this.updateColorMode();
      }
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // Re-runs the centring because the view's screen position and height may have changed.
      this.adjustTopMargin();
   }

   public void setProgressBarInfo(int width) {
      // Zero or negative widths leave the animation view's layout size unchanged.
      if (width > 0) {
         LayoutParams layoutParams = (LayoutParams)this.mProgress.getLayoutParams();
         layoutParams.width = width;
         layoutParams.height = width;
         this.mProgress.setLayoutParams(layoutParams);
      }
   }

   @Override
   public void setUseScreenHeight(int ignoreHeight) {
      this.mUseScreenHeight = true;
      this.mIgnoreHeight = ignoreHeight;
      // The first call centres at once; later size changes keep it centred.
      this.adjustTopMargin();
   }

   @Override
   public void setVisibility(int visibility) {
      super.setVisibility(visibility);
      // May be called from the super constructor before mProgress is set.
      DoubleColorBallAnimationView progress = this.mProgress;
      if (progress != null) {
         progress.setVisibility(visibility);
      }
   }
}
