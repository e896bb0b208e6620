/*
 * Gives one API for scrolling and for reading visible item positions across LinearLayoutManager
 * and StaggeredGridLayoutManager. The staggered manager reports one position per span, so those
 * arrays are reduced to a single minimum or maximum. Any other manager, or a null one, yields
 * RecyclerView.NO_POSITION, and a scroll request on it does nothing. The ranges and the count are
 * built from the four first/last getters.
 */
package com.bytedance.awemeopen.biz.carplay.base.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * @Description: LayoutManager扩展函数
 */
fun RecyclerView.LayoutManager?.scrollToPositionWithOffset(position: Int, offset: Int) {
    when (this) {
        is LinearLayoutManager -> scrollToPositionWithOffset(position, offset)
        is StaggeredGridLayoutManager -> scrollToPositionWithOffset(position, offset)
    }
}

val RecyclerView.LayoutManager?.firstVisiblePosition
    get() = when (this) {
        is LinearLayoutManager -> findFirstVisibleItemPosition()
        is StaggeredGridLayoutManager -> {
            val info = findFirstVisibleItemPositions(null)
            // For staggered grids the first visible position is the smallest of the spans' first
            // positions, so spans reporting [4, 3] give 3. A span reporting NO_POSITION (-1) would
            // make the result -1.
            var min = Int.MAX_VALUE
            for (position in info) {
                if (position < min) {
                    min = position
                }
            }
            min
        }
        else -> RecyclerView.NO_POSITION
    }

val RecyclerView.LayoutManager?.lastVisiblePosition
    get() = when (this) {
        is LinearLayoutManager -> findLastVisibleItemPosition()
        is StaggeredGridLayoutManager -> {
            val info = findLastVisibleItemPositions(null)
            // Starting at NO_POSITION keeps the result at -1 when no span reports an item. Spans
            // reporting [7, 8] give 8.
            var max = RecyclerView.NO_POSITION
            for (position in info) {
                if (position > max) {
                    max = position
                }
            }
            max
        }
        else -> RecyclerView.NO_POSITION
    }

val RecyclerView.LayoutManager?.firstCompletelyVisiblePosition
    get() = when (this) {
        is LinearLayoutManager -> findFirstCompletelyVisibleItemPosition()
        is StaggeredGridLayoutManager -> {
            val info = findFirstCompletelyVisibleItemPositions(null)
            // Uses the same minimum-over-spans rule as firstVisiblePosition, but only counts items
            // that are fully inside the viewport.
            var min = Int.MAX_VALUE
            for (position in info) {
                if (position < min) {
                    min = position
                }
            }
            min
        }
        else -> RecyclerView.NO_POSITION
    }

val RecyclerView.LayoutManager?.lastCompletelyVisiblePosition
    get() = when (this) {
        is LinearLayoutManager -> findLastCompletelyVisibleItemPosition()
        is StaggeredGridLayoutManager -> {
            val info = findLastCompletelyVisibleItemPositions(null)
            var max = RecyclerView.NO_POSITION
            for (position in info) {
                if (position > max) {
                    max = position
                }
            }
            max
        }
        else -> RecyclerView.NO_POSITION
    }

/**
 * The range is inclusive, so first 2 and last 5 cover the four positions 2, 3, 4 and 5.
 */
val RecyclerView.LayoutManager?.visibleRange
    get() = firstVisiblePosition..lastVisiblePosition

val RecyclerView.LayoutManager?.completelyVisibleRange
    get() = firstCompletelyVisiblePosition..lastCompletelyVisiblePosition

/**
 * Both ends are inclusive, so a first of 3 and a last of 7 give 7 - 3 + 1 = 5 items.
 */
fun RecyclerView.LayoutManager?.visibleItemCount() = lastVisiblePosition - firstVisiblePosition + 1
