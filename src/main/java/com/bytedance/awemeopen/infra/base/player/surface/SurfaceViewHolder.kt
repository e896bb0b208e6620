/*
 * Wraps a SurfaceView as an ISurfaceHolder. A SurfaceHolder.Callback registered at construction
 * stores the view's surface when it is created and clears it when it is destroyed. It also
 * forwards both events to a single ISurfaceHolder.Callback, which can be replaced or removed with
 * setSurfaceCallback.
 */
package com.bytedance.awemeopen.infra.base.player.surface

import android.content.Context
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

class SurfaceViewHolder(
    private val mSurfaceView: SurfaceView,
    private val enableReuse: Boolean
) : ISurfaceHolder {

    private var mSurfaceCallback: ISurfaceHolder.Callback? = null

    @Volatile
    override var surface: Surface? = null
        protected set

    constructor(context: Context, enableReuse: Boolean) : this(SurfaceView(context), enableReuse)

    init {
        mSurfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                // The surface is cleared on every destroy, so this normally takes the new surface;
                // a surface that is still set is kept.
                if (surface == null) {
                    surface = holder.surface
                }
                mSurfaceCallback?.onSurfaceAvailable()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // The callback is notified before the field is cleared, so it can still read the
                // dying surface.
                mSurfaceCallback?.onSurfaceDestroyed()
                surface = null
            }
        })
    }

    override val view: View
        get() = mSurfaceView

    override fun isSurfaceAvailable(): Boolean {
        val surface = surface
        // A non-null surface may already be released, so validity is checked as well.
        return surface != null && surface.isValid
    }

    override fun release() {
        surface?.release()
        surface = null
    }

    override fun setSurfaceCallback(mSurfaceCallback: ISurfaceHolder.Callback?) {
        this.mSurfaceCallback = mSurfaceCallback
    }
}
