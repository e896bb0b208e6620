/*
 * Factory that always builds a TitleBtnViewModel for its fixed position, whatever model class is
 * requested.
 */
package com.bytedance.auto.lite20.personal.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TitleBtnViewModelFactory(private val position: TitleBtnViewModel.POSITION) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TitleBtnViewModel(position) as T
    }
}
