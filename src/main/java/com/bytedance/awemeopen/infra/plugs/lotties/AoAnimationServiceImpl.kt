/*
 * Turns Lottie animations into the service API's wrapper types by passing each request to
 * LottieCompositionFactory. Each source (URL, asset, JSON string, JSON stream, raw resource, zip
 * stream) comes in two variants. The synchronous one loads on the calling thread and returns a
 * LottieCompositionWrapperImpl, or null when the result has no value. The asynchronous one wraps
 * the LottieTask in a LottieTaskWrapperImpl, so callers attach listeners through the wrapper. The
 * class keeps no state of its own and also creates new drawables and animation views on request.
 */
package com.bytedance.awemeopen.infra.plugs.lotties

import android.content.Context

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.opt.OptConfig
import com.bytedance.awemeopen.servicesapi.ui.AoAnimationService
import com.bytedance.awemeopen.servicesapi.ui.AoAnimationServiceConfig
import com.bytedance.awemeopen.servicesapi.ui.AoAnimationView
import com.bytedance.awemeopen.servicesapi.ui.LottieCompositionWrapper
import com.bytedance.awemeopen.servicesapi.ui.LottieTaskWrapper
import com.bytedance.awemeopen.servicesapi.ui.LottieWrapperDrawable
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

import java.io.InputStream
import java.util.zip.ZipInputStream

/**
 * Registers this class as an implementation of AoAnimationService, using the metadata given here.
 */
@BdpServiceImpl(
    services = [AoAnimationService::class],
    desc = "load After Effects animation",
    title = "load After Effects animation",
    owner = "anim.owner",
    priority = -9
)
class AoAnimationServiceImpl : AoAnimationService {

    /**
     * Reads the flag from Lottie's OptConfig on every call rather than caching it, so later
     * changes to the flag are seen.
     */
    override fun optSwitch(): Boolean {
        return OptConfig.AB.optSwitch
    }
    /**
     * Returns a new drawable on each call, so callers never share one.
     */
    override fun createLottieDrawableWrapper(): LottieWrapperDrawable {
        return LottieWrapperDrawableImpl()
    }

    override fun compositefromUrlSync(context: Context, url: String): LottieCompositionWrapper? {
        // A failed load gives a LottieResult with no value, and this method turns that into null.
        // The exception inside the result is dropped, so callers cannot tell why loading failed.
        val composition = LottieCompositionFactory.fromUrlSync(context, url).getValue() ?: return null
        return LottieCompositionWrapperImpl(composition)
    }

    override fun compositefromUrl(context: Context, url: String): LottieTaskWrapper {
        // Lottie starts loading in the background. The wrapper only forwards listener registration
        // to the returned task.
        val compositionTask = LottieCompositionFactory.fromUrl(context, url)
        return LottieTaskWrapperImpl(compositionTask)
    }

    override fun fromAssetSync(context: Context, fileName: String): LottieCompositionWrapper? {
        val composition = LottieCompositionFactory.fromAssetSync(context, fileName).getValue() ?: return null
        return LottieCompositionWrapperImpl(composition)
    }

    override fun fromAsset(context: Context, fileName: String): LottieTaskWrapper {
        val compositionTask = LottieCompositionFactory.fromAsset(context, fileName)
        return LottieTaskWrapperImpl(compositionTask)
    }

    /**
     * Here the first argument is the JSON string, not a Context, and goes to the factory exactly as
     * given.
     */
    override fun fromJsonStringSync(jsonString: String, cacheKey: String): LottieCompositionWrapper? {
        // Lottie caches the parsed composition under cacheKey, so reusing a key can return the
        // earlier composition instead of parsing jsonString again.
        val composition = LottieCompositionFactory.fromJsonStringSync(jsonString, cacheKey).getValue() ?: return null
        return LottieCompositionWrapperImpl(composition)
    }

    override fun fromJsonString(jsonString: String, cacheKey: String): LottieTaskWrapper {
        val compositionTask = LottieCompositionFactory.fromJsonString(jsonString, cacheKey)
        return LottieTaskWrapperImpl(compositionTask)
    }

    override fun fromJsonInputStreamSync(jsonStringStream: InputStream, cacheKey: String): LottieCompositionWrapper? {
        // The stream is read on the calling thread before this method returns.
        val composition = LottieCompositionFactory.fromJsonInputStreamSync(jsonStringStream, cacheKey).getValue() ?: return null
        return LottieCompositionWrapperImpl(composition)
    }

    override fun fromJsonInputStream(jsonStringStream: InputStream, cacheKey: String): LottieTaskWrapper {
        val compositionTask = LottieCompositionFactory.fromJsonInputStream(jsonStringStream, cacheKey)
        return LottieTaskWrapperImpl(compositionTask)
    }

    override fun fromRawResSync(context: Context, rawRes: Int): LottieCompositionWrapper? {
        val composition = LottieCompositionFactory.fromRawResSync(context, rawRes).getValue() ?: return null
        return LottieCompositionWrapperImpl(composition)
    }

    override fun fromRawRes(context: Context, rawRes: Int): LottieTaskWrapper {
        val compositionTask = LottieCompositionFactory.fromRawRes(context, rawRes)
        return LottieTaskWrapperImpl(compositionTask)
    }

    /**
     * Same pattern as the other sync loaders: a result with no value becomes null and its error is
     * not passed on.
     */
    override fun fromZipStreamSync(inputStream: ZipInputStream, cacheKey: String): LottieCompositionWrapper? {
        val composition = LottieCompositionFactory.fromZipStreamSync(inputStream, cacheKey).getValue() ?: return null
        return LottieCompositionWrapperImpl(composition)
    }

    override fun fromZipStream(inputStream: ZipInputStream, cacheKey: String): LottieTaskWrapper {
        val compositionTask = LottieCompositionFactory.fromZipStream(inputStream, cacheKey)
        return LottieTaskWrapperImpl(compositionTask)
    }

    /**
     * Creates a new view on each call. The view applies config in its own initializer, so loading
     * may begin during this call.
     */
    override fun createBdpAnimationView(context: Context, config: AoAnimationServiceConfig): AoAnimationView {
        return BdpAnimationViewImpl(context, config)
    }

}
