/*
 * Keeps three maps from sourceId to the elapsedRealtime of a pending buffering, pause or seek
 * start. The matching end call removes its entry and sends the elapsed time, and play start, stop
 * and failure wipe all three maps for that source. Every report goes through send, which reads the
 * executor from config when called and the event reporter when the task runs, so init should come
 * before any report for both to apply. Without an executor the payload is built and sent on the
 * caller's thread.
 */
package com.ss.android.ugc.aweme.simreporter.api

import android.os.SystemClock
import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.ss.android.ugc.aweme.simreporter.VideoBlockInfo
import com.ss.android.ugc.aweme.simreporter.VideoFirstFrameInfo
import com.ss.android.ugc.aweme.simreporter.VideoPlayFailInfo
import com.ss.android.ugc.aweme.simreporter.VideoPlayFinishInfo
import com.ss.android.ugc.aweme.simreporter.VideoPlayStartInfo
import com.ss.android.ugc.aweme.simreporter.VideoPlayStopInfo
import com.ss.android.ugc.aweme.simreporter.VideoPlayTimeInfo
import com.ss.android.ugc.aweme.simreporter.injector.DebugConfig
import com.ss.android.ugc.playerkit.simapicommon.SimContext
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns the player's report payloads into events. Every payload is a Callable: it is called on the
 * report executor (so building it never blocks the player thread), flattened to JSON (its fields,
 * then its custom keys) and sent through the configured event reporter. Buffering, pause and seek
 * are timed per source so their end events carry the duration.
 */
class SimReporterService private constructor() {

    /**
     * Written by init from any thread and read by report tasks on the executor. While it is null,
     * the SimContext reporter is used and there is no executor.
     */
    @Volatile
    private var config: ISimReporterConfig? = null

    /**
     * Start and end calls may come from different threads. Timestamps are taken on the caller's
     * thread, so executor delay never adds to a duration.
     */
    private val bufferingStart = ConcurrentHashMap<String, Long>()
    private val pauseStart = ConcurrentHashMap<String, Long>()
    private val seekStart = ConcurrentHashMap<String, Long>()

    fun reportVideoPlayStart(sourceId: String?, startInfo: Callable<VideoPlayStartInfo>?) {
        // Clears any start left from an earlier play of the same source, so an end call cannot
        // produce a duration that spans two plays.
        clearTimers(sourceId)
        send(EVENT_PLAY_START, sourceId, startInfo, null)
    }

    fun reportRenderFirstFrame(
        sourceId: String?,
        firstFrameInfo: Callable<VideoFirstFrameInfo>?,
        pcMap: HashMap<String, Any>?,
        respInfo: Callable<HashMap<String, Any>>?,
        canReportResp: Boolean
    ) {
        send(EVENT_FIRST_FRAME, sourceId, firstFrameInfo, null)
        // The response event is queued after the first-frame event on the same executor and is
        // tagged with from_event.
        if (canReportResp) {
            sendResponse(sourceId, EVENT_FIRST_FRAME, respInfo)
        }
    }

    fun reportVideoBuffering(
        sourceId: String?,
        netBlock: Boolean,
        isBufferStart: Boolean,
        blockInfo: Callable<VideoBlockInfo>?
    ) {
        val key = sourceId ?: return
        if (isBufferStart) {
            // A second start before an end overwrites the first, so the duration counts from the
            // latest start.
            bufferingStart[key] = SystemClock.elapsedRealtime()
            return
        }
        // An end without a start (e.g. the start came before a new request) is not reported.
        val start = bufferingStart.remove(key) ?: return
        // Example: a start at 10000 ms and an end at 10450 ms with netBlock true give
        // block_duration 450 and is_net_block 1. These extra keys are written after the payload's
        // keys, so they replace any payload field of the same name.
        val extra = hashMapOf<String, Any>(
            "block_duration" to SystemClock.elapsedRealtime() - start,
            "is_net_block" to if (netBlock) 1 else 0
        )
        send(EVENT_BLOCK, sourceId, blockInfo, extra)
    }

    fun reportVideoPause(sourceId: String?, pauseInfo: Callable<VideoBlockInfo>?, pcMap: HashMap<String, Any>?) {
        // The pause is timed even when no payload is given, which is what the two-argument
        // overload relies on.
        sourceId?.let { pauseStart[it] = SystemClock.elapsedRealtime() }
        if (pauseInfo != null) {
            send(EVENT_PAUSE, sourceId, pauseInfo, null)
        }
    }

    fun reportVideoPause(sourceId: String?, pcMap: HashMap<String, Any>?) {
        reportVideoPause(sourceId, null, pcMap)
    }

