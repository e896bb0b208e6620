/*
 * Size arithmetic for a video inside a parent view: fitCenter scales it to fit inside,
 * centerCropFixed scales it to cover, and evaluateOccupy scores how closely the two aspect ratios
 * agree. INSTANCE holds no state.
 */
package com.bytedance.auto.lite.player.component;

import android.util.Size;

import kotlin.math.MathKt;

public final class VideoSizeFitConfig {

    public static final VideoSizeFitConfig INSTANCE = new VideoSizeFitConfig();


    private VideoSizeFitConfig() {

    }

    /**
     * 自适应最为合适的宽高
     */
    public final Size fitCenter(int vWidth, int vHeight, int pWidth, int pHeight){
        Size size;
        // Without a positive parent size there is nothing to scale into, so the video size comes
        // back unchanged.
        if (pWidth <= 0 || pHeight <= 0) {
            size = new Size(vWidth, vHeight);
        } else {
            float or;
            // Each branch divides by the larger of the two video-to-parent ratios, so one side
            // meets the parent and the other fits inside it; 640x360 in 1280x1280 gives ratios 0.5
            // and 0.28125, hence 1280x720.
            if (vWidth <= pWidth && vHeight <= pHeight) {
                or = Math.max((float) vWidth * 1.0f / (float) pWidth, (float) vHeight * 1.0f / (float) pHeight);
                size = new Size((int) ((float) vWidth / or), (int) ((float) vHeight / or));
            } else {
                // When just one side overflows, its ratio is above 1 and so is the larger one;
                // 1600x600 in 800x800 divides by 2.0 to give 800x300.
                if (vWidth < pWidth || vHeight < pHeight) {
                    if (vWidth >= pWidth) {
                        or = (float) vWidth * 1.0f / (float) pWidth;
                        size = new Size((int) ((float) vWidth / or), (int) ((float) vHeight / or));
                    } else {
                        or = (float) vHeight * 1.0f / (float) pHeight;
                        size = new Size((int) ((float) vWidth / or), (int) ((float) vHeight / or));
                    }
                } else {
                    or = Math.max((float) vWidth * 1.0f / (float) pWidth, (float) vHeight * 1.0f / (float) pHeight);
                    size = new Size((int) ((float) vWidth / or), (int) ((float) vHeight / or));
                }
            }
        }
        return size;
    }

    /**
     * 居中裁剪模式下铺满容器的宽高
     */
    public final Size centerCropFixed(int vWidth, int vHeight, int pWidth, int pHeight) {
        Size size;
        // As in fitCenter, a non-positive parent returns the video size.
        if (pWidth <= 0 || pHeight <= 0) {
            size = new Size(vWidth, vHeight);
        } else {
            float or;
            // Each branch divides by the smaller ratio, so one side meets the parent and the other
            // overflows it; 1600x900 in 800x800 divides by 1.125 to give 1422x800, truncated from
            // 1422.2.
            if (vWidth > pWidth || vHeight > pHeight) {
                if (vWidth <= pWidth || vHeight <= pHeight) {
                    if (vWidth <= pWidth) {
                        or = (float) vWidth * 1.0f / (float) pWidth;
                        size = new Size((int) ((float) vWidth / or), (int) ((float) vHeight / or));
                    } else {
                        or = (float) vHeight * 1.0f / (float) pHeight;
                        size = new Size((int) ((float) vWidth / or), (int) ((float) vHeight / or));
                    }
                } else {
                    or = Math.min((float) vWidth * 1.0f / (float) pWidth, (float) vHeight * 1.0f / (float) pHeight);
                    size = new Size((int) ((float) vWidth / or), (int) ((float) vHeight / or));
                }
            } else {
                or = Math.min((float) vWidth * 1.0f / (float) pWidth, (float) vHeight * 1.0f / (float) pHeight);
                size = new Size((int) ((float) vWidth / or), (int) ((float) vHeight / or));
            }
        }
        return size;
    }

    /**
     * 判断占比
     */
    public final int evaluateOccupy(int vWidth, int vHeight, int pWidth, int pHeight){
        // A zero side on either size scores 0.
        if (pWidth == 0 || pHeight == 0 || vWidth == 0 || vHeight == 0) {
            return 0;
        }
        // 比较两者宽高比：交叉相乘后取小值占大值的百分比
        int widthCross = vWidth * pHeight;
        int heightCross = vHeight * pWidth;
        int max = Math.max(widthCross, heightCross);
        // 1600x900 against 800x800 gives 1280000 and 720000, so 56.25 rounds to 56; matching
        // ratios score 100.
        return MathKt.roundToInt(Math.min(widthCross, heightCross) * 100.0f / max);
    }

}
