/*
 * Supplies the empty, error and loading views for AbsStatusLayout from author-page layouts. Each
 * view is inflated with this layout as parent but not attached, so the caller decides where it
 * goes. setOnErrorClick attaches a listener to the reload button inside the error view.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.series.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.status.AbsStatusLayout

open class LightStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsStatusLayout(context, attrs, defStyleAttr) {
    override fun onCreateEmptyView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): View? {
        // Passing this with attachToRoot false lets the root's layout params resolve against this
        // layout without adding the view to it.
        return LayoutInflater.from(context).inflate(R.layout.aoc_view_author_empty, this, false)
    }

    override fun onCreateErrorView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): View {
        return LayoutInflater.from(context).inflate(R.layout.aoc_view_author_error, this, false)
    }

    override fun onCreateLoadingView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.aoc_view_author_loading, this, false)
    }

    fun setOnErrorClick(clickListener: OnClickListener){
        // Both calls are null-safe, so nothing happens when errorView is null or its layout has no
        // reload id.
        errorView?.findViewById<View>(R.id.reload)?.setOnClickListener(clickListener)
    }
}
