/*
 * Status overlay for the article tab. It supplies the loading, error and empty views that
 * AbsStatusLayout asks for, each inflated from its own layout resource. It also exposes a hook
 * that wires the error view's reload button.
 */
package com.bytedance.awemeopen.biz.carplay.author.content.article

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.status.AbsStatusLayout

class AuthorArticleStatusLayout : AbsStatusLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onCreateLoadingView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): View {
        // Inflated against this layout for its layout params. It is not attached here, because
        // attachToRoot is false.
        return LayoutInflater.from(context)
            .inflate(R.layout.aoc_view_default_loading, this, false)
    }

    override fun onCreateErrorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aoc_view_author_error, this, false)
    }

    override fun onCreateEmptyView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
        // The empty view reuses the content_error_desc text field and sets it to the
        // author-content empty reason string.
        return LayoutInflater.from(context).inflate(R.layout.aoc_view_author_content_empty, this, false ).apply {
            findViewById<TextView>(R.id.content_error_desc).run {
                setText(R.string.aoc_author_content_empty_reason)
            }
        }
    }

    /**
     * The click listener is set only if errorView and its reload button both exist. Otherwise the
     * call does nothing.
     */
    fun setOnErrorClick(clickListener: View.OnClickListener) {
        errorView
            ?.findViewById<View?>(R.id.reload)
            ?.setOnClickListener(clickListener)
    }

}
