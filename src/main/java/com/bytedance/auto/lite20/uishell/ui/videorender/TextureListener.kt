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
     * Returning true lets the TextureView release the SurfaceTexture; no one keeps it to attach
     * again.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        callback(false)
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

}
