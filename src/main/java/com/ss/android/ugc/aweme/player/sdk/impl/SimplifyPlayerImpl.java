/*
 * Drives a single IPlayer that PlayerFactory builds lazily the first time prepare, initDecoder,
 * configResolution or a session pre-create needs it. Loop, volume, surface, speed and listener
 * settings made before then are kept in fields and handed to the player once it exists. prepare
 * turns a PrepareData into a header map plus a URL or DASH source, takes a process-wide session id
 * and sets mState to STATE_PREPARE; transport calls then move mState through start, pause, resume,
 * stop and release. Engine callbacks arrive on the inner PlayerListener, which updates the state,
 * loop count and first-frame flag. It forwards each event, tagged with the play's key, to the UI
 * listener that onMainThread wraps. Progress sampling reposts a Runnable on the main Handler until
 * it is stopped.
 */
package com.ss.android.ugc.aweme.player.sdk.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.aweme.player.sdk.api.IAudioInfoListener;
import com.ss.android.ugc.aweme.player.sdk.api.IAudioProcessorListener;
import com.ss.android.ugc.aweme.player.sdk.api.ILogObtainListener;
import com.ss.android.ugc.aweme.player.sdk.api.IMonitor;
import com.ss.android.ugc.aweme.player.sdk.api.INorPrepareEventTimeListener;
import com.ss.android.ugc.aweme.player.sdk.api.IPlayInfoCallback;
import com.ss.android.ugc.aweme.player.sdk.api.IPlayer;
import com.ss.android.ugc.aweme.player.sdk.api.IPrePrepareEventTimeListener;
import com.ss.android.ugc.aweme.player.sdk.api.IPrepareTimeInfoCallback;
import com.ss.android.ugc.aweme.player.sdk.api.ISimplifyPlayer;
import com.ss.android.ugc.aweme.player.sdk.api.ISubInfoListener;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerCommand;
import com.ss.android.ugc.aweme.player.sdk.factory.PlayerFactory;
import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.playerkit.api.IEventListener;
import com.ss.android.ugc.playerkit.model.EffectInfo;
import com.ss.android.ugc.playerkit.model.MediaError;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.PlayerEvent;
import com.ss.android.ugc.playerkit.model.PlayerFirstFrameEvent;
import com.ss.android.ugc.playerkit.model.PrepareData;
import com.ss.android.ugc.playerkit.model.ProcessUrlData;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * The simplified player: one IPlayer (made by PlayerFactory on the first prepare) driven from a
 * PrepareData, whose listener events are turned into the OnUIPlayListener callbacks keyed by the
 * play's id. It keeps the play state (STATE_*) the sessions read.
 */
public class SimplifyPlayerImpl implements ISimplifyPlayer {
    private static final String TAG = "SimplifyPlayerImpl";
    /**
     * Sampling interval used when none is given, or when the one given is zero or negative.
     */
    private static final int DEFAULT_PROGRESS_INTERVAL_MS = 500;

    /**
     * Passed to PlayerFactory through PlayerConfig when the player is built.
     */
    protected final PlayerConfig.Type mPlayerType;
    /**
     * -1 when the one-argument constructor is used.
     */
    protected final int mEngineApi;
    /**
     * Null until ensurePlayer builds it, and null again after release. Methods copy it to a local
     * and check that local, so one call works on one player throughout.
     */
    protected IPlayer mPlayer;
    /**
     * The data of the last prepare. resume uses it to prepare a stopped play again, and the event
     * builders read its codec and model fields.
     */
    protected PrepareData mPrepareData;
    /** The listener as set (mUIPlayListenerSet), called through onMainThread. */
    protected OnUIPlayListener mUIPlayListener;
    /**
     * The listener exactly as the caller gave it. It backs getOnUIPlayListener and the identity
     * check in isCurrentPlayListener, because the proxy in mUIPlayListener is a different object.
     */
    private OnUIPlayListener mUIPlayListenerSet;

