package com.bytedance.auto.lite20.personal.vm

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite20.personal.DeleteMessage
import com.bytedance.auto.lite20.personal.LoadMessage

/**
 * The list state behind a personal list page: the items, the load and delete messages, the user
 * the list belongs to and the saved scroll position. Subclasses load, delete and filter.
 */
abstract class PersonalBaseListViewModel<T> : BaseViewModel() {

    /**
     * The account the loaded list belongs to; the page clears and reloads when it changes.
     */
    var userId: String = ""

    /**
     * The state of the last load; null until the first load starts.
     */
    val messageLiveData = MutableLiveData<LoadMessage>()

    protected val _deleteMessageLiveData = MutableLiveData<DeleteMessage>()

    /**
     * Each delete message paired with true for the observers active when it arrives, then kept as
     * false, so an observer attached later (a re-created view) does not handle an old message
     * again.
     */
    val deleteMessageLiveData: LiveData<Pair<DeleteMessage, Boolean>> =
        MediatorLiveData<Pair<DeleteMessage, Boolean>>().apply {
            addSource(_deleteMessageLiveData) {
                value = it to true
                value = it to false
            }
        }

    private var recyclerViewState: Parcelable? = null

    abstract fun getListLiveData(): LiveData<List<T>>

    abstract fun load(refresh: Boolean)

    abstract fun delete(items: List<T>)

    /**
     * Drops items that became invalid while another page showed them.
     */
    abstract fun filterList()

    fun hasDatas(): Boolean = !getListLiveData().value.isNullOrEmpty()

    fun getRecyclerViewState(): Parcelable? = recyclerViewState

    fun setRecyclerViewState(state: Parcelable?) {
        recyclerViewState = state
    }
}
