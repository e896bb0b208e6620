/*
 * State is three fields: startTime, where 0 means no trace is open, the start of each open span,
 * and finished span durations. endTrace zeroes startTime before reporting, so a second endTrace
 * sends nothing; finished spans are kept until the next startTrace or cancelTrace clears them.
 */
package com.bytedance.auto.lite.infra.impls.monitor

import android.os.SystemClock
import com.bytedance.apm.ApmAgent
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.serviceapi.monitor.CubePageLoadTrace
import com.bytedance.auto.lite.serviceapi.monitor.CubePageType
import org.json.JSONObject

/**
 * Measures one page load: from startTrace to endTrace, with named spans in between. endTrace
 * reports the total and the spans as a "page_load_trace" event; cancelTrace drops the trace.
 * Calls before startTrace or after the trace ended do nothing.
 */
internal class CubePageLoadTraceImpl(
    private val pageName: String,
    @CubePageType private val pageType: Int
) : CubePageLoadTrace {

    private var startTime = 0L
    private val spanStarts = HashMap<String, Long>()
    /**
     * Insertion order: the metric and the log list spans in the order first recorded; recording a
     * name again keeps its place and replaces the value.
     */
    private val spans = LinkedHashMap<String, Long>()

    override fun startTrace() {
        startTime = SystemClock.uptimeMillis()
        spanStarts.clear()
        spans.clear()
    }

    override fun startSpan(spanName: String) {
        if (startTime == 0L) return
        spanStarts[spanName] = SystemClock.uptimeMillis()
    }

    /**
     * Checks only spanStarts, not startTime; e.g. startSpan("net") at 100 ms and endSpan("net") at
     * 350 ms records 250, while an unknown or already ended name returns without recording.
     */
    override fun endSpan(spanName: String) {
        val spanStart = spanStarts.remove(spanName) ?: return
        spans[spanName] = SystemClock.uptimeMillis() - spanStart
    }

    override fun recordSpan(spanName: String, duration: Long) {
        if (startTime == 0L) return
        spans[spanName] = duration
    }

    override fun endTrace(results: Int, size: Long) {
        if (startTime == 0L) return
        val duration = SystemClock.uptimeMillis() - startTime
        startTime = 0L
        val category = JSONObject()
            .put("page_name", pageName)
            .put("page_type", pageType)
            .put("result", results)
        val metric = JSONObject()
            .put("duration", duration)
            .put("size", size)
        // Spans share the metric object with duration and size, so a span named size replaces the
        // size value.
        spans.forEach { (name, spanDuration) -> metric.put(name, spanDuration) }
        CubeLogger.d(TAG, "endTrace $pageName: $duration ms, spans: $spans")
        ApmAgent.monitorEvent(SERVICE_NAME, category, metric, null)
    }

    override fun cancelTrace() {
        startTime = 0L
        spanStarts.clear()
        spans.clear()
    }

    companion object {
        private const val TAG = "CubePageLoadTrace"
        private const val SERVICE_NAME = "page_load_trace"
    }
}
