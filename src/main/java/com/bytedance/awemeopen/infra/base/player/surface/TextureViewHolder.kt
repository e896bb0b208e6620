/*
 * Wraps a TextureView as an ISurfaceHolder. With reuseSurface set, it keeps both the
 * SurfaceTexture and its Surface across destroy events and later reattaches the texture to the
 * view, after a destroy and on detach from the window. Without reuse, the Surface is released on
 * destroy and the framework releases the texture. release frees both objects and removes the
 * texture listener.
 */
package com.bytedance.awemeopen.infra.base.player.surface

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.View
import com.bytedance.awemeopen.infra.base.log.AoLogger

class TextureViewHolder(
    private val mTextureView: TextureView,
    private val reuseSurface: Boolean
) : ISurfaceHolder {

    companion object {
        private const val TAG = "TextureViewHolder"
    }

    private var mSurfaceCallback: ISurfaceHolder.Callback? = null

    /**
     * Only assigned when reuseSurface is set, so reuseTexture does nothing otherwise.
     */
    private var mSurfaceTexture: SurfaceTexture? = null

    @Volatile
    override var surface: Surface? = null
        protected set

    constructor(context: Context, reuseSurface: Boolean) : this(TextureView(context), reuseSurface)

    init {
        mTextureView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                AoLogger.i(TAG, "onViewAttachedToWindow:$v")
            }

            override fun onViewDetachedFromWindow(v: View) {
                AoLogger.i(TAG, "onViewDetachedFromWindow:$v")
                reuseTexture()
            }
        })
        mTextureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                AoLogger.i(TAG, "onSurfaceTextureAvailable:$surface")
                // With reuse on, the Surface survives a destroy and is handed out again; a new
                // Surface wraps the texture only when none is held.
                if (surface == null) {
                    surface = Surface(surfaceTexture)
                    AoLogger.i(TAG, "onSurfaceTextureAvailable: Surface:$surface, SurfaceTexture:$surfaceTexture")
                }
                if (reuseSurface) {
                    mSurfaceTexture = surfaceTexture
                }
                mSurfaceCallback?.onSurfaceAvailable()
            }

            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                AoLogger.i(TAG, "onSurfaceTextureDestroyed:$surfaceTexture")
                // The callback runs before any release, so it still sees a valid surface.
                mSurfaceCallback?.onSurfaceDestroyed()
                if (!reuseSurface) {
                    AoLogger.i(TAG, "onSurfaceTextureDestroyed: Surface:$surface, SurfaceTexture:$surfaceTexture")
                    surface?.release()
                    surface = null
                }
                // Posted so the reattach runs after the framework has finished handling the
                // destroy.
                mTextureView.post { reuseTexture() }
                // Keep the texture alive when it is going to be reused
                return !reuseSurface
            }

            override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    }

    // Reattaches the kept texture so the last frame stays visible
    private fun reuseTexture() {
        val texture = mSurfaceTexture
        // This skips the call when the texture is already the view's current one.
        if (texture != null && reuseSurface && mTextureView.surfaceTexture != texture) {
            mTextureView.setSurfaceTexture(texture)
        }
    }

    override val view: View
        get() = mTextureView

    override fun isSurfaceAvailable(): Boolean {
        val surface = surface
        return surface != null && surface.isValid
    }

    override fun release() {
        AoLogger.i(TAG, "release: Surface:$surface, SurfaceTexture:$mSurfaceTexture")
        mSurfaceTexture?.release()
        mSurfaceTexture = null
        surface?.release()
        surface = null
        // Removing the listener stops later texture events from creating a new surface after
        // release.
        mTextureView.surfaceTextureListener = null
    }

    override fun setSurfaceCallback(mSurfaceCallback: ISurfaceHolder.Callback?) {
        this.mSurfaceCallback = mSurfaceCallback
    }
}
