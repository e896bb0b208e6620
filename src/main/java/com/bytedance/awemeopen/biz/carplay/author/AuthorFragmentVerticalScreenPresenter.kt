/*
 * Wires the author screen's vertical layout: a damped scroll layout over a tabbed ViewPager, with
 * a toolbar title that fades in as the layout scrolls. Scroll callbacks drive the title alpha and
 * tell the pager not to let touches be intercepted. Page changes point the scroll layout at the
 * selected page's inner scrollable view. While the pager is dragged, the scroll layout stops
 * handling events itself.
 */
package com.bytedance.awemeopen.biz.carplay.author

import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.author.content.tabs.AuthorContentsCallBack
import com.bytedance.awemeopen.biz.carplay.base.view.scroll.DampScrollableLayout
import com.bytedance.awemeopen.biz.carplay.base.view.scroll.IMotionEventConsumer
import com.bytedance.awemeopen.biz.carplay.base.view.scroll.ScrollableHelper
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToolbar

class AuthorFragmentVerticalScreenPresenter(view: View) {
    private val authorToolbar: AocCompatToolbar = view.findViewById(R.id.author_toolbar)
    val scrollLayout: DampScrollableLayout = view.findViewById(R.id.scroll_layout)
    var contentViewPager: ViewPager = view.findViewById(R.id.author_content_viewpager)

    init {
        scrollLayout
            .setMinY(-view.context.resources.getDimensionPixelSize(R.dimen.dimen_standard_320))
        scrollLayout.registerOnScrollChangeListener(object : DampScrollableLayout.OnScrollListener {
            override fun onScroll(curY: Int, maxY: Int) {
                // Each scroll stops the pager and its parents from intercepting the current
                // gesture, then refreshes the title alpha.
                contentViewPager.requestDisallowInterceptTouchEvent(true)
                updateTitleAlpha(curY, maxY)
            }

            override fun onScrolled(dx: Float, dy: Float) {

            }

            override fun onScrollEnd(): Boolean {
                return false
            }
        })

        scrollLayout.motionEventConsumer = object : IMotionEventConsumer {
            override fun onDispatchTouchEvent(event: MotionEvent): Boolean {
                return false
            }
        }

        // set scroll container
        val scrollableContainer =
            object : ScrollableHelper.ScrollableContainer {
                // Index of the selected page; starts at 0 for the pager's first page and is
                // changed only by onPageSelected.
                var position = 0
                // Resolved on every read from the adapter's fragment at position. If the adapter
                // is not an AuthorContentsCallBack, or that fragment is not itself a
                // ScrollableContainer, the result is null.
                override val scrollableView: View? get() {
                    (contentViewPager.adapter as? AuthorContentsCallBack)
                        ?.getFragment(position)?.let { fragment ->
                            if (fragment is ScrollableHelper.ScrollableContainer) {
                                return fragment.scrollableView
                            }
                        }
                    return null
                }
            }
        scrollLayout.getHelper().setCurrentScrollableContainer(scrollableContainer)
        contentViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // State 1 is ViewPager.SCROLL_STATE_DRAGGING; idle and settling both turn self
            // handling back on.
            override fun onPageScrollStateChanged(state: Int) {
                // while the pager is being dragged, the scroll layout stops handling events itself
                scrollLayout.setDealEventMySelf(state != 1)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                scrollableContainer.position = position
                // The same container object is registered again, now carrying the new position.
                scrollLayout.getHelper().setCurrentScrollableContainer(scrollableContainer)
            }
        })
        // The title starts fully transparent until the first scroll event sets it.
        authorToolbar.setTitleAlpha(0f)
    }

    private fun updateTitleAlpha(curY: Int, maxY: Int) {
        // Ratio of current to maximum scroll, clamped to 0..1; for example curY 160 with maxY 320
        // gives 0.5, a negative curY gives 0, and curY above maxY gives 1.
        val alpha = curY.toFloat() / maxY

        val ratio = when {
            alpha < 0f -> 0f
            alpha > 1 -> 1f
            else -> alpha
        }

        authorToolbar.setTitleAlpha(ratio)
    }

    fun updateTitleText(text: String) {
        authorToolbar.setTitleText(text)
    }

}
