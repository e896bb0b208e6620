/*
 * Chooses how a feed item shows its mix-collection entry, leaving the drawing to subclasses.
 * bind() reads the type from the ability and the mix data through MixCollectShowHelper. It then
 * calls exactly one of the three abstract hooks. ability() must be set first.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.mixcollect

import android.content.Context
import android.view.View
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.bizmodels.feed.Aweme

abstract class BaseMixCollectElement(val v: View) :
    FeedElement<MixCollectElementAbility> {
    protected lateinit var ability: MixCollectElementAbility

    override fun ability(ability: MixCollectElementAbility): BaseMixCollectElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    /**
     * Type 2 hides the entry before any item data is read. Other types also need a name, both
     * episode counts above 0, a non-empty mix id and a current episode above 0. Example: type 1,
     * mixId "a", current episode 3 gives onShowMixCollectIn. Type 0 gives the "out" hook, and any
     * other type hides.
     */
    override fun bind(model: FeedAwemeItemEntity) {
        val mixCollectType = ability.getMixCollectType()
        // 类型 2 不展示合集
        if (mixCollectType == 2) {
            onHideMixCollect()
            return
        }

        val context = v.context
        val aweme = model.aweme
        val canShowMixCollect = MixCollectShowHelper.isCanShowMixCollect(aweme)
        val currentMixId = MixCollectShowHelper.getCurrentMixId(aweme)
        val currentEpisode = MixCollectShowHelper.getCurrentMixEpisode(aweme)

        if (!canShowMixCollect || currentMixId.isNullOrEmpty() || currentEpisode <= 0) {
            onHideMixCollect()
            return
        }

        if (mixCollectType == 0) {
            onShowMixCollectOut(context, aweme)
        } else if (mixCollectType == 1) {
            onShowMixCollectIn(context, aweme)
        } else {
            onHideMixCollect()
        }
    }

    /**
     * Every branch of bind ends in one of these hooks, so each hook has to set all the state it
     * relies on.
     */
    abstract fun onHideMixCollect()

    abstract fun onShowMixCollectIn(context: Context, aweme: Aweme)

    abstract fun onShowMixCollectOut(context: Context, aweme: Aweme)
}
