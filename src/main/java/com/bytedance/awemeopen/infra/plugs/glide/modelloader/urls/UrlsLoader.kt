/*
 * Glide ModelLoader that turns a MultiUrls model into an UrlsFetcher; the nested Factory is what
 * Glide calls to create it once registered.
 */
package com.bytedance.awemeopen.infra.plugs.glide.modelloader.urls

import com.bumptech.glide.load.Options
import java.io.InputStream
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey

class UrlsLoader : ModelLoader<MultiUrls, InputStream> {

    override fun buildLoadData(
        model: MultiUrls,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // The cache key wraps the data-class model, so equal URL lists in the same order share a
        // key. The timeout comes from Glide's HttpGlideUrlLoader.TIMEOUT option.
        return ModelLoader.LoadData(ObjectKey(model), UrlsFetcher(model, options.get(com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.TIMEOUT)!!.toInt()))
    }

    /**
     * Accepts every model, even an empty list, which then fails inside loadData.
     */
    override fun handles(model: MultiUrls): Boolean {
        return true
    }

    class Factory : ModelLoaderFactory<MultiUrls, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<MultiUrls, InputStream> {
            return UrlsLoader()
        }

        /**
         * The loader holds no state, so there is nothing to release.
         */
        override fun teardown() {
        }
    }
}
