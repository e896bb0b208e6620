/*
 * Receives the sim player's UI callbacks per video id, fans each relevant one out through dispatch
 * to the main listener and then the added listeners, and sends the matching play report through
 * SimReporterImpl with the per-video common params kept in mCommonMobs. Many overloads, mostly the
 * deprecated ones without an id, do nothing, and several receive events only for debug logging.
 * The common params for a video live from setReporterCommonMobs until onPlayRelease for that id.
 * Reporters read videoInfoProvider and mSimReporterListener back from this object.
 */
package com.ss.android.ugc.aweme.simkit.impl.player;

import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.simkit.DebugLog;
import com.ss.android.ugc.aweme.simkit.api.IPlayListener;
import com.ss.android.ugc.aweme.simkit.api.IPlayer;
import com.ss.android.ugc.aweme.simkit.api.ISimReporterListener;
import com.ss.android.ugc.aweme.simkit.impl.reporter.SimReporterImpl;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;
import com.ss.android.ugc.playerkit.model.BarrageMaskData;
import com.ss.android.ugc.playerkit.model.MediaError;
import com.ss.android.ugc.playerkit.model.PlayerEvent;
import com.ss.android.ugc.playerkit.model.PlayerFirstFrameEvent;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Turns the sim player's UI callbacks into the SimKit play listener's events and the play reports.
 * The host's listener hears each event first, then the listeners the strategies and hooks added.
 * A callback that has a richer overload hands on to it, so the player raises each event through
 * one overload only.
 */
public class OnUIPlayListenerImpl implements OnUIPlayListener, OnPreRenderListener {
    private static final String TAG = "OnUIPlayListenerImpl";

    /**
     * The host's listener; may be null and can be swapped at any time, with dispatch reading it
     * once per event.
     */
    private IPlayListener mPlayListener;
    /**
     * Copy-on-write so a listener may add or remove listeners during dispatch without a
     * ConcurrentModificationException; each loop sees the list as it was when the loop began.
     */
    private final List<IPlayListener> mPlayListeners = new CopyOnWriteArrayList<>();
    private final IPlayer mPlayer;
    /**
     * Per-video common report params keyed by video id, in a ConcurrentHashMap, which rejects null
     * keys and values.
     */
    private final Map<String, HashMap<String, Object>> mCommonMobs = new ConcurrentHashMap<>();

    /** Read by the reporters; null when the player has no sim player. */
    public final ISimPlayer.IVideoInfoProvider videoInfoProvider;
    /** Read by the reporters for the host's extra report values. */
    public ISimReporterListener mSimReporterListener;

    public OnUIPlayListenerImpl(IPlayListener listener, ISimPlayer simPlayer, IPlayer player) {
        this.mPlayListener = listener;
        this.mPlayer = player;
        // Taken once here; a player built without a sim player leaves it null, and preCacheSize
        // then passes a null model.
        this.videoInfoProvider = simPlayer == null ? null : simPlayer.getVideoInfoProvider();
    }

    /**
     * Replacing the main listener does not touch the added listeners; passing null leaves only
     * them to hear events.
     */
    public void setPlayListener(IPlayListener listener) {
        this.mPlayListener = listener;
    }

    public void setSimReporterListener(ISimReporterListener listener) {
        this.mSimReporterListener = listener;
    }

    public void addPlayListener(IPlayListener listener) {
        // Ignores null and duplicates, so adding the same listener twice still delivers each event
        // to it once.
        if (listener != null && !mPlayListeners.contains(listener)) {
            mPlayListeners.add(listener);
        }
    }

    public void removePlayListener(IPlayListener listener) {
        mPlayListeners.remove(listener);
    }

    /**
     * The common report params of the play with this key; they go with every report of that play.
     */
    public void setReporterCommonMobs(String key, HashMap<String, Object> mobCommonParams) {
        if (key == null) {
            return;
        }
        // Passing null clears the key rather than storing null, which the map would reject.
        if (mobCommonParams == null) {
            mCommonMobs.remove(key);
        } else {
            mCommonMobs.put(key, mobCommonParams);
        }
    }

    /** The player stopped the play with this source id on the host's request. */
    public void stop(String sourceId) {
        // Goes through the same path as a player-reported stop, so the stop report and onPlayStop
        // dispatch happen exactly as for one.
        onPlayStop(sourceId, false);
    }

    /**
     * Returns the stored map itself, not a copy, so a reporter that writes into it changes the
     * params for later reports of that video; an unknown or null key yields a fresh empty map each
     * time.
     */
    private HashMap<String, Object> mobs(String key) {
        HashMap<String, Object> map = key == null ? null : mCommonMobs.get(key);
        return map == null ? new HashMap<String, Object>() : map;
    }

    private interface Event {
        void send(IPlayListener listener);
    }

