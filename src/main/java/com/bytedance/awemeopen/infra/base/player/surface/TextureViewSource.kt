/*
 * Supplies TextureView-backed holders to AbsSurfaceSource. forceUpdateLayer calls TextureView's
 * updateLayerAndInvalidate through reflection on the current holder's view.
 */
package com.bytedance.awemeopen.infra.base.player.surface

import android.annotation.SuppressLint
import android.content.Context
import android.view.TextureView
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.IAoVideoView

open class TextureViewSource(view: IAoVideoView? = null) : AbsSurfaceSource(view) {

    override fun createSurfaceHolder(context: Context, reuseSurface: Boolean): ISurfaceHolder {
        return TextureViewHolder(context, reuseSurface)
    }

    // Forces the TextureView to refresh its layer through a hidden framework method
    @SuppressLint("SoonBlockedPrivateApi")
    fun forceUpdateLayer() {
        // This does nothing when no holder has been created yet.
        surfaceHolder?.view?.let { view ->
            try {
                val textureViewClass = TextureView::class.java
                // getDeclaredMethod throws if the method is absent, and invoke throws if access is
                // refused; the catch below logs either case instead of rethrowing.
                val declaredMethod = textureViewClass.getDeclaredMethod("updateLayerAndInvalidate")
                declaredMethod.isAccessible = true
                declaredMethod.invoke(view)
            } catch (e: Exception) {
                AoLogger.e(TAG, e)
            }
        }
    }
}
