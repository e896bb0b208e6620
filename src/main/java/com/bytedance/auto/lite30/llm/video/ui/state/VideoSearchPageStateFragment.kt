/*
 * Feeds the video search view model's page status and retry action into the shared page-state
 * fragment.
 */
package com.bytedance.auto.lite30.llm.video.ui.state

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData

import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite30.llm.common.BasePageStateFragment
import com.bytedance.auto.lite30.llm.video.ui.vm.VideoSearchViewModel

class VideoSearchPageStateFragment : BasePageStateFragment() {
    override val name: String
        get() = "VideoSearch"

    /**
     * Activity scope shares one view model instance with the activity's other fragments.
     */
    private val vm: VideoSearchViewModel by activityViewModels()
    override val onRetry = { vm.retryFetchData() }
    override val pageStatus: LiveData<PageStatus>
        get() = vm.pageStatus
}
