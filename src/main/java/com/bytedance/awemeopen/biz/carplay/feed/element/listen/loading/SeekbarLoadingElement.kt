/*
 * Shows or hides the seekbar buffering indicator of a listen-mode feed item. accept admits only
 * buffering updates, bind starts or stops one PlayerLoadingHelper built at construction, and
 * recycle stops it again.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.listen.loading

import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.player.PlayerLoadingHelper

class SeekbarLoadingElement(val view: View) :
    FeedElement<Unit> {

    var isCurrent: Boolean = false
    /**
     * Read once at construction, so the animation file chosen below does not follow a later
     * night-mode change on this element.
     */
    val isNightMode: Boolean = view.resources.getBoolean(R.bool.is_night_mode)

    var seekbarLoadingHelper: PlayerLoadingHelper =
        PlayerLoadingHelper(
            view,
            R.id.seekbar_loading,
            if (isNightMode) "listen_seekbar_loading_dark.json" else "listen_seekbar_loading_light.json"
        ).apply { initView() }

    override fun ability(ability: Unit): SeekbarLoadingElement {
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateBuffering
    }

    override fun bind(model: FeedAwemeItemEntity) {
        // Both conditions must hold: a buffering item that is not current, or a current item that
        // is not buffering, goes to the stop branch.
        if (model.isCurrent && model.showBuffering) {
            seekbarLoadingHelper.trySeekbarLoading()
        } else {
            seekbarLoadingHelper.stopSeekbarLoading(false)
        }
    }

    override fun recycle() {
        seekbarLoadingHelper.stopSeekbarLoading(true)
    }
}
