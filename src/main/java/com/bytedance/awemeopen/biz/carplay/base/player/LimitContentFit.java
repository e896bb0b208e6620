/*
 * Chooses between stretching a video to fill the view and fitting it centered. The choice depends
 * on how much of the view a uniformly fitted video would leave empty, measured against the atmost
 * percentage.
 */
package com.bytedance.awemeopen.biz.carplay.base.player;

import android.util.Size;
import android.widget.ImageView;

import com.bytedance.awemeopen.infra.base.player.resize.ResizeResult;
import com.bytedance.awemeopen.infra.base.player.resize.SizeCalculator;
import com.bytedance.awemeopen.infra.base.player.resize.VideoResizeHelper;
import com.bytedance.awemeopen.infra.base.player.resize.VideoScaleModel;

import kotlin.ranges.RangesKt;

/**
 * 仅当超过面积的多少%才限制 FIT_CENTER，否则使用 FIT_XY
 */
public final class LimitContentFit implements SizeCalculator {

  private final int atmost;

  public LimitContentFit(int atmost) {
    this.atmost = atmost;
  }

  public final int getAtmost() {
    return this.atmost;
  }

  @Override
  public ResizeResult resize(int width, int height, int viewWidth, int viewHeight) {
    float opacity = FitXYEvaluator.INSTANCE.evaluateOccupy(width, height, viewWidth, viewHeight);
    // Empty share of the view as a percent, clamped to 0..100; e.g. a 1920x1080 video in a
    // 1000x1000 view fills 0.5625, leaving 43.75.
    float occupy = RangesKt.coerceAtMost(RangesKt.coerceAtLeast((1 - opacity) * 100, 0.0F), 100.0F);
    // Below the threshold the video is stretched to the full view size; at or above it, fitCenter
    // sizes it. Zero dimensions give 100, so they stretch only when atmost exceeds 100.
    if (occupy < this.atmost) {
      Size size = new Size(viewWidth, viewHeight);
      return new ResizeResult(size, ImageView.ScaleType.FIT_XY, VideoScaleModel.FIT);
    } else {
      Size size = VideoResizeHelper.INSTANCE.fitCenter(width, height, viewWidth, viewHeight);
      return new ResizeResult(size, ImageView.ScaleType.FIT_CENTER, VideoScaleModel.FIT);
    }
  }
}
