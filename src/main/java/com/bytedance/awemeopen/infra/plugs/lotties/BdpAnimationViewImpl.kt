/*
 * Displays Lottie animations through a single LottieDrawable, choosing the source from an
 * AoAnimationServiceConfig. Assigning config is the main entry point: it swaps the animator
 * listener, compares the new mode and resource with the previous config, and reloads only when
 * they differ. Loading either applies a synchronous LottieResult at once or stores a LottieTask
 * whose listeners set composition later. Setting composition installs it in the drawable and
 * shrinks it to fit targetBounds. Any failure shows fallbackRes and reports the error to the
 * config. pendingConfig holds the config being applied, because the config backing field is only
 * updated at the end of its setter.
 */
package com.bytedance.awemeopen.infra.plugs.lotties

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.LottieTask
import com.bytedance.awemeopen.servicesapi.image.AoBitmapLoadCallback
import com.bytedance.awemeopen.servicesapi.image.AoImageOptions
import com.bytedance.awemeopen.servicesapi.image.AoImageService
import com.bytedance.awemeopen.servicesapi.ui.AoAnimationServiceConfig
import com.bytedance.awemeopen.servicesapi.ui.AoAnimationView
import com.bytedance.bdp.bdpbase.manager.BdpManager

import java.io.InputStream
import java.util.zip.ZipInputStream

import kotlin.math.min

/**
 * The only constructor needs a config and takes no AttributeSet, so this view cannot be inflated
 * from layout XML and the lint check is suppressed.
 */
