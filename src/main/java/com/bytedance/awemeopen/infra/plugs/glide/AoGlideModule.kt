package com.bytedance.awemeopen.infra.plugs.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.LibraryGlideModule
import com.bytedance.awemeopen.infra.plugs.glide.modelloader.urls.MultiUrls
import com.bytedance.awemeopen.infra.plugs.glide.modelloader.urls.UrlsLoader
import java.io.InputStream

/**
 * Lets Glide load a [MultiUrls] model (an image with fallback urls) through [UrlsLoader].
 */
class AoGlideModule : LibraryGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(MultiUrls::class.java, InputStream::class.java, UrlsLoader.Factory())
    }
}
