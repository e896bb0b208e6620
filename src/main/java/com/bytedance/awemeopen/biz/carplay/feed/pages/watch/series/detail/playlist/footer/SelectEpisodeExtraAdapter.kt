/*
 * Keeps a single footer state cell and updates it on request. Each show or reset method writes a
 * code into element 0 and notifies position 0. The write runs inside a DelayTask, which only runs
 * while a RecyclerView is attached and waits until layout is finished.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playlist.footer

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.infra.base.task.AoPool

abstract class SelectEpisodeExtraAdapter<VH : RecyclerView.ViewHolder> constructor(val data: Any? = null) : RecyclerView.Adapter<VH>() {
    /**
     * Starts at 3, the code showNoMore also writes. Every setter changes element 0 in place, so
     * subclasses that size from this list see one item unless the list itself is replaced.
     */
    var state = listOf(StateWithData(3, data))

    /**
     * Set on attach and cleared on detach. DelayTask reads it, so show or reset calls made while
     * detached do nothing.
     */
    private var recyclerView: RecyclerView? = null
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    fun showLoading() {
        DelayTask(recyclerView) {
            state[0].state = 1
            notifyItemChanged(0)
        }.run()
    }

    fun showNoMore() {
        DelayTask(recyclerView) {
            state[0].state = 3
            notifyItemChanged(0)
        }.run()
    }

    fun showError() {
        DelayTask(recyclerView) {
            state[0].state = 4
            notifyItemChanged(0)
        }.run()
    }

    fun reset() {
        DelayTask(recyclerView) {
            state[0].state = 0
            notifyItemChanged(0)
        }.run()
    }

    data class StateWithData(var state: Int, val data: Any?)

    // Retries on the UI thread while the RecyclerView is computing its layout
    class DelayTask constructor(val recyclerView: RecyclerView?, val r: Runnable) : Runnable {
        override fun run() {
            // With no attached RecyclerView, the task is dropped and neither the state nor the
            // adapter is touched.
            recyclerView ?: return
            if (recyclerView.isComputingLayout) {
                // Notifying a RecyclerView during layout computation throws, so the task reposts
                // itself and checks again until the pass is over.
                AoPool.postUIDelay(this, 20)
            } else {
                r.run()
            }
        }
    }
}
