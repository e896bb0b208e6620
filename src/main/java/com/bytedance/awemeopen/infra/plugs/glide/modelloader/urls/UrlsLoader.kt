package com.bytedance.awemeopen.infra.plugs.glide.modelloader.urls

import g1.e_2
import java.io.InputStream
import l1.n_2
import l1.o_2
import l1.r_2
import x1.d_2

class UrlsLoader : n_2<MultiUrls, InputStream> {

    override fun buildLoadData(
        model: MultiUrls,
        width: Int,
        height: Int,
        options: e_2
    ): n_2.a_2<InputStream> {
        // The cache key is built from the whole model. The fetch timeout must be present in
        // options, or !! throws.
        return n_2.a_2(d_2(model), UrlsFetcher(model, options.a(m1.a_2.b)!!.toInt()))
    }

    override fun handles(model: MultiUrls): Boolean {
        return true
    }

    class Factory : o_2<MultiUrls, InputStream> {
        override fun build(multiFactory: r_2): n_2<MultiUrls, InputStream> {
            return UrlsLoader()
        }

        fun teardown() {
        }
    }
}