    fun reportVideoOnResume(sourceId: String?, pcMap: HashMap<String, Any>?) {
        val key = sourceId ?: return
        val start = pauseStart.remove(key) ?: return
        // pcMap entries are added after pause_duration, so a pcMap key of that name replaces it.
        val extra = hashMapOf<String, Any>("pause_duration" to SystemClock.elapsedRealtime() - start)
        pcMap?.let { extra.putAll(it) }
        // With no payload, the event holds only group_id, pause_duration and the pcMap entries.
        send(EVENT_RESUME, sourceId, null, extra)
    }

    /** Playing again after a pause or a buffering that never reported its end. */
    fun reportVideoPlaying(sourceId: String?) {
        val key = sourceId ?: return
        // The starts are dropped without sending, so a later resume or buffering end finds nothing
        // and reports nothing; a pending seek start is kept.
        pauseStart.remove(key)
        bufferingStart.remove(key)
    }

    fun reportSeekStart(sourceId: String?, position: Int) {
        val key = sourceId ?: return
        // A repeated seek start overwrites the earlier time.
        seekStart[key] = SystemClock.elapsedRealtime()
    }

    fun reportSeekEnd(sourceId: String?) {
        val key = sourceId ?: return
        val start = seekStart.remove(key) ?: return
        // Example: a seek started at 5000 ms and ended at 5300 ms is sent with seek_duration 300.
        send(EVENT_SEEK, sourceId, null, hashMapOf<String, Any>("seek_duration" to SystemClock.elapsedRealtime() - start))
    }

    fun reportVideoPlayTime(sourceId: String?, timeInfo: Callable<VideoPlayTimeInfo>?, pcMap: HashMap<String, Any>?) {
        send(EVENT_PLAY_TIME, sourceId, timeInfo, null)
    }

    fun reportVideoPlayFirstFinish(sourceId: String?, finishInfo: Callable<VideoPlayFinishInfo>?, pcMap: HashMap<String, Any>?) {
        send(EVENT_PLAY_FINISH, sourceId, finishInfo, null)
    }

    fun reportVideoStop(
        sourceId: String?,
        stopInfo: Callable<VideoPlayStopInfo>?,
        pcMap: HashMap<String, Any>?,
        respInfo: Callable<HashMap<String, Any>>?,
        canReportResp: Boolean
    ) {
        // Timers are cleared before the stop event, so a pause or buffering still open at stop is
        // never reported.
        clearTimers(sourceId)
        send(EVENT_PLAY_STOP, sourceId, stopInfo, null)
        if (canReportResp) {
            sendResponse(sourceId, EVENT_PLAY_STOP, respInfo)
        }
    }

    fun reportPlayFailed(
        sourceId: String?,
        failInfo: Callable<VideoPlayFailInfo>?,
        pcMap: HashMap<String, Any>?,
        respInfo: Callable<HashMap<String, Any>>?,
        canReportResp: Boolean
    ) {
        clearTimers(sourceId)
        send(EVENT_PLAY_FAILED, sourceId, failInfo, null)
        if (canReportResp) {
            sendResponse(sourceId, EVENT_PLAY_FAILED, respInfo)
        }
    }

    private fun clearTimers(sourceId: String?) {
        val key = sourceId ?: return
        bufferingStart.remove(key)
        pauseStart.remove(key)
        seekStart.remove(key)
    }

    private fun sendResponse(sourceId: String?, from: String, respInfo: Callable<HashMap<String, Any>>?) {
        val extra = hashMapOf<String, Any>("from_event" to from)
        // A null respInfo still sends the event, carrying only group_id and from_event.
        send(EVENT_PLAY_RESPONSE, sourceId, respInfo, extra)
    }

    private fun send(event: String, sourceId: String?, payload: Callable<*>?, extra: Map<String, Any>?) {
        val task = Runnable {
            try {
                // The payload is called inside the try, so an exception thrown while building it
                // is logged like a send failure.
                val params = toJson(payload?.call())
                // A group_id from the payload's fields or its custom keys wins. The sourceId only
                // fills a missing one, and nothing is added when both are absent.
                if (!params.has("group_id") && sourceId != null) {
                    params.put("group_id", sourceId)
                }
                // Extra keys go last and overwrite payload keys of the same name.
                extra?.forEach { (key, value) -> params.put(key, value) }
                // The reporter is looked up when the task runs, not when send is called.
                val reporter = config?.getEvent() ?: SimContext.event()
                if (reporter == null) {
                    LogLancet.printLog(Level.D, TAG, "no event reporter, dropped $event")
                    return@Runnable
                }
                reporter.onEvent(event, params)
            } catch (e: Exception) {
                LogLancet.printLog(Level.E, TAG, "report $event failed: $e")
                // With the debug switch on, the failure is rethrown. On the executor it ends that
                // task; with no executor it reaches the caller of the report method.
                if (DebugConfig.isOpen()) {
                    throw RuntimeException(e)
                }
            }
        }
        val executor = config?.getExecutor()
        // With no executor the whole task, payload call included, runs on the calling thread
        // before send returns.
        if (executor != null) executor.execute(task) else task.run()
    }

