/*
 * Sets Glide's global caching and decoding before Glide is built: a 30 MB disk cache in internal
 * storage, a separate 5 MB bitmap pool and 5 MB memory cache, a request listener only in debug
 * builds, and RGB_565 decoding when the platform config enables it.
 */
package com.bytedance.auto.lite.glide

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bytedance.auto.lite.apps.framework.glide.DefaultHugeImageChecker
import com.bytedance.auto.lite.apps.framework.glide.GlideGlobalRequestListener
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory

/**
 * 配置缓存策略等
 */
internal class GlideConfig : AppGlideModule() {
    companion object {
        const val TAG = "GlideConfig"
        private const val SIZE_MB = 1024 * 1024L
        private const val DISK_CACHE = 30 * SIZE_MB
        private const val MEMORY_CACHE = 5 * SIZE_MB
    }

    /**
     * False keeps Glide from scanning the manifest for other modules, so only this one applies.
     */
    override fun isManifestParsingEnabled() = false


    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        CubeLogger.d(TAG, "applyGlobalOptions")

        builder.setDiskCache(InternalCacheDiskCacheFactory(context, DISK_CACHE))
        // The pool and the memory cache each get their own 5 MB, so together they use 10 MB.
        builder.setBitmapPool(LruBitmapPool(MEMORY_CACHE))
        builder.setMemoryCache(LruResourceCache(MEMORY_CACHE))

        if (CubeEnv.isDebug()) {
            builder.setLogLevel(2)

            //支持针对矩图加载检查
            val globalListener = GlideGlobalRequestListener(context)
            globalListener.addHugeImageCheck(DefaultHugeImageChecker())
            builder.addGlobalRequestListener(globalListener)
        }

        if (CubePlatformConfig.enableRGB565Pref()) {
            CubeLogger.d(TAG, "enable PREF_RGB_565")
            // PREFER_RGB_565 halves the pixel size from 4 bytes to 2. Glide may still use
            // ARGB_8888 when it needs to, and per-request options override this default.
            builder.setDefaultRequestOptions(
                RequestOptions().format(DecodeFormat.PREFER_RGB_565)
            )
        }
    }
}
