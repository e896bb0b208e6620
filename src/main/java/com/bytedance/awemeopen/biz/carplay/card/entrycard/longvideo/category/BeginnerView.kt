/*
 * Back-to-top image button that follows a RecyclerView's scrolling: init registers a scroll
 * listener that shows the button once the list is scrolled past one viewport height, or has
 * reached the bottom, and schedules it to hide 1.5 s after scrolling stops. Clicks act only while
 * the list is idle; they hide the button and smooth-scroll to position 0. Every hide goes through
 * one posted Runnable, so each new hide request replaces the pending one. release undoes init and
 * should run before the RecyclerView is dropped.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.category

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener

class BeginnerView(context: Context, attributeSet: AttributeSet?) : AppCompatImageView(context, attributeSet) {

    companion object {
        private const val TAG = "BeginnerView"
        private const val HIDE_DELAY_TIME = 1500L
    }

    private var rv: RecyclerView? = null

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Clicks are ignored mid-scroll; only the idle state turns them back on.
            enableClick = newState == RecyclerView.SCROLL_STATE_IDLE
            if (enableClick) {
                hide(HIDE_DELAY_TIME)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val offset = recyclerView.computeVerticalScrollOffset()
            val height = recyclerView.height
            val canScrollDown = recyclerView.canScrollVertically(1)
            // Example with height 800: offset 500 with more content below hides the button, while
            // offset 500 at the bottom or offset 1200 shows it.
            if (height <= 0 || offset <= height && (offset <= 0 || canScrollDown)) {
                hide()
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    private val hide = Runnable {
        visibility = View.GONE
    }

    private var enableClick = true

    private fun hide(delay: Long = 0) {
        // Cancel any pending hide first so that only one is ever queued.
        removeCallbacks(hide)
        if (delay <= 0) {
            // A zero delay still posts, so the hide runs on a later pass of the message queue
            // rather than inline.
            post(hide)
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

        // Drops a queued hide so it cannot fire on a detached view.
        removeCallbacks(hide)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setImageResource(R.drawable.aoc_ic_back_to_top)
        visibility = View.GONE
        setOnClickListener(NoDoubleClickListener {
            if (enableClick) {
                hide()
                rv?.smoothScrollToPosition(0)
            }
        })
    }

    fun release() {
        removeCallbacks(hide)
        rv?.removeOnScrollListener(onScrollListener)
        rv = null
    }

}
