/*
 * Shows a mute-cancel button on a feed item only while the ability reports mute play mode. A click
 * passes that item's aweme back to the ability. The button is rebound only on updates that set
 * updateMute.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.common.mute

import android.view.View
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setPressedWithAlpha30
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class MuteElement(val v: View) : FeedElement<MuteElementAbility> {
    private lateinit var ability: MuteElementAbility
    private var muteView: View = v.findViewById(R.id.menu_mute)

    /**
     * The pressed-state alpha is applied once, when the view holder is created.
     */
    init {
        setPressedWithAlpha30(muteView)
    }

    override fun ability(ability: MuteElementAbility): MuteElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean = condition.updateMute

    override fun bind(model: FeedAwemeItemEntity) {
        // ability must be set before bind because it is lateinit. Outside mute play mode, the view
        // is hidden but any earlier click listener stays attached.
        if (!ability.isMutePlayMode) {
            muteView.visibility = View.GONE
        } else {
            val aweme: Aweme = model.aweme
            muteView.visibility = View.VISIBLE
            // The listener is replaced on every bind, so the click always captures the aweme of
            // the item that is currently bound.
            muteView.setOnClickListener(NoDoubleClickListener {
                ability.onClickMuteCancel(aweme)
            })
        }
    }
}
