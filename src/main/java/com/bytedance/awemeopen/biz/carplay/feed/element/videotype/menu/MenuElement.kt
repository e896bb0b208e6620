/*
 * Wires the display-switch button of a feed item. ToolbarUtils.setSwitchDisplay gets the button,
 * the activity and a callback that passes the activity to SwitchDisplayManager.switchDisplay.
 * ability() must be set before bind(), and partial updates are ignored.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.menu

import android.view.View
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.SwitchDisplayManager
import com.bytedance.awemeopen.biz.carplay.base.utils.ToolbarUtils
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement

class MenuElement (v: View) : FeedElement<MenuElementAbility> {
    private lateinit var ability: MenuElementAbility

    private val switchDisplayView: AocCompatImageView = v.findViewById(R.id.menu_switch_display)

    override fun ability(ability: MenuElementAbility): MenuElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    override fun bind(model: FeedAwemeItemEntity) {
        // The callback reads ability.activity() again each time it runs, instead of keeping the
        // activity read at bind time.
        ToolbarUtils.setSwitchDisplay(switchDisplayView, ability.activity()) {
            SwitchDisplayManager.switchDisplay(ability.activity())
        }
    }
}
