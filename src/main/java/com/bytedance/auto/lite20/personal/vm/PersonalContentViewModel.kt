/*
 * Loads and deletes the items of one personal page (like, collect or history) for one content tab,
 * by overriding the load, delete and filter hooks of the base list view model. The page and tab
 * are fixed at construction and choose every path. Loading maps the tab to request parameters and
 * calls the matching PersonalRepository list call. Deleting groups the selected items by source
 * and sends one delete request per group. The filter drops items that are no longer favorites on
 * the like and collect pages.
 */
package com.bytedance.auto.lite20.personal.vm

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite20.personal.PageTab
import com.bytedance.auto.lite20.personal.PersonalPages
import com.bytedance.auto.lite20.personal.PersonalRepository
import com.bytedance.auto.lite20.personal.data.DeleteHistoryRequest
import com.bytedance.auto.lite20.personal.data.DeleteRequest
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.feeder.data.FeedDataWrapper
import com.google.gson.Gson
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

class PersonalContentViewModel(private val tab: String, private val page: PersonalPages.Page) :
    PersonalBaseMediaListViewModel(tab) {
    /**
     * Sends one cancel-collect request for a whole group. The mediaType comes from the first item
     * and applies to all ids, so the list must be non-empty or list[0] throws. A failed response
     * is logged with its errno and msg, and the method returns false.
     */
    private suspend fun deleteCollect(source: String, list: List<FeedItemModel>): Boolean {
        return PersonalRepository.cancelCollect(
            Gson().toJson(
                DeleteRequest(
                    list[0].mediaType,
                    source,
                    list.map { it.itemId }
                )
            )
        )
            .await()
            .apply {
                // apply returns the response unchanged, so isSuccess below is read from the same
                // response that was logged.
                if (!isSuccess()) {
                    CubeLogger.d(
                        "PersonalBaseMediaListViewModel",
                        "deleteCollect failed errno:${errno} ,msg:${msg}"
                    )
                }
            }
            .isSuccess()
    }

    /**
     * Works like deleteCollect, but builds a DeleteHistoryRequest and calls the history delete
     * endpoint.
     */
    private suspend fun deleteHistory(source: String, list: List<FeedItemModel>): Boolean {
        return PersonalRepository.deleteHistory(
            Gson().toJson(
                DeleteHistoryRequest(
                    list[0].mediaType,
                    source,
                    list.map { it.itemId }
                )
            )
        )
            .await()
            .apply {
                if (!isSuccess()) {
                    CubeLogger.d(
                        "PersonalBaseMediaListViewModel",
                        "deleteHistory failed errno:${errno} ,msg:${msg}"
                    )
                }
            }
            .isSuccess()
    }


    override suspend fun deleteImpl(list: List<FeedItemModel>): Boolean {
        // Items are grouped by source; every group is deleted and the result is false if any group fails.
        var success = true
        // Groups keep the order in which each source first appears. For example, items A(x), B(y),
        // C(x) become {x:[A,C], y:[B]} and send two requests.
        buildMap<String, MutableList<FeedItemModel>> {
            list.forEach {
                getOrPut(it.source) { mutableListOf() }.add(it)
            }
        }.forEach {
            val list = it.value
            // getOrPut only creates a group when it adds an item, so each group has at least one
            // element. This keeps list[0] in the delete helpers safe to read.
            if (list.isNotEmpty()) {
                // On PAGE_LIKE or any other page, the group counts as failed and no request is
                // sent.
                val deleted = when (page) {
                    PersonalPages.PAGE_COLLECT -> {
                        deleteCollect(it.key, list)
                    }
                    PersonalPages.PAGE_HISTORY -> {
                        deleteHistory(it.key, list)
                    }
                    else -> {
                        false
                    }
                }
                // A failed group does not stop the loop, so later groups are still deleted.
                if (!deleted) {
                    success = false
                }
            }
        }
        return success
    }

    /**
     * Maps the tab to a (media type, source) pair for the collection query. An unknown tab sends
     * two empty strings.
     */
    private fun loadCollect(map: Map<String, Any>): Single<BaseResponse2<FeedDataWrapper>> {
        val param = when (tab) {
            PageTab.TAB_TOUTIAO.tab -> {
                Pair("audio", "toutiao")
            }
            PageTab.TAB_XIGUA.tab -> {
                Pair("video", "xigua")
            }
            PageTab.TAB_MCC.tab -> {
                Pair("music", "")
            }
            PageTab.TAB_QISHUI.tab -> {
                Pair("music", "qishui")
            }
            PageTab.TAB_RADIO.tab -> {
                Pair("audio", "vehicle_radio")
            }
            else -> {
                Pair("", "")
            }
        }
        // "offset" must be present; the repository sends 0 (an Int) for a fresh load and a Long after.
        return PersonalRepository.getCollectionList(
            param.first,
            param.second,
            (map["offset"] as Number).toLong()
        ).map {
            // The result of map is discarded. apply sets isFavorite in place on every returned
            // item, so valid keeps them, and the same response object is passed on.
            it.data?.list?.map {
                it.apply {
                    isFavorite = true
                }
            }
            it
        }
    }

    /**
     * Maps the tab to a numeric history type. Any tab not listed, including TAB_QISHUI, sends -1.
     */
    private fun loadHistory(map: Map<String, Any>): Single<BaseResponse2<FeedDataWrapper>> {
        val param = when (tab) {
            PageTab.TAB_XIGUA.tab -> {
                1
            }
            PageTab.TAB_TOUTIAO.tab -> {
                3
            }
            PageTab.TAB_MCC.tab -> {
                4
            }
            PageTab.TAB_RADIO.tab -> {
                5
            }
            else -> {
                -1
            }
        }
        return PersonalRepository.getHistoryList((map["offset"] as Number).toLong(), param)
    }

    /**
     * The like and collect pages both read the collection list. Any other page gets an empty
     * BaseResponse2 without a network call.
     */
    override fun loadImpl(param: Map<String, Any>): Single<BaseResponse2<FeedDataWrapper>> {
        return when (page) {
            PersonalPages.PAGE_LIKE -> {
                loadCollect(param)
            }
            PersonalPages.PAGE_COLLECT -> {
                loadCollect(param)
            }
            PersonalPages.PAGE_HISTORY -> {
                loadHistory(param)
            }
            else -> {
                Single.just(BaseResponse2())
            }
        }
    }

    /**
     * On the like and collect pages, only items whose isFavorite is exactly true pass, so null and
     * false are rejected. Items on all other pages pass.
     */
    override fun valid(item: FeedItemModel): Boolean {
        return when (page) {
            PersonalPages.PAGE_LIKE -> {
                item.isFavorite == true
            }
            PersonalPages.PAGE_COLLECT -> {
                item.isFavorite == true
            }
            else -> {
                true
            }
        }
    }
}
