/*
 * Loads images through Glide for an image service. Each call takes a RequestManager from the
 * optional source, falling back to Glide.with. It loads whichever image model the options carry
 * and applies RequestOptions that combine caching, placeholders, sizing, decode format and a chain
 * of bitmap transformations. loadImage puts drawables into an ImageView target and forwards GIF
 * animation events. getBitmapFromUrl hands decoded bitmaps to a listener, prefetchImage only warms
 * the cache, and startImagePreviewActivity passes an image list to a preview activity.
 */
package com.bytedance.awemeopen.infra.plugs.glide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bytedance.awemeopen.infra.plugs.glide.modelloader.urls.MultiUrls
import com.bytedance.awemeopen.infra.plugs.glide.transform.Blur
import com.bytedance.awemeopen.infra.plugs.glide.transform.Round
import com.bytedance.awemeopen.infra.plugs.glide.transform.RoundCorner
import com.bytedance.awemeopen.servicesapi.image.AoImageOptions
import com.bytedance.awemeopen.servicesapi.image.AoImageService
import com.bytedance.awemeopen.servicesapi.log.AoLogService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.transition.Transition

@BdpServiceImpl(
    services = [AoImageService::class],
    priority = -9,
    desc = "使用Fresco实现的图片加载服务",
    owner = "dev.owner",
    title = "GLIDE图片加载服务"
)
/**
 * When source is non-null and its with returns a manager, every request goes through that manager;
 * otherwise Glide.with(context) is used.
 */
