/*
 * Turns a feed data model's list state into an AuthorListState that author content screens
 * observe. Each time dataModel.listStateLiveData emits, the mediator refills one shared
 * AuthorListState with the model's play list. It then maps the feed state and load-more state onto
 * the author enums and publishes the same object again. Load calls pass straight to the data
 * model, and isNewState reads the raw feed state rather than the mapped one.
 */
package com.bytedance.awemeopen.biz.carplay.author.content.base

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.AuthorContentFeedDataModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme

abstract class AuthorContentViewModel(
    val dataModel: AuthorContentFeedDataModel
) : ViewModel() {

    /**
     * One AuthorListState instance lives for the whole view model. Each update changes it in place
     * and sets it again, so observers always receive the same object reference.
     */
    protected val _contentDataState: MediatorLiveData<AuthorListState<MutableList<Aweme>>> =
        MediatorLiveData<AuthorListState<MutableList<Aweme>>>().apply {
            addSource(dataModel.listStateLiveData) { listState ->
                this.value?.run {
                    // The list is replaced as a whole with getPlayList() rather than appended to,
                    // so after a load-more the data holds the full list.
                    data.clear()
                    data.addAll(dataModel.getPlayList())

                    // Feed states with no explicit mapping, such as NEW, fall through to NEW.
                    state = when (listState.state) {
                        ListState.State.LOADING -> {
                            AuthorListState.State.LOADING
                        }
                        ListState.State.CONTENTS -> {
                            AuthorListState.State.SUCCESS
                        }
                        ListState.State.ERROR,
                        ListState.State.NETWORK_ERROR -> {
                            AuthorListState.State.ERROR
                        }
                        ListState.State.NO_CONTENT -> {
                            AuthorListState.State.EMPTY
                        }
                        else -> {
                            AuthorListState.State.NEW
                        }
                    }

                    loadMoreState = when (listState.loadMoreState) {
                        // HAND_MORE is treated the same as NO_MORE.
                        ListState.LoadMoreState.HAND_MORE,
                        ListState.LoadMoreState.NO_MORE -> {
                            AuthorListState.LoadMoreState.NO_MORE
                        }
                        ListState.LoadMoreState.LOADING -> {
                            AuthorListState.LoadMoreState.LOADING
                        }
                        // HIDE depends on the model. For example, HIDE with hasMore true gives
                        // NONE, and HIDE with hasMore false gives NO_MORE.
                        ListState.LoadMoreState.HIDE -> {
                            if (dataModel.hasMore) AuthorListState.LoadMoreState.NONE
                            else AuthorListState.LoadMoreState.NO_MORE
                        }
                        ListState.LoadMoreState.ERROR -> {
                            AuthorListState.LoadMoreState.ERROR
                        }
                        else -> {
                            AuthorListState.LoadMoreState.NONE
                        }
                    }
                    // Setting the same mutated object again is what notifies observers.
                    this@apply.value = this@run
                }
            }
            this.value = AuthorListState(arrayListOf())
        }
    val contentDataState: LiveData<AuthorListState<MutableList<Aweme>>> = _contentDataState

    /**
     * Reads the source feed state, so FOND_INVISIBLE or other changes made to the mapped state do
     * not affect it.
     */
    val isNewState: Boolean
        get() = dataModel.listStateLiveData.value?.state == ListState.State.NEW

    var orientation: Int = 0

    fun loadDatas(context: Context) {
        dataModel.loadDatas(context)
    }

    fun loadMoreDatas(context: Context) {
        dataModel.loadMoreDatas(context)
    }
}
