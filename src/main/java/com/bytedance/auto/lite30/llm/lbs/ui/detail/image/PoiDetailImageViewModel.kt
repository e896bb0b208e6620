/*
 * Keeps the current image index as a plain property and copies each assignment into a LiveData
 * that observers read.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.detail.image

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import kotlin.properties.Delegates

class PoiDetailImageViewModel : ViewModel() {

    /**
     * Every set, even to the same value, logs and pushes the value to _index, which stays unset
     * until the first assignment.
     */
    internal var currentIndex: Int by Delegates.observable(0) { _, _, newValue ->
        CubeLogger.d(TAG, "currentIndex: $newValue")
        _index.value = newValue
    }

    private val _index = MutableLiveData<Int>()
    val index: LiveData<Int> = _index

    companion object {
        private const val TAG = "PoiDetailImageViewModel"
    }
}
