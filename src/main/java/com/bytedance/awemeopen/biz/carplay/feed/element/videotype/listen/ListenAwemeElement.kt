/*
 * Binds the listen-watch entry and its menu container on a feed item. The constructor finds both
 * views in the item view and gives the entry a pressed-alpha effect. ability() must be called
 * before bind(), because bind() reads the lateinit ability and would otherwise throw. The element
 * rebinds only on full-item updates.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.listen

import android.view.View
import androidx.core.view.isGone
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.VideoProjectionManager
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setPressedWithAlpha30
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement

class ListenAwemeElement (v: View) : FeedElement<ListenAwemeElementAbility> {
    private lateinit var ability: ListenAwemeElementAbility
    private val listenWatchView: View = v.findViewById(R.id.menu_listen_watch)

    private val menuContainer: View = v.findViewById(R.id.menu_layout_for_video_detail)

    init {
        setPressedWithAlpha30(listenWatchView)
    }

    override fun ability(ability: ListenAwemeElementAbility): ListenAwemeElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    /**
     * The listen entry is hidden whenever projection is supported and running; in every other case
     * it shows only when canShowListenAweme() is true. Example: supported, not projecting and
     * canShowListenAweme() false gives isGone = true.
     */
    override fun bind(model: FeedAwemeItemEntity) {
        // 系列视频隐藏菜单容器
        if (model.aweme.isSeries()) {
            menuContainer.isGone = true
        } else {
            menuContainer.isGone = false
        }
        // The listener is replaced on each bind, so a click always reports the aweme of the item
        // bound last.
        listenWatchView.setOnClickListener(NoDoubleClickListener {
            ability.onClickListenMenu(model.aweme)
        })
        listenWatchView.isGone = if (VideoProjectionManager.isSupported(ability.activity())) {
            if (ability.isVideoProjecting()) {
                // 支持且正在投屏，不显示听视频
                true
            } else {
                // 支持且未在投屏，展示听视频
                !ability.canShowListenAweme()
            }
        } else {
            !ability.canShowListenAweme()
        }
    }
}
