/*
 * Holds a position pair as LiveData, starting at Int.MIN_VALUE for both values; savePos replaces
 * it via postValue, so it may be called from any thread.
 */
package com.bytedance.auto.lite20.uishell.ui.draggable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.auto.lite.base.core.vm.BaseViewModel

class DraggableContainerViewModel : BaseViewModel() {

    companion object {
        const val TAG = "DraggableContainerViewModel"
    }

    private val _pos = MutableLiveData(Int.MIN_VALUE to Int.MIN_VALUE)
    val pos: LiveData<Pair<Int, Int>> = _pos

    fun savePos(x: Int, y: Int) {
        _pos.postValue(x to y)
    }
}
