/*
 * Builds a PersonalEventReporterModel for the given page name and source page, whatever ViewModel
 * class is requested.
 */
package com.bytedance.auto.lite20.personal.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PersonalEventReporterFactory(
    private val pageName: String,
    private val fromPage: String
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PersonalEventReporterModel(pageName, fromPage) as T
    }
}
