/*
 * Reuses the load-more status layout with its own layouts for every state and for the pull-up
 * hint, leaving all behaviour to the parent class.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.loadmore

import android.content.Context
import android.util.AttributeSet

import com.bytedance.awemeopen.biz.carplay.R

open class SWCLoadMoreStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LoadMoreStatusLayout(context, attrs, defStyleAttr) {

    override fun defaultEmptyLayoutId(): Int {
        return R.layout.aoc_view_swc_empty
    }

    override fun defaultErrorLayoutId(): Int {
        return R.layout.aoc_view_swc_load_error
    }

    override fun defaultHandMoreLayoutId(): Int {
        return R.layout.aoc_view_swc_hand_more
    }

    override fun defaultLoadingLayoutId(): Int {
        return R.layout.aoc_view_swc_loading
    }

    override fun defaultNoMoreLayoutId(): Int {
        return R.layout.aoc_view_swc_no_more
    }

    /**
     * Read during the parent's init; like the other layouts here, it must keep the view ids the
     * parent looks up, such as tv_load_pull_up.
     */
    override fun pullUpLayoutId(): Int {
        return R.layout.aoc_view_swc_load_more_pull_up
    }

}
