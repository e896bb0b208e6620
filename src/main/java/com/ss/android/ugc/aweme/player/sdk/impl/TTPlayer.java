/*
 * Adapts a single video engine instance to the player interface and keeps local copies of the
 * surface, volume, looping and speed settings, so these can be set before the engine exists and
 * replayed onto it when ensurePlayer builds it. Prepare, start, pause, stop, reset, release, seek
 * and surface calls are each bracketed by before and after hooks on the shared PlayerObservers
 * list, and the helpers in that list read the player back through ITTPlayerInfoProvider. Preparing
 * builds an extra map carrying the URL or dash info, clears the state flags, hands the map to the
 * data-source helper and then calls the engine's prepare. The engine callback updates the
 * prepared, buffering, error and loop-count state and forwards each event to the current listener.
 * While no engine exists, start, pause, stop and seekTo return early, and most getters return 0,
 * false, null or the stored values.
 */
package com.ss.android.ugc.aweme.player.sdk.impl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.aweme.player.sdk.api.ILogObtainListener;
import com.ss.android.ugc.aweme.player.sdk.api.INorPrepareEventTimeListener;
import com.ss.android.ugc.aweme.player.sdk.api.IPrePrepareEventTimeListener;
import com.ss.android.ugc.aweme.player.sdk.api.IVideoDecoderBufferListener;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerCommand;
import com.ss.android.ugc.aweme.player.sdk.impl.util.EngineCustomCacheDirHelper;
import com.ss.android.ugc.aweme.player.sdk.impl.util.EngineDataSourceHelper;
import com.ss.android.ugc.aweme.player.sdk.impl.util.EngineDetailNotificationHelper;
import com.ss.android.ugc.aweme.player.sdk.impl.util.EngineDynamicOptionHelper;
import com.ss.android.ugc.aweme.player.sdk.impl.util.EngineNorPrepareEventTimeHelper;
import com.ss.android.ugc.aweme.player.sdk.impl.util.EnginePrePrepareEventTimeHelper;
import com.ss.android.ugc.aweme.player.sdk.impl.util.EnginePrerenderRangeHelper;
import com.ss.android.ugc.aweme.player.sdk.impl.util.EngineRefreshSurfaceHelper;
import com.ss.android.ugc.aweme.player.sdk.impl.util.EngineThreadConfigHelper;
import com.ss.android.ugc.aweme.player.sdk.impl.util.EngineVideoInfoHelper;
import com.ss.android.ugc.aweme.player.sdk.impl.util.EngineVolumeBalanceHelper;
import com.ss.android.ugc.aweme.player.sdk.impl.util.ITTPlayerInfoProvider;
import com.ss.android.ugc.aweme.player.sdk.impl.util.PlayerObservers;
import com.ss.android.ugc.aweme.player.sdk.model.DubbedInfoModel;
import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.playerkit.api.IEventListener;
import com.ss.android.ugc.playerkit.model.DashPlayInfo;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.utils.Error;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The IPlayer on the TT video engine. It owns one MTTVideoEngine (created on the first prepare and
 * kept until release), tells its helpers (data source, surface, options, volume, timings) about
 * every step through the observer list, and turns the engine's callbacks into the player
 * listener's events.
 */
public class TTPlayer extends BasePlayer implements ITTPlayerInfoProvider {
    private static final String TAG = "TTPlayer";

    private final Context mContext;
    private final boolean mHardwareDecode;
    /**
     * Int options keyed by option id, never null after construction; each entry is copied into the
     * engine with setIntOption when the engine is created, and helpers can read them through
     * getOptions.
     */
    private final SparseIntArray mOptions;
    /**
     * Never null after construction; this class only exposes it to the helpers through
     * getObjectOptions.
     */
    private final SparseArray mObjectOptions;
    private final PlayerConfig mPlayerConfig;

    /**
     * Holds all eleven helpers, sorted once in the constructor; every lifecycle method fans its
     * hooks out through this list.
     */
    private final PlayerObservers mObservers = new PlayerObservers();
    private final EngineDataSourceHelper mDataSourceHelper;
    private final EngineVideoInfoHelper mVideoInfoHelper;
    private final EngineNorPrepareEventTimeHelper mNorPrepareEventTimeHelper;
    private final EnginePrePrepareEventTimeHelper mPrePrepareEventTimeHelper;
    private final EngineThreadConfigHelper mThreadConfigHelper;

