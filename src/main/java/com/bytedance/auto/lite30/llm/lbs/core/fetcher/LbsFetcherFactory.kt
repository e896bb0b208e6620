/*
 * Picks a PoiItem fetcher from a link's query parameters and logs the choice before returning it.
 * A null or empty link, or one that matches no rule, gets the shared LbsFetcherEmpty instance.
 */
package com.bytedance.auto.lite30.llm.lbs.core.fetcher

import android.net.Uri

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.lbs.core.fetcher.impl.LbsFetcherByPoiId
import com.bytedance.auto.lite30.llm.lbs.core.fetcher.impl.LbsFetcherBySearchKey
import com.bytedance.auto.lite30.llm.lbs.core.fetcher.impl.LbsFetcherEmpty

/**
 * Description: POI 相关业务数据 Fetcher 构造工厂
 */
object LbsFetcherFactory : IFetcherFactory {
    private const val TAG = "LbsFetcherFactory"

    override fun createFetcher(link: String?): ILbsFetcher {
        val fetcher = if (link.isNullOrEmpty()) {
            LbsFetcherEmpty.INSTANCE
        } else {
            val uri = Uri.parse(link)
            // Rule order matters: a link with lbs_poi_id, from_sdk=true and search_key gets the
            // POI-id fetcher. Without a from_sdk value other than false or 0, lbs_poi_id is
            // ignored and search_key decides.
            when {
                uri.getBooleanQueryParameter("from_sdk", false)
                        && uri.getQueryParameter("lbs_poi_id") != null -> LbsFetcherByPoiId(uri)

                uri.getQueryParameter("search_key") != null -> LbsFetcherBySearchKey(uri)

                else -> LbsFetcherEmpty.INSTANCE
            }
        }

        CubeLogger.d(TAG, "createFetcher(): $fetcher")
        return fetcher
    }
}