    /**
     * Main-looper Handler shared by the UI listener proxy and the progress sampler.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile, so getState and isStopped called on another thread see the latest write.
     */
    private volatile int mState = STATE_RESET;
    /**
     * Shared by every instance, so session ids are unique across all players in the process; the
     * first prepare anywhere gets 1.
     */
    private static final java.util.concurrent.atomic.AtomicInteger sSessionIds = new java.util.concurrent.atomic.AtomicInteger();
    private int mSessionId = -1;
    /**
     * The play id from the last prepare. Every UI callback and PlayerEvent carries it, and it
     * stays null until the first prepare, which makes release skip onPlayRelease.
     */
    private String mKey;
    /**
     * Last surface given, kept so that a player built later receives it in ensurePlayer.
     */
    private Surface mSurface;
    private boolean mLoop;
    /**
     * Applied in prepare only when it differs from 1.0, right after prepareAsync.
     */
    private float mSpeed = 1.0f;
    private float mLeftVolume = 1.0f;
    private float mRightVolume = 1.0f;
    /**
     * Set by the first onRender of a play so that onRenderFirstFrame fires once; prepare and
     * clearStatus clear it.
     */
    private boolean mRenderedFirstFrame;
    private boolean mPausedByUser;
    /**
     * Counts completions since the last prepare or clearStatus; the first one also triggers
     * onPlayCompletedFirstTime.
     */
    private int mLoopCount;
    private int mProgressIntervalMs = DEFAULT_PROGRESS_INTERVAL_MS;
    /**
     * Checked by the sampler on each run, so a run already under way does not post itself again
     * after a stop.
     */
    private boolean mSamplingProgress;
    private IPlayInfoCallback mPlayInfoCallback;
    private IPrepareTimeInfoCallback mPrepareTimeInfoCallback;
    private INorPrepareEventTimeListener mNorPrepareEventTimeListener;
    private IPrePrepareEventTimeListener mPrePrepareEventTimeListener;
    /**
     * These listeners are kept even when there is no player, so ensurePlayer can attach them to
     * one built later.
     */
    private IEventListener mEventListener;
    private IMonitor mMonitor;
    private ISubInfoListener mSubInfoListener;
    private IAudioInfoListener mAudioInfoListener;
    private IAudioProcessorListener mAudioProcessorListener;
    private ILogObtainListener mLogListener;

    /**
     * Reports progress, then reposts itself after mProgressIntervalMs. With the default 500 ms, a
     * playing video gets about two onPlayProgressChange calls per second.
     */
    private final Runnable mProgressSampler = new Runnable() {
        @Override
        public void run() {
            if (!mSamplingProgress) {
                return;
            }
            updatePlayProgress();
            mMainHandler.postDelayed(this, mProgressIntervalMs);
        }
    };

    public SimplifyPlayerImpl(PlayerConfig.Type playerType) {
        this(playerType, -1);
    }

    public SimplifyPlayerImpl(PlayerConfig.Type playerType, int engineApi) {
        // A null type falls back to TT, so mPlayerType is never null.
        this.mPlayerType = playerType != null ? playerType : PlayerConfig.Type.TT;
        this.mEngineApi = engineApi;
    }

    /** The codec of the current play changed; subclasses follow it. */
    protected void onCodecChanged(int codecType) {
    }

    /** Whether the current play decodes in hardware became known. */
    protected void onCodecHSUpdated(boolean isHs) {
    }

    /** The id of the current play's session, new on every prepare; -1 before the first. */
    public int getSessionId() {
        return mSessionId;
    }

    /**
     * Builds the player at most once. Later calls return the existing player and ignore
     * prepareData, so a context in a later PrepareData never reaches it. On the first call it
     * applies every listener and setting stored so far, so anything set before the first prepare
     * is kept.
     */
    private IPlayer ensurePlayer(PrepareData prepareData) {
        if (mPlayer == null) {
            PlayerConfig config = PlayerConfig.create().type(mPlayerType);
            if (prepareData != null && prepareData.context != null) {
                config.context(prepareData.context);
            }
            mPlayer = PlayerFactory.create(config);
            mPlayer.init();
            mPlayer.setListener(new PlayerListener());
            if (mEventListener != null) {
                mPlayer.setEventListener(mEventListener);
            }
            if (mNorPrepareEventTimeListener != null) {
                mPlayer.setNorPrepareEventTimeListener(mNorPrepareEventTimeListener);
            }
            if (mPrePrepareEventTimeListener != null) {
                mPlayer.setPrePrepareEventTimeListener(mPrePrepareEventTimeListener);
            }
            if (mSubInfoListener != null) {
                mPlayer.updateSubInfoListener(mSubInfoListener);
            }
            if (mAudioInfoListener != null) {
                mPlayer.updateAudioInfoListener(mAudioInfoListener);
            }
            if (mAudioProcessorListener != null) {
                mPlayer.setAudioProcessorListener(mAudioProcessorListener);
            }
            if (mLogListener != null) {
                mPlayer.setLogListener(null, mLogListener);
            }
            // Loop and volume are always applied, so the defaults (no loop, volume 1.0 on both
            // sides) reach a new player even if they were never set.
            mPlayer.setLooping(mLoop);
            mPlayer.setVolume(mLeftVolume, mRightVolume);
            if (mSurface != null) {
                mPlayer.setSurface(mSurface);
            }
            // Tells subclasses straight away whether the new player has hardware decoding on.
            onCodecHSUpdated(mPlayer.isHardWareOpened());
        }
        return mPlayer;
    }

    // ---- prepare and transport

