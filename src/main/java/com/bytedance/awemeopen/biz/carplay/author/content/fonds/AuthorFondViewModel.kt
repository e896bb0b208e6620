/*
 * Binds the author content view model to a FondFeedDataModel. It adds a way to mark the list
 * hidden by changing the shared state and publishing it again.
 */
package com.bytedance.awemeopen.biz.carplay.author.content.fonds

import com.bytedance.awemeopen.biz.carplay.author.content.base.AuthorContentViewModel
import com.bytedance.awemeopen.biz.carplay.author.content.base.AuthorListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FondFeedDataModel

class AuthorFondViewModel : AuthorContentViewModel(FondFeedDataModel()) {

    fun fondInvisible() {
        // Relies on the initial value set at construction. The next emission from the data model
        // maps the state again and overwrites FOND_INVISIBLE.
        _contentDataState.value!!.run {
            state = AuthorListState.State.FOND_INVISIBLE
            _contentDataState.value = this
        }
    }
}
