/*
 * Adds a load-more footer to the generic status layout. On construction it inflates a pull-up hint
 * layout into itself. Once the base class has added its error and hand-more views, it routes their
 * button taps to listeners stored in fields here. Callers use the ILoadMoreViewCallBack methods to
 * toggle the hint, set those listeners and change the no-more text. Subclasses only swap layout
 * resource ids.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.loadmore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.status.AocStatusLayout

open class LoadMoreStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): AocStatusLayout(context, attrs, defStyleAttr), ILoadMoreViewCallBack {

    private val loadMoreTips: View

    private var reloadClick: OnClickListener? = null
    private var handMoreClick: OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(pullUpLayoutId(), this, true)
        loadMoreTips = findViewById(R.id.tv_load_pull_up)
    }

    override fun getView(): LoadMoreStatusLayout {
        return this
    }

    override fun afterBasicViewsAdded() {
        super.afterBasicViewsAdded()
        // The button lambdas read reloadClick and handMoreClick at click time, so listeners set
        // before or after these views exist still apply; a missing view or id quietly skips the
        // binding.
        errorView?.findViewById<View>(R.id.tv_reload)
            ?.setOnClickListener { view -> reloadClick?.onClick(view) }
        handMoreView?.findViewById<View>(R.id.tv_load_more)?.setOnClickListener { view ->
            handMoreClick?.onClick(view)
        }
    }

    /**
     * Called from init while a subclass is still being built, so an override must return a value
     * that needs none of that subclass's own fields.
     */
    open fun pullUpLayoutId(): Int = R.layout.aoc_view_load_more_pull_up

    override fun showLoadMoreTips(show: Boolean) {
        loadMoreTips.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun defaultHandMoreLayoutId(): Int {
        return R.layout.aoc_view_common_hand_more
    }

    override fun defaultErrorLayoutId(): Int {
        return R.layout.aoc_view_common_load_error
    }

    override fun setReloadClick(click: OnClickListener) {
        reloadClick = click
    }

    override fun setHandMoreClick(click: OnClickListener) {
        handMoreClick = click
    }

    override fun setNoMoreText(redId: Int) {
        noMoreView?.findViewById<TextView>(R.id.tv_no_more)?.text = resources.getString(redId)
    }
}