    @Override
    public void prepare(PrepareData prepareData) {
        // A null PrepareData does nothing: no state change and no callback.
        if (prepareData == null) {
            return;
        }
        IPlayer player = ensurePlayer(prepareData);
        // A player already in use (prepared, started, paused or resumed) is reset first. One that
        // is reset or stopped is prepared as it stands; after release, ensurePlayer has just built
        // a new one.
        if (mState != STATE_RESET && mState != STATE_STOP && mState != STATE_RELEASE) {
            player.reset();
        }
        mPrepareData = prepareData;
        mKey = prepareData.id;
        // Every prepare takes a new id, including one that resume triggers for a stopped play. For
        // example, the third prepare in the process gets 3, whichever instance makes it.
        mSessionId = sSessionIds.incrementAndGet();
        mRenderedFirstFrame = false;
        mPausedByUser = false;
        mLoopCount = 0;
        // Set before prepareAsync so that onPrepared can move it on to STATE_PREPARED.
        mState = STATE_PREPARE;
        // A surface in the data replaces the stored one and goes to the player now.
        if (prepareData.surface != null) {
            setSurface(prepareData.surface);
        }

        // Header map the player reads for this play. Optional entries (tag, subTag, Gaussian
        // params, URL key and checksum) are added only when present; the rest are always added,
        // even at default values.
        Map<String, Object> params = new HashMap<>();
        params.put(IPlayer.HEADER_GROUP_ID, prepareData.id);
        if (prepareData.tag != null) {
            params.put(IPlayer.HEADER_TAG, prepareData.tag);
        }
        if (prepareData.subTag != null) {
            params.put(IPlayer.HEADER_SUB_TAG, prepareData.subTag);
        }
        params.put(IPlayer.HEADER_DURATION, prepareData.duration);
        params.put(IPlayer.HEADER_INIT_START_TIME_MS, prepareData.initialStartTimeMs);
        params.put(IPlayer.HEADER_NETWORK_SPEED, prepareData.networkSpeed);
        params.put(IPlayer.HEADER_CACHE_DURATION, prepareData.cacheDuration);
        params.put(IPlayer.HEADER_FRAMES_WAIT, prepareData.framesWait);
        params.put(IPlayer.HEADER_RENDER_TYPE, prepareData.renderType);
        params.put(IPlayer.HEADER_SET_COOKIE_TOKEN, prepareData.needSetCookieToken);
        params.put(IPlayer.HEADER_PRELOAD_SOCKET_REUSE, prepareData.preloadSocketReuse);
        params.put(IPlayer.HEADER_VOLUME_LOUD_SRC, prepareData.videoVolumeSrcLoudness);
        params.put(IPlayer.HEADER_VOLUME_LOUD_PEAK, prepareData.videoVolumeSrcPeak);
        params.put(IPlayer.HEADER_VOLUME_LOUD_TARGET, prepareData.volumeLoudnessTarget);
        params.put(IPlayer.HEADER_AUDIO_TRACK_CONTENT_TYPE, prepareData.audioTrackContentType);
        params.put(IPlayer.HEADER_PREPARE_ONLY, prepareData.prepareOnly);
        params.put(IPlayer.HEADER_PREPARE_ONLY_RANGE_REQUEST, prepareData.prepareOnlyRangeRequest);
        if (prepareData.gaussianParams != null) {
            params.put(IPlayer.HEADER_GAUSSIAN_PARAMS, prepareData.gaussianParams);
        }

        // DASH play info takes precedence over any URL, and the URL supplier is not called in that
        // case.
        if (prepareData.dashPlayInfo != null) {
            player.prepareAsync(prepareData.dashPlayInfo, params);
        } else {
            String url = prepareData.uri;
            // The supplier's URL replaces uri only when it is not empty. A supplied result with an
            // empty URL still adds its key, checksum and codec.
            ProcessUrlData urlData = prepareData.urlSupplier != null ? prepareData.urlSupplier.get() : null;
            if (urlData != null) {
                if (!TextUtils.isEmpty(urlData.url)) {
                    url = urlData.url;
                }
                if (urlData.urlKey != null) {
                    params.put(IPlayer.HEADER_KEY, urlData.urlKey);
                }
                if (urlData.checkSum != null) {
                    params.put(IPlayer.HEADER_CHECK_SUM, urlData.checkSum);
                }
                // A codec that differs from the data's is written back into prepareData, so later
                // first-frame events and errors report the supplied codec; subclasses hear of it
                // through onCodecChanged.
                if (urlData.codecType != prepareData.codecType) {
                    prepareData.codecType = urlData.codecType;
                    onCodecChanged(urlData.codecType);
                }
                params.put(IPlayer.HEADER_URL_DATA, urlData);
            }
            // With no URL left, the play fails at once. The state returns to STATE_RESET, an error
            // flagged emptyUrl reaches onPlayFailed, and neither onPlayPrepare nor start follows,
            // although the session id has already been taken.
            if (TextUtils.isEmpty(url)) {
                mState = STATE_RESET;
                MediaError error = new MediaError(-1, 0, "no url to play");
                error.emptyUrl = true;
                notifyFailed(error);
                return;
            }
            player.prepareAsync(url, params);
        }
        // onPlayPrepare fires only after prepareAsync has been given a source.
        OnUIPlayListener listener = mUIPlayListener;
        if (listener != null) {
            listener.onPlayPrepare(mKey);
        }
        // Speed is applied again on each prepare, because the player receives mSpeed only here or
        // from setPlaySpeed.
        if (mSpeed != 1.0f) {
            player.setPlaySpeed(mSpeed);
        }
        // Unless prepareOnly is set, playback starts right away, without waiting for onPrepared.
        if (!prepareData.prepareOnly) {
            start();
        }
    }

