/*
 * Contract for a feed repository. Implementations supply the full list, an observable list, an id
 * and a load routine, while the interface gives defaults for the rest: no paging, refresh enabled,
 * removal refused and an empty name. loadMore and refresh both go through loadData with a callback
 * that ignores its result.
 */
package com.bytedance.auto.lite20.uishell.play.repository

import androidx.lifecycle.LiveData
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.MediaType
import com.bytedance.auto.lite20.uishell.data.getMediaType

interface IRepo {

    companion object {
        val EMPTY_LIST: List<FeedItemModel> = listOf()

        /**
         * Default for loadData, used by loadMore and refresh; it does nothing with the data, total
         * or hasMore flag.
         */
        private val DEFAULT_LOAD_CALLBACK = object : ILoadResult{
            override fun onLoadFinish(
                freshData: List<FeedItemModel>,
                total: Int,
                hasMore: Boolean
            ) {
            }

        }


    }

    val repoId: String


    fun fetchTotalList(): List<FeedItemModel>

    fun getListLiveData(): LiveData<List<FeedItemModel>>

    fun getMediaType(): MediaType {
        // Takes the type from the first item, and an empty list falls back to AUDIO.
        return fetchTotalList().getOrNull(0)?.getMediaType() ?: MediaType.AUDIO
    }

    val name: String
        get() = ""

    val reportInfo: Map<String, Any>

    val exposureRecord: MutableSet<String>

    fun hasMore(): Boolean

    fun getSupportPaging(): Boolean {
        return false
    }

    fun loadData(isLoadMore: Boolean, onLoadFinish: ILoadResult = DEFAULT_LOAD_CALLBACK)


    fun loadMore() {
        loadData(true)
    }

    fun refresh() {
        loadData(false)
    }

    fun enableRefresh(): Boolean{
        return true
    }

    fun remove(item: FeedItemModel): Boolean{
        return false
    }


}
