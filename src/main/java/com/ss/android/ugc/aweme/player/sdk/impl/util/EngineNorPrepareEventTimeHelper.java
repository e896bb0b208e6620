/*
 * Measures playback timing and audio/video sync for players that were not pre-created, reporting
 * results to a listener. onPrepareBeforePlay starts a clock only while the static first-prepare
 * flag is set, and the engine callbacks report prepared and first-render offsets from that clock.
 * Rendering also enables sync recording; engine info events then either forward first-frame split
 * data or fold out-of-sync intervals into one map per source id. Release, stop and the pre-create
 * path switch these flags off again.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.aweme.player.sdk.api.INorPrepareEventTimeListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.VideoEngineInfoListener;
import com.ss.ttvideoengine.VideoEngineInfos;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EngineNorPrepareEventTimeHelper extends BaseTTPlayerHelper {
    private long mPrepareBeginTimeOnNormal;
    private INorPrepareEventTimeListener mNorPrepareEventTimeListener;
    /**
     * Static, so all instances share it; this class only ever clears it, so once any instance
     * clears it, first-prepare timing stays off for the whole process.
     */
    private static boolean isFirstPrepareOnNormal = true;
    /**
     * Set by onPreCreatePlayer and consumed by the next onPrepareBeforePlay, which then turns
     * normal-path timing off.
     */
    private boolean mUseInitPlayer;
    /**
     * Out-of-sync statistics for mCurrentOutSyncSourceId; it is replaced with a fresh map when the
     * source id changes.
     */
    private Map<String, Object> mCurrentOutSyncMap;
    private String mCurrentOutSyncSourceId;
    /**
     * Set on render start and cleared on stop or release, so sync events before the first frame or
     * after stopping are dropped.
     */
    private boolean mCanRecordOutSync = false;
    // -1 表示当前没有未结束的不同步区间
    private long mCurrentOutSyncStartTime = -1;

    public EngineNorPrepareEventTimeHelper(ITTPlayerInfoProvider playerInfo) {
        super(playerInfo);
    }

    @Override
    public void onAfterEnsurePlayer() {
        MBaseTTVideoEngine player = playerInfo.getPlayer();
        if (player == null) {
            return;
        }
        player.registerVideoEngineCallback(new VideoEngineCallback() {
            @Override
            public void onPrepared(TTVideoEngine ttVideoEngine) {
                // Reports the time from onPrepareBeforePlay to prepared, but only while the first
                // normal prepare is still pending.
                if (isFirstPrepareOnNormal) {
                    long prepareTime = SystemClock.elapsedRealtime() - mPrepareBeginTimeOnNormal;
                    if (mNorPrepareEventTimeListener != null) {
                        mNorPrepareEventTimeListener.onPreparedTime(prepareTime);
                    }
                }
            }

            @Override
            public void onRenderStart(TTVideoEngine ttVideoEngine) {
                // The flag is cleared here rather than in onPrepared, so the prepared and
                // render-start reports of one play come from the same clock start.
                if (isFirstPrepareOnNormal) {
                    isFirstPrepareOnNormal = false;
                    long renderTime = SystemClock.elapsedRealtime() - mPrepareBeginTimeOnNormal;
                    if (mNorPrepareEventTimeListener != null) {
                        mNorPrepareEventTimeListener.onRenderStartTime(renderTime);
                    }
                }
                mCanRecordOutSync = true;
            }
        });

        player.registerVideoEngineInfoListener(new VideoEngineInfoListener() {
            @Override
            public void onVideoEngineInfos(VideoEngineInfos videoEngineInfos) {
                // Read on every info event so sync data goes to whichever source is playing now.
                String sourceId = playerInfo.getSourceId();
                if (mNorPrepareEventTimeListener != null && videoEngineInfos != null && "firstframe_split".equals(videoEngineInfos.getKey())) {
                    String groupId = videoEngineInfos.getGroupID();
                    if (videoEngineInfos.getObject() != null && videoEngineInfos.getObject() instanceof JSONObject) {
                        JSONObject map = (JSONObject) videoEngineInfos.getObject();
                        mNorPrepareEventTimeListener.onSplitFirstFrameTimeCallback(groupId, map);
                    }
                }

                if (mNorPrepareEventTimeListener != null && videoEngineInfos != null && !TextUtils.isEmpty(sourceId) && ("outsyncStartInfos".equals(videoEngineInfos.getKey()) || "outsyncEndInfos".equals(videoEngineInfos.getKey()))) {
                    if (!mCanRecordOutSync) { //还没开始播放，不上报
                        return;
                    }
                    // The first sync event for a new source discards the previous source's totals.
                    if (!TextUtils.equals(mCurrentOutSyncSourceId, sourceId)) { //播放源变化，新建map，开始记录
                        mCurrentOutSyncSourceId = sourceId;
                        mCurrentOutSyncMap = new HashMap<>();
                    }
                    if (mCurrentOutSyncMap == null) {
                        return;
                    }
                    if ("outsyncStartInfos".equals(videoEngineInfos.getKey())) { //记录不同步开始时间，结束时累计持续时间
                        if (videoEngineInfos.getObject() != null && videoEngineInfos.getObject() instanceof Map) {
                            Map map = (Map) videoEngineInfos.getObject();
                            // Wall-clock time, paired with the matching end event to get the
                            // interval length.
                            mCurrentOutSyncStartTime = System.currentTimeMillis();
                        }
                    } else if ("outsyncEndInfos".equals(videoEngineInfos.getKey())) {
                        if (videoEngineInfos.getObject() != null && videoEngineInfos.getObject() instanceof Map) {
                            Map map = (Map) videoEngineInfos.getObject();
                            // The map is empty only before the first end event for this source, so
                            // the begin position is kept from that event alone.
                            if (mCurrentOutSyncMap.isEmpty()) { //只记录一次
                                mCurrentOutSyncMap.put("min_out_sync_begin_pos", map.get("begin_pos"));
                            }
                            // These fields keep their first non-null value, since a stored null
                            // reads back as absent and is overwritten by the next event.
                            if (mCurrentOutSyncMap.get("min_out_sync_end_pos") == null) { //只记录一次
                                mCurrentOutSyncMap.put("min_out_sync_end_pos", map.get("end_pos"));
                            }
                            if (mCurrentOutSyncMap.get("out_sync_video_origin_fps") == null) { //只记录一次
                                mCurrentOutSyncMap.put("out_sync_video_origin_fps", map.get("container_fps"));
                            }
                            if (mCurrentOutSyncMap.get("out_sync_video_render_fps") == null) { //只记录一次
                                mCurrentOutSyncMap.put("out_sync_video_render_fps", map.get("video_out_fps"));
                            }
                            int sumCount = 0;
                            if (mCurrentOutSyncMap.get("out_sync_total_count") instanceof Integer) {
                                sumCount = (int) mCurrentOutSyncMap.get("out_sync_total_count");
                            }
                            // Counts every end event, e.g. a stored 2 becomes 3.
                            mCurrentOutSyncMap.put("out_sync_total_count", ++sumCount);
                            long durationTime = 0;
                            if (mCurrentOutSyncStartTime >= 0) {
                                if (mCurrentOutSyncMap.get("out_sync_total_duration") instanceof Long) {
                                    durationTime = (long) mCurrentOutSyncMap.get("out_sync_total_duration");
                                }
                                long offsetTime = System.currentTimeMillis() - mCurrentOutSyncStartTime;
                                // Clearing the start means an end event without a new start adds
                                // no time; offsets of zero or less, such as after a wall-clock
                                // change, are also ignored.
                                mCurrentOutSyncStartTime = -1;
                                if (offsetTime > 0) {
                                    // E.g. stored total 200, start at 1000 ms, end at 1350 ms: 200
                                    // + 350 = 550.
                                    mCurrentOutSyncMap.put("out_sync_total_duration", durationTime + offsetTime);
                                }
                            }
                            // A decode time that is not a Long is ignored; otherwise the larger of
                            // the stored and new value is kept, e.g. 40 then 55 leaves 55.
                            if (mCurrentOutSyncMap.get("out_sync_max_decode_time") == null && map.get("decode_time") instanceof Long) { //首次记录，之后取最大值
                                mCurrentOutSyncMap.put("out_sync_max_decode_time", map.get("decode_time"));
                            } else if (mCurrentOutSyncMap.get("out_sync_max_decode_time") instanceof Long) {
                                long maxTime = (long) mCurrentOutSyncMap.get("out_sync_max_decode_time");
                                if (map.get("decode_time") instanceof Long && (long) map.get("decode_time") > maxTime) {
                                    mCurrentOutSyncMap.put("out_sync_max_decode_time", map.get("decode_time"));
                                }
                            }
                            // Keeps the smallest Long clock difference seen, e.g. 30 then 12
                            // leaves 12.
                            if (mCurrentOutSyncMap.get("out_sync_clock_diff") == null && map.get("clock_diff") instanceof Long) { //首次记录，之后取最小值
                                mCurrentOutSyncMap.put("out_sync_clock_diff", map.get("clock_diff"));
                            } else if (mCurrentOutSyncMap.get("out_sync_clock_diff") instanceof Long) {
                                long maxDiff = (long) mCurrentOutSyncMap.get("out_sync_clock_diff");
                                if (map.get("clock_diff") instanceof Long && (long) map.get("clock_diff") < maxDiff) {
                                    mCurrentOutSyncMap.put("out_sync_clock_diff", map.get("clock_diff"));
                                }
                            }
                            // Sums Integer drop counts across end events, e.g. 3 then 2 gives 5.
                            if (mCurrentOutSyncMap.get("out_sync_video_total_drop_count") == null && map.get("render_drop_cnt") instanceof Integer) { //首次记录，之后累加
                                mCurrentOutSyncMap.put("out_sync_video_total_drop_count", map.get("render_drop_cnt"));
                            } else if (mCurrentOutSyncMap.get("out_sync_video_total_drop_count") instanceof Integer) {
                                int sumCountAdd = (int) mCurrentOutSyncMap.get("out_sync_video_total_drop_count");
                                if (map.get("render_drop_cnt") instanceof Integer) {
                                    int countAdd = (int) map.get("render_drop_cnt") + sumCountAdd;
                                    mCurrentOutSyncMap.put("out_sync_video_total_drop_count", countAdd);
                                }
                            }

                            // The same map object is passed on each end event and is changed again
                            // by later events for this source.
                            mNorPrepareEventTimeListener.onVideoAudioNotSyncCallback(sourceId, mCurrentOutSyncMap);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onAfterRelease() {
        mUseInitPlayer = false;
        // Clearing the static flag here also stops first-prepare timing in all other instances.
        isFirstPrepareOnNormal = false;
        mCanRecordOutSync = false;
    }

    @Override
    public void onAfterStop(){
        mCanRecordOutSync = false;
    }

    @Override
    public void onPreCreatePlayer() {
        mUseInitPlayer = true;
    }

    @Override
    public void onPrepareBeforePlay(Map<String, Object> playInfo) {
        // A play on a pre-created player is timed by the pre-prepare path instead, so normal
        // first-prepare timing is turned off for good.
        if (mUseInitPlayer) {
            isFirstPrepareOnNormal = false;
        }
        if (isFirstPrepareOnNormal) {
            mPrepareBeginTimeOnNormal = SystemClock.elapsedRealtime();
        }
        // Consumed here so the pre-create mark affects only the next prepare.
        mUseInitPlayer = false;
    }

    public void setNorPrepareEventTimeListener(INorPrepareEventTimeListener listener) {
        // Logs only when the listener actually changes.
        if (listener != mNorPrepareEventTimeListener) {
            this.mNorPrepareEventTimeListener = listener;
            PlayerLog.d("TTPlayer", "setNorPrepareEventTimeListener listener  = " + listener);
        }
    }
}
