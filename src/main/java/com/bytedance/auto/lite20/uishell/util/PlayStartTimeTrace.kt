/*
 * Measures the time from the start to the end of playback for the first few items shown on a page,
 * separately for audio and other media, and reports each time as a span of one page-load trace.
 * indexTraceStart opens the trace once and records a start time for up to MAX_COUNT distinct
 * indices of the current media type. indexTraceEnd stamps the end time of the most recently
 * started index. finishTrace reports every valid item from both maps, ends the trace and resets
 * the state, so a new cycle can start. An item counts only if it has an index and a cost between 0
 * and MAX_TIME, both exclusive.
 */
package com.bytedance.auto.lite20.uishell.util

import android.os.SystemClock
import com.bytedance.auto.lite.infra.core.monitor.CubeMonitor
import com.bytedance.auto.lite.serviceapi.monitor.CubePageLoadTrace

/**
 * moduleName->  mediaType:  "_play_": indexValue  eg: audio_play_0
 */
internal class PlayStartTimeTrace(val pageName: String) {

    /**
     * MAX_TIME (ms) is both the upper bound for a valid span and the timeout passed to endTrace.
     */
    private companion object {
        const val PAGE_TYPE = 2
        const val LAUNCH_MODE = 2
        const val PLAY = "_play_"
        const val TAG = "play_trace"
        const val MAX_TIME = 15000L
        const val MAX_COUNT = 3
    }

    /**
     * index is the order in which the item was admitted, not the page index, so toString gives
     * names such as audio_play_0.
     */
    private class TraceItem(
        var index: Int = -1,
        var startTime: Long,
        var endTime: Long,
        var mediaType: String
    ) {

        /**
         * This is negative until an end is stamped, because endTime starts at 0.
         */
        fun cost(): Long {
            return endTime - startTime
        }

        override fun toString(): String {
            return mediaType + PLAY + index
        }

    }

    private var currentTraceIndex = -1
    private var currentMediaType: String? = null

    private var started = false

    /**
     * Page indices admitted since the last clear; its size numbers the next item and caps
     * admission at MAX_COUNT.
     */
    private val traceIndexs = mutableListOf<Int>()

    private val audioTraceItems = mutableMapOf<Int, TraceItem>()
    private val videoTraceItems = mutableMapOf<Int, TraceItem>()

    /**
     * Any type other than "audio", including null, selects the video map.
     */
    private val currentTrace: MutableMap<Int, TraceItem>
        get() {
            return if (currentMediaType == "audio") {
                audioTraceItems
            } else {
                videoTraceItems
            }
        }

    private val pageLoadTrace by lazy {
        CubeMonitor.createPageLoadTrace("${pageName}_3.0", PAGE_TYPE)
    }

    private fun recordTrace() {
        reportTrace(audioTraceItems.values)
        reportTrace(videoTraceItems.values)
    }

    // 移除不符合条件的item
    // 正常是(start<end < start+max_time) 这样。那么不符合条件的是 （start>end or start+max_time<)
    private fun removeIncorrectItem() {
        val removeItems = currentTrace.filter {
            !validTraceItem(it.value)
        }
        removeItems.forEach {
            traceIndexs.remove(it.key)
            currentTrace.remove(it.key)
        }
    }

    private fun reportTrace(items: Collection<TraceItem>) {
        items.forEach {
            if (validTraceItem(it)) {
                // Items that never ended, or took 15000 ms or more, are dropped without a span.
                pageLoadTrace?.recordSpan(it.toString(), it.cost())
            }
        }
    }

    private fun start() {
        // Keeps startTrace to one call per cycle until finishTrace clears the flag.
        if (started) {
            return
        }
        started = true
        pageLoadTrace?.startTrace()
    }

    /**
     * 有效（可上报）的trace条件
     * index>-1 && start 合法,end>start && <start+max_time
     */
    private fun validTraceItem(traceItem: TraceItem): Boolean {
        // Start 1000 and end 3500 give cost 2500, which is valid; end 0 gives a negative cost and
        // is rejected.
        return traceItem.index > -1
                && traceItem.cost() > 0
                && traceItem.cost() < MAX_TIME
    }

    fun indexTraceStart(index: Int, type: String) {
        if (index < 0) {
            return
        }
        start()
        // On a type switch the new type's indices are counted from scratch; the other map's items
        // stay for reporting.
        if (currentMediaType != null && currentMediaType != type) {
            traceIndexs.clear()
            currentTraceIndex = -1
        }
        // A repeated start for the same index keeps the first start time.
        if (currentTraceIndex == index) {
            return
        }
        currentTraceIndex = index
        currentMediaType = type
        // Runs after the type is set, so it prunes the new type's map. An index left before its
        // end frees its slot, because its endTime is still 0.
        removeIncorrectItem()

        //检查index是否已经加入,防止倒滑重复统计
        // 检查item个数小于最大数才添加
        if (!traceIndexs.contains(currentTraceIndex) && traceIndexs.size < MAX_COUNT) {
            // Page indices 4 then 7 get item indices 0 and 1.
            currentTrace[currentTraceIndex] = TraceItem(
                index = traceIndexs.size, //记录加入的是第几个index，因为trace会出现缺项
                startTime = SystemClock.elapsedRealtime(),
                endTime = 0,
                mediaType = type
            )
            traceIndexs.add(currentTraceIndex)
        }
    }

    // 更新当前index的endtime
    fun indexTraceEnd(index: Int, type: String) {
        if (index < 0) {
            return
        }
        // Only an end for the index that was started last, was admitted and has the same type is
        // counted.
        if (index == currentTraceIndex && traceIndexs.contains(currentTraceIndex)
            && currentMediaType == type
        ) {
            currentTrace[currentTraceIndex]?.let { item ->
                if (!validTraceItem(item)) {
                    currentTrace[currentTraceIndex]?.endTime = SystemClock.elapsedRealtime()
                }
            }
        }

    }

    /**
     * Items are reported before the maps are cleared; currentMediaType is not reset.
     */
    fun finishTrace() {
        recordTrace()
        pageLoadTrace?.endTrace(LAUNCH_MODE, MAX_TIME)
        traceIndexs.clear()
        audioTraceItems.clear()
        videoTraceItems.clear()
        currentTraceIndex = -1
        started = false
    }
}
