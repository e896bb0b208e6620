package com.bytedance.auto.lite20.uishell.play.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.feeder.data.FeedDataWrapper
import com.bytedance.auto.lite20.uishell.util.createRepoId
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 分页加载的 List 实现: 子类只提供请求 (load)，这里负责翻页参数、列表合并和结果回调。
 *
 * A refresh replaces the list and starts again from the first page; a load-more appends the new
 * page. Only one request runs at a time: a load asked for while another is running waits for it
 * and is answered, when it ends, with an empty list and the running request's code.
 */
abstract class DefaultRepo(
    open val id: String? = null,
    val params: Map<String, Any> = hashMapOf(),
    initialList: List<FeedItemModel> = listOf(),
    /**
     * How many items after the playing one the player side may prepare ahead.
     */
    val preloadCount: Int = 0,
    list: List<FeedItemModel> = initialList,
) : IRepo {

    companion object {
        private const val TAG = "DefaultRepo"
        private const val PAGE_COUNT = 10
    }

    /**
     * Path part of the repo id; subclasses name their source here.
     */
    open val path: String
        get() = "repo"

    /**
     * Built once from path and params, so two repos of the same source and params share it.
     */
    protected val innerId: String by lazy { createRepoId(path, params) }

    var list: List<FeedItemModel> = list
        protected set

    val liveData = MutableLiveData(list)

    override val reportInfo = HashMap<String, Any>()

    override val exposureRecord: MutableSet<String> = LinkedHashSet()

    private val disposables = CompositeDisposable()

    /**
     * What the last page said about further pages.
     */
    protected var hasMore = true
    private var nextOffset = list.size.toLong()
    private var nextCursor = 0L
    private var nextPage = 0L
    private var loading = false
    private val waiting = mutableListOf<ILoadResult>()

    protected abstract fun load(param: Map<String, Any?>): Single<BaseResponse2<FeedDataWrapper>>

    override val repoId: String
        get() = id ?: innerId

    override fun fetchTotalList(): List<FeedItemModel> = list

    override fun getListLiveData(): LiveData<List<FeedItemModel>> = liveData

    override fun hasMore(): Boolean = hasMore

    override fun getSupportPaging(): Boolean = true

    override fun loadData(isLoadMore: Boolean, onLoadFinish: ILoadResult) {
        if (loading) {
            CubeLogger.d(TAG, "loadData(), ${repoId} is loading, isLoadMore: $isLoadMore")
            waiting += onLoadFinish
            return
        }
        if (isLoadMore && !hasMore()) {
            onLoadFinish.onLoadFinish(IRepo.EMPTY_LIST, ILoadResult.CODE_NO_MORE, false)
            return
        }
        val param = HashMap<String, Any?>(params)
        param["count"] = PAGE_COUNT
        if (isLoadMore) {
            param["offset"] = nextOffset
            param["cursor"] = nextCursor
            param["page"] = nextPage
        } else {
            param["offset"] = 0
            param["cursor"] = 0
            param["page"] = 0
        }
        loading = true
        val finish = ILoadResult { result, code, more ->
            onLoadFinish.onLoadFinish(result, code, more)
            waiting.toList().also { waiting.clear() }.forEach { it.onLoadFinish(IRepo.EMPTY_LIST, code, more) }
        }
        disposables.add(
            load(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    loading = false
                    val data = response?.data
                    if (response == null || !response.isSuccess() || data == null) {
                        val code = response?.errno?.takeIf { it != 0 } ?: ILoadResult.CODE_REQUEST_ERROR
                        CubeLogger.w(TAG, "loadData(), ${repoId} failed, code: $code, msg: ${response?.msg}")
                        onInnerLoadResult(IRepo.EMPTY_LIST, code, hasMore)
                        finish.onLoadFinish(IRepo.EMPTY_LIST, code, hasMore)
                        return@subscribe
                    }
                    val fresh = data.list
                    nextOffset = if (data.nextOffset > 0) data.nextOffset else (if (isLoadMore) list.size else 0) + fresh.size.toLong()
                    nextCursor = if (data.nextCursor > 0) data.nextCursor else data.maxCursor
                    nextPage = if (data.nextPage > 0) data.nextPage else (if (isLoadMore) nextPage else 0L) + 1
                    if (!isLoadMore) {
                        list = listOf()
                    }
                    val code = when {
                        fresh.isNotEmpty() -> 0
                        else -> ILoadResult.CODE_NO_MORE
                    }
                    val more = ensureHasMore(data)
                    onInnerLoadResult(fresh, code, more)
                    finish.onLoadFinish(fresh, code, more)
                }, { error ->
                    loading = false
                    CubeLogger.e(TAG, "loadData(), ${repoId} error", error)
                    onInnerLoadResult(IRepo.EMPTY_LIST, ILoadResult.CODE_FETCH_ERROR, hasMore)
                    finish.onLoadFinish(IRepo.EMPTY_LIST, ILoadResult.CODE_FETCH_ERROR, hasMore)
                })
        )
    }

    /**
     * Whether pages follow the one just loaded; by default the server's has_more.
     */
    protected open fun ensureHasMore(data: FeedDataWrapper): Boolean = data.hasMore

    /**
     * Applies a load's outcome to the list: new items are appended and published. Subclasses that
     * count loads call this first.
     */
    protected open fun onInnerLoadResult(result: List<FeedItemModel>, code: Int, more: Boolean) {
        if (code == 0) {
            hasMore = more
            list = list + result
            liveData.value = list
        } else if (code == ILoadResult.CODE_NO_MORE || code == ILoadResult.CODE_REFRESH_ERROR) {
            hasMore = false
            liveData.value = list
        }
    }

    /**
     * Takes over another repo's paging position, so a copy of its list goes on loading where the
     * original stopped.
     */
    fun copyPageStatus(other: DefaultRepo) {
        hasMore = other.hasMore
        nextOffset = other.nextOffset
        nextCursor = other.nextCursor
        nextPage = other.nextPage
    }

    /**
     * Drops the running request. Called when the repo leaves RepoPool.
     */
    fun dispose() {
        disposables.clear()
        loading = false
    }
}
