/*
 * Supplies SurfaceView-backed holders to AbsSurfaceSource, passing the reuse flag on to
 * SurfaceViewHolder.
 */
package com.bytedance.awemeopen.infra.base.player.surface

import android.content.Context
import com.bytedance.awemeopen.infra.base.player.IAoVideoView

open class SurfaceViewSource(view: IAoVideoView? = null) : AbsSurfaceSource(view) {

    override fun createSurfaceHolder(context: Context, reuseSurface: Boolean): ISurfaceHolder {
        return SurfaceViewHolder(context, reuseSurface)
    }
}
