/*
 * Fetches one feed item by item id and source, and exposes it as a single-item list through both
 * LiveData and a load callback. loadData cancels any earlier request, calls the item API on the IO
 * scheduler, and handles the result on the main thread, where list and liveData change. repoId
 * falls back to a lazily built URI from source and item id. hasMore is true only while the list is
 * empty, and refresh is turned off.
 */
package com.bytedance.auto.lite20.uishell.business.single

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite20.uishell.business.LoadItemApi
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.map
import com.bytedance.auto.lite20.uishell.play.repository.DisplayStatus
import com.bytedance.auto.lite20.uishell.play.repository.ILoadResult
import com.bytedance.auto.lite20.uishell.play.repository.IRepo
import com.bytedance.auto.lite20.uishell.util.createRepoId
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SingleItemRepo(
    val id: String? = null,
    val itemId: String,
    val source: String,
    private val needAlbum: Boolean = false,
    private val needStat: Boolean = false,
    private val needUgc: Boolean = false,
    private val needAuthor: Boolean = false
) : IRepo {

    companion object {
        const val TAG = "SingleItemRepo"
        const val PATH = "single"
    }

    override val repoId: String
        get() {
            return id ?: innerUri
        }

    /**
     * This list is replaced, not appended to, on each successful load. It stays unchanged when a
     * response is not successful.
     */
    private var list: MutableList<FeedItemModel> = mutableListOf()

    private val liveData = MutableLiveData<List<FeedItemModel>>()

    override fun getListLiveData(): LiveData<List<FeedItemModel>> {
        return liveData
    }

    override val reportInfo: HashMap<String, Any> = hashMapOf()

    /**
     * This is true until a successful response fills the list, because a single item has nothing
     * more to page in.
     */
    override fun hasMore(): Boolean {
        return list.isEmpty()
    }

    override val exposureRecord: MutableSet<String> = LinkedHashSet()

    private var disposable: Disposable? = null

    override fun enableRefresh(): Boolean {
        return false
    }

    override fun loadData(
        isRefresh: Boolean,
        onLoadFinish: ILoadResult
    ) {
        // Dropping the earlier subscription stops a late earlier response from overwriting the
        // outcome of this one.
        disposable?.dispose()
        val params = hashMapOf<String, Any>().apply {
            this["source"] = source
            this["item_id"] = itemId
            this["need_album"] = needAlbum
            this["need_stat"] = needStat
            this["need_ugc"] = needUgc
            this["need_author"] = needAuthor
        }
        disposable = service.loadItem(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.isSuccess) {
                        // The mapped data is wrapped as a one-element list, so after a successful
                        // response the list is never empty.
                        list =
                            mutableListOf(response.data.map())
                        if (list.isNotEmpty()) {
                            DisplayStatus.CONTENT
                        } else {
                            DisplayStatus.EMPTY
                        }
                    }
                    // When the response is not successful, the callback still runs, with the
                    // previous list and the server's errno.
                    onLoadFinish.onLoadFinish(list, response.errno, hasMore())
                    liveData.value = list
                },
                {
                    // On an error, the callback gets an empty list and Int.MIN_VALUE as the code.
                    // liveData is cleared, but list keeps its old content, so hasMore reflects
                    // what was held before.
                    CubeLogger.d(TAG, "found exception")
                    it.printStackTrace()
                    liveData.value = mutableListOf()
                    onLoadFinish.onLoadFinish(
                        IRepo.EMPTY_LIST,
                        Int.MIN_VALUE,
                        hasMore()
                    )
                }
            )
    }

    override fun fetchTotalList(): MutableList<FeedItemModel> {
        return list
    }

    /**
     * Cancels a pending request so that it no longer updates list, liveData or the callback.
     */
    fun dispose() {
        disposable?.dispose()
    }

    /**
     * Built once from source and item id under PATH with createRepoId. It is used as repoId only
     * when id is null.
     */
    private val innerUri: String by lazy {
        hashMapOf<String, Any>().apply {
            this["source"] = source
            this["item_id"] = itemId
        }.run {
            createRepoId(PATH, this)
        }
    }

    /**
     * Created on the first loadData call.
     */
    private val service: LoadItemApi by lazy {
        ApiServiceManager.getContentApiService(LoadItemApi::class.java, "https://api-content.example")
    }
}