    /**
     * Null until ensurePlayer runs and again after release; each method copies it into a local
     * before use, so the null check and the calls that follow see the same engine.
     */
    private MTTVideoEngine mPlayer;
    private IPlayerListener mListener;
    private IEventListener mEventListener;
    private String mSourceId;
    private String mPlayingUrl;
    private Surface mSurface;
    /**
     * Cached settings that ensurePlayer replays onto a newly created engine; mSpeed is applied at
     * prepare only when it differs from 1.0.
     */
    private boolean mLooping;
    private float mSpeed = 1.0f;
    private float mLeftVolume = 1.0f;
    private float mRightVolume = 1.0f;
    private boolean mPrepared;
    private boolean mStarted;
    private boolean mPaused;
    /**
     * Starts true, so a new player reports stopped until the first prepare clears it.
     */
    private boolean mStopped = true;
    /**
     * Changes only on a transition, so that a run of stalled states produces a single
     * onBuffering(true).
     */
    private boolean mBuffering;
    private boolean mError;
    /**
     * Reset to 0 by each prepare and incremented on every completion callback, whether or not a
     * listener is set.
     */
    private int mLoopCount;

    /**
     * Each handler reads mListener once into a local, so the null check and the call use the same
     * listener even if setListener runs in between.
     */
    private final VideoEngineCallback mEngineCallback = new VideoEngineCallback() {
        @Override
        public void onPrepare(TTVideoEngine engine) {
            IPlayerListener listener = mListener;
            if (listener != null) {
                listener.onPrepare();
            }
        }

        @Override
        public void onPrepared(TTVideoEngine engine) {
            // The flag is set before the listener is told, so a listener that calls isPrepared
            // from onPrepared sees true.
            mPrepared = true;
            IPlayerListener listener = mListener;
            if (listener != null) {
                listener.onPrepared();
            }
        }

        @Override
        public void onRenderStart(TTVideoEngine engine) {
            IPlayerListener listener = mListener;
            if (listener != null) {
                listener.onRender();
            }
        }

        @Override
        public void onReadyForDisplay(TTVideoEngine engine) {
            IPlayerListener listener = mListener;
            if (listener != null) {
                listener.onReadyForDisplay();
            }
        }

        @Override
        public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
            IPlayerListener listener = mListener;
            if (listener == null) {
                return;
            }
            // Any other playback state produces no listener event.
            if (playbackState == TTVideoEngine.PLAYBACK_STATE_PLAYING) {
                listener.onPlaying();
            } else if (playbackState == TTVideoEngine.PLAYBACK_STATE_PAUSED) {
                listener.onPlayPause();
            }
        }

        @Override
        public void onLoadStateChanged(TTVideoEngine engine, int loadState) {
            IPlayerListener listener = mListener;
            // Example: the states STALLED, STALLED, PLAYABLE give one onBuffering(true) and then
            // one onBuffering(false). mBuffering is updated even when no listener is set, so
            // isLoading stays correct.
            if (loadState == TTVideoEngine.LOAD_STATE_STALLED && !mBuffering) {
                mBuffering = true;
                if (listener != null) {
                    listener.onBuffering(true);
                }
            } else if (loadState == TTVideoEngine.LOAD_STATE_PLAYABLE && mBuffering) {
                mBuffering = false;
                if (listener != null) {
                    listener.onBuffering(false);
                }
            }
        }

        @Override
        public void onBufferingUpdate(TTVideoEngine engine, int percent) {
            IPlayerListener listener = mListener;
            if (listener != null) {
                // The percentage is turned into milliseconds: a 60000 ms duration at 25 percent
                // gives 15000 ms. The cast to long before multiplying keeps duration times percent
                // from overflowing int.
                long bufferedMs = (long) engine.getDuration() * percent / 100;
                listener.onBuffered(bufferedMs);
                listener.onBuffered(bufferedMs, percent);
                // Fires on every update at or above 100, so it can arrive more than once for the
                // same play.
                if (percent >= 100) {
                    listener.onCompleteLoaded();
                }
            }
        }

        @Override
        public void onCompletion(TTVideoEngine engine) {
            mLoopCount++;
            IPlayerListener listener = mListener;
            if (listener != null) {
                listener.onCompletion();
            }
        }

