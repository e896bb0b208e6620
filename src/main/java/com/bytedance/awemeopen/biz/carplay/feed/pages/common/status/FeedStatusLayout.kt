/*
 * Feed status layout that uses one content-error layout for both the error and empty states, and
 * remaps state 2 to state 4 before the base layout sees it. After the base class adds its basic
 * views, the content retry button is looked up in the error view and given pressed-alpha feedback.
 * The listener setters only work once their buttons have been found.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.status

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setPressedWithAlpha30
import com.bytedance.awemeopen.biz.carplay.base.view.status.AocStatusLayout

open class FeedStatusLayout : AocStatusLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    protected var mNetworkRetryButton: View? = null
    protected var mContentErrorRetryButton: View? = null

    /**
     * Example: setState(2) reaches super as setState(4), and every other value passes through
     * unchanged.
     */
    override fun setState(state: Int) {
        var stateValue = state
        if (stateValue == 2) {
            stateValue = 4
        }
        super.setState(stateValue)
    }

    override fun afterBasicViewsAdded() {
        // If errorView is null, the button stays null and setContentRetryListener does nothing.
        mContentErrorRetryButton = errorView?.findViewById(R.id.content_error_rerty)
        mContentErrorRetryButton?.let { setPressedWithAlpha30(it) }
    }

    override fun defaultErrorLayoutId(): Int {
        return R.layout.aoc_view_feed_content_error
    }

    override fun defaultEmptyLayoutId(): Int {
        return R.layout.aoc_view_feed_content_error
    }

    /**
     * Uses the same state 4 that setState maps 2 onto.
     */
    fun networkError() {
        setState(4)
    }

    fun setNetworkRetryListener(l: View.OnClickListener) {
        mNetworkRetryButton?.setOnClickListener(l)
    }

    /**
     * Call this after afterBasicViewsAdded, or the listener is silently dropped.
     */
    fun setContentRetryListener(l: View.OnClickListener) {
        mContentErrorRetryButton?.setOnClickListener(l)
    }
}