class AoImageGlideServiceImpl(
    val source: RequestManagerSource? = null
) : AoImageService {
    companion object {
        val TAG: String = "AoImageGlideServiceImpl"
    }

    /**
     * Builds the transformations in a fixed order: scale type, then blur, then round or rounded
     * corner. Nulls are dropped, and null is returned when nothing is left, so the caller sets no
     * transform. Example: CENTER_CROP, blur 30 and isRound give CenterCrop, Blur(radius 25),
     * Round.
     */
    private fun createMultiTransform(
        context: Context,
        o: AoImageOptions
    ): Transformation<Bitmap>? {
        val transforms: MutableList<Transformation<Bitmap>?> = arrayListOf()
        // In memoryOpt mode the scale-type transformation is left out, and only AT_MOST
        // downsampling in createRequestOptions limits the size.
        if (!o.memoryOpt) {
            transforms += scaleType(o)
        }
        transforms += blur(context, o)
        transforms += roundOrRoundCorner(o)
        val filtered = transforms.filterNotNull()
        return if (filtered.isEmpty()) null else MultiTransformation(filtered)
    }

    /**
     * Loads the first model that is set, in the order uri, uriList, url, urlList, file,
     * drawableResId. Lists are wrapped in MultiUrls, with uris turned into strings first. When
     * none is set, the NullPointerException propagates out of loadImage and getBitmapFromUrl.
     */
    private fun <T> createRequestBuilder(
        b: RequestBuilder<T>,
        o: AoImageOptions
    ): RequestBuilder<T> = with(o) {
        when {
            uri != null -> b.load(uri)
            uriList != null -> b.load(MultiUrls(uriList.map { it.toString() }))
            url != null -> b.load(url)
            urlList != null -> b.load(MultiUrls(urlList))
            file != null -> b.load(file)
            drawableResId != 0 -> b.load(drawableResId)
            else -> throw NullPointerException("no image to load")
        }
    }

    private fun createRequestOptions(
        context: Context,
        o: AoImageOptions
    ): RequestOptions = with(o) {
        // The memory cache is skipped exactly when memoryCache is false.
        var options = RequestOptions().skipMemoryCache(!memoryCache)
        options = placeHolders(options, o)
        // memoryOpt时本段落只降采样
        when {
            // Original size skips downsampling, the explicit size and the multiplier.
            // SIZE_ORIGINAL is applied to both width and height.
            isOriginal -> options = options.override(Target.SIZE_ORIGINAL)
            else -> {
                // Chooses the downsample strategy: AT_MOST under memoryOpt, otherwise one that
                // matches FIT_CENTER or CENTER_INSIDE. Any other scale type keeps Glide's default
                // strategy.
                options = when {
                    memoryOpt -> options.downsample(DownsampleStrategy.AT_MOST)
                    else -> when (scaleType) {
                        ImageView.ScaleType.FIT_CENTER -> options.downsample(DownsampleStrategy.FIT_CENTER)
                        ImageView.ScaleType.CENTER_INSIDE -> options.downsample(DownsampleStrategy.CENTER_INSIDE)
                        else -> options
                    }
                }
                val targetWidth = targetWidth
                val targetHeight = targetHeight
                // An explicit size needs both dimensions positive; otherwise a multiplier other
                // than 1 is used. Example: width 200, height 0 and multiplier 0.5 give
                // sizeMultiplier(0.5) and no override.
                if (targetWidth > 0 && targetHeight > 0) {
                    options = options.override(targetWidth, targetHeight)
                } else {
                    val multiplier = multiplier
                    if (multiplier != 1f) {
                        options = options.sizeMultiplier(multiplier)
                    }
                }
            }
        }
        // Only RGB_565 and ARGB_8888 map to a preferred decode format; any other config, including
        // null, gives DEFAULT.
        val decodeFormat = when (config) {
            Bitmap.Config.RGB_565 -> DecodeFormat.PREFER_RGB_565
            Bitmap.Config.ARGB_8888 -> DecodeFormat.PREFER_ARGB_8888
            else -> DecodeFormat.DEFAULT
        }
        options = options.format(decodeFormat)

        // The combined transformation is applied last. When it is null the options carry no
        // transform.
        val transform = createMultiTransform(context, o)
        if (transform != null) {
            options = options.transform(transform)
        }
        options
    }

    /**
     * Applies placeholder and error images from resource ids and drawables. For each kind, the
     * drawable call runs after the resource-id call.
     */
    private fun placeHolders(
        options: RequestOptions,
        o: AoImageOptions
    ): RequestOptions {
        var initOptions = options
        o.apply {
            if (placeholderResId != 0) {
                initOptions = initOptions.placeholder(placeholderResId)
            }
            if (placeholder != null) {
                initOptions = initOptions.placeholder(placeholder)
            }
            if (errorResId != 0) {
                initOptions = initOptions.error(errorResId)
            }
            if (errorholder != null) {
                initOptions = initOptions.error(errorholder)
            }
        }
        return initOptions
    }

    /**
     * Scale types other than FIT_CENTER, CENTER_INSIDE and CENTER_CROP give no scaling
     * transformation.
     */
    private fun scaleType(o: AoImageOptions): Transformation<Bitmap>? {
        return when (o.scaleType) {
            ImageView.ScaleType.FIT_CENTER -> FitCenter()
            ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
            ImageView.ScaleType.CENTER_CROP -> CenterCrop()
            else -> null
        }
    }

    /**
     * A blur of zero or less means no blur, and values of 25 or more are clamped to 25. Example:
     * 40 becomes 25 and 10 stays 10. Blur gets the application context.
     */
    fun blur(context: Context, options: AoImageOptions): Transformation<Bitmap>? = with(options) {
        if (blur <= 0) null
        else Blur(context.applicationContext, if (blur >= 25) 25 else blur)
    }

    /**
     * Decodes as a bitmap and reports it only through bitmapReadyListener; the bitmap is not set
     * on the view here. targetView is cast to ImageView without a check, so any other target type
     * throws ClassCastException.
     */
    override fun getBitmapFromUrl(
        context: Context,
        options: AoImageOptions
    ): Unit = with(options) {
        val requestManager =
            source?.with(context) ?: Glide.with(context)
        val builder = requestManager.asBitmap().run {
            val b = createRequestBuilder(this, options)
            b.apply(createRequestOptions(context, options))
        }
        builder.into(object : CustomViewTarget<ImageView, Bitmap>(targetView as ImageView) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                bitmapReadyListener?.onFail()
            }

            // When Glide clears the request, the view shows the placeholder it passes in.
            override fun onResourceCleared(placeholder: Drawable?) {
                view.setImageDrawable(placeholder)
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                bitmapReadyListener?.onSuccess(resource)
            }
        })
    }

    /**
     * Decodes as a drawable into an AoImageViewTarget and reports the result through
     * bitmapLoadCallBack after the target's own handling.
     */
    override fun loadImage(
        context: Context,
        options: AoImageOptions
    ): Unit = with(options) {
        val requestManager =
            source?.with(context) ?: Glide.with(context)
        val builder = requestManager.asDrawable().run {
            val b = createRequestBuilder(this, options)
            b.apply(createRequestOptions(context, options))
        }
        // For a target that is not an ImageView, nothing is loaded and no callback is invoked.
        if (targetView !is ImageView) {
            try {
                throw Exception("There needs an ImageView")
            } catch (e: Exception) {

            }
        } else {
            val view: ImageView = targetView as ImageView
            builder.into(object : AoImageViewTarget<Drawable>(view, autoPlayAnimations) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // On failure the callback receives a generic RuntimeException, not Glide's own
                    // failure cause.
                    bitmapLoadCallBack?.onFail(RuntimeException("load failed"))
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    super.onResourceReady(resource, transition)
                    bitmapLoadCallBack?.onSuccess()
                }

                // Overriding setResource means the drawable is set here. Animation listeners are
                // attached only when the resource is a GifDrawable.
                override fun setResource(resource: Drawable?) {
                    drawable = resource
                    // For a GIF, animDrawableReadyListener is told before the animation callback
                    // is registered.
                    if (resource is com.bumptech.glide.load.resource.gif.GifDrawable) {
                        animDrawableReadyListener?.onAnimDrawableReady(resource)
                        resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            // The end of the animation is reported to the listener as
                            // onAnimationStop.
                            override fun onAnimationEnd(drawable: Drawable?) {
                                super.onAnimationEnd(drawable)
                                aoServiceApiAnimationListener?.onAnimationStop(drawable)
                            }

                            override fun onAnimationStart(drawable: Drawable?) {
                                super.onAnimationStart(drawable)
                                aoServiceApiAnimationListener?.onAnimationStart(drawable)
                            }
                        })
                    }
                }
            })
        }
    }

    /**
     * Prefetching stops at once for a destroyed Activity. It uses the same model order as
     * createRequestBuilder but applies no RequestOptions. With no model it logs an error and
     * preloads nothing.
     */
    override fun prefetchImage(
        context: Context,
        options: AoImageOptions
    ) {
        if (context is Activity) {
            if (context.isDestroyed) {
                return
            }
        }
        val requestManager =
            source?.with(context) ?: Glide.with(context)
        with(options) {
            val request = when {
                uri != null -> requestManager.load(uri)
                uriList != null -> requestManager.load(MultiUrls(uriList.map { it.toString() }))
                url != null -> requestManager.load(url)
                urlList != null -> requestManager.load(MultiUrls(urlList))
                file != null -> requestManager.load(file)
                drawableResId != 0 -> requestManager.load(drawableResId)
                else -> {
                    requestManager.load("")
                    BdpManager.getInst().getService(AoLogService::class.java).e(
                        TAG, "no image to load!"
                    )
                    null
                }
            }
            // preload() with no arguments asks Glide to load at the original size.
            request?.preload()
            preload(context)
        }
    }

    /**
     * Does nothing here. prefetchImage still calls it after each prefetch.
     */
    override fun preload(context: Context) {

    }

    /**
     * isRound takes precedence over roundedCornerRadius, and a radius of zero or less gives no
     * rounding. Example: isRound false with radius 8 gives RoundCorner(8).
     */
    fun roundOrRoundCorner(options: AoImageOptions): Transformation<Bitmap>? = with(options) {
        if (isRound) Round()
        else roundedCornerRadius.let { if (it > 0) RoundCorner(it) else null }
    }

    /**
     * Returns false without starting anything when images is null; otherwise it starts the preview
     * and returns true.
     */
    override fun startImagePreviewActivity(
        activity: Activity,
        params: String?,
        images: MutableList<String>?,
        selectedIndex: Int
    ): Boolean {
        return if (images == null) false else {
            // The images are copied into an ArrayList because putStringArrayListExtra requires
            // that type.
            val list = ArrayList(images)
            Intent(activity, GlideImagePreviewActivity::class.java).apply {
                putExtra("selectedIndex", selectedIndex)
                putExtra("params", params)
                putStringArrayListExtra("images", list)
            }.also {
                activity.startActivity(it)
            }
            true
        }
    }

    /**
     * Lets a caller supply the RequestManager for a context; a null result falls back to
     * Glide.with.
     */
    interface RequestManagerSource {
        fun with(context: Context): RequestManager?
    }
}