    @Override
    public void nextPrepare(PrepareData prepareData) {
        // Same as prepare: the current play is reset and replaced.
        prepare(prepareData);
    }

    /**
     * Does nothing before the first player exists or after release. Otherwise it starts the player
     * whether or not onPrepared has arrived.
     */
    @Override
    public void start() {
        IPlayer player = mPlayer;
        if (player == null || mState == STATE_RELEASE) {
            return;
        }
        player.start();
        mState = STATE_START;
        mPausedByUser = false;
    }

    @Override
    public void render() {
        start();
    }

    @Override
    public void resume() {
        resume(null);
    }

    /** Plays on from a pause; a stopped play is prepared again from its data. */
    @Override
    public void resume(String reason) {
        IPlayer player = mPlayer;
        // After release the player is gone, so resume does nothing, even though the data is still
        // kept.
        if (player == null) {
            return;
        }
        // A stopped or reset play is prepared again from the last data with prepareOnly cleared,
        // so it starts playing. The data object itself is changed, so any later prepare of the
        // same object also starts.
        if ((mState == STATE_STOP || mState == STATE_RESET) && mPrepareData != null) {
            PrepareData data = mPrepareData;
            data.prepareOnly = false;
            prepare(data);
            return;
        }
        player.start();
        // STATE_RESUME makes the next onPlaying callback report onResumePlay instead.
        mState = STATE_RESUME;
        mPausedByUser = false;
    }

    @Override
    public void pause() {
        IPlayer player = mPlayer;
        if (player == null) {
            return;
        }
        // The state becomes STATE_PAUSE at once; the UI hears onPausePlay only when the engine
        // calls onPlayPause.
        mPausedByUser = true;
        player.pause();
        mState = STATE_PAUSE;
    }

    @Override
    public void sleep() {
        pause();
    }

    @Override
    public void stop() {
        IPlayer player = mPlayer;
        // Sampling stops even when there is no player.
        stopSamplePlayProgress();
        if (player == null) {
            return;
        }
        // Worked out before the state changes, so onPlayStop fires only for a live play and not
        // for a second stop in a row.
        boolean wasPlaying = mState != STATE_STOP && mState != STATE_RESET && mState != STATE_RELEASE;
        player.stop();
        mState = STATE_STOP;
        OnUIPlayListener listener = mUIPlayListener;
        if (wasPlaying && listener != null) {
            listener.onPlayStop(mKey, false);
        }
    }

    @Override
    public void release() {
        stopSamplePlayProgress();
        IPlayer player = mPlayer;
        // mPlayer is cleared before release, so calls that arrive meanwhile see no player;
        // ensurePlayer would build a new one.
        mPlayer = null;
        if (player != null) {
            // The listener is detached first, so callbacks from the released player no longer
            // reach the UI.
            player.setListener(null);
            player.release();
        }
        mState = STATE_RELEASE;
        OnUIPlayListener listener = mUIPlayListener;
        // onPlayRelease needs a key, so a release before any prepare tells the listener nothing.
        if (listener != null && mKey != null) {
            listener.onPlayRelease(mKey);
        }
    }

    @Override
    public void clearStatus() {
        // Only this object's bookkeeping is reset; the player is left as it is.
        mState = STATE_RESET;
        mRenderedFirstFrame = false;
        mLoopCount = 0;
    }

    @Override
    public void seekTo(float fraction) {
        IPlayer player = mPlayer;
        if (player == null) {
            return;
        }
        long duration = player.getDuration();
        float target = fraction;
        // A fraction within 0..1 is scaled by the duration: 0.25 of a 60000 ms video gives 15000.
        // A value outside that range, or any value while the duration is 0 or less, is passed on
        // unchanged.
        if (fraction >= 0f && fraction <= 1f && duration > 0) {
            target = fraction * duration;
        }
        OnUIPlayListener listener = mUIPlayListener;
        if (listener != null) {
            // The listener hears of the seek before the player is asked to perform it.
            listener.onSeekStart(mKey, 0, target);
        }
        player.seekTo(target);
    }

    @Override
    public void setPlaySpeed(float playSpeed) {
        // Zero or negative speeds are ignored, and the stored speed is kept.
        if (playSpeed <= 0) {
            return;
        }
        mSpeed = playSpeed;
        IPlayer player = mPlayer;
        if (player != null) {
            player.setPlaySpeed(playSpeed);
        }
    }

    @Override
    public void setLoop(boolean isLoop) {
        mLoop = isLoop;
        IPlayer player = mPlayer;
        if (player != null) {
            player.setLooping(isLoop);
        }
    }

