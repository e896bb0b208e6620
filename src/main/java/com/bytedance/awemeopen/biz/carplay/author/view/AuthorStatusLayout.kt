/*
 * Gives the base status layout author-specific empty, error and loading views by overriding its
 * three view factories with author layouts. A reload click handler can then be attached to the
 * error view.
 */
package com.bytedance.awemeopen.biz.carplay.author.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.status.AbsStatusLayout

open class AuthorStatusLayout : AbsStatusLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onCreateEmptyView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        // Passing this as the root with attachToRoot false gives the view layout params from this
        // parent without adding it.
        return LayoutInflater.from(context).inflate(R.layout.aoc_view_author_empty, this, false)
    }

    override fun onCreateErrorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aoc_view_author_error, this, false)
    }

    override fun onCreateLoadingView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aoc_view_author_loading, this, false)
    }

    fun setOnErrorClick(clickListener: View.OnClickListener) {
        // If errorView is null, the listener is dropped without notice, so call this only once the
        // error view exists.
        val reloadView = errorView?.findViewById<View>(R.id.reload)
        reloadView?.setOnClickListener(clickListener)
    }
}