    /**
     * mPlayListener is read once into main so a concurrent setPlayListener cannot change which
     * listener is skipped; that skip means a listener that is both the main one and in the added
     * list hears each event once, not twice.
     */
    private void dispatch(Event event) {
        IPlayListener main = mPlayListener;
        if (main != null) {
            event.send(main);
        }
        for (IPlayListener listener : mPlayListeners) {
            if (listener != main) {
                event.send(listener);
            }
        }
    }

    /**
     * Yields -1 when the size calculation throws, so the report still goes out; a null model is
     * passed on when there is no provider or it knows no model for the id.
     */
    private int preCacheSize(String sourceId) {
        SimVideoUrlModel model = videoInfoProvider == null ? null : videoInfoProvider.getVideoUrlModel(sourceId);
        try {
            return SimReporterImpl.calculatePreCacheSize(sourceId, model);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    @Override
    public void onSeekStart(String key, int errorCode, float time) {
        DebugLog.d(TAG, "onSeekStart: " + key + " " + time);
    }

    @Override
    public void onSeekEnd(String key, boolean hasError) {
        DebugLog.d(TAG, "onSeekEnd: " + key + " error " + hasError);
    }

    @Override
    public void onSpeedChanged(String key, float speed) {
        DebugLog.d(TAG, "onSpeedChanged: " + key + " " + speed);
    }

    /**
     * The richer overload; the PlayerEvent is not passed on, and listeners get only the key and
     * flag.
     */
    @Override
    public void onDecoderBuffering(final String key, final boolean isBuffering, PlayerEvent event) {
        dispatch(new Event() {
            @Override
            public void send(IPlayListener listener) {
                listener.onDecoderBuffering(key, isBuffering);
            }
        });
    }

    @Override
    public void onDecoderBuffering(String key, boolean isBuffering) {
        onDecoderBuffering(key, isBuffering, null);
    }

    @Override
    @Deprecated
    public void onDecoderBuffering(boolean isBuffering) {
    }

    @Override
    public void onCompleteLoaded(String key, boolean isCompleteLoaded) {
    }

    @Override
    public void onRenderFirstFrame(final String vid, final PlayerFirstFrameEvent event) {
        dispatch(new Event() {
            @Override
            public void send(IPlayListener listener) {
                listener.onRenderFirstFrame(vid, event);
            }
        });
        // Listeners hear the first frame even with a null event, but the first-frame report needs
        // the event and is skipped without it.
        if (event != null) {
            SimReporterImpl.reportVideoFirstFrameEvent(this, preCacheSize(vid), event, mobs(vid));
        }
    }

    @Override
    @Deprecated
    public void onRenderFirstFrameFromResume(String vid) {
    }

    @Override
    public void onPreRenderSessionMissed(String vid) {
        DebugLog.d(TAG, "onPreRenderSessionMissed: " + vid);
    }

    @Override
    public void onMaskInfoCallback(String key, BarrageMaskData barrageMaskData) {
    }

    @Override
    public OnUIPlayListener getWrapperedListener() {
        // Returns null: this listener wraps no other one.
        return null;
    }

    @Override
    public void onFrameAboutToBeRendered(int errno, long buffered, long decoded, Map<Integer, String> extraData) {
    }

    /** The play is about to be prepared: the request report goes out here. */
    @Override
    public void onPreparePlay(String vid, PlayerEvent event) {
        // The only report raised before playback; no listener event is dispatched for it.
        SimReporterImpl.reportVideoRequestEvent(this, vid, preCacheSize(vid), mobs(vid));
    }

    @Override
    @Deprecated
    public void onPreparePlay(String vid) {
    }

    @Override
    public void onPlayPrepared(String vid) {
    }

    @Override
    public void onPlaying(final String vid, PlayerEvent event) {
        // The report goes out before the listeners hear the event, the reverse of the order in
        // onBuffering and onPlayFailed.
        SimReporterImpl.reportVideoPlaying(vid);
        dispatch(new Event() {
            @Override
            public void send(IPlayListener listener) {
                listener.onPlaying(vid);
            }
        });
    }

    @Override
    public void onPlaying(String vid) {
        onPlaying(vid, null);
    }

    @Override
    @Deprecated
    public void onRenderReady(PlayerEvent event) {
    }

    @Override
    @Deprecated
    public void onRenderFirstFrame(PlayerFirstFrameEvent info) {
    }

    @Override
    @Deprecated
    public void onBuffering(boolean isBuffering) {
    }

    @Override
    public void onBuffering(final String vid, final boolean isBuffering, PlayerEvent event) {
        dispatch(new Event() {
            @Override
            public void send(IPlayListener listener) {
                listener.onBuffering(vid, isBuffering);
            }
        });
        SimReporterImpl.reportVideoBufferingEvent(this, vid, isBuffering, true, mobs(vid));
    }

    @Override
    public void onBuffering(String vid, boolean isBuffering) {
        onBuffering(vid, isBuffering, null);
    }

    @Override
    public void onPausePlay(final String vid) {
        onPausePlay(vid, null);
    }

    @Override
    public void onPausePlay(final String vid, PlayerEvent event) {
        SimReporterImpl.reportVideoPause(vid);
        dispatch(new Event() {
            @Override
            public void send(IPlayListener listener) {
                listener.onPlayPause(vid);
            }
        });
    }

    /** A resumed play is playing again for the listeners. */
    @Override
    public void onResumePlay(final String vid, PlayerEvent event) {
        // The report is the resume one, not reportVideoPlaying, so reports keep a resume apart
        // from a start even though listeners cannot.
        SimReporterImpl.reportVideoOnResume(vid);
        dispatch(new Event() {
            @Override
            public void send(IPlayListener listener) {
                listener.onPlaying(vid);
            }
        });
    }

    @Override
    public void onResumePlay(String vid) {
        onResumePlay(vid, null);
    }

    @Override
    @Deprecated
    public void onPlayProgressChange(float progress) {
    }

    @Override
    public void onPlayProgressChange(final String vid, final long currentMS, final long durationMS) {
        dispatch(new Event() {
            @Override
            public void send(IPlayListener listener) {
                listener.onPlayProgressChange(vid, currentMS, durationMS);
            }
        });
    }

    @Override
    @Deprecated
    public void onRetryOnError(MediaError error) {
    }

    @Override
    public void onRetryOnError(String vid, MediaError error) {
        DebugLog.d(TAG, "onRetryOnError: " + vid + " " + error);
    }

    @Override
    public void onPlayFailed(final String vid, final MediaError mediaError, PlayerEvent playerEvent) {
        dispatch(new Event() {
            @Override
            public void send(IPlayListener listener) {
                listener.onPlayFailed(vid, mediaError);
            }
        });
        SimReporterImpl.reportVideoPlayFailEvent(this, mediaError, vid, mobs(vid));
    }

    @Override
    public void onPlayFailed(String vid, MediaError mediaError) {
        onPlayFailed(vid, mediaError, null);
    }

    @Override
    @Deprecated
    public void onPlayFailed(MediaError mediaError) {
    }

    @Override
    public void onPlayCompleted(String vid) {
        // Without a loop count the completion is taken as the first loop, passed as 1.
        onPlayCompleted(vid, 1);
    }

    @Override
    public void onPlayCompleted(final String vid, final int loopCount) {
        dispatch(new Event() {
            @Override
            public void send(IPlayListener listener) {
                listener.onPlayCompleted(vid, loopCount);
            }
        });
    }

    @Override
    public void onPlayCompletedFirstTime(String vid, PlayerEvent event) {
    }

    @Override
    public void onPlayCompletedFirstTime(String vid) {
    }

    /**
     * Every stop overload ends in onPlayStop(vid, false), dropping data and event, so the stop
     * report and listener event happen once per callback whichever overload the player uses.
     */
    @Override
    public void onPlayStop(String vid, JSONObject data, PlayerEvent playerEvent) {
        onPlayStop(vid, false);
    }

    @Override
    public void onPlayStop(String vid, JSONObject data) {
        onPlayStop(vid, false);
    }

    @Override
    public void onPlayStop(String vid) {
        onPlayStop(vid, false);
    }

    /**
     * Routed to onPausePlay so a pause reported either way reaches listeners as onPlayPause with
     * the pause report.
     */
    @Override
    public void onPlayPause(String vid) {
        onPausePlay(vid, null);
    }

    @Override
    public void onPlayPrepare(final String vid) {
        dispatch(new Event() {
            @Override
            public void send(IPlayListener listener) {
                listener.onPlayPrepare(vid);
            }
        });
    }

    /**
     * The playFinished flag is ignored, so a finished play and a cut-off one report and dispatch
     * alike; the report is sent before listeners are told.
     */
    @Override
    public void onPlayStop(final String vid, boolean playFinished) {
        SimReporterImpl.reportVideoStopEvent(this, vid, mobs(vid));
        dispatch(new Event() {
            @Override
            public void send(IPlayListener listener) {
                listener.onPlayStop(vid);
            }
        });
    }

    /**
     * Drops the video's common params so the map does not grow with each played video; reports
     * after this for the same id get an empty map. The release itself is not dispatched.
     */
    @Override
    public void onPlayRelease(String vid) {
        if (vid != null) {
            mCommonMobs.remove(vid);
        }
    }

    @Override
    public void onBufferedPercent(final String vid, final long fileSize, final int percentage) {
        dispatch(new Event() {
            @Override
            public void send(IPlayListener listener) {
                listener.onBufferedPercent(vid, fileSize, percentage);
            }
        });
    }

    @Override
    public void onBufferedTimeMs(String vid, long bufferedTimeMs) {
    }

    @Override
    public void onVideoSizeChanged(String vid, int width, int height) {
    }

    @Override
    public void onVideoBitrateChanged(String vid, IResolution currentResolution, int bitrate) {
    }

    @Override
    public void onPlayerInternalEvent(String vid, int event, JSONObject data) {
    }
}
