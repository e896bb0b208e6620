/*
 * Backs a paged media list with a private DefaultRepo, registered in RepoPool under a key made
 * from the repo's hash code, whose loads are delegated to the subclass's loadImpl. load(refresh)
 * drives that repo and turns each result code into a LoadMessage on messageLiveData, while
 * listLiveData mirrors the repo's full list and empties when an account event arrives for a
 * different user. copyRepo makes a snapshot repo registered under copyRepoKey; filterList later
 * reads that copy, removes items failing valid from the main list, unregisters the copy and
 * reloads if nothing is left. delete runs deleteImpl on the IO dispatcher and reports through
 * _deleteMessageLiveData, and onCleared unregisters both keys.
 */
package com.bytedance.auto.lite20.personal.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite20.personal.DeleteMessage
import com.bytedance.auto.lite20.personal.LoadMessage
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.feeder.data.FeedDataWrapper
import com.bytedance.auto.lite20.uishell.play.repository.DefaultRepo
import com.bytedance.auto.lite20.uishell.play.repository.RepoPool

import io.reactivex.Single

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class PersonalBaseMediaListViewModel(val type: String) :
    PersonalBaseListViewModel<FeedItemModel>() {

    companion object {
        const val TAG = "PersonalBaseMediaListViewModel"
    }

    /**
     * The key depends only on type, so every instance with the same type shares one copyRepoKey.
     */
    private val copyType = "copy/personal/media/list/$type"

    private val repo = object : DefaultRepo() {
        // Drops items that are no longer valid in the copied repo from this list
        fun filterList() {
            // Nothing happens unless a copy is registered; once found, the copy is unregistered
            // even when no item turns out invalid.
            RepoPool.getRepoByName(copyRepoKey)?.fetchTotalList()?.let { copyList ->
                val invalidList = copyList.filterNot {
                    valid(it)
                }
                RepoPool.unregister(copyRepoKey)
                if (invalidList.isEmpty()) {
                    return
                }
                // Starts from the repo's current items and removes the invalid ones by equality,
                // so the main list keeps its own order.
                val list = mutableListOf<FeedItemModel>().apply {
                    addAll(list)
                    removeAll(invalidList)
                }
                this.list = list
                liveData.postValue(this.list)
                // An emptied list triggers the view model's load(false) so the screen does not
                // stay blank.
                if (this.list.isEmpty()) {
                    this@PersonalBaseMediaListViewModel.load(false)
                }
            }
        }

        override val path: String
            get() = "personal/media/list"

        // The cast is unchecked, so null values in param pass through into loadImpl unchanged.
        override fun load(param: Map<String, Any?>): Single<BaseResponse2<FeedDataWrapper>> {
            @Suppress("UNCHECKED_CAST")
            return this@PersonalBaseMediaListViewModel.loadImpl(param as Map<String, Any>)
        }

        override fun enableRefresh(): Boolean {
            return false
        }
    }

    /**
     * Built from the repo's hash code, so each view model instance gets its own key in RepoPool.
     */
    private val repoKey = repo.hashCode().toString()

    val copyRepoKey = copyType.hashCode().toString()

    /**
     * Runs after repo and repoKey are initialized, since Kotlin initializes properties and init
     * blocks in declaration order.
     */
    init {
        RepoPool.register(repoKey, repo)
    }

    /**
     * Keeps an item only when unavailable is exactly false; any other value drops it.
     */
    private val filter: (FeedItemModel) -> Boolean = {
        it.unavailable == false
    }

    open fun valid(item: FeedItemModel): Boolean {
        return true
    }

    /**
     * For type "qishui" the snapshot leaves out items rejected by filter; other types copy the
     * whole list. The copy takes over the page status and can load further pages through loadImpl.
     */
    fun copyRepo(): DefaultRepo {
        val copyList: List<FeedItemModel> = when (type) {
            "qishui" -> repo.fetchTotalList().filter {
                filter.invoke(it)
            }
            else -> repo.fetchTotalList()
        }
        return object : DefaultRepo(list = copyList) {
            init {
                copyPageStatus(repo)
                RepoPool.register(copyRepoKey, this)
            }

            override val path: String
                get() = copyType

            /**
             * Folds the item ids onto repoKey and hashes the result, e.g. repoKey "12" with ids
             * "a" and "b" hashes "12ab", so the id changes whenever the copied items change.
             */
            override val repoId: String get() {
                val tag = fetchTotalList().map { it.itemId }.fold(repoKey) { acc, id -> acc + id }
                return tag.hashCode().toString()
            }

            override fun load(param: Map<String, Any?>): Single<BaseResponse2<FeedDataWrapper>> {
                @Suppress("UNCHECKED_CAST")
                return this@PersonalBaseMediaListViewModel.loadImpl(param as Map<String, Any>)
            }

            override fun enableRefresh(): Boolean {
                return false
            }
        }
    }

    protected abstract fun loadImpl(param: Map<String, Any>): Single<BaseResponse2<FeedDataWrapper>>

    override fun onCleared() {
        super.onCleared()
        RepoPool.run {
            unregister(repoKey)
            unregister(copyRepoKey)
        }
    }

    /**
     * Reads the full list from the repo on each change instead of using the emitted value. An
     * account event clears the list only when the current user id differs from userId.
     */
    private val listLiveData = object : MediatorLiveData<List<FeedItemModel>>() {
        init {
            addSource(repo.getListLiveData()) {
                value = repo.fetchTotalList()
            }
            addSource(GlobalData.accountEvent) {
                if (AccountManager.instance().getUserId() != userId) {
                    value = listOf()
                }
            }
        }
    }

    override fun getListLiveData(): MediatorLiveData<List<FeedItemModel>> {
        return listLiveData
    }

    open suspend fun deleteImpl(list: List<FeedItemModel>): Boolean {
        return false
    }

    /**
     * DELETING is set at once; viewModelScope resumes on the main thread after withContext, so the
     * later value assignments happen there. With the default deleteImpl this ends in ERROR plus a
     * toast, and a thrown exception gives ERROR without a toast.
     */
    override fun delete(items: List<FeedItemModel>) {
        _deleteMessageLiveData.value = DeleteMessage.DELETING
        viewModelScope.launch {
            try {
                var success = false
                withContext(Dispatchers.IO) {
                    success = deleteImpl(items)
                }
                if (success) {
                    _deleteMessageLiveData.value = DeleteMessage.DELETE_OK
                } else {
                    _deleteMessageLiveData.value = DeleteMessage.ERROR
                    ToastUtils.show(
                        R.string.personal_delete_exception,
                        CubeContext.getApplication()
                    )
                }
            } catch (e: Exception) {
                CubeLogger.d(TAG, "delete exception: $e")
                _deleteMessageLiveData.value = DeleteMessage.ERROR
            }
        }
    }

    override fun filterList() {
        repo.filterList()
    }

    /**
     * Does nothing while logged out. Code 0 gives LOADED_HAS_MORE only if hasMore is true and the
     * list is not empty, so hasMore true with an empty list gives LOADED_NO_MORE. Codes 400005 and
     * 110005 both give BIND_QISHUI, with a toast only if hasDatas() is true.
     */
    override fun load(refresh: Boolean) {
        if (!AccountManager.instance().isLogin) {
            return
        }
        messageLiveData.value = LoadMessage.LOADING
        repo.loadData(refresh) { _, errorCode, hasMore ->
            var loadMessage: LoadMessage? = null
            when (errorCode) {
                0 -> loadMessage = if (hasMore && repo.fetchTotalList().isNotEmpty()) {
                    LoadMessage.LOADED_HAS_MORE
                } else {
                    LoadMessage.LOADED_NO_MORE
                }
                400005 -> {
                    if (hasDatas()) {
                        ToastUtils.show(
                            R.string.personal_no_qishui_permission_toast,
                            CubeContext.getApplication()
                        )
                    }
                    loadMessage = LoadMessage.BIND_QISHUI
                }
                110005 -> {
                    if (hasDatas()) {
                        ToastUtils.show(
                            R.string.personal_no_qishui_permission_toast,
                            CubeContext.getApplication()
                        )
                    }
                    loadMessage = LoadMessage.BIND_QISHUI
                }
                110004 -> loadMessage = LoadMessage.BIND_DOUYIN
                Int.MAX_VALUE -> loadMessage = LoadMessage.LOADED_NO_MORE
                else -> {
                    // 102000 shows the login-expired toast and maps to MUST_LOGIN; every other
                    // unmatched code shows the generic load toast and maps to ERROR.
                    when (errorCode) {
                        102000 -> ToastUtils.show(R.string.login_expired, CubeContext.getApplication())
                        else -> ToastUtils.show(
                            R.string.personal_load_exception,
                            CubeContext.getApplication()
                        )
                    }
                    CubeLogger.d(TAG, "load() errorCode: $errorCode")
                    loadMessage = if (errorCode == 102000) {
                        LoadMessage.MUST_LOGIN
                    } else {
                        LoadMessage.ERROR
                    }
                }
            }
            // Every branch assigns loadMessage, and postValue lets the callback run on any thread.
            messageLiveData.postValue(loadMessage)
        }
    }
}
