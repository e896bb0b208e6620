/*
 * Serves a play list whose first page is a batch of named items and whose later pages come from
 * the play list endpoint. A flag, set after the first load with code 0, switches load from a
 * throwaway BatchListRepo to the parent's request. Until the flag is set, ensureHasMore reports
 * more, so paging continues past the head batch.
 */
package com.bytedance.auto.lite20.uishell.business

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.feeder.data.FeedDataWrapper

import io.reactivex.Single

import java.util.LinkedHashMap

/**
 * 先加载指定的内容，然后再加载相关推荐
 * 分别是 batch 和 play/list 接口
 * */
class HeadPlayListRepo(
    override val id: String? = null,
    params: Map<String, Any> = hashMapOf(),
    initialList: List<FeedItemModel> = listOf(),
    override var name: String = "",
    private val sources: String,
    private val itemIds: String
) : PlayListRepo(id, params, initialList, name) {

    private var hasLoadedHeadMedia: Boolean = false

    override fun ensureHasMore(data: FeedDataWrapper): Boolean {
        return if (!hasLoadedHeadMedia) {
            true
        } else {
            super.ensureHasMore(data)
        }
    }

    override fun load(param: Map<String, Any?>): Single<BaseResponse2<FeedDataWrapper>> {
        CubeLogger.d("${TAG}", "load hasLoadedHeadMedia:${hasLoadedHeadMedia}")
        return if (!hasLoadedHeadMedia) {
            // The caller's params are ignored here. The batch request gets only sources and item
            // ids, and the empty map skips the need_full_params merge.
            BatchListRepo(sources = sources, itemIds = itemIds).load(LinkedHashMap())
        } else {
            super.load(param)
        }
    }

    override fun onInnerLoadResult(result: List<FeedItemModel>, code: Int, more: Boolean) {
        super.onInnerLoadResult(result, code, more)
        CubeLogger.d("${TAG}", "onInnerLoadResult code ${code} hasMore: ${more} parent: ${hasMore}")
        // A failed head load leaves the flag unset, so the next load retries the batch.
        if (code == 0) {
            if (!hasLoadedHeadMedia) {
                hasLoadedHeadMedia = true
            }
        }
    }

    companion object {
        const val MIN_ITEMS_COUNT = 8

        const val TAG = "HeadPlayListRepo"
    }
}
