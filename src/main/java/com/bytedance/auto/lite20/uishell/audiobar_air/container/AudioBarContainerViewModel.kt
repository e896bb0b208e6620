/*
 * Holds the saved drag-view position and the latest drag state for the container fragment.
 */
package com.bytedance.auto.lite20.uishell.audiobar_air.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import kotlin.properties.Delegates

class AudioBarContainerViewModel : BaseViewModel() {

    /**
     * Int.MIN_VALUE in both slots means no position has been saved yet.
     */
    private val _pos = MutableLiveData(Int.MIN_VALUE to Int.MIN_VALUE)
    val pos: LiveData<Pair<Int, Int>> = _pos
    fun savePos(left: Int, top: Int) {
        // postValue hands the pair to observers later on the main thread, so pos may still show
        // the old pair right after this call.
        _pos.postValue(left to top)
    }

    private val _dragStateLiveData = MutableLiveData<ViewDragState>()
    val dragStateLiveData: LiveData<ViewDragState> = _dragStateLiveData

    // Every non-null state set here is forwarded to dragStateLiveData
    var dragState: ViewDragState? by Delegates.observable(null) { _, _, new ->
        if (new != null) {
            _dragStateLiveData.value = new
        }
    }
        private set

    /**
     * Assigning dragState sets the LiveData value at once through the delegate, so this must run
     * on the main thread.
     */
    fun updateAudioBarDragState(state: ViewDragState) {
        CubeLogger.d(TAG, "updateAudioBarDragState(): $state")
        dragState = state
    }

    companion object {
        const val TAG = "AudioBarContainerViewModel"
    }
}
