/*
 * Feed view holder for the shared multi-display page, built from three elements: cover, projected
 * video and gestures. Each element is wired to its ability from the depend object at construction.
 * onBind passes an update to the elements in list order and calls bind only on those whose
 * accept() matches it. onRecycle passes recycle to all of them.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.item

import android.view.View
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.element.VideoProjectionViewElement
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.projection.VideoProjectionShareVHDepend
import com.bytedance.awemeopen.biz.carplay.feed.element.base.Element
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.cover.CoverViewElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture.VideoGestureElement
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedAwemeItemViewHolder

/**
 * shared holder in multi-display scene
 */
class VideoProjectionViewHolder(
    view: View,
    val depend: VideoProjectionShareVHDepend
) : FeedAwemeItemViewHolder(view) {

    private var coverViewElement: CoverViewElement = CoverViewElement(view)
    private var videoViewElement: VideoProjectionViewElement =
        VideoProjectionViewElement(view)

    private var videoGestureElement: VideoGestureElement = VideoGestureElement(view)

    /**
     * ability() returns the element itself, so the list holds configured elements, and the order
     * cover, video, gesture is the order binding runs in. Property initializers run top to bottom,
     * so the three element fields must stay declared above this list.
     */
    private val elements: List<Element<FeedAwemeItemEntity, FeedItemUpdate, *>> = listOf(
        coverViewElement.ability(depend.coverViewAbility),
        videoViewElement.ability(depend.videoViewAbility),
        videoGestureElement.ability(depend.gestureAbility)
    )

    override fun onBind(position: Int, data: FeedAwemeItemEntity, update: FeedItemUpdate) {
        for (element in elements) {
            // An update that no element accepts binds nothing.
            if (element.accept(update)) {
                element.bind(data)
            }
        }
    }

    override fun onRecycle() {
        for (element in elements) {
            element.recycle()
        }
    }
}
