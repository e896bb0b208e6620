/*
 * Wires the more-menu button of a feed item. On each full update, bind() hands the button to
 * ToolbarUtils.setMoreMenu with a callback that asks the ability to show the mask layer for the
 * bound aweme. ability() must be set before bind().
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.menu

import android.view.View
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.ToolbarUtils
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement

class MoreMenuElement (v: View) : FeedElement<MoreMenuElementAbility> {
    private lateinit var ability: MoreMenuElementAbility

    private val moreMenuView: AocCompatImageView = v.findViewById(R.id.feed_item_more_menu)

    override fun ability(ability: MoreMenuElementAbility): MoreMenuElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    override fun bind(model: FeedAwemeItemEntity) {
        // The aweme is taken once here, so the callback refers to the item from this bind.
        val aweme = model.aweme
        ToolbarUtils.setMoreMenu(moreMenuView, true) {
            ability.showMaskLayer(aweme)
        }
    }
}
