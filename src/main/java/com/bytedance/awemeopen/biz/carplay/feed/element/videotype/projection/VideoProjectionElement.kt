/*
 * Shows an exit-projection entry on a feed item only when video projection is supported for the
 * ability's activity and the ability reports that projection is running. The ability must be set
 * through ability() before bind runs, because both bind and the click handler read it. accept()
 * lets the element rebind only on full item updates, and a click on the entry is passed to the
 * ability's exitVideoProjection.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.projection

import android.view.View
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.VideoProjectionManager
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.infra.base.log.AoLogger

class VideoProjectionElement(v: View): FeedElement<VideoProjectionElementAbility> {

    private val exitProjectionView: AocCompatTextView = v.findViewById(R.id.menu_exit_projection)
    /**
     * lateinit, so calling bind before ability() throws UninitializedPropertyAccessException.
     */
    private lateinit var ability: VideoProjectionElementAbility

    override fun ability(ability: VideoProjectionElementAbility): VideoProjectionElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    override fun bind(model: FeedAwemeItemEntity) {
        // Each bind replaces the listener, so clicks always go to the ability that is current at
        // bind time.
        exitProjectionView.setOnClickListener(NoDoubleClickListener {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "onClick exit projection")
            ability.exitVideoProjection()
        })
        val isSupport = VideoProjectionManager.isSupported(ability.activity())
        // Both checks must pass; for example, a supported device that is not projecting gets GONE.
        val visibility = if (isSupport && ability.isVideoProjecting) View.VISIBLE else View.GONE
        exitProjectionView.visibility = visibility
    }
}
