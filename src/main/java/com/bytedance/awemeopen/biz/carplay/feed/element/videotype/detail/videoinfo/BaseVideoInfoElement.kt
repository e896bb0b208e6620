/*
 * Base for video-info elements. It reacts only to updates flagged updateVideoInfo and stores the
 * injected ability for subclasses, which must not read it before ability() has run.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.videoinfo

import android.view.View

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement

abstract class BaseVideoInfoElement(v: View) : FeedElement<VideoInfoElementAbility> {

    override fun accept(condition: FeedItemUpdate): Boolean =
        condition.updateVideoInfo

    protected lateinit var ability: VideoInfoElementAbility

    override fun ability(ability: VideoInfoElementAbility): BaseVideoInfoElement {
        this.ability = ability
        return this
    }

}
