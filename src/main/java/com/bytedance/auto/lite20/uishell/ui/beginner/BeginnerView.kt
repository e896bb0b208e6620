/*
 * Back-to-top button laid over a RecyclerView: it appears once the list is scrolled more than a
 * screen down or has hit its end, and hides shortly after scrolling stops. init must be called to
 * hook the scroll listener, and release unhooks it. Clicking is allowed only while the list is
 * idle; a click hides the button and smooth-scrolls to position 0.
 */
package com.bytedance.auto.lite20.uishell.ui.beginner

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite20.uishell.R

class BeginnerView(context: Context, attr: AttributeSet)
    : AppCompatImageView(context, attr) {

    companion object {
        private const val TAG = "BeginnerView"
        /**
         * Milliseconds to wait before auto-hiding after scrolling goes idle or the view attaches.
         */
        private const val HIDE_DELAY_TIME = 1500L
    }

    private var rv: RecyclerView? = null
    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(v: RecyclerView, dx: Int, dy: Int) {
            val computeVerticalScrollOffset = v.computeVerticalScrollOffset()
            val height = v.height
            // With height 800, an offset of 900 shows the button, and an offset of 100 on a list
            // that cannot scroll further down also shows it; an offset of 0 hides it.
            if (height > 0 && (computeVerticalScrollOffset > height
                            || computeVerticalScrollOffset > 0 && !v.canScrollVertically(
                        1
                    ))
            ) {
                visibility = VISIBLE
            } else {
                hide()
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Clicks are ignored while the list is dragging or settling.
            enableClick = newState == RecyclerView.SCROLL_STATE_IDLE
            if (enableClick) {
                hide(HIDE_DELAY_TIME)
            }
        }
    }
    private var enableClick: Boolean = true
    /**
     * A single Runnable instance lets removeCallbacks cancel whichever hide is pending.
     */
    private val hide: Runnable = Runnable {
        visibility = GONE
    }

    private fun hide(delay: Long = 0) {
        // Cancelling first means only the latest request takes effect; even a zero delay is posted
        // rather than run inline.
        removeCallbacks(hide)
        if (delay <= 0) {
            this.post(hide)
        } else {
            postDelayed(hide, delay)
        }
    }

    fun init(recyclerView: RecyclerView) {
        this.rv = recyclerView
        recyclerView.addOnScrollListener(onScrollListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        hide(HIDE_DELAY_TIME)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hide)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setImageResource(R.drawable.uishell_ic_back_to_top)
        visibility = GONE
        setDebounceOnClickListener {
            if (enableClick) {
                hide()
                // rv is null before init and after release, so the click then only hides the
                // button.
                rv?.smoothScrollToPosition(0)
            }
        }
    }

    fun release() {
        removeCallbacks(hide)
        rv?.removeOnScrollListener(onScrollListener)
        rv = null
    }
}
