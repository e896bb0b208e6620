/*
 * Carries page-type switch requests from the scope listener to SmallWindowFragment through an
 * observable event.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow

import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.base.arch.LiveEvent
import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent

class SmallWindowViewModel : ViewModel() {

    private var _switchToPage: MutableLiveEvent<String> = MutableLiveEvent()
    /**
     * Exposed as the read-only type, so only updatePageType can emit.
     */
    var switchToPage: LiveEvent<String> = _switchToPage

    /**
     * updatePageType 统一入口
     */
    fun updatePageType(pageType: String?) {
        _switchToPage.postValue(pageType)
    }
}
