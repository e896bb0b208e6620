/*
 * Data-binding adapters for layout attributes: Glide image loading from a URL or a Base64 string,
 * a debounced click listener, three visibility mappings, play-state toggles, title guideline
 * positioning from the platform's system UI settings, and an optional hover listener supplied by a
 * platform config service. Each function runs when data binding applies its attribute values.
 */
package com.bytedance.auto.lite.base.ui

import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.serviceapi.config.CubePlatformConfigService
import com.bytedance.auto.lite.style.widget.PlayStateBtn
import com.bytedance.auto.lite.style.widget.WaveView

@BindingAdapter(requireAll = false,
    value = ["imageUrl", "placeholder", "error", "circleCrop", "corner", "width", "height",
        "notSizeMultiplier"]
)
/**
 * With `requireAll` false, unset attributes arrive as null, 0 or false, so the Kotlin parameter
 * defaults are not what data binding passes.
 */
fun bindImageUrl(
    rep: ImageView,
    imageUrl: String?,
    placeholder: Drawable?,
    error: Drawable?,
    isCircleCrop: Boolean?,
    radius: Float?, // 图片设置圆角，默认无圆角
    width: Int = 0,
    height: Int = 0,
    notSizeMultiplier: Boolean
) {
    // Loads through the application context, so the request is not tied to the hosting activity's
    // lifecycle.
    val builder = Glide.with(rep.context.applicationContext)
        .asBitmap()
        .placeholder(placeholder)
        .error(error)
        .load(imageUrl)

    // A fixed target size is requested only when both dimensions are positive; otherwise Glide
    // sizes the image to the view.
    if (width > 0 && height > 0) {
        builder.override(width, height)
    }

    if (isCircleCrop == true) {
        builder.apply(RequestOptions().circleCrop())
    }

    CubeLogger.d("bindImageUrl",  "xx corner $radius")
    radius?.let {
        // The radius is truncated to whole pixels, so 8.7 becomes 8.
        builder.transform(RoundedCorners(it.toInt()))
    }

    builder.into(rep)
}

@BindingAdapter(requireAll = false,
    value = ["onClickDebounce", "delayTimeMs"])
fun clickDebounce(
    view: View,
    clickListener: View.OnClickListener,
    delayTimeMs: Long = 1000L
) {
    // Captured once per binding call. A click runs only when more than `delayTimeMs` has passed
    // since the previous accepted click, or since the listener was set. For example, with 1000 ms,
    // a tap 400 ms after an accepted one is dropped.
    var lastClickTime: Long = System.currentTimeMillis()
    view.setOnClickListener { view ->
        val now = System.currentTimeMillis()
        if (now - lastClickTime > delayTimeMs) {
            clickListener.onClick(view)
            lastClickTime = System.currentTimeMillis()
        }
    }
}

@BindingAdapter("imageResId")
fun imageBitmap(iv: ImageView, imageResId: Int) {
    iv.setImageResource(imageResId)
}

@BindingAdapter(requireAll = false,
    value = ["imageBitmapStr", "placeholderRes", "errorRes"]
)
fun imageBitmap(iv: ImageView, imageBitmapStr: String?, placeholderRes: Drawable?, errorRes: Drawable?) {
    // Null or empty input returns early, leaving whatever image the view already shows.
    if (imageBitmapStr.isNullOrEmpty()) return
    // Decoded with `NO_PADDING` and loaded as raw bytes; `Base64.decode` throws on input that is
    // not valid Base64.
    val decode = Base64.decode(imageBitmapStr, Base64.NO_PADDING)
    val builder = Glide.with(iv.context.applicationContext)
        .asBitmap()
        .load(decode)
        .placeholder(placeholderRes)
        .error(errorRes)

    builder.into(iv)
}

@BindingAdapter("visible")
fun visible(view: View, visible: Boolean) {
    // False keeps the view's space (INVISIBLE); the `show` adapter below uses GONE instead.
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("invisible")
fun invisible(view: View, invisible: Boolean) {
    view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("show")
fun show(view: View, show: Boolean) {
    view.visibility = if (show) View.VISIBLE else View.GONE
}

@BindingAdapter("isPlaying")
fun setPlayState(view: PlayStateBtn, isPlaying: Boolean) {
    view.toggleMode(isPlaying)
}

@BindingAdapter("isPlaying")
fun setWaveState(view: WaveView, isPlaying: Boolean) {
    view.toggleMode(isPlaying)
}

@Suppress("DEPRECATION")
@BindingAdapter("titleAnchor")
fun titleAnchor(view: Guideline, isStatusBarHidden: Boolean) {
    val uiSettings = PlatformLoader.getPlatform().systemUiSettings
    view.setGuidelineBegin(when (isStatusBarHidden) {
        true -> uiSettings.getTitleCenterLineTopMarginWithStatusBar(view.context)
        else -> uiSettings.getTitleCenterLineTopMarginWithoutStatusBar(view.context)
    })
}

@Suppress("DEPRECATION")
@BindingAdapter("titleAnchorWithoutTopMargin")
fun titleAnchorWithoutTopMargin(view: Guideline, isStatusBarHidden: Boolean) {
    val uiSettings = PlatformLoader.getPlatform().systemUiSettings

    // When `isStatusBarHidden` is false, the guideline sits at half the title bar height using
    // integer division, so 81 px gives 40.
    view.setGuidelineBegin(when (isStatusBarHidden) {
        true -> uiSettings.getTitleCenterLineTopMarginWithStatusBar(view.context)
        else -> uiSettings.getTitleBarHeight(view.context) / 2
    })


}

@BindingAdapter("setOnHoverListener")
fun setOnHoverListener(view: View, flag: Int) {

    // Only flag 0 installs the listener, and nothing happens when no `CubePlatformConfigService`
    // is registered.
    if(flag == 0) {

        CubeServiceManager.getServiceOrNull(CubePlatformConfigService::class.java)?.toSetOnHoverListener(view)
    }
}
