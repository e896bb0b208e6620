/*
 * Calls onLoadMore once the list nears its end. Forward scroll distance is summed, and only after
 * it passes a threshold does the listener check whether the last visible item has reached the
 * position countLastForPreload items before the last one.
 */
package com.bytedance.awemeopen.biz.carplay.base.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.R

/**
 * 监听scroll事件，当距离底部还有一段距离的时候，触发加载更多的回调。由于每个item高度不同，距离底部的计算采取预估策略。
 * [countLastForPreload]指当浏览到最后几个item时触发回调。
 **/
abstract class PreloadMoreOnScrollListener(private val countLastForPreload: Int) :
    RecyclerView.OnScrollListener() {
    private var mCheckPreloadDistance = 0
    private var mDy = 0
    private var mLastTriggerPreloadPosition = -1

    /**
     * 当距离当前item高度超过[mCheckPreloadDistance]后再判断是否需要触发预加载
     **/
    open fun checkPreloadDistance(recyclerView: RecyclerView): Int {
        return recyclerView.resources.getDimensionPixelSize(R.dimen.dimen_standard_40)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // do not preload when scrolling backwards
        if (dx < 0 || dy < 0) {
            return
        }
        // Zero means not yet read, so the threshold is fetched lazily from the overridable
        // checkPreloadDistance.
        if (mCheckPreloadDistance == 0) {
            mCheckPreloadDistance = checkPreloadDistance(recyclerView)
        }
        mDy += dy
        if (mDy <= mCheckPreloadDistance) {
            // only check preload after scrolling past a certain distance
            return
        }
        // Requires a LinearLayoutManager; any other layout manager makes this cast throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // With 20 items and countLastForPreload 3 this is 16; remembering it stops repeat calls
        // until the item count changes, for example to 30 items, giving 26.
        val triggers = layoutManager.itemCount - 1 - countLastForPreload
        // preload only once the end is reached, and once per trigger position
        if (layoutManager.childCount > 0 && layoutManager.findLastVisibleItemPosition() >= triggers &&
            mLastTriggerPreloadPosition != triggers
        ) {
            mLastTriggerPreloadPosition = triggers
            onLoadMore()
        }
        // Reset after every check, whether or not it fired, so the next check needs another full
        // threshold of scrolling.
        mDy = 0
    }

    abstract fun onLoadMore()
}