        @Override
        public void onError(Error error) {
            // Stays set until the next prepare or reset clears it; stop leaves it set.
            mError = true;
            PlayerLog.d(TAG, "onError: " + (error == null ? "null" : error.code + " " + error.description));
            IPlayerListener listener = mListener;
            if (listener != null) {
                // A null error maps both codes to -1; otherwise the internal code is passed first
                // and the public code second.
                listener.onError(error == null ? -1 : error.internalCode, error == null ? -1 : error.code, error);
            }
        }

        @Override
        public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
            IPlayerListener listener = mListener;
            if (listener != null) {
                listener.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {
            IPlayerListener listener = mListener;
            if (listener != null) {
                listener.onVideoStreamBitrateChanged(ResolutionUtil.INSTANCE.toIResolution(resolution), bitrate);
            }
        }
    };

    public TTPlayer(Context context, boolean hardwareDecode, SparseIntArray options, SparseArray objectOptions, PlayerConfig playerConfig) {
        // Prefers the application context and falls back to the given context when that is null; a
        // null context stays null.
        this.mContext = context != null ? context.getApplicationContext() != null ? context.getApplicationContext() : context : null;
        this.mHardwareDecode = hardwareDecode;
        // A null argument is replaced with an empty array, so the option loop in ensurePlayer and
        // the getters never see null.
        this.mOptions = options != null ? options : new SparseIntArray();
        this.mObjectOptions = objectOptions != null ? objectOptions : new SparseArray();
        this.mPlayerConfig = playerConfig;

        // These five helpers are kept in fields because this class calls them directly; the other
        // six exist only inside the observer list.
        mDataSourceHelper = new EngineDataSourceHelper(this);
        mVideoInfoHelper = new EngineVideoInfoHelper(this);
        mNorPrepareEventTimeHelper = new EngineNorPrepareEventTimeHelper(this);
        mPrePrepareEventTimeHelper = new EnginePrePrepareEventTimeHelper(this);
        mThreadConfigHelper = new EngineThreadConfigHelper(this);
        mObservers.add(mDataSourceHelper);
        mObservers.add(mVideoInfoHelper);
        mObservers.add(mNorPrepareEventTimeHelper);
        mObservers.add(mPrePrepareEventTimeHelper);
        mObservers.add(mThreadConfigHelper);
        mObservers.add(new EngineCustomCacheDirHelper(this));
        mObservers.add(new EngineDetailNotificationHelper(this));
        mObservers.add(new EngineDynamicOptionHelper(this));
        mObservers.add(new EnginePrerenderRangeHelper(this));
        mObservers.add(new EngineRefreshSurfaceHelper(this));
        mObservers.add(new EngineVolumeBalanceHelper(this));
        // Sorted once, after all eleven helpers have been added.
        mObservers.sort();
    }

    /** Creates the engine on first use and tells the helpers before and after. */
    private MTTVideoEngine ensurePlayer() {
        // Later calls return the existing engine and fire no observer hooks.
        if (mPlayer != null) {
            return mPlayer;
        }
        // Both creation hooks run before the engine is constructed; onAfterEnsurePlayer runs only
        // after mPlayer is assigned, so helpers that call getPlayer() there get the new engine.
        mObservers.onPreCreatePlayer();
        mObservers.onBeforeEnsurePlayer();
        Map<String, Object> params = new HashMap<>();
        params.put("enable_looper", true);
        MTTVideoEngine engine = new MTTVideoEngine(mContext, 0, params);
        // Int option 7 is set from the hardware-decode flag before the custom options, so an entry
        // for key 7 in mOptions overrides it.
        engine.setIntOption(7, mHardwareDecode ? 1 : 0);
        for (int i = 0; i < mOptions.size(); i++) {
            engine.setIntOption(mOptions.keyAt(i), mOptions.valueAt(i));
        }
        // The callback is registered before any settings are applied; the surface is attached only
        // when one has been stored.
        engine.registerVideoEngineCallback(mEngineCallback);
        engine.setLooping(mLooping);
        engine.setVolume(mLeftVolume, mRightVolume);
        if (mSurface != null) {
            engine.setSurface(mSurface);
        }
        mPlayer = engine;
        mObservers.onAfterEnsurePlayer();
        return engine;
    }

