/*
 * Keeps an ordered, duplicate-free list of recent search keywords in one shared MutableLiveData
 * and saves each change to key-value storage as JSON. The list is loaded from storage at
 * initialization, and the init block then adds a permanent observer that persists every new value.
 * The mutators therefore only replace the LiveData value. Because LiveData setValue and
 * observeForever must run on the main thread, the mutators and first access to this object must
 * also run there.
 */
package com.bytedance.auto.lite20.search.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo
import com.bytedance.auto.lite20.search.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object SearchHistoryManager : ISearchHistoryManager {
    private const val TAG = "SearchHistoryManager"

    private val kv: CubeStorageRepo by lazy { CubeStorage.getSettingManager() }

    private const val SEARCH_HISTORY_KEY = "search_history"
    private val maxShowHistoryCount by lazy {
        CubeContext.getApplication().resources.getInteger(R.integer.search_max_show_history_count)
    }

    /**
     * Declared before init, so the restored list is already the value when the observer is added.
     * observeForever delivers it at once, which saves it back unchanged.
     */
    private val _historyLiveData = MutableLiveData(restoreHistory())
    private val historyLiveData: LiveData<List<String>> = _historyLiveData

    private fun getHistoryListPlainText(): String {
        return kv.getValue(SEARCH_HISTORY_KEY, "")
    }

    /**
     * A null parse result, as when nothing has been stored yet, becomes an empty list.
     */
    private fun restoreHistory(): List<String> {
        val list =
            Gson().fromJson<List<String>>(getHistoryListPlainText(), object : TypeToken<List<String>>() {}.type)
                ?: listOf()

        CubeLogger.d(TAG, "restoreHistory(), list: $list")

        return list
    }

    private fun saveHistory(list: List<String>) {
        CubeLogger.d(TAG, "saveHistory(), list: $list")

        val historyListStr: String = Gson().toJson(list)
        setHistoryListPlainText(historyListStr)
    }

    private fun setHistoryListPlainText(historyListStr: String) {
        kv.storeValue(SEARCH_HISTORY_KEY, historyListStr)
    }

    /**
     * 将keyword插入到列表首部，保持关键词不重复，保持列表大小不超过[maxShowHistoryCount]
     */
    override fun addNewKeywordToHistory(keyword: String) {
        CubeLogger.d(TAG, "addToHistory(), keyword: $keyword")

        // With a cap of 3, history [b, a, c] plus a gives [a, b, a, c]. distinct keeps the first
        // a, giving [a, b, c]. Adding d instead gives [d, b, a, c], and take(3) drops c.
        val list = getHistoryList().toMutableList().also {
            it.add(0, keyword)
        }.distinct().take(maxShowHistoryCount)

        _historyLiveData.value = list
    }

    override fun deleteAllHistory() {
        CubeLogger.d(TAG, "deleteAllHistory()")

        _historyLiveData.value = listOf()
    }

    override fun deleteKeywordFromHistory(keyword: String) {
        CubeLogger.d(TAG, "deleteKeywordFromHistory(), keyword: $keyword")

        // Removes every equal entry. If none match, the same list is set and saved again.
        _historyLiveData.value = getHistoryList().filter { it != keyword }
    }

    override fun getHistoryList(): List<String> {
        return getHistoryLiveData().value ?: listOf()
    }

    override fun getHistoryLiveData(): LiveData<List<String>> {
        return historyLiveData
    }

    init {
        // This observer has no lifecycle owner, so it stays registered for the life of the
        // singleton.
        historyLiveData.observeForever {
            saveHistory(it)
        }
    }
}
