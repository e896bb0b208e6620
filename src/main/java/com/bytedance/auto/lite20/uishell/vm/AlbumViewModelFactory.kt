/*
 * Creates an AlbumDialogViewModel for the given source and album id whatever class is requested.
 * The unchecked cast only holds when that class is AlbumDialogViewModel or one of its supertypes.
 */
package com.bytedance.auto.lite20.uishell.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AlbumViewModelFactory(private val source: String,
                            private val albumId: String
) :
    ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AlbumDialogViewModel(
            source,
            albumId
        ) as T
    }
}
