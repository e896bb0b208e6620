package com.bytedance.awemeopen.infra.plugs.glide

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows a loaded drawable in an ImageView. The placeholder and error drawables are shown as they
 * come; an animated result (a GIF) starts by itself when autoPlayAnimations is true and stops
 * when the view lets go of it. Subclasses override setResource to take over how it is shown.
 */
open class AoImageViewTarget<Z : Drawable>(
    view: ImageView,
    private val autoPlayAnimations: Boolean
) : CustomViewTarget<ImageView, Z>(view) {

    /**
     * The drawable the view shows now.
     */
    var drawable: Drawable?
        get() = view.drawable
        set(value) {
            view.setImageDrawable(value)
        }

    override fun onResourceLoading(placeholder: Drawable?) {
        super.onResourceLoading(placeholder)
        drawable = placeholder
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        drawable = errorDrawable
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        (drawable as? Animatable)?.stop()
        drawable = placeholder
    }

    override fun onResourceReady(resource: Z, transition: Transition<in Z>?) {
        setResource(resource)
        if (autoPlayAnimations && resource is Animatable) {
            resource.start()
        }
    }

    protected open fun setResource(resource: Z?) {
        drawable = resource
    }
}