    // ---- ITTPlayerInfoProvider

    @Override
    public String getSourceId() {
        return mSourceId;
    }

    @Override
    public PlayerConfig getPlayerConfig() {
        return mPlayerConfig;
    }

    @Override
    public MTTVideoEngine getPlayer() {
        return mPlayer;
    }

    /** The engine, or null before the first prepare and after release. */
    public TTVideoEngine getTtVideoEngine() {
        return mPlayer;
    }

    @Override
    public SparseIntArray getOptions() {
        return mOptions;
    }

    @Override
    public SparseArray getObjectOptions() {
        return mObjectOptions;
    }

    @Override
    public List<DubbedInfoModel> getDubbedInfoModelList() {
        return mDataSourceHelper.getDubbedInfoModels();
    }

    @Override
    public IPlayerListener getPlayerListener() {
        IPlayerListener listener = mListener;
        // Never returns null; when no listener is set, a new EmptyPlayerListener is created on
        // each call.
        return listener != null ? listener : new EmptyPlayerListener();
    }

    @Override
    public Object execCommand(PlayerCommand command) {
        // Commands are dispatched by PlayerCommandUtilKt with this player as the target.
        return PlayerCommandUtilKt.exec(this, command);
    }

    public Map<String, String> getDebugInfoMap() {
        // This map and the four Moc maps below are all gathered from the observer helpers.
        return mObservers.getDebugInfoMap();
    }

    public Map<String, String> getMocMapOnVideoBlock() {
        return mObservers.getMocMapOnVideoBlock();
    }

    public Map<String, String> getMocMapOnVideoFail() {
        return mObservers.getMocMapOnVideoFail();
    }

    public Map<String, String> getMocMapOnVideoPlayEnd() {
        return mObservers.getMocMapOnVideoPlayEnd();
    }

    public Map<String, String> getMocMapOnVideoPlayQuality() {
        return mObservers.getMocMapOnVideoPlayQuality();
    }

    // ---- transport

    @Override
    public void prepareAsync(String uri, Map<String, Object> params) {
        // The caller's map is copied, so adding HEADER_URL does not change it; a null map becomes
        // an empty one.
        Map<String, Object> extra = params != null ? new HashMap<>(params) : new HashMap<String, Object>();
        extra.put(HEADER_URL, uri);
        doPrepare(extra);
    }

    @Override
    public void prepareAsync(DashPlayInfo dashPlayInfo, Map<String, Object> params) {
        Map<String, Object> extra = params != null ? new HashMap<>(params) : new HashMap<String, Object>();
        // Dash info goes under "header_dashinfo" with no HEADER_URL added, so mPlayingUrl becomes
        // null unless params already carries a URL.
        extra.put("header_dashinfo", dashPlayInfo);
        doPrepare(extra);
    }

    private void doPrepare(Map<String, Object> extra) {
        // The engine is ensured first, so the first prepare creates it before the helpers'
        // onPrepareBeforePlay hook runs.
        MTTVideoEngine engine = ensurePlayer();
        // The group id takes precedence over the key: {group id 42, key "abc"} gives "42". When
        // neither is present, mSourceId keeps its earlier value, for example one from setVideoID.
        Object key = extra.get(HEADER_GROUP_ID);
        if (key == null) {
            key = extra.get(HEADER_KEY);
        }
        if (key != null) {
            mSourceId = String.valueOf(key);
        }
        Object url = extra.get(HEADER_URL);
        mPlayingUrl = url == null ? null : String.valueOf(url);
        // The per-play state is cleared before the observers run, so helpers and listeners see a
        // fresh play.
        mPrepared = false;
        mStarted = false;
        mPaused = false;
        mStopped = false;
        mError = false;
        mBuffering = false;
        mLoopCount = 0;
        // The order matters: observers are told first, then the data-source helper applies the
        // extra map, then the start time and speed are set, then the engine prepares, and the
        // after hook runs last.
        mObservers.onPrepareBeforePlay(extra);
        mDataSourceHelper.doPrepare(extra);
        Object startTime = extra.get(HEADER_INIT_START_TIME_MS);
        // Only a positive Number is applied. Zero, negative numbers and non-numeric values are
        // ignored, and intValue truncates, so 1500.7 becomes 1500.
        if (startTime instanceof Number && ((Number) startTime).intValue() > 0) {
            engine.setStartTime(((Number) startTime).intValue());
        }
        // A speed set before prepare, such as 1.5, is applied again here; at 1.0 no playback
        // params are set.
        if (mSpeed > 0 && mSpeed != 1.0f) {
            engine.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
        }
        engine.prepare();
        mObservers.onPrepareAfterPlay(extra);
    }

