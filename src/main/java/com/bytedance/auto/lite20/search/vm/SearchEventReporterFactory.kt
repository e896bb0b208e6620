/*
 * Hands ViewModelProvider a SearchEventReporterModel built with the stored page names, casting it
 * to whatever class was requested.
 */
package com.bytedance.auto.lite20.search.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SearchEventReporterFactory(
    private val pageName: String,
    private val fromPage: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return SearchEventReporterModel(pageName, fromPage) as T
    }
}
