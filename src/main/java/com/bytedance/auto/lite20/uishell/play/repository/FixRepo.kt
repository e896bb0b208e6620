/*
 * Repository over a list fixed at construction. The full list, the LiveData's starting value and
 * the repo id all come from that list, and nothing is fetched. Loading reports an empty batch with
 * no further pages, and refresh is disabled.
 */
package com.bytedance.auto.lite20.uishell.play.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.util.createRepoId

/**
 * 固定 List 实现
 */
open class FixRepo(private val initialList: List<FeedItemModel> = IRepo.EMPTY_LIST) : IRepo {

    companion object {
        private const val TAG = "FixRepo"
    }

    /**
     * Built once, on first access. For items a and b the id parameters hold ids=a,b; for an empty
     * list no ids key is added.
     */
    private val innerUri: String by lazy {
        createRepoId("fix", HashMap<String, Any>(1).also {
            if (initialList.isNotEmpty()) {
                it["ids"] = initialList.joinToString(",") { it.itemId }
            }
        })
    }

    private val liveData = MutableLiveData(initialList)

    override val reportInfo = HashMap<String, Any>()

    override val exposureRecord: MutableSet<String> = LinkedHashSet()

    override fun fetchTotalList(): List<FeedItemModel> {
        return initialList
    }

    override fun getListLiveData(): LiveData<List<FeedItemModel>> =
        liveData

    override val repoId: String get() = innerUri

    override fun hasMore(): Boolean {
        return false
    }

    /**
     * Completes at once with no new items, Int.MAX_VALUE as the total and hasMore false.
     */
    override fun loadData(isLoadMore: Boolean, onLoadFinish: ILoadResult) {
        onLoadFinish.onLoadFinish(IRepo.EMPTY_LIST, Int.MAX_VALUE, false)
    }

    override fun enableRefresh(): Boolean {
        return false
    }

}
