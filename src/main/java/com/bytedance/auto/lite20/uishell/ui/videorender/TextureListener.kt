package com.bytedance.auto.lite20.uishell.ui.videorender

import android.graphics.SurfaceTexture
import android.view.TextureView

internal class TextureListener(private val callback: (Boolean) -> Unit) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        callback(true)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Returning false means the TextureView does not release the SurfaceTexture, so whoever holds
     * it must release it.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        callback(false)
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

}
