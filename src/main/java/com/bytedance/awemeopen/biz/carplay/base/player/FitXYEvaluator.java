/*
 * Computes what fraction of a view's area a video fills when scaled uniformly to fit inside it, as
 * a value from 0 to 1.
 */
package com.bytedance.awemeopen.biz.carplay.base.player;

public final class FitXYEvaluator {

  public static final FitXYEvaluator INSTANCE = new FitXYEvaluator();

  private FitXYEvaluator() {
  }

  /**
   * 计算视频按比例缩放后在控件中的内容面积占比
   * @param width      视频宽度
   * @param height     视频高度
   * @param viewWidth  控件宽度
   * @param viewHeight 控件高度
   */
  public final float evaluateOccupy(int width, int height, int viewWidth, int viewHeight) {
    // Any zero dimension returns 0 instead of dividing by zero.
    if (viewWidth == 0 || viewHeight == 0 || width == 0 || height == 0) {
      return 0;
    }
    float vWidth = width * 1f;
    float vHeight = height * 1f;
    float boundsWidth = viewWidth * 1f;
    float boundsHeight = viewHeight * 1f;
    float widthRatio = vWidth / boundsWidth;
    float heightRatio = vHeight / boundsHeight;
    float opacity;
    // Both branches scale the larger ratio to 1, so the result is the smaller ratio over the
    // larger; e.g. 1920x1080 in 1000x1000 gives ratios 1.92 and 1.08, and 1.08/1.92 = 0.5625.
    if (widthRatio >= 1 || heightRatio >= 1) {
      float ratio = Math.max(widthRatio, heightRatio);
      opacity = widthRatio / ratio * (heightRatio / ratio);
    } else {
      float ratio = Math.min(1 / widthRatio, 1 / heightRatio);
      opacity = widthRatio * ratio * (heightRatio * ratio);
    }
    return opacity;
  }
}
