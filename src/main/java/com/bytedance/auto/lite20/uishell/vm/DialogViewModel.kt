/*
 * Holds dialog entry-source and load-failure constants and exposes a read-only loading status that
 * nothing in this class sets.
 */
package com.bytedance.auto.lite20.uishell.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.auto.lite.base.core.vm.BaseViewModel

open class DialogViewModel : BaseViewModel() {
    companion object {
        const val ENTER_FROM_HOME = 0
        const val ENTER_FROM_IMMERSE = 1
        const val LOAD_MORE_FAILED = -2
    }

    private var _loadingStatus = MutableLiveData<Int>()
    val loadingStatus: LiveData<Int> = _loadingStatus
}