@SuppressLint("ViewConstructor")
class BdpAnimationViewImpl(context: Context, config: AoAnimationServiceConfig) :
    AoAnimationView(context) {

    companion object {
        private const val TAG = "BdpAnimationViewImpl"
    }

    /**
     * One drawable lives for the whole lifetime of the view. Each new composition replaces the old
     * one inside it instead of creating a new drawable.
     */
    private val lottieDrawable: LottieDrawable

    init {
        lottieDrawable = LottieDrawable()
        setImageDrawable(lottieDrawable)
    }

    /**
     * Reached only through successListener, that is, when an asynchronous task completes.
     * Assigning here runs the composition setter, which installs and scales the result.
     */
    private val onSuccess: (LottieComposition) -> Unit = {
        composition = it
    }

    /**
     * Non-null only while the config setter is running. It is cleared before the setter returns.
     */
    private var pendingConfig: AoAnimationServiceConfig? = null

    /**
     * The fallback is shown first, then the error is reported. Inside the config setter, the
     * config being applied receives it, because this.config still returns the previous one.
     */
    private val onFailure: (Throwable) -> Unit = {
        loadFallbackRes()
        (pendingConfig ?: this.config).onError(it)
    }

    /**
     * These listeners are stored once as fields so the compositionTask setter can remove these
     * exact instances from an old task. A fresh lambda would not match anything registered there
     * and could not be removed.
     */
    private val successListener = LottieListener<LottieComposition> { onSuccess(it) }
    private val failureListener = LottieListener<Throwable> { onFailure(it) }

    var compositionTask: LottieTask<LottieComposition>? = null
        set(value) {
            // The composition is cleared before the new listeners are attached. Lottie calls a
            // listener right away if its task already has a result, so a cached composition
            // delivered during addListener is set after this clear and is not wiped out by it.
            composition = null
            val prevTask = field
            // Detaching from the old task stops a late result from an abandoned load from
            // overwriting the newer one.
            if (prevTask != null) {
                prevTask.removeListener(successListener)
                prevTask.removeFailureListener(failureListener)
            }
            // addListener and addFailureListener return the task itself, so the field ends up
            // holding the new task. Assigning null just detaches the old task and leaves no task.
            field = value?.addListener(successListener)
                ?.addFailureListener(failureListener)
        }

    var composition: LottieComposition? = null
        set(value) {
            field = value
            if (value != null) {
                // The callback lets the drawable invalidate this view on every frame. Setting the
                // image drawable again restores it after loadFallbackRes may have replaced it with
                // a resource or a loaded image.
                lottieDrawable.callback = this
                setImageDrawable(lottieDrawable)
                lottieDrawable.setComposition(value)
                // 根据目标区域等比缩小动画
                (pendingConfig ?: config).targetBounds?.let { targetBounds ->
                    var scale = 1.0f
                    // The scale can only shrink the animation, never enlarge it. For example, a
                    // 400x200 composition with 200x200 targetBounds gives min(1, 200/400, 200/200)
                    // = 0.5. A zero size on either side skips that axis.
                    val lottieWidth = value.getBounds().width().toFloat()
                    if (lottieWidth > 0 && targetBounds.width() > 0) {
                        scale = min(scale, targetBounds.width() / lottieWidth)
                    }
                    val lottieHeight = value.getBounds().height().toFloat()
                    if (lottieHeight > 0 && targetBounds.height() > 0) {
                        scale = min(scale, targetBounds.height() / lottieHeight)
                    }
                    lottieDrawable.setScale(scale)
                }
            } else {
                // The drawable stays attached to the view but no longer holds an animation.
                lottieDrawable.clearComposition()
            }
        }

    override var config: AoAnimationServiceConfig = AoAnimationServiceConfig.EMPTY
        set(config) {
            // The fallback is updated before any load starts, so a failure during this setter
            // shows the new fallback rather than the old one.
            fallbackRes = config.fallbackRes
            pendingConfig = config
            // All animator listeners on the drawable are removed, including any added outside this
            // setter. Only the new config's lifecycleListener stays attached.
            lottieDrawable.removeAllAnimatorListeners()
            lottieDrawable.addAnimatorListener(config.lifecycleListener)
            // When the mode is unchanged, a reload happens only if the resource changed. If it did
            // not, the current composition or task is kept as it is.
            if (config.resMode == field.resMode) {
                when (config.resMode) {
                    AoAnimationServiceConfig.ResMode.URL,
                    AoAnimationServiceConfig.ResMode.ASSET,
                    AoAnimationServiceConfig.ResMode.JSON_STRING -> {
                        // Strings are compared by content, so a new config carrying an equal URL,
                        // asset name or JSON string does not reload.
                        if (config.res as String != field.res as String) {
                            loadComposition(config)
                        }
                    }
                    AoAnimationServiceConfig.ResMode.JSON_STREAM,
                    AoAnimationServiceConfig.ResMode.ZIP_STREAM -> {
                        // Streams are compared with equals, which for InputStream means the same
                        // object. A new stream object triggers a reload even if its content is
                        // identical.
                        if (config.res != field.res) {
                            loadComposition(config)
                        }
                    }
                    AoAnimationServiceConfig.ResMode.RAW_RES -> {
                        if (config.res as Int != field.res as Int) {
                            loadComposition(config)
                        }
                    }
                    // With both configs empty there is no task to drop, so only the fallback is
                    // shown again.
                    AoAnimationServiceConfig.ResMode.EMPTY -> {
                        loadFallbackRes()
                    }
                }
            } else if (config.resMode == AoAnimationServiceConfig.ResMode.EMPTY) {
                // Leaving a loading mode for EMPTY detaches the current task and clears the
                // composition before the fallback is shown.
                compositionTask = null
                loadFallbackRes()
            } else{
                loadComposition(config)
            }
            // Cleared before the field is committed. Later asynchronous callbacks then read the
            // stored config through the getter.
            pendingConfig = null
            field = config
        }

    /**
     * An Int is treated as a drawable resource id and a String as an image URL. Any other type is
     * ignored. Each config assignment overwrites this value.
     */
    var fallbackRes: Any? = null

    override var repeatCount: Int = 0
        set(value) {
            field = value
            lottieDrawable.setRepeatCount(value)
        }

    override var repeatMode: Int = ValueAnimator.RESTART
        set(value) {
            field = value
            lottieDrawable.setRepeatMode(value)
        }

    /**
     * This init block must come after every property initializer above it, because Kotlin runs
     * initializers in the order they are written. If it ran before the fallbackRes initializer,
     * the setter's value would then be reset to null.
     */
    init {
        this.config = config
    }

    /**
     * Playback calls act on whatever composition the drawable holds at that moment.
     */
    override fun start() {
        lottieDrawable.start()
    }

    override fun stop() {
        lottieDrawable.stop()
    }

    override fun resume() {
        lottieDrawable.resumeAnimation()
    }

    override fun pause() {
        lottieDrawable.pauseAnimation()
    }

    override fun isRunning(): Boolean {
        return lottieDrawable.isRunning()
    }

    /**
     * Sync branches load on the calling thread and hand the result to applySyncResult. Any
     * exception, including a failed cast of config.res, goes to onFailure. Async branches assign
     * compositionTask, so the result arrives later through the stored listeners.
     */
    private fun loadComposition(config: AoAnimationServiceConfig) {
        when(config.resMode) {
            AoAnimationServiceConfig.ResMode.URL -> {
                if (config.isSync) {
                    try {
                        applySyncResult(LottieCompositionFactory.fromUrlSync(context, config.res as String))
                    } catch (e: Exception) {
                        onFailure.invoke(e)
                    }
                } else {
                    compositionTask = LottieCompositionFactory.fromUrl(context, config.res as String)
                }
            }
            AoAnimationServiceConfig.ResMode.ASSET -> {
                if (config.isSync) {
                    try {
                        applySyncResult(LottieCompositionFactory.fromAssetSync(context, config.res as String))
                    } catch (e: Exception) {
                        onFailure.invoke(e)
                    }
                } else {
                    compositionTask = LottieCompositionFactory.fromAsset(context, config.res as String)
                }
            }
            AoAnimationServiceConfig.ResMode.JSON_STRING -> {
                if (config.isSync) {
                    try {
                        // For a JSON string, toString() returns the string itself, so the JSON
                        // also serves as its cache key. For the stream modes below, the key is the
                        // stream object's toString().
                        applySyncResult(LottieCompositionFactory.fromJsonStringSync(config.res as String, config.res.toString()))
                    } catch (e: Exception) {
                        onFailure.invoke(e)
                    }
                } else {
                    compositionTask = LottieCompositionFactory.fromJsonString(config.res as String, config.res.toString())
                }
            }
            AoAnimationServiceConfig.ResMode.RAW_RES -> {
                if (config.isSync) {
                    try {
                        applySyncResult(LottieCompositionFactory.fromRawResSync(context, config.res as Int))
                    } catch (e: Exception) {
                        onFailure.invoke(e)
                    }
                } else {
                    compositionTask = LottieCompositionFactory.fromRawRes(context, config.res as Int)
                }
            }
            AoAnimationServiceConfig.ResMode.JSON_STREAM -> {
                if (config.isSync) {
                    try {
                        applySyncResult(LottieCompositionFactory.fromJsonInputStreamSync(config.res as InputStream, config.res.toString()))
                    } catch (e: Exception) {
                        onFailure.invoke(e)
                    }
                } else {
                    compositionTask = LottieCompositionFactory.fromJsonInputStream(config.res as InputStream, config.res.toString())
                }
            }
            AoAnimationServiceConfig.ResMode.ZIP_STREAM -> {
                if (config.isSync) {
                    try {
                        applySyncResult(LottieCompositionFactory.fromZipStreamSync(config.res as ZipInputStream, config.res.toString()))
                    } catch (e: Exception) {
                        onFailure.invoke(e)
                    }
                } else {
                    compositionTask = LottieCompositionFactory.fromZipStream(config.res as ZipInputStream, config.res.toString())
                }
            }
            else -> {
            }
        }
    }

    /**
     * An exception takes precedence over the value. If the result has neither, the composition is
     * set to null and cleared.
     */
    private fun applySyncResult(result: LottieResult<LottieComposition>) {
        val error = result.exception
        if (error != null) {
            onFailure(error)
        } else {
            composition = result.value
        }
    }

    private fun loadFallbackRes() {
        // An Int replaces the view's drawable through setImageResource. A later composition puts
        // the Lottie drawable back.
        val fallback = fallbackRes ?: return
        if (fallback is Int) {
            setImageResource(fallback)
            return
        }

        if (fallback is String) {
            // An empty string shows nothing. The image callbacks are empty, so whether the
            // fallback image loaded is never reported.
            if (!TextUtils.isEmpty(fallback)) {
                val aoImage = AoImageOptions().apply {
                    url = fallback
                    bitmapLoadCallBack = object : AoBitmapLoadCallback {
                        override fun onSuccess() {
                        }

                        override fun onFail(e: Exception) {
                        }
                    }
                    targetView = this@BdpAnimationViewImpl
                }
                BdpManager.getInst().getService(AoImageService::class.java)
                    .loadImage(context, aoImage)
            }
        }
    }
}
