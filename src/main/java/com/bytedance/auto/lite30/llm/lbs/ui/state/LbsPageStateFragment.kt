/*
 * Page-state fragment for the LBS page that reads its status from the shared LbsViewModel and asks
 * it to fetch data again on retry.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.state

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite30.llm.common.BasePageStateFragment
import com.bytedance.auto.lite30.llm.lbs.ui.vm.LbsViewModel

class LbsPageStateFragment : BasePageStateFragment() {
    /**
     * The view model is activity-scoped, so it is the same instance other fragments of the
     * activity use.
     */
    private val vm: LbsViewModel by activityViewModels()
    override val name = "LBS"
    override val pageStatus: LiveData<PageStatus>
        get() = vm.pageStatus
    override val onRetry: () -> Unit = {
        vm.retryFetchData()
    }
}
