/*
 * Holds a count that alternates between 0 and 1; toggleSelect flips it, and getEven reports true
 * at 1.
 */
package com.bytedance.auto.lite20.uishell.ui.fade

import com.bytedance.auto.lite.base.core.vm.BaseViewModel

class FadeViewModel : BaseViewModel() {
    private var count = 0

    fun getEven(): Boolean {
        return count % 2 == 1
    }

    fun toggleSelect() {
        count = (++count) % 2
    }

    companion object {
        const val TAG = "FadeViewModel"
    }
}
