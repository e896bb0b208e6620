/*
 * Base for feed elements that either show or hide episode-selection UI, depending on whether the
 * item's aweme is a series. Subclasses supply the two hooks, and the protected ability lets them
 * forward clicks. The ability must be set before bind, and accept() allows rebinding only on full
 * updates.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.selectEpisode

import android.content.Context
import android.view.View
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.bizmodels.feed.Aweme

abstract class BaseSelectEpisodeElement(val v: View): FeedElement<SelectEpisodeElementAbility>{
    protected lateinit var ability: SelectEpisodeElementAbility

    override fun ability(ability: SelectEpisodeElementAbility): BaseSelectEpisodeElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    /**
     * Every bind calls exactly one hook, so the pair of hooks decides the final view state for
     * each item.
     */
    override fun bind(model: FeedAwemeItemEntity) {
        if (model.aweme.isSeries()) {
            onShowEpisode(v.context, model.aweme)
        } else {
            onHideEpisode()
        }
    }

    abstract fun onShowEpisode(context: Context, aweme: Aweme)

    abstract fun onHideEpisode()
}
