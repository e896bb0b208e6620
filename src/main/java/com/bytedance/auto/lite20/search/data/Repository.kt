/*
 * Builds query maps for search and suggestion requests and sends them through one lazily created
 * SearchApi service, returning Rx Singles. search packs the keyword, paging and type fields and
 * unwraps the response data; suggest caps the count and turns a failed response into an empty
 * list.
 */
package com.bytedance.auto.lite20.search.data

import android.util.ArrayMap

import com.bytedance.auto.lite.base.provider.Preference
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import io.reactivex.Single

object Repository {

    private const val DOMAIN = "https://api.vehicle.example"
    private const val TAG = "Search_Repository"

    /**
     * Created on first use and reused by every later call.
     */
    private val server: SearchApi by lazy {
        ApiServiceManager.getContentApiService(SearchApi::class.java, DOMAIN)
    }

    fun search(
        keyword: String, type: String, source: String, extra: String,
        pageSize: Int, hasLoadCount: Int
    ): Single<ResultData<ResultItem>> {
        CubeLogger.d(TAG, "search(), keyword: $keyword, type: $type, source: $source, extra: $extra,pageSize: $pageSize ,hasLoadCount:$hasLoadCount")
        val map: MutableMap<String, Any> = ArrayMap()
        map["keyword"] = keyword
        map["limit"] = pageSize
        map["search_type"] = type
        map["search_source"] = source
        map["search_params"] = extra
        // Carries the number of items already loaded, so the third page of 20 sends real_offset 40
        // with limit 20.
        map["real_offset"] = hasLoadCount
        // Only searches whose type equals QISHUI's "music" send this flag, as the inverse of the
        // personalization preference, so an enabled preference sends false.
        if(type == ItemType.QISHUI.searchType){
            map["disable_personal_recommend"] = !Preference.isPersonalizationEnabled()
        }
        return server.search(map).map { rsp -> rsp.data }
    }

    fun suggest(keyword: String?): Single<List<Suggest>> {
        CubeLogger.d(TAG, "suggest(), keyword: $keyword")
        val map: MutableMap<String, Any> = ArrayMap()
        // A null keyword is left out of the query instead of being sent.
        keyword?.let {
            map["keyword"] = it
        }
        map["limit"] = SearchConstant.maxShowSuggestCount
        // itemList is read only when the response reports success; otherwise the Single emits an
        // empty list rather than an error.
        return server.suggest(map).map { rsp -> if (rsp.isSuccess) rsp.data.itemList else emptyList() }
    }

}
