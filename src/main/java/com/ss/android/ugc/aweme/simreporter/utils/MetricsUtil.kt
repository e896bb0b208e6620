package com.ss.android.ugc.aweme.simreporter.utils

import com.ss.android.ugc.aweme.player.sdk.api.IPlayer
import org.json.JSONObject

/**
 * Puts the engine's stage durations of a play into the stop report's form.
 */
object MetricsUtil {
    /** The durations (ms) by name, or null when the engine gave none. */
    fun transformMetrics(metricsInfo: IPlayer.MetricsInfo?): JSONObject? {
        metricsInfo ?: return null
        return JSONObject().apply {
            put("read_head_dur", metricsInfo.readHeadDur)
            put("read_first_packet_dur", metricsInfo.readFirstPacketDur)
            put("first_packet_decode_dur", metricsInfo.firstPacketDecodeDur)
            put("first_render_dur", metricsInfo.firstRenderDur)
            put("first_render_dur_v2", metricsInfo.firstRenderDurV2)
            put("buffering_dur", metricsInfo.bufferringDur)
            put("release_last_dur", metricsInfo.releaseLastDur)
            put("stop_last_dur", metricsInfo.stopLastDur)
        }
    }
}
