/*
 * Loads a fixed set of items, named by a sources string and an item id string, in one batch
 * request. The path is keyed on the hash of the id string and refresh is off. hasMore stays true
 * only while the list is empty, so paging stops after one non-empty load. An explicit id, when
 * given, replaces the parent's repo id.
 */
package com.bytedance.auto.lite20.uishell.business

import android.util.ArrayMap

import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite20.uishell.feeder.data.FeedDataWrapper
import com.bytedance.auto.lite20.uishell.play.repository.DefaultRepo

import io.reactivex.Single

//用于批量加载数据
class BatchListRepo(
    override val id: String? = null,

    val sources: String,

    private val itemIds: String,

    private val param: Map<String, Any> = HashMap()
) : DefaultRepo(params = param) {

    companion object {
        const val KEY_RELEASE_FILTER = "need_full_params"
    }

    private val service: LoadItemApi by lazy {
        ApiServiceManager.getContentApiService(LoadItemApi::class.java, "https://api.content.example")
    }

    override val path: String
        get() = "batch/${itemIds.hashCode()}"

    override fun enableRefresh() = false
    override val repoId: String
        get() = id ?: super.repoId

    override fun hasMore() = list.isEmpty()

    public override fun load(param: Map<String, Any?>): Single<BaseResponse2<FeedDataWrapper>> {
        val map = ArrayMap<String, Any?>()
        map["sources"] = sources
        map["item_ids"] = itemIds
        map["need_album"] = true
        map["need_stat"] = true
        map["need_ugc"] = true
        map["need_author"] = true
        // Caller parameters are merged only when they carry the need_full_params key. Because
        // putAll runs last, they can then override any of the fixed fields above.
        if (param.containsKey(KEY_RELEASE_FILTER)) {
            map.putAll(param)
        }
        return service.loadItems(map)
    }
}
