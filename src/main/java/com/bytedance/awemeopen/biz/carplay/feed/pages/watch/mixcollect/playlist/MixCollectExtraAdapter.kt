/*
 * Drives one status row for a RecyclerView: subclasses render state[0], and reset and the show
 * methods rewrite its code (0, 1, 3 or 4) and rebind row 0. Each change runs through DelayTask,
 * which waits out layout passes and drops the change when no RecyclerView is attached.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.infra.base.task.AoPool

abstract class MixCollectExtraAdapter<VH : RecyclerView.ViewHolder>(
    val data: Any? = null
) : RecyclerView.Adapter<VH>() {

    /**
     * Set and cleared by the attach and detach callbacks; while it is null, every state change is
     * skipped and state keeps its old value.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Holds exactly one entry, so index 0 is always valid; that entry is mutated in place rather
     * than replaced.
     */
    var state = listOf(StateWithData(0, data))

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    data class StateWithData(var state: Int, val data: Any?)

    /**
     * Runs [r] once the RecyclerView is not computing a layout, retrying on the UI thread otherwise.
     */
    class DelayTask(val recyclerView: RecyclerView?, val r: Runnable) : Runnable {
        override fun run() {
            recyclerView ?: return
            if (recyclerView.isComputingLayout) {
                // RecyclerView rejects notifyItemChanged in the middle of a layout pass, so this
                // task reposts itself every 20 ms until the layout ends.
                AoPool.postUIDelay(this, 20)
            } else {
                r.run()
            }
        }
    }

    fun reset() {
        DelayTask(
            recyclerView
        ) {
            state[0].state = 0
            notifyItemChanged(0)
        }.run()
    }

    fun showLoading() {
        DelayTask(
            recyclerView
        ) {
            state[0].state = 1
            notifyItemChanged(0)
        }.run()
    }

    fun showNoMore() {
        DelayTask(
            recyclerView
        ) {
            state[0].state = 3
            notifyItemChanged(0)
        }.run()
    }

    fun showError() {
        DelayTask(
            recyclerView
        ) {
            state[0].state = 4
            notifyItemChanged(0)
        }.run()
    }

}
