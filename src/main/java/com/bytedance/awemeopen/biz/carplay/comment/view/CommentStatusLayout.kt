/*
 * A status layout whose error view is inflated from aoc_view_common_error. Clicks on that view's
 * reload control are passed on to the listener given through setReloadClick.
 */
package com.bytedance.awemeopen.biz.carplay.comment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.status.AocStatusLayout

open class CommentStatusLayout : AocStatusLayout {

    /**
     * Stays null until setReloadClick is called; reload clicks before that do nothing.
     */
    private var reloadClick: View.OnClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onCreateErrorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.aoc_view_common_error, this, false
        )
        view.findViewById<View>(R.id.tv_reload).setOnClickListener {
            reloadClick?.onClick(it)
        }
        return view
    }

    fun setReloadClick(click: View.OnClickListener) {
        reloadClick = click
    }
}
