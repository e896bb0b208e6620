/*
 * Maps hot-list load states onto a status layout. Error and no-content show the error view,
 * loading shows the loading view, network errors show the network view, and contents clear the
 * layout. On contents, if the fragment is resumed and the stored open date differs from today's
 * date string, it opens the hot list dialog and reports an automatic show event.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.bytedance.awemeopen.biz.carplay.base.utils.CarplayKVUtils
import com.bytedance.awemeopen.biz.carplay.base.utils.TimeUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.FeedStatusLayout
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.hotlist.HotListDialogFragment

open class HotListStateObserver constructor(
    private val statusLayout: FeedStatusLayout,
    private val fragment: FeedFragment
) : Observer<ListState> {

    override fun onChanged(listState: ListState) {
        when (listState.state) {
            // An empty result shows the same error view as a failed load.
            ListState.State.ERROR, ListState.State.NO_CONTENT -> statusLayout.error()
            ListState.State.LOADING -> {
                statusLayout.loading()
            }
            ListState.State.NETWORK_ERROR -> statusLayout.networkError()
            ListState.State.CONTENTS -> {
                statusLayout.reset()
                // Without the RESUMED check, a list arriving while the fragment is paused could
                // open the dialog behind other UI; the date check is only consulted when resumed.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                    canShowHotDialog()
                ) {
                    HotListDialogFragment.show(fragment)
                    fragment.viewModel.eventDataModel.hotListShow("play", "auto")
                }
            }
            else -> Unit
        }
    }

    // The hot list dialog opens automatically at most once per day
    private fun canShowHotDialog(): Boolean {
        val hotListOpenDate = CarplayKVUtils.getHotListOpenDate()
        // A null or empty stored date counts as never opened, so the dialog may show. This method
        // only reads the date and never writes it.
        return if (hotListOpenDate.isNullOrEmpty()) {
            true
        } else {
            hotListOpenDate != TimeUtils.getDataStr()
        }
    }
}
