/*
 * Supplies the loading, empty and error views that AbsStatusLayout asks for through its
 * onCreate*View hooks: a full-size AocLoadingLayout, plus the empty and error views inflated from
 * fixed layout resources. After the base class adds these views, afterBasicViewsAdded looks up the
 * content retry button in the error view. setContentRetryListener therefore takes effect only when
 * called after that point, because before it the button reference is still null.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.mycollect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.status.AbsStatusLayout
import com.bytedance.awemeopen.biz.carplay.base.view.status.AocLoadingLayout

class MyCollectStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsStatusLayout(context, attrs, defStyleAttr) {

    private var mNetworkRetryButton: View? = null
    private var mContentErrorRetryButton: View? = null

    override fun onCreateLoadingView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        return AocLoadingLayout(context).apply {
            // MATCH_PARENT both ways, so the loading view fills the status layout.
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateEmptyView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        // Inflated with a null parent, so the root's layout_* attributes from XML are not applied
        // at this point.
        return LayoutInflater.from(context).inflate(emptyLayoutResId(), null)
    }

    override fun onCreateErrorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        return LayoutInflater.from(context).inflate(errorLayoutResId(), null)
    }

    override fun afterBasicViewsAdded() {
        // Stays null if errorView is null or has no view with this id.
        mContentErrorRetryButton = errorView?.findViewById(R.id.content_error_rerty)
    }

    fun setContentRetryListener(l: OnClickListener) {
        mContentErrorRetryButton?.setOnClickListener(l)
    }

    fun setNetworkRetryListener(l: OnClickListener) {
        mNetworkRetryButton?.setOnClickListener(l)
    }

    /**
     * Also read by onCreateErrorView, so changing it changes which layout is searched for the
     * retry button.
     */
    fun errorLayoutResId(): Int {
        return R.layout.aoc_view_feed_content_error
    }

    fun emptyLayoutResId(): Int {
        return R.layout.aoc_view_author_empty
    }
}
