/*
 * Holds three lateinit ability references: a cover view, a gesture and a projection video view.
 * Each must be assigned before it is first read, because reading an unassigned one throws
 * UninitializedPropertyAccessException.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.projection

import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.element.VideoProjectionViewElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.cover.CoverViewElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture.VideoGestureAbility

class VideoProjectionShareVHDepend {
    lateinit var coverViewAbility: CoverViewElementAbility
    lateinit var gestureAbility: VideoGestureAbility
    lateinit var videoViewAbility: VideoProjectionViewElementAbility
}
