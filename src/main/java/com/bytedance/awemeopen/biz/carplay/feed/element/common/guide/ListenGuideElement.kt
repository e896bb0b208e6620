/*
 * Sends the listen-watch view's position for the current feed item. On a full update of the
 * current item, it schedules a task that passes menu_listen_watch and the item root to the ability
 * 50 ms later. ability() must be called before that task runs, or the lateinit read fails.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.common.guide

import android.view.View
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement

class ListenGuideElement(val view: View) : FeedElement<ListenGuideAbility> {
    private lateinit var ability: ListenGuideAbility
    private var listenWatchView: View = view.findViewById(R.id.menu_listen_watch)

    override fun ability(ability: ListenGuideAbility): ListenGuideElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean = condition.updateAll
    /**
     * The Runnable is a single stored instance so that removeCallbacks can find it and cancel a
     * pending run.
     */
    private val boundTask = Runnable {
        ability.onViewBound(listenWatchView, view)
    }

    override fun bind(model: FeedAwemeItemEntity) {
        if (model.isCurrent) {
            // Cancelling first leaves at most one pending task, so rapid rebinds only report the
            // last layout.
            listenWatchView.removeCallbacks(boundTask)
            // 延迟等Item布局定下来
            listenWatchView.postDelayed(boundTask, 50)
        }
    }

    /**
     * Drops any pending report so a recycled view does not send a position for an item it no
     * longer shows.
     */
    override fun recycle() {
        listenWatchView.removeCallbacks(boundTask)
    }
}