    @Override
    public void start() {
        // Before any prepare there is no engine, so start does nothing and no observer hook fires.
        MTTVideoEngine engine = mPlayer;
        if (engine == null) {
            return;
        }
        mObservers.onBeforeStart();
        engine.play();
        // The flags are set once play() returns; isPlaying asks the engine instead of reading
        // them.
        mStarted = true;
        mPaused = false;
        mStopped = false;
        mObservers.onAfterStart();
    }

    @Override
    public void pause() {
        MTTVideoEngine engine = mPlayer;
        if (engine == null) {
            return;
        }
        mObservers.onBeforePause();
        engine.pause();
        // isPaused does not read this flag; it asks the engine for its playback state.
        mPaused = true;
        mObservers.onAfterPause();
    }

    @Override
    public void stop() {
        MTTVideoEngine engine = mPlayer;
        if (engine == null) {
            return;
        }
        // The engine is kept. The listener's onPlayStop comes after the observers' after hook, and
        // mError is left as it was.
        mObservers.onBeforeStop();
        engine.stop();
        mStopped = true;
        mStarted = false;
        mPaused = false;
        mPrepared = false;
        mObservers.onAfterStop();
        IPlayerListener listener = mListener;
        if (listener != null) {
            listener.onPlayStop();
        }
    }

    @Override
    public void reset() {
        // Same as reset(false).
        reset(false);
    }

    /** Stops the play and forgets its source; the engine is kept for the next prepare. */
    @Override
    public void reset(boolean isExiting) {
        MTTVideoEngine engine = mPlayer;
        // Observers are notified even when no engine exists. Unlike stop, reset sends no
        // onPlayStop event, and it keeps mSourceId and mLoopCount.
        mObservers.onBeforeReset(isExiting);
        if (engine != null) {
            engine.stop();
        }
        mPrepared = false;
        mStarted = false;
        mPaused = false;
        mStopped = true;
        mError = false;
        mPlayingUrl = null;
        mObservers.onAfterReset(isExiting);
    }

    @Override
    public void release() {
        // The callback is detached before the engine is released. The next prepareAsync or
        // configResolution builds a new engine through ensurePlayer, which replays the cached
        // settings. mPaused, mError and mBuffering are not changed here.
        MTTVideoEngine engine = mPlayer;
        mObservers.onBeforeRelease();
        if (engine != null) {
            engine.unregisterVideoEngineCallback(mEngineCallback);
            engine.release();
        }
        mPlayer = null;
        mPrepared = false;
        mStarted = false;
        mStopped = true;
        mObservers.onAfterRelease();
    }

    @Override
    public void seekTo(float timeMS) {
        MTTVideoEngine engine = mPlayer;
        if (engine == null) {
            return;
        }
        mObservers.onSeekStart();
        IPlayerListener listener = mListener;
        // The listener gets 0 and the target as a fraction of the duration: a seek to 30000 ms on
        // a 120000 ms video gives 0.25. A duration of 0 or less gives 0f, which avoids dividing by
        // zero.
        int duration = engine.getDuration();
        if (listener != null) {
            listener.onSeekStart(0, duration > 0 ? timeMS / duration : 0f);
        }
        // The float time is truncated to whole milliseconds. onSeekEnd goes to whichever listener
        // is set when the engine reports the result; observers receive onSeekStart but no end hook
        // from here.
        engine.seekTo((int) timeMS, success -> {
            IPlayerListener l = mListener;
            if (l != null) {
                l.onSeekEnd(success);
            }
        });
    }

    @Override
    public boolean isOsPlayer() {
        return false;
    }

    @Override
    public void setExtraSurfaces(List<Surface> surfaces) {
    }

