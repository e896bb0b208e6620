/*
 * Keeps a FIFO queue of updates and runs them one per pass. A pass is deferred while the
 * RecyclerView supplied by the lambda is computing layout or dispatching scroll. add enqueues a
 * task and tries a pass at once on the caller's thread. Later passes are posted through AoPool
 * with a 10 ms delay while blocked, or a 1 ms delay while tasks remain. stop halts all further
 * passes and leaves queued tasks unrun.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.base.utils.ReflectUtil
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.task.AoPool

import java.util.LinkedList

/**
 * Runs queued updates one at a time on the UI thread, postponing them while
 * the RecyclerView is computing its layout or scrolling.
 */
class DelayUpdateTaskExecutor(
    findRecyclerView: () -> RecyclerView?
) : Runnable {
    val findRecyclerView: () -> RecyclerView?

    var tasks: LinkedList<Runnable> = LinkedList()

    var isStopped = false

    var delayCount = 0;

    init {
        this.findRecyclerView = findRecyclerView
    }

    /**
     * Reads a private RecyclerView field by reflection. A null view or a failed read counts as not
     * scrolling (counter 0), so the update goes ahead.
     */
    private fun getScrollingState(view: RecyclerView?) : Boolean {
        if (view == null) return false
        val scrollCounter: Int = try {
            ReflectUtil.getFieldOrThrow(view, "mDispatchScrollCounter") as Int
        } catch (e: Throwable) {
            AoLogger.w("awemecarsdk_3.20.0.0-rc.17feed", "can not get mDispatchScrollCounter due to $e")
            0
        }
        if (scrollCounter > 0) {
            AoLogger.w("awemecarsdk_3.20.0.0-rc.17feed", "update content in scrolling , postpone")
        }
        return scrollCounter > 0
    }

    fun add(update: Runnable) {
        tasks.add(update)
        run()
    }

    override fun run() {
        if (tasks.isEmpty() || isStopped) return
        val recyclerView = findRecyclerView()
        // A null RecyclerView never blocks, because the safe call yields null, which is not true.
        if (recyclerView?.isComputingLayout == true || getScrollingState(recyclerView)) {
            delayCount++
            if (delayCount % 20 == 0) {
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "ui delay count=$delayCount")
            }
            AoPool.postUIDelay(this, 10)
            return
        }
        // A successful pass resets the counter, so the next blocked stretch starts counting from
        // 1.
        delayCount = 0
        tasks.pollFirst()?.run()
        if (!tasks.isEmpty()) {
            AoPool.postUIDelay(this, 1)
        }
    }

    fun stop() {
        isStopped = true
    }
}
