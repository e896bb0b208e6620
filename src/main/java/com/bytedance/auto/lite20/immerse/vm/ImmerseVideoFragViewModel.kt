/*
 * Holds the latest load state for an immersive video screen as LiveData, updated through
 * changeDisplayStatus.
 */
package com.bytedance.auto.lite20.immerse.vm

import androidx.lifecycle.MutableLiveData

import com.bytedance.auto.lite.base.mvvm.BaseViewModel
import com.bytedance.auto.lite.player.ui.state.ILoadState

class ImmerseVideoFragViewModel: BaseViewModel() {

    private val _displayStatusLiveData = MutableLiveData<ILoadState>()

    val displayStatusLiveData: MutableLiveData<ILoadState>
        get() = _displayStatusLiveData

    fun changeDisplayStatus(loadState: ILoadState) {
        // Assigning value must happen on the main thread, unlike postValue.
        _displayStatusLiveData.value = loadState
    }

}
