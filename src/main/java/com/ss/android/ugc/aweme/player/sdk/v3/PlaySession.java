/*
 * Wraps one SimplifyPlayerImplV3 and drives it mostly by posting numbered messages to a
 * PlayHandler on the play thread's looper, or the main looper when no thread is given, so most
 * control calls return before the player acts. Getters and several setters call the player
 * directly on the caller's thread instead. prepare stores the new PrepareData, may adjust the play
 * thread's priority, notifies the UI listener inline or through the main handler, and only then
 * queues the prepare message. release empties the queue, queues the release message and marks the
 * session as releasing. When the PlayHandler reports completion, the main handler flips the
 * release flags and notifies the UI listener and the SessionCallback.
 */
package com.ss.android.ugc.aweme.player.sdk.v3;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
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
import com.ss.android.ugc.aweme.player.sdk.api.ISubInfoListener;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerCommand;
import com.ss.android.ugc.aweme.player.sdk.impl.SimplifyPlayerImpl;
import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.player.sdk.util.OrderlyHandler;
import com.ss.android.ugc.aweme.player.sdk.util.PlayerMainHandler;
import com.ss.android.ugc.playerkit.api.IEventListener;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.EffectInfo;
import com.ss.android.ugc.playerkit.model.LifecycleModel;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.PlayerEvent;
import com.ss.android.ugc.playerkit.model.PlayerSessionThreadPriorityConfig;
import com.ss.android.ugc.playerkit.model.PrepareData;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class PlaySession {

    public static final String TAG = "PlaySession";
    /**
     * Stored here, but getPlayerType asks the player rather than reading this field.
     */
    private PlayerConfig.Type mPlayerType;
    private SimplifyPlayerImplV3 mPlayer;
    private PlayHandler mPlayHandler;
    private HandlerThread mPlayThread;

    /**
     * Null means the session exists before any content is bound, which isForPreCreated reports;
     * prepare(boolean) does nothing while it is null.
     */
    public PrepareData mPrepareData;
    /**
     * Runs the main-thread callbacks: release completion and the deferred onPreparePlay path.
     */
    private Handler mMainHandler;

    private String mKey;
    private String mLogLabel;
    private String mUri;
    private OnUIPlayListener mUIPlayListener;
    private IMonitor monitor;
    private boolean mEnablePlayerSdkEventTracking = false;
    /**
     * Starts true and is overwritten by the player's onCodecHSUpdated callback; volatile because
     * that callback and isHardware may run on different threads. isHardWareDecode asks the player
     * instead of reading this copy.
     */
    private volatile boolean mIsHardware = true;
    private boolean mEnableShadowMode = false;
    /**
     * When set and the incoming PrepareData is audio-only, prepare keeps the previous codec type
     * and video size instead of taking the new ones.
     */
    private boolean mEnableReuseForAudioOnly = false;
    /**
     * Written both by prepare, from forceReleaseSessionAfterPlayStop, and by setForceNotReuse;
     * whichever runs last wins.
     */
    private boolean mForceNotReuse = false;
    /**
     * Counts missMatchAdd calls until clearMisMatchCnt resets it to 0; atomic so increments from
     * several threads are not lost.
     */
    private AtomicInteger mMissMatchCnt = new AtomicInteger(0);
    // cur used codec type, update after call prepare
    private volatile int mCodecType;
    private int mVideoWidth;
    private int mVideoHeight;

    /**
     * mIsReleasing becomes true at the end of release() and false again on the main handler once
     * release is done, when mIsReleased becomes true; nothing in this class sets mIsReleased back
     * to false.
     */
    public boolean mIsReleasing;
    public boolean mIsReleased;

    /**
     * Local copy used by prepare for its timestamp; setPrepareTimeInfoCallback also forwards the
     * same callback to the player.
     */
    IPrepareTimeInfoCallback mPrepareTimeInfoCallback;

    public PlaySession(PlayerConfig.Type type, HandlerThread playThread, PrepareData prepareData,
                       SessionCallback sessionCallback, IPlayInfoCallback playInfoCallback, DebugInfo debugInfo, boolean enableShadowMode) {
        // Delegates with engineApi -1, which reaches the SimplifyPlayerImplV3 constructor
        // unchanged.
        this(type, playThread, prepareData, sessionCallback, playInfoCallback, debugInfo, enableShadowMode, -1);
    }

    public PlaySession(PlayerConfig.Type type, HandlerThread playThread, PrepareData prepareData,
                       SessionCallback sessionCallback, IPlayInfoCallback playInfoCallback, DebugInfo debugInfo, boolean enableShadowMode, int engineApi) {
        this.mPlayerType = type;
        // Anonymous subclass so the player's codec callbacks mirror their values into this
        // session's fields.
        this.mPlayer = new SimplifyPlayerImplV3(type, engineApi) {
            public static int logInfo(String tag, String msg) {
                return LogLancet.printLog(Level.I, tag, msg);
            }

            @Override
            protected void onCodecChanged(int codecType) {
                super.onCodecChanged(codecType);
                // With the setting off, mCodecType keeps the value set by the constructor or the
                // last prepare even when the player reports a change.
                if (PlayerSettingCenter.INSTANCE.getENGINE_REUSE_OPT_CODEC_ADJUST_V3()) {
                    logInfo(PlaySession.TAG, "onCodecChanged: " + PlaySession.this.mCodecType + " -> " + codecType);
                    PlaySession.this.mCodecType = codecType;
                }
            }

            @Override
            protected void onCodecHSUpdated(boolean isHs) {
                super.onCodecHSUpdated(isHs);
                // Unlike the codec type, the hardware flag is updated with no setting check.
                PlaySession.this.mIsHardware = isHs;
                logInfo("PlaySessionHelper", "codec hs updated：" + (isHs ? "<hardware decode>" : "<software decode>"));
            }
        };
        mPlayer.setPlayInfoCallback(playInfoCallback);

        this.mPlayThread = playThread;
        this.mPrepareData = prepareData;
        this.mEnableShadowMode = enableShadowMode;
        this.mEnablePlayerSdkEventTracking = prepareData != null ? prepareData.enablePlayerSdkEventTracking : false;
        // With null prepareData, key, label and uri stay null while codec type and video size stay
        // 0, and the session counts as pre-created.
        if (prepareData != null) {
            this.mKey = prepareData.id;
            this.mLogLabel = prepareData.getLogLabel();
            this.mUri = prepareData.uri;
            this.mCodecType = mPrepareData.codecType;
            this.mVideoWidth = prepareData.videoWidth;
            this.mVideoHeight = prepareData.videoHeight;
        }

        // A settings switch picks either the shared OrderlyHandler instance or a new
        // PlayerMainHandler on the main looper.
        if (PlayerSettingCenter.INSTANCE.getEnableUseCustomOrderlyHandler()) {
            logDebug("player_custom_handler", "play session use OrderlyHandler");
            mMainHandler = OrderlyHandler.getInstance();
        } else {
            logDebug("player_custom_handler", "play session use handler");
            mMainHandler = new PlayerMainHandler(Looper.getMainLooper());
        }
        // Without a play thread, player messages run on the main looper. If the thread exists but
        // getLooper returns null, only a debug log records it, and the PlayHandler still receives
        // the null looper.
        Looper looper;
        if (playThread == null) {
            looper = Looper.getMainLooper();
        } else {
            looper = playThread.getLooper();
        }
        if (playThread == null && PlayerLog.DEBUG) {
            PlayerLog.d(TAG,
                "PlaySession create play thread null, looper:" + looper + ", di:" + debugInfo);
        }
        if (looper == null && PlayerLog.DEBUG) {
            PlayerLog.d(TAG,
                "PlaySession create with looper null, playThread:" + playThread + ", di:" + debugInfo);
        }
        // The completion work is posted to mMainHandler so it runs on the main looper. Flags
        // change first, so listeners already see isReleased true. The UI listener is cleared
        // before the SessionCallback runs.
        this.mPlayHandler = new PlayHandler(new PlayHandler.HandlerCallback() {
            @Override
            public void onReleaseDone() {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mIsReleasing = false;
                        mIsReleased = true;
                        if (mUIPlayListener != null) {
                            mUIPlayListener.onPlayRelease(mKey);
                        }
                        mUIPlayListener = null;
                        if (sessionCallback != null) {
                            sessionCallback.onSessionRelease(PlaySession.this, mPlayThread);
                        }
                    }
                });
            }
        }, looper, mPlayer);
    }

    /**
     * Logging helpers that forward to LogLancet at the given level and return its result.
     */
    public static int logDebug(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    public static int logDebug(String tag, String msg, Throwable tr) {
        return LogLancet.printLog(Level.D, tag, msg, tr);
    }

    public static int logInfo(String tag, String msg) {
        return LogLancet.printLog(Level.I, tag, msg);
    }

    private void adjustPlayThreadPriority(int scene, int priority) {
        adjustPlayThreadPriority(scene, priority, null);
    }

    /**
     * Returns early when there is no play thread, no looper, or the looper is the main one, so the
     * main thread's priority is never changed here. It acts only in shadow mode with a positive
     * thread id. The priority change also needs the shadow-mode thread setting, while marking
     * msg.obj true for RECYCLE or RELEASE does not.
     */
    private void adjustPlayThreadPriority(int scene, int priority, Message msg) {
        if (getPlayThread() == null || getPlayThread().getLooper() == null || getPlayThread().getLooper() == Looper.getMainLooper()) {
            return;
        }
        int plyThreadId = getPlayThread().getThreadId();
        if (mEnableShadowMode && plyThreadId > 0) {
            logDebug(TAG, "adjustPlayThreadPriority play thread, scene : " + scene + ", priority : " + priority);
            if (PlayerSettingCenter.INSTANCE.getPLAY_SESSION_THREAD_SHADOW_MODE()) {
                logDebug(TAG, "set play session thread priority: " + plyThreadId + " -> " + priority);
                Process.setThreadPriority(plyThreadId, priority);
            }
            if ((scene == Scene.RECYCLE || scene == Scene.RELEASE) && msg != null) {
                msg.obj = true;
            }
        }
    }

    /**
     * Acts only when the session-priority setting is exactly 1 and the same thread checks pass.
     * Exceptions from setThreadPriority are caught and logged, so prepare, release and recycle
     * carry on. The scene is only logged.
     */
    private void adjustPlayerThreadPriority(int scene, int priority) {
        if (1 != PlayerSettingCenter.INSTANCE.getPLAYER_SET_ENABLE_SESSION_THREAD_PRIORIT()) {
            return;
        }
        if (getPlayThread() == null || getPlayThread().getLooper() == null || getPlayThread().getLooper() == Looper.getMainLooper()) {
            return;
        }
        int plyThreadId = getPlayThread().getThreadId();
        if (plyThreadId > 0) {
            logDebug(TAG, "adjustPlayerThreadPriority play thread, scene : " + scene + ", priority : " + priority);
            logDebug(TAG, "set play session thread priority: " + plyThreadId + " -> " + priority);
            try {
                Process.setThreadPriority(plyThreadId, priority);
            } catch (Exception e) {
                logDebug(TAG, "Process.setThreadPriority exception", e);
            }
        }
    }

    private void sendPrepareTimestamp(IPrepareTimeInfoCallback prepareTimeInfoCallback, String key,
                                      int prepareTimeType, long duration) {
        // Sends nothing for a null callback, an empty key or a duration of 0 or less; for example,
        // duration 0 is dropped.
        if (prepareTimeInfoCallback == null || TextUtils.isEmpty(key) || duration <= 0) {
            return;
        }
        prepareTimeInfoCallback.prepareTimestamp(key, prepareTimeType, duration);
    }

    /**
     * Subtitle actions share message 18, and arg1 picks the action: 0 switches to the seqId in
     * arg2, 1 passes the enable flag in arg2, 2 passes a listener in obj, and 3 passes the
     * subtitle type in arg2 and the JSON language in obj.
     */
    public void addSubtitleLanguage(int subtitleType, JSONObject subtitleLanguage) {
        if (null != mPlayer) {
            Message msg = new Message();
            msg.what = 18;
            msg.arg1 = 3;
            msg.arg2 = subtitleType;
            msg.obj = subtitleLanguage;
            mPlayHandler.sendMessage(msg);
        }
    }

    public void bindViewType(int type) {
        mPlayer.bindViewType(type);
    }

    public void clearMisMatchCnt() {
        mMissMatchCnt.set(0);
    }

    public void clearStatus() {
        mPlayer.clearStatus();
    }

    /**
     * A null params is replaced by a new Bundle; a non-null one is changed in place, so the
     * caller's Bundle gains the crop flag.
     */
    public void configCropParams(boolean isOpen, Bundle params) {
        if (null != mPlayer) {
            Message msg = new Message();
            msg.what = 23;
            if (null == params) {
                params = new Bundle();
            }
            params.putBoolean("crop_param_open", isOpen);
            msg.obj = params;
            mPlayHandler.sendMessage(msg);
        }
    }

    /**
     * Unlike crop and layout, a null params is posted as is.
     */
    public void configGaussianParams(Bundle params) {
        if (null != mPlayer) {
            Message msg = new Message();
            msg.what = 27;
            msg.obj = params;
            mPlayHandler.sendMessage(msg);
        }
    }

    /**
     * The caller's Bundle is changed in place to carry the layout value, or a new Bundle is made
     * if none is passed.
     */
    public void configLayoutParams(int textureLayoutParam, Bundle params) {
        if (null != mPlayer) {
            Message msg = new Message();
            msg.what = 24;
            if (null == params) {
                params = new Bundle();
            }
            params.putInt("texture_layout_param", textureLayoutParam);
            msg.obj = params;
            mPlayHandler.sendMessage(msg);
        }
    }

    public void configResolution(final IResolution targetResolution) {
        mPlayer.configResolution(targetResolution);
    }

    public void configSuperResolution(boolean enabled) {
        mPlayer.configSuperResolution(enabled);
    }

    /**
     * Async commands go through message 255 and return at once with the command's default result
     * for a null reason. Sync commands run on the caller's thread and fall back to the default
     * result with an explanatory text when there is no player.
     */
    public <T> T execCommand(final PlayerCommand<T> command) {
        if (command.getAsync()) {
            Message msg = mPlayHandler.obtainMessage(255, command);
            mPlayHandler.sendMessage(msg);
            return command.getDefResult(null);
        }
        SimplifyPlayerImpl simplifyPlayer = mPlayer;
        if (simplifyPlayer == null) {
            return command.getDefResult("PlaySession: mPlayer is null");
        }
        return simplifyPlayer.execCommand(command);
    }

    public int getCodecType() {
        return mCodecType;
    }

    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    public IResolution getCurrentResolution() {
        return mPlayer.getCurrentResolution();
    }

    public long getDuration() {
        return mPlayer.getDuration();
    }

    public float getInfo(int key) {
        return mPlayer.getInfo(key);
    }

    public String getKey() {
        return this.mKey;
    }

    public String getLogLabel() {
        return mLogLabel;
    }

    public int getMissMatchCnt() {
        return mMissMatchCnt.get();
    }

    public HandlerThread getPlayThread() {
        return this.mPlayThread;
    }

    public PlayerConfig.Type getPlayerType() {
        return mPlayer.getPlayerType();
    }

    public float getPlayerVolume() {
        return mPlayer.getPlayerVolume();
    }

    public int getPlayingLoopCount() {
        return mPlayer.getPlayingLoopCount();
    }

    public String getPlayingUrl() {
        return mPlayer.getPlayingUrl();
    }

    /**
     * Returns -1 when there is no player.
     */
    public int getSessionId() {
        if (null != mPlayer) {
            return mPlayer.getSessionId();
        }
        return -1;
    }

    public int getState() {
        return mPlayer.getState();
    }

    /**
     * Returns an empty string when there is no player.
     */
    public String getSubtitleContentInfo(final int seqId) {
        if (null != mPlayer) {
            return mPlayer.getSubtitleContentInfo(seqId);
        }
        return "";
    }

    public IResolution[] getSupportedResolutions() {
        return mPlayer.getSupportedResolutions();
    }

    public OnUIPlayListener getUIPlayListener() {
        return mUIPlayListener;
    }

    public String getUri() {
        return mUri;
    }

    public String getVersion() {
        return null != mPlayer ? mPlayer.getVersion() : null;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public IPlayer.VideoInfo getVideoInfo() {
        return null != mPlayer ? mPlayer.getVideoInfo() : null;
    }

    public IPlayer.VideoMediaMeta getVideoMediaMeta() {
        return null != mPlayer ? mPlayer.getVideoMediaMeta() : null;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public float getVolume() {
        return mPlayer.getVolume();
    }

    public int getWatchedDuration() {
        return mPlayer.getWatchedDuration();
    }

    public void initDecoder() {
        mPlayHandler.sendEmptyMessage(20);
    }

    public boolean isAccelerateSession() {
        // Always false for this session type.
        return false;
    }

    public boolean isError() {
        return mPlayer.isError();
    }

    public boolean isForPreCreated() {
        // True before the first prepare with data, and again after prepare(null) clears
        // mPrepareData.
        return this.mPrepareData == null;
    }

    public boolean isForceNotReuse() {
        return this.mForceNotReuse;
    }

    public boolean isHardWareDecode() {
        return mPlayer.isHardWareDecode();
    }

    public boolean isHardware() {
        return this.mIsHardware;
    }

    public boolean isLoading() {
        return mPlayer.isLoading();
    }

    public boolean isMute() {
        return mPlayer.isMute();
    }

    public boolean isOSPlayer() {
        return mPlayer.isOSPlayer();
    }

    public boolean isPaused() {
        return mPlayer.isPaused();
    }

    public boolean isPlaybackUsedSR() {
        return mPlayer.isPlaybackUsedSR();
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public boolean isReleaseRequested() {
        // True from the end of release() until the main-thread completion work runs; after that,
        // isReleased is true and this is false.
        return this.mIsReleasing;
    }

    public boolean isReleased() {
        return this.mIsReleased;
    }

    public boolean isStopped() {
        return mPlayer.isStopped();
    }

    public boolean isSuperResOpened() {
        return mPlayer.isSuperResOpened();
    }

    public void missMatchAdd() {
        mMissMatchCnt.incrementAndGet();
    }

    public void pause() {
        // When the stop-logging setting is on, the caller's stack trace is logged before pause is
        // queued as message 5; stop and sleep do the same.
        if (PlayerSettingCenter.getADD_LOG_WHEN_VIDEO_STOP()) {
            PlayerLog.e(Log.getStackTraceString(new Throwable()));
        }
        mPlayHandler.sendEmptyMessage(5);
    }

    public void precreate() {
        mPlayHandler.sendEmptyMessage(16);
    }

    public void prepare(PrepareData prepareData) {
        PrepareData oldPrepareData = this.mPrepareData;
        // Seamless means the old data was prepare-only, the new data is not, and both share the
        // same id. For example, old {id "a", prepareOnly true} and new {id "a", prepareOnly false}
        // give true and request type 2; a different id or a non-prepare-only old data gives false
        // and type 3.
        boolean isSeamless = oldPrepareData != null && oldPrepareData.prepareOnly && prepareData != null && !prepareData.prepareOnly && TextUtils.equals(prepareData.id, oldPrepareData.id);
        this.mPrepareData = prepareData;
        if (prepareData != null) {
            // The caller's PrepareData is changed in place to carry this session's shadow-mode
            // flag.
            prepareData.enableShadowMode = this.mEnableShadowMode;
        }
        // With null data, tracking turns off but key, label and uri keep their previous values;
        // prepare(boolean) then returns early because mPrepareData is null.
        this.mEnablePlayerSdkEventTracking = prepareData != null ? prepareData.enablePlayerSdkEventTracking : false;

        if (prepareData != null) {
            this.mKey = prepareData.id;
            this.mLogLabel = prepareData.getLogLabel();
            this.mUri = prepareData.uri;
            this.mForceNotReuse = prepareData.forceReleaseSessionAfterPlayStop;
            // Audio-only reuse keeps the last codec type and video size, so the session still
            // describes its earlier video.
            if (mEnableReuseForAudioOnly && prepareData.isAudioOnly) {
                logDebug(TAG, "keep the same codec type as for image type");
            } else {
                // 更新codec类型
                this.mCodecType = prepareData.codecType;
                this.mVideoWidth = mPrepareData.videoWidth;
                this.mVideoHeight = mPrepareData.videoHeight;
                logInfo("PlaySessionHelper", "PlaySession-prepare:" + mKey + "; wh(" + mVideoWidth + ", " + mVideoHeight + ")");
            }
        }
        prepare(isSeamless);
    }

    public void prepare(boolean isSeamless) {
        logDebug("NSFirstFrame", "PlaySession prepare " + SystemClock.elapsedRealtime() + " sourceId " + mKey);
        logInfo("resumPlayMTT", "prepare: " + (this.mPrepareData == null) + "  " + (this.mIsReleasing) + " " + this.mIsReleased);
        // Does nothing before data is set or once release has started or finished, so no priority
        // change, callback or prepare message happens.
        if (this.mPrepareData == null || this.mIsReleasing || this.mIsReleased) return;
        // A prepare-only range request counts as PRE_PREPARE and anything else as PREPARE. With
        // the session-priority setting at 1, the level comes from the config's preprepareStory or
        // prepareStory, and a null config leaves the priority unchanged.
        if (mPrepareData.prepareOnly && mPrepareData.prepareOnlyRangeRequest) {
            if (1 == PlayerSettingCenter.INSTANCE.getPLAYER_SET_ENABLE_SESSION_THREAD_PRIORIT()) {
                PlayerSessionThreadPriorityConfig playerSessionThreadPriorityConfig = PlayerSettingCenter.INSTANCE.getPLAYER_SESSION_THREAD_PRIORITY_CONFIG();
                if (playerSessionThreadPriorityConfig != null) {
                    adjustPlayerThreadPriority(Scene.PRE_PREPARE, playerSessionThreadPriorityConfig.preprepareStory);
                }
            } else {
                adjustPlayerThreadPriority(Scene.PRE_PREPARE, Process.THREAD_PRIORITY_BACKGROUND);
            }
        } else {
            if (1 == PlayerSettingCenter.INSTANCE.getPLAYER_SET_ENABLE_SESSION_THREAD_PRIORIT()) {
                PlayerSessionThreadPriorityConfig playerSessionThreadPriorityConfig = PlayerSettingCenter.INSTANCE.getPLAYER_SESSION_THREAD_PRIORITY_CONFIG();
                if (playerSessionThreadPriorityConfig != null) {
                    adjustPlayerThreadPriority(Scene.PREPARE, playerSessionThreadPriorityConfig.prepareStory);
                }
            } else {
                adjustPlayerThreadPriority(Scene.PREPARE, Process.THREAD_PRIORITY_DEFAULT);
            }
        }
        // Both clocks are read once, before any callback, so even the deferred path reports the
        // time of this call.
        final long currentTimeMillis = System.currentTimeMillis();
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // Reports type 2 with the elapsed-realtime reading as its value; it is skipped when no
        // callback is set or the key is empty.
        sendPrepareTimestamp(mPrepareTimeInfoCallback, mKey, 2, elapsedRealtime);
        mPlayHandler.removeCallbacks(null);
        // Prepare callbacks fire only when the data asks for them and LifecycleModel does not
        // treat this prepare as a resume.
        if (mPrepareData.isPrepareCallback && !LifecycleModel.INSTANCE.shouldCallbackAsResume(mPrepareData)) {
            // Inline path: both onPreparePlay overloads run on the caller's thread, before the
            // prepare message is queued.
            if (mPrepareData.needScheduleOnRenderMsg && !PlayerSettingCenter.getOnlyScheduleOnRenderMsg()) {
                logDebug("MessageQueueOptService", "onpreapreplay callback");
                if (mUIPlayListener != null) {
                    mUIPlayListener.onPreparePlay(mKey);
                    PlayerEvent playerEvent = new PlayerEvent(mKey);
                    playerEvent.setMute(isMute());
                    playerEvent.setOnRenderTime(currentTimeMillis);
                    playerEvent.setCurrentTimeMillis(currentTimeMillis);
                    playerEvent.setElapsedRealtime(elapsedRealtime);
                    playerEvent.setRequestType(isSeamless ? 2 : 3);
                    playerEvent.setEnablePlayerSdkEventTracking(mEnablePlayerSdkEventTracking);
                    playerEvent.setModelType(mPrepareData.getModelType());
                    playerEvent.setGaussianPrams(mPrepareData.gaussianParams);

                    // A listener class that lacks the two-argument method throws
                    // AbstractMethodError; catching it keeps prepare going, and the one-argument
                    // call has already run.
                    try {
                        mUIPlayListener.onPreparePlay(mKey, playerEvent);
                    } catch (AbstractMethodError e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Deferred path: key, data and tracking flag are copied now, so a later prepare
                // before the runnable runs cannot change what this event reports. Mute is also
                // read now, while the time fields are filled in inside the runnable.
                if (mUIPlayListener != null) {
                    final String key = mKey;
                    final PrepareData data = mPrepareData;
                    final boolean enableTracking = mEnablePlayerSdkEventTracking;
                    final PlayerEvent playerEvent = new PlayerEvent(key);
                    playerEvent.setMute(isMute());
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because release completion may clear the listener
                            // before this runnable runs.
                            if (mUIPlayListener != null) {
                                mUIPlayListener.onPreparePlay(key);
                                playerEvent.setOnRenderTime(currentTimeMillis);
                                playerEvent.setCurrentTimeMillis(currentTimeMillis);
                                playerEvent.setElapsedRealtime(elapsedRealtime);
                                playerEvent.setRequestType(isSeamless ? 2 : 3);
                                playerEvent.setEnablePlayerSdkEventTracking(enableTracking);
                                playerEvent.setModelType(data.getModelType());
                                playerEvent.setGaussianPrams(data.gaussianParams);
                                try {
                                    mUIPlayListener.onPreparePlay(key, playerEvent);
                                } catch (AbstractMethodError e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        }

        // Queued last, with whatever mPrepareData holds at this point, after the callbacks have
        // been called or posted.
        mPlayHandler.obtainMessage(1, this.mPrepareData).sendToTarget();
    }

    public void release() {
        if (PlayerSettingCenter.getADD_LOG_WHEN_VIDEO_STOP()) {
            PlayerLog.e(Log.getStackTraceString(new Throwable()));
        }
        // The message is obtained first so the priority step can mark its obj before it is sent.
        Message message = mPlayHandler.obtainMessage(7);

        if (1 == PlayerSettingCenter.INSTANCE.getPLAYER_SET_ENABLE_THREAD_PRIORIT()) {
            message.obj = true;
        }

        if (1 == PlayerSettingCenter.INSTANCE.getPLAYER_SET_ENABLE_SESSION_THREAD_PRIORIT()) {
            PlayerSessionThreadPriorityConfig playerSessionThreadPriorityConfig = PlayerSettingCenter.INSTANCE.getPLAYER_SESSION_THREAD_PRIORITY_CONFIG();
            if (playerSessionThreadPriorityConfig != null) {
                adjustPlayerThreadPriority(Scene.RELEASE, playerSessionThreadPriorityConfig.releaseStory);
            }
        } else {
            adjustPlayThreadPriority(Scene.RELEASE, Process.THREAD_PRIORITY_BACKGROUND, message);
        }
        // The queue is emptied before the release message is sent, so pending prepare, start or
        // sample messages are dropped and the release message itself survives. mIsReleasing is set
        // only after the send.
        mPlayHandler.removeCallbacksAndMessages(null);
        message.sendToTarget();
        mIsReleasing = true;
    }

    public void removeCallback() {
        // Drops every queued message and runnable, sample-progress ticks included, without
        // releasing the player.
        mPlayHandler.removeCallbacksAndMessages(null);
    }

    public void render() {
        mPlayHandler.sendEmptyMessage(8);
    }

    public void reset() {
        // stop queues message 6 and the sample ticks are removed before message 17 is queued, so
        // the player handles stop before the reset.
        stop();
        stopSamplePlayProgress();
        mPlayHandler.sendEmptyMessage(17);
    }

    public void resetForRecycle() {
        // Unlike release, the queue is not emptied. The obj marking and priority change happen
        // first, then stop's message 6 and the tick removal, and message 17 is queued last.
        Message message = mPlayHandler.obtainMessage(17);

        if (1 == PlayerSettingCenter.INSTANCE.getPLAYER_SET_ENABLE_THREAD_PRIORIT()) {
            message.obj = true;
        }
        if (1 == PlayerSettingCenter.INSTANCE.getPLAYER_SET_ENABLE_SESSION_THREAD_PRIORIT()) {
            PlayerSessionThreadPriorityConfig playerSessionThreadPriorityConfig = PlayerSettingCenter.INSTANCE.getPLAYER_SESSION_THREAD_PRIORITY_CONFIG();
            if (playerSessionThreadPriorityConfig != null) {
                adjustPlayerThreadPriority(Scene.RECYCLE, playerSessionThreadPriorityConfig.recycleStory);
            }
        } else {
            adjustPlayThreadPriority(Scene.RECYCLE, Process.THREAD_PRIORITY_BACKGROUND, message);
        }
        stop();
        stopSamplePlayProgress();
        message.sendToTarget();
    }

    public void resume() {
        mPlayHandler.obtainMessage(4).sendToTarget();
    }

    public void resume(String uri) {
        // Carries the uri in obj; the no-argument resume sends a null obj.
        mPlayHandler.obtainMessage(4, uri).sendToTarget();
    }

    public void seekTo(float timeMs) {
        // The float is boxed into a Float in obj.
        mPlayHandler.obtainMessage(11, timeMs).sendToTarget();
    }

    public void setAudioInfoListener(IAudioInfoListener iAudioInfoListener) {
        if (null != mPlayer) {
            Message msg = new Message();
            msg.what = 22;
            msg.arg1 = 2;
            msg.obj = iAudioInfoListener;
            mPlayHandler.sendMessage(msg);
        }
    }

    public void setAudioProcessorListener(IAudioProcessorListener listener) {
        if (null != mPlayer) {
            Message msg = new Message();
            msg.what = 26;
            msg.obj = listener;
            mPlayHandler.sendMessage(msg);
        }
    }

    public void setDisplay(SurfaceHolder surfaceHolder) {
        mPlayHandler.obtainMessage(14, surfaceHolder).sendToTarget();
    }

    public void setEffect(EffectInfo effect) {
        mPlayHandler.obtainMessage(25, effect).sendToTarget();
    }

    public void setEnableReuseForAudioOnly(boolean enable) {
        this.mEnableReuseForAudioOnly = enable;
    }

    public void setEventListener(final IEventListener eventListener) {
        // Listener and option setters like this one call the player directly on the caller's
        // thread, with no message.
        mPlayer.setEventListener(eventListener);
    }

    public void setExternalLog(String log) {
        mPlayer.setExternalLog(log);
    }

    public void setForceNotReuse(boolean forceNotReuse) {
        mForceNotReuse = forceNotReuse;
    }

    public void setLogListener(ILogObtainListener logListener) {
        mPlayer.setLogListener(logListener);
    }

    public void setLoop(final boolean isLoop) {
        mPlayer.setLoop(isLoop);
    }

    public void setMonitor(IMonitor monitor) {
        // Kept in a field and also forwarded to the player.
        this.monitor = monitor;
        mPlayer.setMonitor(monitor);
    }

    public void setNorPrepareEventTimeListener(INorPrepareEventTimeListener listener) {
        mPlayer.setNorPrepareEventTimeListener(listener);
    }

    public void setOnUIPlayListener(OnUIPlayListener onUIPlayListener) {
        // Kept here so the session can call onPreparePlay and onPlayRelease itself; release
        // completion sets it back to null.
        mUIPlayListener = onUIPlayListener;
        mPlayer.setOnUIPlayListener(onUIPlayListener);
    }

    public void setPlayInfoCallback(IPlayInfoCallback playInfoCallback) {
        mPlayer.setPlayInfoCallback(playInfoCallback);
    }

    public void setPlaySpeed(float rate) {
        mPlayer.setPlaySpeed(rate);
    }

    public void setPrePrepareEventTimeListener(IPrePrepareEventTimeListener listener) {
        mPlayer.setPrePrepareEventTimeListener(listener);
    }

    public void setPrepareTimeInfoCallback(IPrepareTimeInfoCallback callback) {
        // Kept for prepare's own timestamp report and also passed to the player when one exists.
        mPrepareTimeInfoCallback = callback;
        if (null != mPlayer) {
            mPlayer.setPrepareTimeInfoCallback(callback);
        }
    }

    public void setRadioModeEnable(boolean enable) {
        mPlayer.setRadioModeEnable(enable);
    }

    public void setSubInfoListener(ISubInfoListener iSubInfoListener) {
        if (null != mPlayer) {
            Message msg = new Message();
            msg.what = 18;
            msg.arg1 = 2;
            msg.obj = iSubInfoListener;
            mPlayHandler.sendMessage(msg);
        }
    }

    public void setSurface(Surface surface) {
        // A setting chooses between queuing message 21 and setting the surface at once on the
        // caller's thread.
        if (PlayerSettingCenter.INSTANCE.getPLAYER_SET_SURFACE_BY_MSG()) {
            mPlayHandler.obtainMessage(21, surface).sendToTarget();
        } else {
            mPlayer.setSurface(surface);
        }
    }

    public void setSurfaceDirectly(Surface surface) {
        // Sets the surface on the player immediately and also queues message 15 with the same
        // surface for the play thread.
        mPlayer.setSurfaceDirectly(surface);
        mPlayHandler.obtainMessage(15, surface).sendToTarget();
    }

    public void setViewSize(int width, int height) {
        // Width and height are boxed into a Pair in obj; setVolume does the same with left and
        // right volume.
        mPlayHandler.obtainMessage(13, new Pair<>(width, height)).sendToTarget();
    }

    public void setVolume(float leftVolume, float rightVolume) {
        mPlayHandler.obtainMessage(9, new Pair<>(leftVolume, rightVolume)).sendToTarget();
    }

    public void sleep() {
        if (PlayerSettingCenter.getADD_LOG_WHEN_VIDEO_STOP()) {
            PlayerLog.e(Log.getStackTraceString(new Throwable()));
        }
        mPlayHandler.obtainMessage(19).sendToTarget();
    }

    public void start() {
        mPlayHandler.sendEmptyMessage(3);
    }

    public void startSamplePlayProgress() {
        // Skips sampling once release has been asked for or finished, and uses a 300 interval; the
        // overload taking a time has no such guard.
        if (isReleased() || isReleaseRequested()) {
            return;
        }
        mPlayHandler.startSamplePlayProgress(300);
    }

    public void startSamplePlayProgress(int time) {
        mPlayHandler.startSamplePlayProgress(time);
    }

    public void stop() {
        if (PlayerSettingCenter.getADD_LOG_WHEN_VIDEO_STOP()) {
            PlayerLog.e(Log.getStackTraceString(new Throwable()));
        }
        mPlayHandler.sendEmptyMessage(6);
    }

    public void stopSamplePlayProgress() {
        // Removes only pending message 12, leaving all other queued messages in place.
        mPlayHandler.removeMessages(12);
    }

    public boolean supportHevcPlayback() {
        return mPlayer.supportHevcPlayback();
    }

    public void switchAudioLanguage(int seqId) {
        // Audio actions share message 22, and arg1 picks the action: 0 switches to the seqId in
        // arg2, and 2 passes a listener in obj, as setAudioInfoListener does.
        if (null != mPlayer) {
            Message msg = new Message();
            msg.what = 22;
            msg.arg1 = 0;
            msg.arg2 = seqId;
            mPlayHandler.sendMessage(msg);
        }
    }

    public void switchSubtitlesLaunage(int seqId) {
        if (null != mPlayer) {
            Message msg = new Message();
            msg.what = 18;
            msg.arg1 = 0;
            msg.arg2 = seqId;
            mPlayHandler.sendMessage(msg);
        }
    }

    @Override
    public String toString() {
        // Shows the object identity, key and both release flags.
        return String.format("PlaySession{this=%s, key=%s, mIsReleasing=%s, mIsReleased=%s}", super.toString(),
                mKey, mIsReleasing, mIsReleased);
    }

    public void updatePlayProgress() {
    }

    public void updateSubtitles(boolean isEnable) {
        if (null != mPlayer) {
            Message msg = new Message();
            msg.what = 18;
            msg.arg1 = 1;
            msg.arg2 = isEnable ? 1 : 0;
            mPlayHandler.sendMessage(msg);
        }
    }

    /**
     * Called on the main handler after release completes, with this session and its play thread,
     * which may be null.
     */
    public interface SessionCallback {
        void onSessionRelease(PlaySession session, HandlerThread playThread);
    }

    /**
     * Scene codes for the priority helpers. Only adjustPlayThreadPriority acts on them, marking
     * the message for RELEASE and RECYCLE; adjustPlayerThreadPriority only logs them.
     */
    interface Scene {
        int PREPARE = 1;
        int PRE_PREPARE = 2;
        int RELEASE = 3;
        int RECYCLE = 4;
    }

    /**
     * Collected state the constructor logs when the play thread or its looper is missing. Counters
     * start at -1 and times at 0, and toString prints them under short labels.
     */
    public static class DebugInfo {
        int path = -1;
        int idleThreadCount = -1;
        int workingThreadCount = -1;
        long lastInitThreadPoolTime;
        long lastExtendThreadPoolTime;
        long lastReleaseTime;
        long lastThreadQuitTime;
        String lastQuitThread;
        String lastSessionReleaseThread;
        String lastReleaseThread;
        int lastQuitReason = -1;

        DebugInfo() {
        }

        @Override
        public String toString() {
            return "DebugInfo{" +
                "path=" + path +
                ", itc=" + idleThreadCount +
                ", wtc=" + workingThreadCount +
                ", it=" + lastInitThreadPoolTime +
                ", et=" + lastExtendThreadPoolTime +
                ", rt=" + lastReleaseTime +
                ", qt=" + lastThreadQuitTime +
                ", qtd='" + lastQuitThread + '\'' +
                ", srtd='" + lastSessionReleaseThread + '\'' +
                ", rtd='" + lastReleaseThread + '\'' +
                ", qr='" + lastQuitReason + '\'' +
                '}';
        }
    }
}
