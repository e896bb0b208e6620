/*
 * Gives a ViewModel the show or hide state of the right-hand content, kept in one shared record
 * looked up by the subclass's business key. Reads, writes and the toggle all go to that record,
 * and clearing the ViewModel resets it.
 */
package com.bytedance.auto.lite30.llm.common.retraction

import androidx.lifecycle.LiveData

import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite30.llm.common.retraction.record.IRetractionRecord

abstract class BaseRetractionViewModel: BaseViewModel() {
    private val record = getRecord()

    private fun getRecord(): IRetractionRecord {
        return RetractionMgr.obtainRecord(getBusinessKey())
    }

    /**
     * 通过单例获取这些数据的唯一 key
     */
    protected abstract fun getBusinessKey(): String

    fun isShowingRightLiveData() = getRecord().isShowingListLiveData

    fun isRetractionEnabled() = getRecord().isRetractionEnabled

    fun isShowingRight() = record.isShowingList

    fun setShowingRight(enabled: Boolean) {
        record.isShowingList = enabled
    }

    fun toggleShowRight() {
        setShowingRight(!isShowingRight())
    }

    override fun onCleared() {
        super.onCleared()
        // The reset acts on the shared record, so anything else holding the same key sees it too.
        getRecord().reset()
    }

}
