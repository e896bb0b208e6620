/*
 * Turns Glide's two request outcomes into one Boolean callback: true when the resource is ready,
 * false when loading fails.
 */
package com.bytedance.auto.lite.base.ui.delegate

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class DefaultGlideListener<T>(
    private val success: (Boolean) -> Unit = {}
) : RequestListener<T> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        success(false)
        // Returning false leaves Glide to run its usual failure handling on the target.
        return false
    }

    override fun onResourceReady(resource: T, model: Any?, target: Target<T>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        success(true)
        // Returning false lets Glide set the resource on the target as usual.
        return false
    }
}
