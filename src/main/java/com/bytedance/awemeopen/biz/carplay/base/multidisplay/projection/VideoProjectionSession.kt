/*
 * One projection run bound to a source, with an id from a process-wide counter. Exit is one-shot:
 * it tells the source, posts the id on onExitEvent, and clears VideoProjectionManager.session when
 * that still points to this session.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection

import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent
import com.bytedance.awemeopen.infra.base.log.AoLogger

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class VideoProjectionSession(
    var source: VideoProjectionSource,
) {

    private val isExited = AtomicBoolean(false)
    val id: Int = generateId()
    var onExitEvent = MutableLiveEvent<Int>()

    companion object {
        // Shared by all sessions; incrementAndGet gives the first session id 1.
        private val ID = AtomicInteger(0)
        private fun generateId(): Int = ID.incrementAndGet()
    }

    fun bindUI() {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "bindVideoView id=$id isExited=${isExited.get()}")
        // After exit the source's UI is never bound.
        if (isExited.get()) return
        source.onBindVideoProjectionUI()
    }

    fun exit() {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "exit video projection id=$id isExited=${isExited.get()}")
        // getAndSet lets only the first call, from any thread, run the exit steps.
        if (isExited.getAndSet(true)) return
        source.onExitVideoProjection()
        onExitEvent.value = id

        // session 置空
        if (VideoProjectionManager.session == this) {
            VideoProjectionManager.session = null
        }
    }

    fun isVideoProjecting() = !isExited.get()
}
