/*
 * Connects a feed item's FeedGestureFrameLayout to a VideoGestureAbility, so that gestures on the
 * item become actions on it. ability() must be called before gestures arrive, because every
 * callback reads the lateinit ability. bind() installs a listener that captures the bound item.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture

import android.view.MotionEvent
import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.infra.base.log.AoLogger

class VideoGestureElement(val v: View) : FeedElement<VideoGestureAbility> {

    override fun ability(ability: VideoGestureAbility): VideoGestureElement {
        this.ability = ability
        return this
    }
    /**
     * Rebinds only on full-item updates, since the listener holds the model's aweme.
     */
    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    override fun bind(model: FeedAwemeItemEntity) {
        val tapEvent = object : FeedGestureFrameLayout.FeedGestureListener {
            override fun onTouch(view: View, event: MotionEvent) {
                AoLogger.i(
                    "awemecarsdk_3.20.0.0-rc.17feed",
                    "gesture onTouch"
                )
                ability.onLateralSwipe(event)
            }

            override fun onClick(view: View) {
                AoLogger.i(
                    "awemecarsdk_3.20.0.0-rc.17feed",
                    "gesture onClick"
                )
                ability.onSingleClick()
            }

            override fun onDoubleClick(
                view: View,
                mCurDownEvent: MotionEvent?,
                mPreUpEvent: MotionEvent?,
                mCurUpEvent: MotionEvent
            ) {
                AoLogger.i(
                    "awemecarsdk_3.20.0.0-rc.17feed",
                    "gesture onDoubleClick"
                )
                // The coordinates are those of the first tap's down, because the layout calls this
                // before storing the second down; a null event gives (0, 0).
                ability.onMultiClick(
                    model.aweme,
                    mCurDownEvent?.x ?: 0f,
                    mCurDownEvent?.y ?: 0f
                )
            }

            // Leftward swipes have no action in this element.
            override fun onSwipeToLeft(isFling: Boolean) {
            }

            override fun onLongPress(view: View) {
                AoLogger.i(
                    "awemecarsdk_3.20.0.0-rc.17feed",
                    "gesture onLongPress"
                )
                ability.onLongClick(model.aweme)
            }

        }

        // Replaces the listener from any earlier bind, so callbacks always refer to the latest
        // model.
        midLayer.setFeedGestureListener(tapEvent)
    }

    private val midLayer: FeedGestureFrameLayout =
        v.findViewById(R.id.item_feeditem_midlayer)
    /**
     * Set through ability(); any gesture callback before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ability: VideoGestureAbility
}
