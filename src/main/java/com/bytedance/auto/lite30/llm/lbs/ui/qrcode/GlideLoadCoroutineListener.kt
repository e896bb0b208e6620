/*
 * Turns a Glide drawable load into a Boolean result for a suspended coroutine: the listener is
 * given the caller's continuation and resumes it with true when the resource is ready or false
 * when loading fails.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.qrcode

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class GlideLoadCoroutineListener(continuation: Continuation<Boolean>) : RequestListener<Drawable> {

    private val continuation: Continuation<Boolean> = continuation

    // Resumes with false; returning false lets Glide still handle the target
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        continuation.resume(false)
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide still deliver the drawable to its target.
        continuation.resume(true)
        return false
    }
}
