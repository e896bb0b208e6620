/*
 * Connects the listen-mode "watch" menu button to the ability callback. The constructor installs
 * the pressed-alpha effect once. Each `bind`, run only for full `updateAll` updates, sets a
 * `NoDoubleClickListener` that passes the bound item's aweme to `onClickWatchMenu`. The ability is
 * read when the click happens, so it only needs to be set before the first tap.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.listen.watch

import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setPressedWithAlpha30
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement

/**
 * 精听 - watch按钮
 */
internal class ListenWatchAwemeElement(
    val view: View,
) : FeedElement<ListenWatchAwemeElementAbility> {

    private val watchAwemeView: View = view.findViewById(R.id.menu_watch_aweme)

    private lateinit var ability: ListenWatchAwemeElementAbility

    init {
        // Done once at construction because it does not depend on the bound item.
        setPressedWithAlpha30(watchAwemeView)
    }

    override fun ability(ability: ListenWatchAwemeElementAbility) = apply {
        this.ability = ability
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    override fun bind(model: FeedAwemeItemEntity) {
        // Each bind replaces the previous listener, so a click always refers to the most recently
        // bound aweme.
        watchAwemeView.setOnClickListener(NoDoubleClickListener {
            ability.onClickWatchMenu(model.aweme)
        })
    }
}
