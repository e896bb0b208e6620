/*
 * Mirrors a trigger ViewPager2's swipes onto a follower ViewPager2. Assigning trigger moves the
 * one shared callback from the old pager to the new one. When the trigger starts dragging, the
 * follower begins a fake drag, and each pixel change of the trigger's offset is forwarded through
 * fakeDragBy. The fake drag ends when the trigger leaves the dragging state or selects a page, and
 * the follower is then moved to the selected position. release detaches both pagers.
 */
package com.bytedance.auto.lite20.main.advance.list.longvideo

import androidx.viewpager2.widget.ViewPager2
import kotlin.properties.Delegates
import kotlin.math.abs

/**
 *  The follower is driven passively by the trigger's scrolling and cannot drive the trigger.
 */
class PagerSyncMediator {

    var follower: ViewPager2? by Delegates.observable(null, { property, oldValue, newValue ->
        if (newValue != null) {
            if (newValue == trigger) {
                throw IllegalArgumentException("Follower must not be Trigger")
            }
        }
    })

    var trigger: ViewPager2? by Delegates.observable(null, { property, oldValue, newValue ->
        oldValue?.unregisterOnPageChangeCallback(callback)
        newValue?.registerOnPageChangeCallback(callback)
    })

    private val callback: ViewPager2.OnPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {

            private var lastOffsetPx = 0

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        follower?.run {
                            if (!isFakeDragging) {
                                beginFakeDrag()
                            }
                        }
                    }
                    else -> {

                        follower?.run {
                            if (isFakeDragging) {
                                endFakeDrag()
                            }
                        }

                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Previous minus current, so a rising offset gives a negative value, which makes
                // fakeDragBy drag the follower toward the next page.
                var incremental = lastOffsetPx - positionOffsetPixels

                // a jump of more than half a page means the offset wrapped to the next page
                if (Math.abs(incremental) > widthFollower * 0.5) {
                    // With width 1000, moving from offset 950 on one page to 20 on the next gives
                    // 930, which is corrected to -70.
                    incremental += if (incremental > 0) -widthFollower else widthFollower
                }

                lastOffsetPx = positionOffsetPixels

                follower?.run {
                    if (isFakeDragging) {
                        fakeDragBy(incremental.toFloat())
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                follower?.run {
                    lastOffsetPx = 0

                    if (isFakeDragging) {
                        endFakeDrag()
                    }
                    // Animates only when the follower is at most one page away; farther jumps snap
                    // straight to the position.
                    setCurrentItem(position, abs(position - currentItem) < 2)
                }
            }
        }
    }

    private val widthFollower: Int
        get() = follower?.width ?: 0

    fun release() {
        trigger = null
        follower = null
    }

    companion object {
        private const val TAG = "PagerMediator"
    }
}