    @Override
    public void setVolume(float left, float right) {
        mLeftVolume = left;
        mRightVolume = right;
        IPlayer player = mPlayer;
        if (player != null) {
            player.setVolume(left, right);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        mSurface = surface;
        IPlayer player = mPlayer;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void setSurfaceDirectly(Surface surface) {
        setSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        // A null holder clears the surface.
        setSurface(holder == null ? null : holder.getSurface());
    }

    // ---- progress

    @Override
    public void updatePlayProgress() {
        IPlayer player = mPlayer;
        OnUIPlayListener listener = mUIPlayListener;
        // Nothing is reported before the first player exists, without a listener, or while the
        // player says it is not playing.
        if (player == null || listener == null || !player.isPlaying()) {
            return;
        }
        listener.onPlayProgressChange(mKey, player.getCurrentPosition(), player.getDuration());
    }

    @Override
    public void startSamplePlayProgress() {
        startSamplePlayProgress(DEFAULT_PROGRESS_INTERVAL_MS);
    }

    @Override
    public void startSamplePlayProgress(int timeIntervalInMs) {
        // A zero or negative interval falls back to 500 ms. Removing any queued run first keeps a
        // single sampling chain when this is called twice.
        mProgressIntervalMs = timeIntervalInMs > 0 ? timeIntervalInMs : DEFAULT_PROGRESS_INTERVAL_MS;
        mMainHandler.removeCallbacks(mProgressSampler);
        mSamplingProgress = true;
        // The first report comes one interval after this call, not at once.
        mMainHandler.postDelayed(mProgressSampler, mProgressIntervalMs);
    }

    @Override
    public void stopSamplePlayProgress() {
        mSamplingProgress = false;
        mMainHandler.removeCallbacks(mProgressSampler);
    }

    // ---- state

    @Override
    public int getState() {
        return mState;
    }

    @Override
    public boolean isPlaying() {
        IPlayer player = mPlayer;
        return player != null && player.isPlaying();
    }

    @Override
    public boolean isPaused() {
        IPlayer player = mPlayer;
        return player != null && player.isPaused();
    }

    @Override
    public boolean isStopped() {
        // Judged from mState alone, so a play that finished without looping (which onCompletion
        // sets to STATE_STOP) also counts as stopped.
        return mState == STATE_STOP || mState == STATE_RESET || mState == STATE_RELEASE;
    }

    @Override
    public boolean isLoading() {
        IPlayer player = mPlayer;
        return player != null && player.isLoading();
    }

    @Override
    public boolean isError() {
        IPlayer player = mPlayer;
        return player != null && player.isError();
    }

    @Override
    public boolean isMute() {
        IPlayer player = mPlayer;
        // Without a player, mute means both stored volumes are 0.
        return player != null ? player.isMute() : mLeftVolume == 0f && mRightVolume == 0f;
    }

    @Override
    public boolean isOSPlayer() {
        IPlayer player = mPlayer;
        return player != null && player.isOsPlayer();
    }

    @Override
    public boolean isHardWareDecode() {
        IPlayer player = mPlayer;
        return player != null && player.isHardWareOpened();
    }

    @Override
    public boolean isPlaybackUsedSR() {
        IPlayer player = mPlayer;
        return player != null && player.isPlaybackUsedSR();
    }

    @Override
    public boolean isSuperResOpened() {
        IPlayer player = mPlayer;
        return player != null && player.isSuperResOpened();
    }

    @Override
    public boolean supportHevcPlayback() {
        IPlayer player = mPlayer;
        return player != null && player.supportHevcPlayback();
    }

    @Override
    public boolean isSameVideo(String content1, String content2) {
        // Plain text equality; two nulls count as the same video.
        return TextUtils.equals(content1, content2);
    }

    @Override
    public long getCurrentPosition() {
        IPlayer player = mPlayer;
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        IPlayer player = mPlayer;
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public int getWatchedDuration() {
        IPlayer player = mPlayer;
        return player != null ? player.getWatchedDuration() : 0;
    }

    @Override
    public int getPlayingLoopCount() {
        return mLoopCount;
    }

    @Override
    public float getVolume() {
        IPlayer player = mPlayer;
        // Without a player this returns the average of the stored volumes; left 1.0 and right 0.5
        // give 0.75.
        return player != null ? player.getVolume() : (mLeftVolume + mRightVolume) / 2;
    }

    @Override
    public float getPlayerVolume() {
        IPlayer player = mPlayer;
        return player != null ? player.getPlayerVolume() : (mLeftVolume + mRightVolume) / 2;
    }

    @Override
    public float getInfo(int infoType) {
        IPlayer player = mPlayer;
        return player != null ? player.getInfo(infoType) : 0f;
    }

    @Override
    public String getPlayingUrl() {
        IPlayer player = mPlayer;
        return player != null ? player.getPlayingUrl() : null;
    }

    @Override
    public String getVersion() {
        IPlayer player = mPlayer;
        return player != null ? player.getVersion() : null;
    }

    @Override
    public IPlayer.VideoInfo getVideoInfo() {
        IPlayer player = mPlayer;
        return player != null ? player.getVideoInfo() : null;
    }

    @Override
    public IPlayer.VideoMediaMeta getVideoMediaMeta() {
        IPlayer player = mPlayer;
        return player != null ? player.getVideoMediaMeta() : null;
    }

    @Override
    public PlayerConfig.Type getPlayerType() {
        return mPlayerType;
    }

    @Override
    public int getPreRenderState(String playSessionId) {
        // Pre-rendering is not tracked here, so every session id gets PRE_RENDER_STATE_NONE.
        return PRE_RENDER_STATE_NONE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T execCommand(PlayerCommand<T> command) {
        IPlayer player = mPlayer;
        if (player == null) {
            // Without a player, the command supplies its own default result; the message passed to
            // it names this class.
            return command.getDefResult("SimplifyPlayerImpl: no player");
        }
        // The unchecked cast relies on the player returning the result type of the command it was
        // given.
        return (T) player.execCommand(command);
    }

    // ---- resolution, effects, subtitles

    @Override
    public void configResolution(IResolution resolution) {
        // Unlike the other config calls, this builds the player if needed, so a resolution can be
        // chosen before the first prepare.
        IPlayer player = ensurePlayer(mPrepareData);
        player.configResolution(resolution);
    }

    @Override
    public IResolution getCurrentResolution() {
        IPlayer player = mPlayer;
        return player != null ? player.getCurrentResolution() : null;
    }

    @Override
    public IResolution[] getSupportedResolutions() {
        IPlayer player = mPlayer;
        // Returns an empty array rather than null when there is no player.
        return player != null ? player.getSupportedResolutions() : new IResolution[0];
    }

    @Override
    public void configSuperResolution(boolean isSuperResolution) {
        IPlayer player = mPlayer;
        if (player != null) {
            player.configSuperResolution(isSuperResolution);
        }
    }

    @Override
    public void configGaussianParams(Bundle param) {
        IPlayer player = mPlayer;
        if (player != null) {
            player.configGaussianParams(param);
        }
    }

    @Override
    public void configLayoutParams(int layoutType, Bundle param) {
        IPlayer player = mPlayer;
        if (player != null) {
            player.configLayoutParams(layoutType, param);
        }
    }

    @Override
    public void configCropParams(boolean render, Bundle param) {
        IPlayer player = mPlayer;
        if (player != null) {
            player.configCropParams(render, param);
        }
    }

    @Override
    public void setEffect(EffectInfo effectInfo) {
        IPlayer player = mPlayer;
        if (player != null) {
            player.setEffect(effectInfo);
        }
    }

    @Override
    public void setRadioModeEnable(boolean radioModeEnable) {
        IPlayer player = mPlayer;
        if (player != null) {
            player.setRadioModeEnable(radioModeEnable);
        }
    }

    @Override
    public void updateSubtitles(boolean checked) {
        IPlayer player = mPlayer;
        if (player != null) {
            player.setSubtitlesEnable(checked);
        }
    }

    @Override
    public void addSubtitleLanguage(int id, JSONObject language) {
        IPlayer player = mPlayer;
        if (player != null) {
            player.addSubtitleLanguage(id, language);
        }
    }

    @Override
    public void switchSubtitlesLaunage(int id) {
        IPlayer player = mPlayer;
        if (player != null) {
            player.switchSubtitlesLaunage(id);
        }
    }

    @Override
    public void switchAudioLanguage(int id) {
        IPlayer player = mPlayer;
        if (player != null) {
            player.switchAudioLanguage(id);
        }
    }

    @Override
    public String getSubtitleContentInfo(int infoType) {
        IPlayer player = mPlayer;
        return player != null ? player.getSubtitleContentInfo(infoType) : null;
    }

    @Override
    public void setSubInfoListener(ISubInfoListener listener) {
        mSubInfoListener = listener;
        IPlayer player = mPlayer;
        if (player != null) {
            player.updateSubInfoListener(listener);
        }
    }

    @Override
    public void setAudioInfoListener(IAudioInfoListener listener) {
        mAudioInfoListener = listener;
        IPlayer player = mPlayer;
        if (player != null) {
            player.updateAudioInfoListener(listener);
        }
    }

    @Override
    public void setAudioProcessorListener(IAudioProcessorListener listener) {
        mAudioProcessorListener = listener;
        IPlayer player = mPlayer;
        if (player != null) {
            player.setAudioProcessorListener(listener);
        }
    }

    // ---- listeners and callbacks

    @Override
    public void setOnUIPlayListener(OnUIPlayListener listener) {
        mUIPlayListenerSet = listener;
        // Only the proxy is called from now on; passing null clears both fields.
        mUIPlayListener = listener == null ? null : onMainThread(listener);
    }

    @Override
    public OnUIPlayListener getOnUIPlayListener() {
        return mUIPlayListenerSet;
    }

    @Override
    public boolean isCurrentPlayListener(OnUIPlayListener listener) {
        return mUIPlayListenerSet == listener;
    }

    /**
     * The UI listener hears the player on the main thread, whichever thread runs the player (a play
     * session's play thread); a call made on the main thread reaches it at once.
     */
    private OnUIPlayListener onMainThread(final OnUIPlayListener listener) {
        return (OnUIPlayListener) Proxy.newProxyInstance(OnUIPlayListener.class.getClassLoader(),
                new Class<?>[]{OnUIPlayListener.class}, (proxy, method, args) -> {
                    // Only methods that return void move to the main thread, because a posted call
                    // cannot return a value. Posted calls run later in posting order; a call made
                    // on the main thread, or one that returns a value, runs at once on the
                    // caller's thread.
                    if (method.getReturnType() == void.class && Looper.myLooper() != Looper.getMainLooper()) {
                        mMainHandler.post(() -> call(listener, method, args));
                        return null;
                    }
                    return call(listener, method, args);
                });
    }

    /**
     * Unwraps the reflection wrapper so that the listener's own exception surfaces. An Error or
     * RuntimeException is rethrown as it is, and a checked exception is wrapped in a
     * RuntimeException.
     */
    private static Object call(OnUIPlayListener listener, Method method, Object[] args) {
        try {
            return method.invoke(listener, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            // Kept unchecked because the Runnable posted in onMainThread cannot throw checked
            // exceptions.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void setEventListener(IEventListener eventListener) {
        mEventListener = eventListener;
        IPlayer player = mPlayer;
        if (player != null) {
            player.setEventListener(eventListener);
        }
    }

    @Override
    public void setLogListener(ILogObtainListener logListener) {
        mLogListener = logListener;
        IPlayer player = mPlayer;
        if (player != null) {
            player.setLogListener(null, logListener);
        }
    }

    @Override
    public void setExternalLog(String externalLog) {
        IPlayer player = mPlayer;
        if (player != null) {
            player.setExternalLog(externalLog);
        }
    }

    @Override
    public void setPrepareTimeInfoCallback(IPrepareTimeInfoCallback callback) {
        mPrepareTimeInfoCallback = callback;
    }

    @Override
    public void setPlayInfoCallback(IPlayInfoCallback callback) {
        mPlayInfoCallback = callback;
    }

    @Override
    public void setNorPrepareEventTimeListener(INorPrepareEventTimeListener listener) {
        mNorPrepareEventTimeListener = listener;
        IPlayer player = mPlayer;
        if (player != null) {
            player.setNorPrepareEventTimeListener(listener);
        }
    }

    @Override
    public void setPrePrepareEventTimeListener(IPrePrepareEventTimeListener listener) {
        mPrePrepareEventTimeListener = listener;
        IPlayer player = mPlayer;
        if (player != null) {
            player.setPrePrepareEventTimeListener(listener);
        }
    }

    @Override
    public void setMonitor(IMonitor monitor) {
        mMonitor = monitor;
    }

    // ---- engine lifecycle helpers

    @Override
    public void init() {
    }

    @Override
    public void initDecoder() {
        // Only builds the player ahead of time, using the last data's context if there is one.
        ensurePlayer(mPrepareData);
    }

    @Override
    public void bindViewType(int viewType) {
    }

    @Override
    public void setViewSize(int width, int height) {
        IPlayer player = mPlayer;
        if (player != null) {
            player.setViewSize(width, height);
        }
    }

    @Override
    public void adjustPlayerKernelThreadPriority(IPlayer.Priority priority) {
        IPlayer player = mPlayer;
        if (player != null) {
            player.adjustPlayerKernelThreadPriority(priority);
        }
    }

    @Override
    public void adjustPlayerKernelThreadPriority(int playLooperPriority) {
        IPlayer player = mPlayer;
        if (player != null) {
            player.adjustPlayerKernelThreadPriority(playLooperPriority);
        }
    }

    @Override
    public void preCreateAheadSession(IPrePrepareEventTimeListener listener) {
        // The listener is stored before the player is built, so ensurePlayer attaches it to a new
        // player; an existing player already received it from the setter.
        setPrePrepareEventTimeListener(listener);
        ensurePlayer(mPrepareData);
    }

    @Override
    public void initNextSession(IPrePrepareEventTimeListener listener, boolean isForceInit) {
        // isForceInit makes no difference here.
        preCreateAheadSession(listener);
    }

    @Override
    public void resetAcceleratePlaySession() {
    }

    @Override
    public void resetPlaySessionWhenUsingAccelerateAgain() {
    }

    // ---- engine events to UI callbacks

    private PlayerEvent newEvent() {
        // Common fields for UI events: the play's key, mute state and wall-clock time, plus model
        // type and tracking flag once a play has been prepared.
        PlayerEvent event = new PlayerEvent(mKey);
        event.setMute(isMute());
        event.setCurrentTimeMillis(System.currentTimeMillis());
        if (mPrepareData != null) {
            event.setModelType(mPrepareData.getModelType());
            event.setEnablePlayerSdkEventTracking(mPrepareData.enablePlayerSdkEventTracking);
        }
        return event;
    }

    /**
     * Reports a failure without changing mState; only the empty-URL path in prepare resets the
     * state itself.
     */
    private void notifyFailed(MediaError error) {
        OnUIPlayListener listener = mUIPlayListener;
        if (listener != null) {
            listener.onPlayFailed(mKey, error, newEvent());
        }
    }

    /**
     * Only the callbacks overridden here reach the UI; all others keep the EmptyPlayerListener
     * behaviour.
     */
    private class PlayerListener extends IPlayer.EmptyPlayerListener {
        @Override
        public void onPrepared() {
            // Moves to STATE_PREPARED only from STATE_PREPARE. A play that is already started
            // keeps STATE_START, because start runs right after prepareAsync unless prepareOnly is
            // set.
            mState = mState == STATE_PREPARE ? STATE_PREPARED : mState;
            OnUIPlayListener listener = mUIPlayListener;
            if (listener != null) {
                listener.onPlayPrepared(mKey);
            }
        }

        @Override
        public void onRender() {
            // Later renders of the same play, including every loop, are ignored until prepare or
            // clearStatus clears the flag.
            if (mRenderedFirstFrame) {
                return;
            }
            mRenderedFirstFrame = true;
            OnUIPlayListener listener = mUIPlayListener;
            if (listener != null) {
                PlayerFirstFrameEvent event = new PlayerFirstFrameEvent(mKey);
                if (mPrepareData != null) {
                    event.setCodecType(mPrepareData.codecType);
                    event.setModelType(mPrepareData.getModelType());
                    event.setAccertSessionPrepareType(mPrepareData.accertSessionPrepareType);
                    event.actionType = mPrepareData.actionType;
                }
                event.setRenderDisplayed(true);
                listener.onRenderFirstFrame(mKey, event);
            }
        }

        @Override
        public void onPlaying() {
            OnUIPlayListener listener = mUIPlayListener;
            if (listener == null) {
                return;
            }
            // A play resumed from a pause reports onResumePlay. A first start, or a resume that
            // had to prepare again (which passes through STATE_START), reports onPlaying.
            if (mState == STATE_RESUME) {
                listener.onResumePlay(mKey, newEvent());
            } else {
                listener.onPlaying(mKey, newEvent());
            }
        }

        @Override
        public void onPlayPause() {
            OnUIPlayListener listener = mUIPlayListener;
            if (listener != null) {
                listener.onPausePlay(mKey, newEvent());
            }
        }

        @Override
        public void onBuffering(boolean isBuffering) {
            OnUIPlayListener listener = mUIPlayListener;
            if (listener != null) {
                listener.onBuffering(mKey, isBuffering, newEvent());
            }
        }

        @Override
        public void onBuffered(long mbpTime, int bufferPercent) {
            OnUIPlayListener listener = mUIPlayListener;
            if (listener != null) {
                listener.onBufferedPercent(mKey, mbpTime, bufferPercent);
                // Both buffered callbacks get mbpTime; only the first also gets bufferPercent.
                listener.onBufferedTimeMs(mKey, mbpTime);
            }
        }

        @Override
        public void onCompleteLoaded() {
            OnUIPlayListener listener = mUIPlayListener;
            if (listener != null) {
                listener.onCompleteLoaded(mKey, true);
            }
        }

        @Override
        public void onCompletion() {
            // Counted before the listener check, so the count stays correct even while no listener
            // is set.
            mLoopCount++;
            OnUIPlayListener listener = mUIPlayListener;
            if (listener == null) {
                return;
            }
            // The first completion after a prepare also fires onPlayCompletedFirstTime. With
            // looping on, the second completion reports a count of 2, and so on.
            if (mLoopCount == 1) {
                listener.onPlayCompletedFirstTime(mKey, newEvent());
            }
            // Without looping the play counts as stopped and sampling ends; with looping the state
            // is left as it was.
            if (!mLoop) {
                mState = STATE_STOP;
                stopSamplePlayProgress();
            }
            listener.onPlayCompleted(mKey, mLoopCount);
        }

        @Override
        public void onError(int type, int code, Object sdk) {
            PlayerLog.d(TAG, "onError " + mKey + " type " + type + " code " + code);
            // The engine's code goes first and its type second in the MediaError, the reverse of
            // this callback's argument order.
            MediaError error = new MediaError(code, type, String.valueOf(sdk));
            if (mPrepareData != null) {
                error.isDash = mPrepareData.dashPlayInfo != null;
                error.codecType = mPrepareData.codecType;
            }
            notifyFailed(error);
        }

        @Override
        public void onVideoSizeChanged(int w, int h) {
            OnUIPlayListener listener = mUIPlayListener;
            if (listener != null) {
                listener.onVideoSizeChanged(mKey, w, h);
            }
        }

        @Override
        public void onSeekEnd(boolean success) {
            OnUIPlayListener listener = mUIPlayListener;
            if (listener != null) {
                // The UI flag is the inverse of success, so a failed seek passes true.
                listener.onSeekEnd(mKey, !success);
            }
        }

        @Override
        public void onSpeedChanged(float realSpeed) {
            OnUIPlayListener listener = mUIPlayListener;
            if (listener != null) {
                listener.onSpeedChanged(mKey, realSpeed);
            }
        }

        @Override
        public void onVideoStreamBitrateChanged(IResolution realResolution, int realBitrate) {
            OnUIPlayListener listener = mUIPlayListener;
            if (listener != null) {
                listener.onVideoBitrateChanged(mKey, realResolution, realBitrate);
            }
        }

        @Override
        public void onPlayerInternalEvent(int code, JSONObject sdkCall) {
            OnUIPlayListener listener = mUIPlayListener;
            if (listener != null) {
                listener.onPlayerInternalEvent(mKey, code, sdkCall);
            }
        }
    }
}
