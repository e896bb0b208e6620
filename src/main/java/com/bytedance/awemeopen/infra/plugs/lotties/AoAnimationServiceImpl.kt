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

@BdpServiceImpl(
    services = [AoAnimationService::class],
    desc = "load After Effects animation",
    title = "load After Effects animation",
    owner = "anim.owner",
    priority = -9
)
/**
 * Each resource kind has a Sync variant that returns a wrapper at once and a plain variant that
 * returns a task wrapper. Both pass their arguments to LottieCompositionFactory unchanged.
 */
class AoAnimationServiceImpl : AoAnimationService {

    override fun optSwitch(): Boolean {
        return OptConfig.AB.optSwitch
    }
    override fun createLottieDrawableWrapper(): LottieWrapperDrawable {
        return LottieWrapperDrawableImpl()
    }

    override fun compositefromUrlSync(context: Context, res: String): LottieCompositionWrapper? {
        // A null result gives the caller null, not an empty wrapper, so every Sync variant's
        // result must be null-checked.
        val compositionTask = LottieCompositionFactory.fromUrlSync(context, res).getValue() ?: return null
        return LottieCompositionWrapperImpl(compositionTask)
    }

    override fun compositefromUrl(context: Context, res: String): LottieTaskWrapper {
        // No listeners are attached here. Callers add them through the returned LottieTaskWrapper.
        val compositionTask = LottieCompositionFactory.fromUrl(context, res)
        return LottieTaskWrapperImpl(compositionTask)
    }

    override fun fromAssetSync(context: Context, res: String): LottieCompositionWrapper? {
        val compositionTask = LottieCompositionFactory.fromAssetSync(context, res).getValue() ?: return null
        return LottieCompositionWrapperImpl(compositionTask)
    }

    override fun fromAsset(context: Context, res: String): LottieTaskWrapper {
        val compositionTask = LottieCompositionFactory.fromAsset(context, res)
        return LottieTaskWrapperImpl(compositionTask)
    }

    /**
     * Here the first argument is a String, not a Context, and goes to the factory exactly as
     * given.
     */
    override fun fromJsonStringSync(context: String, res: String): LottieCompositionWrapper? {
        val compositionTask = LottieCompositionFactory.fromJsonStringSync(context, res).getValue() ?: return null
        return LottieCompositionWrapperImpl(compositionTask)
    }

    override fun fromJsonString(context: String, res: String): LottieTaskWrapper {
        val compositionTask = LottieCompositionFactory.fromJsonString(context, res)
        return LottieTaskWrapperImpl(compositionTask)
    }

    /**
     * The first argument is the stream itself. The stream is handed on as is, and nothing here
     * closes it.
     */
    override fun fromJsonInputStreamSync(context: InputStream, res: String): LottieCompositionWrapper? {
        val compositionTask = LottieCompositionFactory.fromJsonInputStreamSync(context, res).getValue() ?: return null
        return LottieCompositionWrapperImpl(compositionTask)
    }

    override fun fromJsonInputStream(context: InputStream, res: String): LottieTaskWrapper {
        val compositionTask = LottieCompositionFactory.fromJsonInputStream(context, res)
        return LottieTaskWrapperImpl(compositionTask)
    }

    override fun fromRawResSync(context: Context, rawRes: Int): LottieCompositionWrapper? {
        val compositionTask = LottieCompositionFactory.fromRawResSync(context, rawRes).getValue() ?: return null
        return LottieCompositionWrapperImpl(compositionTask)
    }

    override fun fromRawRes(context: Context, rawRes: Int): LottieTaskWrapper {
        val compositionTask = LottieCompositionFactory.fromRawRes(context, rawRes)
        return LottieTaskWrapperImpl(compositionTask)
    }

    override fun fromZipStreamSync(context: ZipInputStream, res: String): LottieCompositionWrapper? {
        val compositionTask = LottieCompositionFactory.fromZipStreamSync(context, res).getValue() ?: return null
        return LottieCompositionWrapperImpl(compositionTask)
    }

    override fun fromZipStream(context: ZipInputStream, res: String): LottieTaskWrapper {
        val compositionTask = LottieCompositionFactory.fromZipStream(context, res)
        return LottieTaskWrapperImpl(compositionTask)
    }

    /**
     * A new view is built on every call. The config is applied inside its constructor, so loading
     * can start before this returns.
     */
    override fun createBdpAnimationView(context: Context, config: AoAnimationServiceConfig): AoAnimationView {
        return BdpAnimationViewImpl(context, config)
    }

}
