/*
 * Turns item-change events, an index paired with a payload, into adapter notifications. A negative
 * index refreshes every item with the payload, an index inside the list refreshes that one item,
 * and an index past the end is ignored. For example, with five items, -1 becomes
 * notifyItemRangeChanged(0, 5, payload) and 7 does nothing. When the player context is at least
 * RESUMED, the update is posted to the controller's handler; otherwise it runs at once.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

class PairObserver(private val controller: FeedController<*>) : Observer<Pair<Int, Any?>?> {
    override fun onChanged(pair: Pair<Int, Any?>?) {
        if (pair == null) {
            return
        }
        // Reads itemCount when it runs, so a posted update checks bounds against the list as it is
        // then.
        val execAfterResumed: () -> Unit = {
            val index = pair.first
            val totalCount = controller.feedItemAdapter.itemCount
            if (index < 0) {
                // With an empty list a whole-range refresh has nothing to notify.
                if (totalCount > 0) {
                    controller.feedItemAdapter.notifyItemRangeChanged(0, totalCount, pair.second)
                }
            } else if (index < totalCount) {
                controller.feedItemAdapter.notifyItemChanged(index, pair.second)
            }
        }
        if (controller.viewModel.feedPlayerDataModel.playerContext().lifecycleState.isAtLeast(
                Lifecycle.State.RESUMED
            )
        ) {
            controller.getHandler().post {
                execAfterResumed()
            }
        } else {
            execAfterResumed()
        }
    }
}
