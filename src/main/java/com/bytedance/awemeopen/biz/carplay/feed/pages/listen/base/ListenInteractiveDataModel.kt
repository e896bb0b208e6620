/*
 * Reports collect results: updateCollectCallbackStatus wraps code and subCode (default -1) in
 * ListenCollectError and sets it on the event exposed as LiveEvent.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base

import com.bytedance.awemeopen.biz.carplay.base.arch.LiveEvent
import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent

class ListenInteractiveDataModel {
    private var _collectCallbackStatus: MutableLiveEvent<ListenCollectError> = MutableLiveEvent()
    var collectCallbackStatus: LiveEvent<ListenCollectError> = _collectCallbackStatus

    fun updateCollectCallbackStatus(code: Int, subCode: Int = -1) {
        _collectCallbackStatus.setValue(
            ListenCollectError(code, subCode))
    }
}
