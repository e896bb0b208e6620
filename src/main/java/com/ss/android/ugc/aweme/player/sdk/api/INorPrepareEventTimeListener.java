/*
 * Callback contract through which the player reports prepare and render-start times, split
 * first-frame timings and audio/video out-of-sync data. The same contract lets the player look up
 * timing or sync data gathered earlier, by key. The nested key sets name the first-frame stages
 * and the out-of-sync fields.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public interface INorPrepareEventTimeListener {
    void onPreparedTime(long time);

    HashMap<String, Object> getVideoAudioNotSyncInfo(String key);

    /**
     * info is a raw Map, so its key and value types are unchecked here, unlike the HashMap<String,
     * Object> that the getter returns.
     */
    void onVideoAudioNotSyncCallback(String key, Map info);

    /**
     * Keys are listed in the order of the first-frame path, from connection through render.
     */
    interface FirstFrameKey {
        String TCP_CON = "tran_connect";

        String HTTP_RES = "http_response";

        String FORMAT_OPEN = "format_open_input";

        String PREPARED = "prepared";

        String RECEIVE_FIRST_VIDEO_FRAME = "receive_first_video_frame";

        String DECODE_FIRST_VIDEO_FRAME = "decode_first_video_frame";

        String RENDER_FIRST_VIDEO_FRAME = "render_first_video_frame";
    }

    interface OutSyncInfoKey {
        String OUT_SYNC_MAX_DECODE_TIME = "out_sync_max_decode_time";

        String OUT_SYNC_VIDEO_ORIGIN_FPS = "out_sync_video_origin_fps";

        String OUT_SYNC_VIDEO_RENDER_FPS = "out_sync_video_render_fps";

        String OUT_SYNC_VIDEO_TOTAL_DROP_COUNT = "out_sync_video_total_drop_count";

        String OUT_SYNC_TOTAL_COUNT = "out_sync_total_count";

        String OUT_SYNC_TOTAL_DURATION = "out_sync_total_duration";

        String MIN_OUT_SYNC_BEGIN_POS = "min_out_sync_begin_pos";

        String MIN_OUT_SYNC_END_POS = "min_out_sync_end_pos";

        String OUT_SYNC_CLOCK_DIFF = "out_sync_clock_diff";
    }

    JSONObject getFirstFrameTimePeriod(String key);

    void onSplitFirstFrameTimeCallback(String key, JSONObject timeMap);

    void onRenderStartTime(long time);
}
