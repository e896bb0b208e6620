/*
 * Gathers per-playback video details and first-frame metrics from the engine into one reused
 * VideoInfo object. Once the player is ensured, listeners record the video model, the codec and
 * render details at first render, and every size change. The stop hooks record timestamps, a
 * metrics snapshot and played bytes. A later onPrepareImmediately turns those timestamps into
 * release and stop durations. getVideoInfo assembles those durations and metrics into the object,
 * while onPrepareBeforePlay clears the snapshot and reads the cookie-token flag for the next
 * playback.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.aweme.player.sdk.api.IPlayer;
import com.ss.android.ugc.aweme.player.sdk.impl.MTTVideoEngine;
import com.ss.android.ugc.aweme.player.sdk.impl.VideoModelImpl;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.metrics.IMediaMetrics;

import java.util.Map;

public class EngineVideoInfoHelper extends BaseTTPlayerHelper {

    /**
     * The same instance is mutated by the callbacks and returned by every getVideoInfo call, so
     * callers hold a live reference, not a copy.
     */
    private final IPlayer.VideoInfo mVideoInfo = new IPlayer.VideoInfo();
    /**
     * Stays -1 until onAfterEnsurePlayer runs; VideoInfo only receives it at render start.
     */
    private int mEngineState = -1; // 0 => player ensured, 1 => stopped, 2 => stopped with stop mode set

    /**
     * Snapshot taken at stop and preferred over live metrics in getVideoInfo until
     * onPrepareBeforePlay clears it.
     */
    private IMediaMetrics mFirstFrameMediaMetrics;

    private boolean needSetCookieToken = false;

    public EngineVideoInfoHelper(ITTPlayerInfoProvider playerInfo) {
        super(playerInfo);
    }

    @Override
    public void onAfterEnsurePlayer() {
        // Set to 0 before the engine check, so the state resets even when no engine is available.
        mEngineState = 0;
        final MTTVideoEngine mPlayer = playerInfo.getPlayer();
        if (mPlayer == null) {
            return;
        }

        // Each model update replaces the wrapped model in VideoInfo.
        mPlayer.registerVideoInfoListener(model -> {
            mVideoInfo.videoModel = new VideoModelImpl(model);
            return false;
        });
        mPlayer.registerVideoEngineCallback(new VideoEngineCallback() {

            @Override
            public void onRenderStart(TTVideoEngine engine) {
                if (mPlayer == null) return;
                mVideoInfo.codecName = mPlayer.getIntOption(43);
                mVideoInfo.codecId = mPlayer.getIntOption(45);
                mVideoInfo.playerType = mPlayer.getIntOption(47);
                mVideoInfo.hwDecErrReason = mPlayer.getIntOption(371);
                mVideoInfo.textureRender = isTextureRenderOpen() ? 1 : 0;
                mVideoInfo.engineState = mEngineState;
                mVideoInfo.qualityType = mPlayer.getIntOption(667);
                // If either primary codec option is negative, both values are replaced from
                // options 46 and 44, so codecId and codecName always come from the same pair.
                if (mVideoInfo.codecId < 0 || mVideoInfo.codecName < 0) {
                    mVideoInfo.codecId = mPlayer.getIntOption(46);
                    mVideoInfo.codecName = mPlayer.getIntOption(44);
                }

                // traceId keeps its previous value when the engine has no logger.
                if (null != mPlayer.getLogger()) {
                    mVideoInfo.traceId = mPlayer.getLogger().getTraceID();
                }
            }

            @Override
            public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
                if (PlayerLog.DEBUG) {
                    PlayerLog.d("TTPlayer", "EngineVideoInfoHelper: onVideoSizeChanged(): " + engine + " -> " + width + "X" + height);
                }
                // Overwritten on every size change, so only the latest dimensions are kept.
                mVideoInfo.width = width;
                mVideoInfo.height = height;
            }
        });
    }

    /**
     * Texture rendering counts as open when option 199 equals 1 or EngineEffectHelper reports an
     * effect.
     */
    private boolean isTextureRenderOpen() {
        final TTVideoEngine mPlayer = playerInfo.getPlayer();
        if (mPlayer == null) {
            return false;
        }
        boolean flag1 = mPlayer.getIntOption(199) == 1;
        boolean flag2 = EngineEffectHelper.isEffectOpen(mPlayer);
        return flag1 || flag2;
    }

    @Override
    public void onBeforeStop() {
        final MTTVideoEngine mPlayer = playerInfo.getPlayer();
        if (mPlayer == null) {
            return;
        }
        // Set only when an engine exists; onPrepareImmediately treats a nonzero value as the
        // marker that a stop happened.
        stopTimeStamp = SystemClock.elapsedRealtime();
        mFirstFrameMediaMetrics = mPlayer.getMetrics(0);
        mVideoInfo.playedBytesSize = mPlayer.getLongOption(315);
    }

    @Override
    public void onAfterStop() {
        // Becomes 2 when option 51 is positive, otherwise 1; the after-stop time is recorded even
        // without an engine.
        mEngineState = 1;
        if (playerInfo.getOptions().get(51, 0) > 0) {
            mEngineState = 2;
        }
        lastStopTimeStamp = SystemClock.elapsedRealtime();
    }

    /**
     * Example: before-stop at 1000 ms, after-stop at 1030, prepare at 1200 gives lastStopDuration
     * 30 and lastReleaseDuration 200. Both timestamps then reset to 0, so a second prepare with no
     * stop reports a release duration of 0 and keeps the old stop duration.
     */
    @Override
    public void onPrepareImmediately() {
        lastReleaseDuration = 0;
        if (stopTimeStamp != 0) {
            lastReleaseDuration = SystemClock.elapsedRealtime() - stopTimeStamp;
            lastStopDuration = lastStopTimeStamp - stopTimeStamp;
            stopTimeStamp = 0;
            lastStopTimeStamp = 0;
        }
    }

    /**
     * All four are SystemClock.elapsedRealtime milliseconds or differences between them.
     */
    private long stopTimeStamp;
    private long lastReleaseDuration;
    private long lastStopTimeStamp;
    private long lastStopDuration;

    public int getEngineState() {
        return mEngineState;
    }

    public IPlayer.VideoInfo getVideoInfo() {
        final MTTVideoEngine mPlayer = playerInfo.getPlayer();
        IMediaMetrics newFirstMediaMetrics = null;
        if (mPlayer != null) {
            // Once captured at stop, the cached metrics take priority on every later call until the
            // next prepare clears them. When no metrics are available, the previous metricsInfo
            // is kept.
            newFirstMediaMetrics = mFirstFrameMediaMetrics != null ? mFirstFrameMediaMetrics : mPlayer.getMetrics(0);
            if (newFirstMediaMetrics != null) {
                IPlayer.MetricsInfo metricsInfo = new IPlayer.MetricsInfo();
                metricsInfo.releaseLastDur = lastReleaseDuration;
                metricsInfo.stopLastDur = lastStopDuration;
                metricsInfo.readHeadDur = newFirstMediaMetrics.popMetricLong("ffr_read_head_duration"); // readHeadDur
                metricsInfo.readFirstPacketDur = newFirstMediaMetrics.popMetricLong("ffr_read_first_data_duration");
                metricsInfo.firstPacketDecodeDur = newFirstMediaMetrics.popMetricLong("ffr_decode_duration");
                metricsInfo.firstRenderDur = newFirstMediaMetrics.popMetricLong("ffr_render_duration");
                metricsInfo.bufferringDur = newFirstMediaMetrics.popMetricLong("ffr_playback_buffering_duration");
                metricsInfo.firstRenderDurV2 = newFirstMediaMetrics.popMetricLong("ffr_prender_duration");
                mVideoInfo.metricsInfo = metricsInfo;
            }
        }
        // Refreshed on every call, even when no metrics are available.
        mVideoInfo.hasSetToken = needSetCookieToken;
        return mVideoInfo;
    }

    @Override
    public void onPrepareBeforePlay(Map<String, Object> extraInfo) {
        mFirstFrameMediaMetrics = null;
        // A missing key gives false; a present value must be a Boolean for the cast to succeed.
        needSetCookieToken = extraInfo.get("set_cookie_token") != null ? (boolean) extraInfo.get("set_cookie_token") : false;
    }

    /**
     * Nothing happens after play; the metrics and token state are reset before play instead.
     */
    @Override
    public void onPrepareAfterPlay(Map<String, Object> extraInfo) {

    }
}
