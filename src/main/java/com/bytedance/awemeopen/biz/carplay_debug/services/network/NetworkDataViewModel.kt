/*
 * Holds the recorded network entries from NetDataDbManager for a debug list screen, with a list
 * LiveData and a state LiveData for the screen to observe. loadData appends the stored records to
 * the list and sets the state to CONTENTS or NO_CONTENT. getData filters that one list by the page
 * type last passed to updateData. clearData empties both the database and the in-memory list.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.network

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.base.kts.update
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.room.NetData
import com.bytedance.awemeopen.biz.carplay.room.NetDataDbManager

class NetworkDataViewModel : ViewModel() {
    // Page types that decide which records getData() returns
    companion object {
        val SELECT_ERROR = 0
        val SELECT_SUCCESS = 1
        val SELECT_ALL = 2
    }

    /**
     * Defaults to the error page, so getData returns only non-success records until updateData
     * sets another type.
     */
    private var pageType: Int = SELECT_ERROR
    val listDatasLiveData: MutableLiveData<ListDatas<MutableList<NetData>>> = MutableLiveData()
    val listStateLiveData: MutableLiveData<ListState> = MutableLiveData()

    init {
        listDatasLiveData.value = ListDatas(mutableListOf())
        listStateLiveData.value = ListState()
    }

    /**
     * The !! calls rely on the init block having set both values.
     */
    fun checkShouldFirstLoad(): Boolean {
        return (listStateLiveData.value!!.state == ListState.State.NEW
                && listDatasLiveData.value!!.data.isEmpty()
                )
    }

    fun clearData() {
        NetDataDbManager.clearData()
        listStateLiveData.update {
            state = ListState.State.NO_CONTENT
        }
        // The list is cleared in place, so the LiveData keeps the same value object.
        listDatasLiveData.value?.data?.clear()
    }

    fun getData() : List<NetData>? {
        return if (pageType == SELECT_ERROR) {
            // Any type other than exactly success counts as an error; records typed success, fail
            // and timeout yield fail and timeout.
            listDatasLiveData.value?.data?.filter { it.type != "success" }
        } else if (pageType == SELECT_SUCCESS) {
            listDatasLiveData.value?.data?.filter { it.type == "success" }
        } else {
            listDatasLiveData.value?.data
        }
    }

    fun loadData() {
        listStateLiveData.value?.state = ListState.State.LOADING
        NetDataDbManager.getAll {
            if (it.isNotEmpty()) {
                // Records are appended rather than replaced, so calling loadData twice without
                // clearData holds each record twice.
                listDatasLiveData.value?.data?.addAll(it)
                listStateLiveData.update {
                    state = ListState.State.CONTENTS
                }
            } else {
                listStateLiveData.update {
                    state = ListState.State.NO_CONTENT
                }
            }
        }
    }

    fun updateData(pageType : Int) {
        this.pageType = pageType
        // The state follows the whole unfiltered list, so a page can be CONTENTS even when
        // getData's filter leaves it nothing.
        if (listDatasLiveData.value?.data.isNullOrEmpty()) {
            listStateLiveData.update {
                state = ListState.State.NO_CONTENT
            }
        } else {
            listStateLiveData.update {
                state = ListState.State.CONTENTS
            }
        }
    }
}
