/*
 * Feeds the base page-state fragment with the list status of a media-list view model, and reloads
 * that play list when the user retries.
 */
package com.bytedance.auto.lite30.llm.news.state

import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite30.llm.common.BasePageStateFragment

class NewsStateFragment : BasePageStateFragment() {
    override val name: String = "News"

    /** 业务页的数据状态 */
    override val pageStatus: LiveData<PageStatus>
        get() = vm.listStatusLiveData

    override val onRetry: () -> Unit = { vm.reloadPlayList() }

    /**
     * Scoped to the parent fragment, so this fragment shares the parent's view model instance and
     * its list status.
     */
    private val vm: MediaListBrowserViewModel by viewModels(ownerProducer = { requireParentFragment() })
}
