/*
 * Keeps the clear-screen page's feed model in an AndroidX ViewModel so it survives configuration
 * changes; the fragment replaces it when a play snapshot arrives.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen

import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.empty.EmptyFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel

class ClearScreenViewModel : ViewModel() {

    //EmptyFeedViewModel处理null「watchViewModel」情况
    var feedViewModel : WatchFeedViewModel<*> = EmptyFeedViewModel()

}
