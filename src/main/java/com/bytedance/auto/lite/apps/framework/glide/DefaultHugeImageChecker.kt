/*
 * Flags a bitmap as huge when its width exceeds sizeFactor times the screen width or its height
 * exceeds sizeFactor times the screen height. Views whose id is in viewIds are exempt and act as a
 * whitelist.
 */
package com.bytedance.auto.lite.apps.framework.glide

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.bytedance.auto.lite.base.util.Utils

/**
 * 一个默认的图片超大的检测器
 */
class DefaultHugeImageChecker(private val sizeFactor: Float = 0.8f,
                              private val viewIds: List<Int> = emptyList()) : IHugeImageChecker {
    companion object {
        const val FACTOR = 0.8F
        const val TAG = "GlideImageChecker"
    }


    /**
     * The factor is part of the name, so 0.8 gives "ImageSizeChecker_0.8" and reports can tell
     * checkers apart.
     */
    override fun getRuleName(): String {
        return "ImageSizeChecker_${sizeFactor}"
    }

    override fun isHugeImage(context: Context, view: View?, bitmap: Bitmap): Boolean {
        // 在白名单里面的view不算超大
        val viewId = view?.id
        if (viewId != null && viewIds.contains(viewId)) {
            return false
        }

        val screenWidth = Utils.getScreenWidth(context)
        val screenHeight = Utils.getScreenHeight(context)

        // Either dimension is enough. On a 1920x720 screen with factor 0.8, a 1600x100 bitmap is
        // huge because 1600 > 1536.
        return bitmap.width > screenWidth * sizeFactor
                || bitmap.height > screenHeight * sizeFactor
    }
}
