/*
 * Status layout that supplies the empty, error and loading views from author-page layouts for the
 * AbsStatusLayout base. Each view is inflated with attachToRoot false, which leaves attaching and
 * switching to the base class. setOnErrorClick connects a listener to the reload button inside the
 * error view.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.status.AbsStatusLayout

open class MultiStatusLayout : AbsStatusLayout {

    /**
     * Both shorter constructors chain to the three-argument one, with null attributes and style 0.
     */
    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    override fun onCreateEmptyView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View? {
        return LayoutInflater.from(context).inflate(R.layout.aoc_view_author_empty, this, false)
    }

    override fun onCreateErrorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aoc_view_author_error, this, false)
    }

    override fun onCreateLoadingView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View? {
        return LayoutInflater.from(context).inflate(R.layout.aoc_view_author_loading, this, false)
    }

    fun setOnErrorClick(clickListener: View.OnClickListener) {
        // The safe calls make this a no-op when errorView is null or lacks a reload view, so call
        // it once the error view exists.
        errorView?.findViewById<View>(R.id.reload)?. setOnClickListener(clickListener)
    }
}
