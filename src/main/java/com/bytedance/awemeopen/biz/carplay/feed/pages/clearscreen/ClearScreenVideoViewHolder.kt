/*
 * Binds one clear-screen video item through a list of elements. Cover, video, gesture and debug
 * elements always come first, each given its ability from the shared depend, followed by any extra
 * elements the optional source builds for this view. Binding forwards data only to the elements
 * that accept the update, and recycling reaches every element.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen

import android.view.View

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.watch.classical.WatchClassicalVHAbilityDepend
import com.bytedance.awemeopen.biz.carplay.feed.element.base.Element
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.cover.CoverViewElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.debug.FeedItemDebugElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture.VideoGestureElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.video.VideoViewElement
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedAwemeItemViewHolder

class ClearScreenVideoViewHolder(
    view: View,
    val depend: WatchClassicalVHAbilityDepend,
    elementsSource: ((View) -> List<Element<FeedAwemeItemEntity, FeedItemUpdate, *>>?)?
) : FeedAwemeItemViewHolder(view) {

    private val coverViewElement = CoverViewElement(view)
    private val videoViewElement = VideoViewElement(view)
    private val videoGestureElement = VideoGestureElement(view)
    private val debugItemElement = FeedItemDebugElement(view)

    /**
     * List order decides bind and recycle order. If elementsSource is null or returns null, only
     * the four fixed elements remain.
     */
    private val elements = mutableListOf<Element<FeedAwemeItemEntity, FeedItemUpdate, *>>(
        coverViewElement.ability(depend.coverViewAbility),
        videoViewElement.ability(depend.videoViewAbility),
        videoGestureElement.ability(depend.gestureAbility),
        debugItemElement.ability(depend.itemDebugElementAbility)
    ).apply {
        elementsSource?.invoke(view)?.run {
            addAll(this)
        }
    }

    /**
     * The accept check lets a partial update rebind only the elements that care about it; elements
     * that reject it keep their earlier state.
     */
    override fun onBind(position: Int, data: FeedAwemeItemEntity, update: FeedItemUpdate) {
        elements.forEach {
            if (it.accept(update)) {
                it.bind(data)
            }
        }
    }

    /**
     * Recycling ignores accept, so every element is recycled, including those skipped by the last
     * bind.
     */
    override fun onRecycle() {
        elements.forEach { it.recycle() }
    }
}
