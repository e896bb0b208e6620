/*
 * Contract for a keyword search history: add one keyword, delete one, clear all, and read the list
 * directly or as observable LiveData.
 */
package com.bytedance.auto.lite20.search.history;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ISearchHistoryManager {
    void addNewKeywordToHistory(String keyword);

    void deleteAllHistory();

    void deleteKeywordFromHistory(String keyword);

    List<String> getHistoryList();

    LiveData<List<String>> getHistoryLiveData();
}
