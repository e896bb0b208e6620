package com.bytedance.auto.lite20.personal.utils

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/**
 * Pins the view's top to the top of the sibling with this id.
 */
@BindingAdapter("topToTop")
fun topToTop(view: View, id: Int) {
    (view.layoutParams as? ConstraintLayout.LayoutParams)?.let {
        it.topToTop = id
        view.layoutParams = it
    }
}

/**
 * Pins the view's bottom to the bottom of the sibling with this id.
 */
@BindingAdapter("bottomToBottom")
fun bottomToBottom(view: View, id: Int) {
    (view.layoutParams as? ConstraintLayout.LayoutParams)?.let {
        it.bottomToBottom = id
        view.layoutParams = it
    }
}

/**
 * A null or empty url clears the image instead of loading.
 */
@BindingAdapter("imageUrl")
fun loadImageUrl(view: ImageView, url: String?) {
    if (url.isNullOrEmpty()) {
        Glide.with(view).clear(view)
        view.setImageDrawable(null)
        return
    }
    Glide.with(view).load(url).into(view)
}
