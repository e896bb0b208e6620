/*
 * Holds a LoginGuide built on first registration and tied to viewModelScope, so its countdown ends
 * when the ViewModel is cleared.
 */
package com.bytedance.auto.lite20.uishell.loginguide

import androidx.lifecycle.viewModelScope

import com.bytedance.auto.lite.base.core.vm.BaseViewModel

class LoginGuideViewModel : BaseViewModel() {
    private val loginGuide by lazy {
        LoginGuide(viewModelScope)
    }

    fun registerLoginGuideCallback(callback: ILoginGuideCallback?) {
        loginGuide.registerCallback(callback)
    }
}