    companion object {
        private const val TAG = "SimReporterService"

        const val EVENT_PLAY_START = "video_play_start"
        const val EVENT_FIRST_FRAME = "video_first_frame"
        const val EVENT_BLOCK = "video_block"
        const val EVENT_PAUSE = "video_pause"
        const val EVENT_RESUME = "video_resume"
        const val EVENT_SEEK = "video_seek"
        const val EVENT_PLAY_TIME = "video_play_time"
        const val EVENT_PLAY_FINISH = "video_play_finish"
        const val EVENT_PLAY_STOP = "video_play_stop"
        const val EVENT_PLAY_FAILED = "video_play_failed"
        const val EVENT_PLAY_RESPONSE = "video_play_response"

        /**
         * The single instance handed out by getService; the constructor is private.
         */
        private val SERVICE = SimReporterService()

        @JvmStatic
        fun getService(): SimReporterService = SERVICE

        @JvmStatic
        fun init(config: ISimReporterConfig?) {
            // Replaces any earlier config. Passing null returns to the SimContext reporter and to
            // sending on the caller's thread.
            SERVICE.config = config
        }

        /**
         * The payload's fields in snake case, then its custom keys on top (they win on a clash).
         * A Map payload (a response) is taken as it is. Values JSON cannot hold (NaN, infinity)
         * are left out.
         */
        internal fun toJson(payload: Any?): JSONObject {
            val out = JSONObject()
            when (payload) {
                null -> return out
                is Map<*, *> -> {
                    putAll(out, payload)
                    return out
                }
            }
            var custom: Map<*, *>? = null
            for (field in fieldsOf(payload.javaClass)) {
                // Null fields are skipped, so a null String is absent from the event while a
                // primitive at -1 is sent.
                val value = field.get(payload) ?: continue
                if (field.name == "customMap") {
                    custom = value as? Map<*, *>
                    continue
                }
                put(out, snakeCase(field.name), wrap(value, 0))
            }
            custom?.let { putAll(out, it) }
            return out
        }

        private fun putAll(out: JSONObject, map: Map<*, *>) {
            // Null keys and null values are skipped, and every other key is turned into a string
            // with toString.
            map.forEach { (key, value) -> if (key != null && value != null) put(out, key.toString(), wrap(value, 0)) }
        }

        private fun put(out: JSONObject, key: String, value: Any?) {
            try {
                out.put(key, value)
            } catch (e: Exception) {
                // Not representable in JSON (NaN, infinity): left out.
            }
        }

        /**
         * Only fields declared on the class itself are read, not inherited ones. Static fields,
         * such as a companion instance, and synthetic fields are left out.
         */
        private fun fieldsOf(type: Class<*>): List<java.lang.reflect.Field> =
            type.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) && !it.isSynthetic }
                .onEach { it.isAccessible = true }

        /** JSON form of a field value; other objects become a JSON object of their fields. */
        private fun wrap(value: Any?, depth: Int): Any? = when (value) {
            // Depth counts nesting from the payload's fields. An object reached at depth 4 or more
            // is sent as its toString text, which also keeps a cyclic reference from recursing
            // without end.
            null -> null
            is String, is Number, is Boolean, is JSONObject, is JSONArray -> value
            is Enum<*> -> value.name
            is Collection<*> -> JSONArray().also { array -> value.forEach { array.put(wrap(it, depth + 1)) } }
            is Map<*, *> -> JSONObject().also { obj -> value.forEach { (k, v) -> if (k != null) put(obj, k.toString(), wrap(v, depth + 1)) } }
            else -> if (depth > 3) value.toString() else JSONObject().also { obj ->
                for (field in fieldsOf(value.javaClass)) {
                    put(obj, snakeCase(field.name), wrap(field.get(value), depth + 1))
                }
            }
        }

        /**
         * Inserts an underscore between a lowercase letter or digit and the next capital, then
         * lowercases the result: codecNameStr gives codec_name_str, and access2 stays access2.
         */
        private fun snakeCase(name: String): String =
            name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
    }
}