    @Override
    public void setSurface(Surface surface) {
        mObservers.onBeforeSetSurface(surface);
        // The surface is stored even before the engine exists, so ensurePlayer can attach it
        // later; a null surface is stored and passed to the engine as well.
        mSurface = surface;
        MTTVideoEngine engine = mPlayer;
        if (engine != null) {
            engine.setSurface(surface);
        }
        mObservers.onAfterSetSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        // A null holder is turned into setSurface(null).
        setSurface(surfaceHolder == null ? null : surfaceHolder.getSurface());
    }

    @Override
    public Surface getSurface() {
        return mSurface;
    }

    @Override
    public void markResume() {
    }

    @Override
    public boolean supportHevcPlayback() {
        return true;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
        MTTVideoEngine engine = mPlayer;
        if (engine != null) {
            engine.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public float getPlayerVolume() {
        MTTVideoEngine engine = mPlayer;
        // Without an engine, the result is the average of the cached channels: 0.2 and 0.6 give
        // 0.4.
        return engine != null ? engine.getVolume() : (mLeftVolume + mRightVolume) / 2;
    }

    @Override
    public boolean isMute() {
        MTTVideoEngine engine = mPlayer;
        // With an engine, the player counts as muted if the mute flag is set or the volume is
        // zero; without one, it is muted only when both cached channels are zero.
        return engine != null ? engine.isMute() || engine.getVolume() == 0f : mLeftVolume == 0f && mRightVolume == 0f;
    }

    @Override
    public void setLooping(boolean looping) {
        mLooping = looping;
        MTTVideoEngine engine = mPlayer;
        if (engine != null) {
            engine.setLooping(looping);
        }
    }

    @Override
    public boolean isPlaying() {
        MTTVideoEngine engine = mPlayer;
        // Both isPlaying and isPaused ask the engine's playback state rather than the local
        // mStarted and mPaused flags.
        return engine != null && engine.getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_PLAYING;
    }

    @Override
    public boolean isPaused() {
        MTTVideoEngine engine = mPlayer;
        return engine != null && engine.getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_PAUSED;
    }

    @Override
    public boolean isStopped() {
        // True at construction and after stop, reset or release; false after prepare and start.
        return mStopped;
    }

    @Override
    public boolean isLoading() {
        return mBuffering;
    }

    @Override
    public boolean isError() {
        return mError;
    }

    @Override
    public void setPlaySpeed(float speed) {
        // Zero or negative speeds are ignored with no event. A valid speed is stored for the next
        // prepare, and the listener is told even when no engine exists yet.
        if (speed <= 0) {
            return;
        }
        mSpeed = speed;
        MTTVideoEngine engine = mPlayer;
        if (engine != null) {
            engine.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
        IPlayerListener listener = mListener;
        if (listener != null) {
            listener.onSpeedChanged(speed);
        }
    }

    @Override
    public float getVolume() {
        return getPlayerVolume();
    }

    @Override
    public long getDuration() {
        MTTVideoEngine engine = mPlayer;
        return engine != null ? engine.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        MTTVideoEngine engine = mPlayer;
        return engine != null ? engine.getCurrentPlaybackTime() : 0;
    }

    @Override
    public String getPlayingUrl() {
        MTTVideoEngine engine = mPlayer;
        String path = engine != null ? engine.getCurrentPlayPath() : null;
        // The engine's current play path takes precedence; a null or empty path falls back to the
        // URL from prepare, which reset clears.
        return !TextUtils.isEmpty(path) ? path : mPlayingUrl;
    }

    @Override
    public int getWatchedDuration() {
        // The millisecond position is narrowed to int.
        return (int) getCurrentPosition();
    }

    @Override
    public float getInfo(int key) {
        MTTVideoEngine engine = mPlayer;
        if (engine == null) {
            return 0f;
        }
        // Only these two keys are mapped; any other key, or having no engine, gives 0f, and the
        // long bitrate option is widened to float.
        switch (key) {
            case PLAY_INFO_BITRATE:
                return engine.getLongOption(60);
            case PLAY_INFO_VIDEO_FPS:
                return engine.getFloatOption(150);
            default:
                return 0f;
        }
    }

    /**
     * Values of the key argument to getInfo.
     */
    private static final int PLAY_INFO_BITRATE = 8;
    private static final int PLAY_INFO_VIDEO_FPS = 10;

    @Override
    public void setListener(IPlayerListener listener) {
        mListener = listener;
    }

    @Override
    public void setEventListener(IEventListener listener) {
        mEventListener = listener;
    }

    @Override
    public void setLogListener(String callbackLog, ILogObtainListener listener) {
    }

    @Override
    public void setVideoID(String vid) {
        // Overwritten by the next prepare whose extra map carries a group id or key.
        mSourceId = vid;
    }

    @Override
    public void setNorPrepareEventTimeListener(INorPrepareEventTimeListener listener) {
        // Listener registration is delegated to the helper that owns the matching timing data; the
        // two thread-priority calls below are delegated in the same way.
        mNorPrepareEventTimeHelper.setNorPrepareEventTimeListener(listener);
    }

    @Override
    public void setPrePrepareEventTimeListener(IPrePrepareEventTimeListener listener) {
        mPrePrepareEventTimeHelper.setPrePrepareEventTimeListener(listener);
    }

    @Override
    public void adjustPlayerKernelThreadPriority(Priority priority) {
        mThreadConfigHelper.adjustPlayerKernelThreadPriority(priority);
    }

    @Override
    public void adjustPlayerKernelThreadPriority(int priority) {
        mThreadConfigHelper.adjustPlayerKernelThreadPriority(priority);
    }

    // ---- resolution

    @Override
    public void configResolution(IResolution resolution) {
        // Creates the engine if needed, so the resolution can be configured before the first
        // prepare, and the helpers get their creation hooks then.
        MTTVideoEngine engine = ensurePlayer();
        engine.configResolution(ResolutionUtil.INSTANCE.getResolution(resolution));
    }

    @Override
    public IResolution getCurrentResolution() {
        MTTVideoEngine engine = mPlayer;
        return engine == null ? null : ResolutionUtil.INSTANCE.toIResolution(engine.getCurrentResolution());
    }

    @Override
    public IResolution[] getSupportedResolutions() {
        MTTVideoEngine engine = mPlayer;
        if (engine == null) {
            return new IResolution[0];
        }
        // With no engine, or when the engine returns null, the result is an empty array, never
        // null.
        Resolution[] resolutions = engine.supportedResolutionTypes();
        if (resolutions == null) {
            return new IResolution[0];
        }
        IResolution[] result = new IResolution[resolutions.length];
        for (int i = 0; i < resolutions.length; i++) {
            result[i] = ResolutionUtil.INSTANCE.toIResolution(resolutions[i]);
        }
        return result;
    }

    @Override
    public boolean shouldResumeWhenSurfaceChange() {
        return false;
    }

    @Override
    public boolean isSuperResOpened() {
        return false;
    }

    @Override
    public boolean isPlaybackUsedSR() {
        return false;
    }

    @Override
    public void configSuperResolution(boolean extraVal) {
    }

    @Override
    public boolean isHardWareOpened() {
        return mHardwareDecode;
    }

    @Override
    public VideoInfo getVideoInfo() {
        return mVideoInfoHelper.getVideoInfo();
    }

    @Override
    public VideoMediaMeta getVideoMediaMeta() {
        // A meta object is always returned; without an engine its fields stay unset.
        VideoMediaMeta meta = new VideoMediaMeta();
        MTTVideoEngine engine = mPlayer;
        if (engine != null) {
            // Width, height and duration are stored as ints, and the string form comes from
            // Bundle.toString.
            Bundle bundle = new Bundle();
            bundle.putInt("width", engine.getVideoWidth());
            bundle.putInt("height", engine.getVideoHeight());
            bundle.putInt("duration", engine.getDuration());
            meta.bundleVideoMediaMeta = bundle;
            meta.stringVideoMediaMeta = bundle.toString();
        }
        return meta;
    }

    @Override
    public String getVersion() {
        return "TTPlayer";
    }

    @Override
    public void setVideoDecoderBufferListener(IVideoDecoderBufferListener listener) {
    }

    /** How many times the current play has reached its end. */
    public int getPlayingLoopCount() {
        return mLoopCount;
    }

    public boolean isPrepared() {
        // True only from the engine's onPrepared until the next prepare, stop, reset or release.
        return mPrepared;
    }

    @Override
    public String toString() {
        // Shows the identity hash in hex together with the current source id.
        return "TTPlayer@" + Integer.toHexString(hashCode()) + "{sourceId=" + mSourceId + "}";
    }
}
