/*
 * Manages the playback sessions of one player: a current session that plays, a next session
 * prepared ahead for an upcoming id, a pool of parked sessions kept for reuse, and a pool of
 * HandlerThreads that sessions run on. startSession and prepareSession choose a session by
 * matching the request id or codec against the next, current and pooled sessions, and otherwise
 * call createSession. createSession takes an idle thread, grows the thread pool up to maxPoolSize,
 * or shares the last working thread. Each released session reports back through onSessionRelease,
 * which returns its thread to the idle list or quits it. Before the first startSession, an
 * AcceleratePlayHandler on its own thread can pre-create or pre-render one session that
 * startSession may adopt, and release tears everything down until createSession rebuilds the
 * thread pool.
 */
package com.ss.android.ugc.aweme.player.sdk.v3;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.view.Surface;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.aweme.player.sdk.api.IPlayInfoCallback;
import com.ss.android.ugc.aweme.player.sdk.api.IPrePrepareEventTimeListener;
import com.ss.android.ugc.aweme.player.sdk.api.IPrepareTimeInfoCallback;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.audio.PlaySessionAudioFocusHelper;
import com.ss.android.ugc.aweme.player.sdk.psmv3.IPlaySessionManager;
import com.ss.android.ugc.aweme.player.sdk.util.PlayerMainHandler;
import com.ss.android.ugc.playerkit.CodecTypeKt;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.DashPlayInfo;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.PrepareData;
import com.ss.android.ugc.playerkit.radar.SimRadar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements SessionCallback so that every session built by createSession calls back into
 * onSessionRelease. Only the accelerate flags and the handler's pre-create and pre-render work are
 * guarded by sessionLock; the session fields and thread lists are read and written without
 * locking.
 */
class PlaySessionManager implements PlaySession.SessionCallback, IPlaySessionManager {

    public static final String TAG = "PlaySessionManager";
    private static final int MAX_UNIQUE_CODEC_SESSION_POOL_SIZE = 1;
    static boolean USE_ALOG = false;
    // 当前manager的唯一sessionId
    public int mLocalSessionId = -1;
    /**
     * Parked sessions available for reuse. The list exists only when pooling is enabled with a
     * positive configured size, or after the single-session codec reuse path creates it lazily, so
     * every user must allow for null.
     */
    private List<PlaySession> mSessionPool;
    /**
     * Session serving the item being played; it can be an AcceleratePlaySession when startSession
     * adopts the pre-created or pre-rendered one.
     */
    private PlaySession mCurrentSession;
    /**
     * Session that prepareSession prepares ahead for an upcoming id; startSession promotes it to
     * current when data.id equals its key.
     */
    private PlaySession mNextSession;
    // just use to cache session while mNextSession is misMatch!
    private PlaySession mNextSessionCache;
    /**
     * Sessions handed out and not yet released. onSessionRelease scans this list to decide whether
     * a thread still hosts a session, and sessions parked by the prerender paths are removed from
     * it.
     */
    private List<PlaySession> mSessions;
    private PlaySessionAudioFocusHelper audioFocusHelper;
    /**
     * Set by release. While it is set, prepareSession returns early and onSessionRelease quits
     * every thread it is given; the next createSession restarts the thread pool and clears the
     * flag.
     */
    private boolean mIsReleased;

    private IPlayInfoCallback mPlayerCreateCallback;
    /**
     * Idle threads host no session, and working threads were handed to at least one session;
     * canExtendThreadPool caps their combined size at maxPoolSize.
     */
    private List<HandlerThread> mIdlePlayThreads;
    private List<HandlerThread> mWorkingPlayThreads;
    private PlaySessionConfig mPlaySessionConfig;
    private PlayerConfig.Type mPlayerType;
    /**
     * These timestamps and thread names only feed the DebugInfo that createSession attaches to
     * each new session; no decision depends on them.
     */
    private long lastInitThreadPoolTime;
    private long lastExtendThreadPoolTime;
    private long lastReleaseTime;
    private String lastSessionReleaseThread;
    private String lastQuitThread; // 最后退出的线程
    private long lastThreadQuitTime; // 最后线程退出时间
    private String lastReleaseThread; // 最后释放线程
    /**
     * Values set by onSessionRelease: 0 on entry, 1 when a main-looper thread is dropped, 2 when
     * quit after the manager was released, 3 when returned to idle, and 4 when quit because the
     * idle list is full.
     */
    private int lastQuitReason = -1; // 最后释放线程原因

    // 一旦开始播放，便不在提前创建AccelerateSession
    private volatile boolean hasStartSession = false;
    /**
     * The thread and handler are created together by acceleratePlayInit and dropped together by
     * accelerateReset or resetAccelerateStatusInternal; startSession and release reach the
     * accelerate session only through the handler.
     */
    private HandlerThread acceleratePlayHandlerThread;
    private AcceleratePlayHandler acceleratePlayHandler;
    // 冷启跟下次启动只能用一次
    private volatile boolean startSessionFlagUsed = false;

    private boolean isNextSessionCacheEnabled; // 只接受prerender缓存时true
    private boolean isPrerenderSessionReuse4DashEnabled;

    /**
     * mGlobalSessionId grows through getGlobalSessionId and gives each manager its
     * mLocalSessionId; mSessionCnt counts constructions minus release calls and is only logged.
     */
    public static int mGlobalSessionId = 0;
    public static volatile int mSessionCnt = 0;


    /**
     * Serializes startSession's adoption check against the accelerate handler's PRE_CREATE and
     * PRE_RENDER work, which run on the accelerate thread and read the same hasStartSession and
     * hasTryPlay flags.
     */
    private final Object sessionLock = new Object();
    /**
     * Stored by preCreateAccelerateSession. PRE_RENDER reuses it when it has to pre-create the
     * session itself, and preRender4AcceleratePlay reports its start through it.
     */
    private IPrePrepareEventTimeListener prePrepareTimeListener;

    /**
     * Delegates with a null config, so the other constructor falls back to a default
     * PlaySessionConfig.
     */
    public PlaySessionManager(PlayerConfig.Type playerType) {
        this(playerType, null);
    }

    /**
     * Normalizes the config in place, so a passed-in config object is changed, and then starts
     * corePoolSize threads. The order of the clamps matters because each one reads values set by
     * the previous one.
     */
    public PlaySessionManager(PlayerConfig.Type playerType, PlaySessionConfig playSessionConfig) {
        mPlayerType = playerType;

        mSessions = new CopyOnWriteArrayList<>();
        mPlaySessionConfig = playSessionConfig;
        if (mPlaySessionConfig == null) {
            mPlaySessionConfig = new PlaySessionConfig();
        }
        // Checked before any size normalization, so a positive configured size creates the list
        // even if the single-thread rule below later sets the size to 0.
        if (mPlaySessionConfig.enableSessionPool && mPlaySessionConfig.sessionPoolSize > 0) {
            mSessionPool = new CopyOnWriteArrayList<>();
        }
        // Single-thread mode forces exactly one play thread, which also makes the single-session
        // reuse rule below apply when pooling is enabled.
        if (mPlaySessionConfig.singleThreadMode) {
            mPlaySessionConfig.maxPoolSize = 1;
            mPlaySessionConfig.corePoolSize = 1;

        }

        // 单线程且单session池复用逻辑
        if (mPlaySessionConfig.maxPoolSize == 1 && mPlaySessionConfig.corePoolSize == 1 &&
                mPlaySessionConfig.enableSessionPool) {
            // A pool size of 0 selects single-session reuse in startSession, which keeps or swaps
            // the current session instead of choosing among several pooled ones.
            mPlaySessionConfig.sessionPoolSize = 0;
        }

        // maxPoolSize is fixed first so the core clamp compares against a valid maximum, then the
        // pool size is clamped to core. Example: max 0 and core 5 give max MAX_POOL_SIZE, and core
        // stays 5 unless it exceeds that value.
        if (mPlaySessionConfig.maxPoolSize < 1) {
            mPlaySessionConfig.maxPoolSize = PlaySessionConfig.MAX_POOL_SIZE;
        }
        if (mPlaySessionConfig.corePoolSize > mPlaySessionConfig.maxPoolSize || mPlaySessionConfig.corePoolSize < 1) {
            mPlaySessionConfig.corePoolSize = mPlaySessionConfig.maxPoolSize;
        }

        // A pool never holds more parked sessions than there are core threads; for example, core 2
        // with a configured pool size of 4 becomes 2.
        if (mPlaySessionConfig.enableSessionPool && (mPlaySessionConfig.sessionPoolSize > mPlaySessionConfig.corePoolSize)) {
            mPlaySessionConfig.sessionPoolSize = mPlaySessionConfig.corePoolSize;
        }

        isNextSessionCacheEnabled = mPlaySessionConfig.enablePrerenderSessionReuse;
        isPrerenderSessionReuse4DashEnabled = mPlaySessionConfig.enablePrerenderSessionReuse4Dash;

        // CopyOnWriteArrayList iterates over a snapshot, so loops over these lists do not throw
        // ConcurrentModificationException when another call adds or removes threads meanwhile.
        mIdlePlayThreads = new CopyOnWriteArrayList<>();
        mWorkingPlayThreads = new CopyOnWriteArrayList<>();
        initThreadPool();

        logD(TAG, "PlaySessionMgr, config: " + mPlaySessionConfig.toString());
        // Both the count and the id are static, shared by every manager in the process; the id
        // comes from getGlobalSessionId, so the first manager gets 1.
        mSessionCnt++;
        mLocalSessionId = PlaySessionManager.getGlobalSessionId();
        logD(TAG, "sessionManager create, mLocalManagerSessionId=" + mLocalSessionId + ", PlaySessionManagerCnt=" + mSessionCnt);
        audioFocusHelper = new PlaySessionAudioFocusHelper();
    }

    /**
     * Starts corePoolSize HandlerThreads and puts them on the idle list. Runs from the constructor
     * and from createSession after release. A thread whose creation throws is skipped, so the idle
     * list can be shorter than corePoolSize, and createSession then extends the pool or falls back
     * to another looper.
     */
    private void initThreadPool() {
        if (PlayerLog.DEBUG) {
            PlayerLog.d(TAG, "initThreadPool max:" + mPlaySessionConfig.maxPoolSize + ", core:" + mPlaySessionConfig.corePoolSize);
        }
        for (int i = 0; i < mPlaySessionConfig.corePoolSize; i++) {
            try {
                HandlerThread playThread = new HandlerThread("play_thread_" + i, Process.THREAD_PRIORITY_DEFAULT);
                playThread.start();
                mIdlePlayThreads.add(playThread);
            } catch (Exception e) {
                if (PlayerLog.DEBUG) {
                    PlayerLog.d(TAG, "create init thread fail, may use main looper");
                }
            }
        }
        // Recorded only for the DebugInfo of later sessions.
        lastInitThreadPoolTime = System.currentTimeMillis();
    }

    /**
     * True while idle plus working threads are fewer than maxPoolSize; for example, max 4 with 0
     * idle and 3 working gives 4 - 3 = 1 > 0, so the pool can grow.
     */
    private boolean canExtendThreadPool() {
        return mPlaySessionConfig.maxPoolSize - (mIdlePlayThreads.size() + mWorkingPlayThreads.size()) > 0;
    }

    /**
     * Adds at most one idle thread when capacity allows. A thread that fails to start is not
     * added, so createSession must check the idle list again after calling this.
     */
    private void extendThreadPool() {
        if (PlayerLog.DEBUG) {
            PlayerLog.d(TAG, "extendThreadPool");
        }
        if (canExtendThreadPool()) {
            // The new thread is numbered by the current total; with 0 idle and 2 working threads
            // it becomes "explay_thread_2".
            int index = mIdlePlayThreads.size() + mWorkingPlayThreads.size();
            try {
                HandlerThread playThread = new HandlerThread("explay_thread_" + index, Process.THREAD_PRIORITY_DEFAULT);
                playThread.start();
                mIdlePlayThreads.add(playThread);
                if (PlayerLog.DEBUG) {
                    PlayerLog.d(TAG, "extendThreadPool index:" + index);
                }
            } catch (Exception e) {
                if (PlayerLog.DEBUG) {
                    PlayerLog.d(TAG, "create extend thread fail, may use main looper");
                }
            }
        }
        // Updated even when no thread was added, because the capacity check or the thread start
        // may have failed.
        lastExtendThreadPoolTime = System.currentTimeMillis();
    }

    private boolean isEnableSessionPool() {
        return mPlaySessionConfig.enableSessionPool;
    }

    /**
     * Level-tagged logging through LogLancet, unlike the PlayerLog calls, which log only when
     * PlayerLog.DEBUG is set; the returned int is never used here.
     */
    private static int logD(final String tag, final String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    private static int logE(final String tag, final String msg) {
        return LogLancet.printLog(Level.E, tag, msg);
    }

    private static int logI(final String tag, final String msg) {
        return LogLancet.printLog(Level.I, tag, msg);
    }

    /**
     * Chooses the session that plays data, trying in order an adoptable accelerate session, the
     * matching next session, a pre-created next session, the current session when it already holds
     * this id or was pre-created, pool reuse as the config allows, and finally a new session. The
     * chosen session becomes mCurrentSession, receives both listeners, is prepared, and is listed
     * in mSessions. Audio focus is requested unless data.prepareOnly is set. Each early return
     * does this work itself before leaving.
     */
    @Override
    public void startSession(PrepareData data, OnUIPlayListener onUIPlayListener, IPrepareTimeInfoCallback prepareTimeInfoCallback) {
        //startSession 不销毁加速播放的实例
        SimRadar.keyScan(TAG, "startSession", data.id);
        // Starts false and is set when the current session cannot serve data; pooling branches may
        // clear it again, and the tail also creates a session whenever mCurrentSession is still
        // null.
        boolean createNewSession = false;
        // In this method, mCurrentSession becomes an accelerate session only through the adoption
        // step below, so a current accelerate session was adopted by an earlier call. It is not
        // recycled: the reference is dropped, prepare type 3 is recorded, and the handler's
        // PRE_RELEASE resets and releases it on the accelerate thread.
        if (mCurrentSession != null && mCurrentSession.isAccelerateSession()) {
            //存在正在加速播放的Session
            data.accertSessionPrepareType = 3;
            mCurrentSession = null;
            logE(TAG, "AcceleratePlay startSession AcceleratePlaySession reset");
            acceleratePlayHandler.release();
            // With the setting that allows the accelerate session to be used more than once, the
            // handler references and hasStartSession are cleared, so a later preCreate or
            // preRender can build a fresh accelerate thread.
            if (PlayerSettingCenter.INSTANCE.getAcceleratePlaySessionUseNotOnlyOnce()) {
                accelerateReset();
            }
        } else if (!hasStartSession) {
            synchronized (sessionLock) {
                // 播放期间不允许提前创建加速实例
                if (!startSessionFlagUsed) {
                    hasStartSession = true;
                    startSessionFlagUsed = true;
                }
                //多个播放任务，存在并发问题
                if (acceleratePlayHandler != null && acceleratePlayHandlerThread != null && !acceleratePlayHandler.isReleased && !acceleratePlayHandler.hasTryPlay) {
                    //取出已经提前播放过或者预创建的Session
                    AcceleratePlaySession prerenderSession = acceleratePlayHandler.getAccelerateSession();
                    if (prerenderSession != null) {
                        logE(TAG, "AcceleratePlay startSession AcceleratePlaySession " + prerenderSession + ", key is " + prerenderSession.getKey() + ", prepareData id " + data.id + " ; AcceleratePlaySession is PreRendered " + prerenderSession.isPreRendered() + "; AcceleratePlaySession is preCreated " + prerenderSession.isPreCreated());
                    }
                    // Marked even when no session exists yet, so a PRE_CREATE or PRE_RENDER still
                    // queued on the accelerate thread finds hasTryPlay set and does nothing.
                    acceleratePlayHandler.setHasTryPlay();
                    if (prerenderSession != null) {
                        // Adopts a session that was pre-rendered for this exact id, or any session
                        // isPreCreated reports true for, which then receives data through prepare.
                        // isPreRendered is tested first, so a session that is both gets type 2,
                        // and a merely pre-created one gets type 1.
                        if ((prerenderSession.isPreRendered() && TextUtils.equals(data.id, prerenderSession.getKey())) || prerenderSession.isPreCreated()) {
                            // 说明本次要准备播放的视频正好是之前预创建的Session对应的视频,直接拿来用
                            logE(TAG, "AcceleratePlay startSession prepare");
                            mCurrentSession = prerenderSession;
                            prerenderSession.setOnUIPlayListener(onUIPlayListener);
                            mCurrentSession.setPrepareTimeInfoCallback(prepareTimeInfoCallback);
                            if (prerenderSession.isPreRendered()) {
                                data.accertSessionPrepareType = 2;
                            } else if (prerenderSession.isPreCreated()) {
                                data.accertSessionPrepareType = 1;
                            }
                            mCurrentSession.prepare(data);
                            // 非仅prepare时请求音频焦点
                            if (!data.prepareOnly) {
                                requestAudioFocus();
                            }
                            // Returns before the mSessions bookkeeping, so an adopted accelerate
                            // session is not added to mSessions.
                            return;
                        } else {
                            // A session pre-rendered for another id is discarded with prepare type
                            // 4. The listener is told which key missed, and selection falls
                            // through to the next-session and pool paths below.
                            logE(TAG, "AcceleratePlay startSession1 release");
                            // just release force pre create
                            data.accertSessionPrepareType = 4;
                            acceleratePlayHandler.release();
                            if (PlayerSettingCenter.INSTANCE.getAcceleratePlaySessionUseNotOnlyOnce()) {
                                logE(TAG, "AcceleratePlay startSession AcceleratePlaySession reset2");
                                accelerateReset();
                            }
                            if (onUIPlayListener != null) {
                                onUIPlayListener.onPreRenderSessionMissed(prerenderSession.getKey());
                            }

                            // Records the mismatch with a stack trace through PlayerLog without
                            // interrupting playback.
                            PlayerLog.ensureNotReachHere(new Exception(), "AcceleratePlay startSession1 release not right");
                        }
                    } else {
                        // The handler is alive but nothing has been pre-created yet, so prepare
                        // type 5 is recorded. Under the use-more-than-once setting, the accelerate
                        // thread is quit and hasStartSession, set just above, is cleared again.
                        data.accertSessionPrepareType = 5;
                        resetAccelerateStatusInternal();
                    }
                } else if (hasStartSession && PlayerSettingCenter.INSTANCE.getACCELERATE_STATUS_RESET_FIX()) {
                    // 如果已经开始播放，后续启动播放时也复位加速session状态
                    resetAccelerateStatusInternal();
                }
            }
        }

        // Only a live next session is considered; one that is released or has a release pending is
        // left for the creation paths below.
        if (mNextSession != null && !mNextSession.isReleaseRequested() && !mNextSession.isReleased()) {
            // The id matches, so the prepared next session is promoted. The old current is either
            // parked for prerender reuse, in mNextSessionCache or in the pool depending on
            // enableSessionReuseRefactor, or reset and released.
            if (TextUtils.equals(data.id, mNextSession.getKey())) {
                // use nextSession
                if (PlayerLog.DEBUG) {
                    PlayerLog.d(TAG, "startSession mNextSession:" + mNextSession);
                }
                if (mCurrentSession != null) {
                    // release current session
                    if (shouldCacheForPrerenderReuse(mCurrentSession)) {
                        logI(TAG, "prerender enable reuse ses, will cache session");
                        // Cleared for recycling before it is parked, so the parked session carries
                        // no state from the item it was playing.
                        resetSessionForRecycle(mCurrentSession);
                        if (!mPlaySessionConfig.enableSessionReuseRefactor) {
                            mNextSessionCache = mCurrentSession;
                        } else {
                            cacheSessionToPoll(mCurrentSession);
                        }

                        // Parked sessions are removed from mSessions, so onSessionRelease's thread
                        // check no longer counts them as users of their thread.
                        mSessions.remove(mCurrentSession);
                    } else {
                        logI(TAG, "prerender disable reuse ses: will release session");
                        mCurrentSession.reset();
                        mCurrentSession.release();
                    }
                    mCurrentSession = null;
                }
                mCurrentSession = mNextSession;
                mNextSession = null;
                mCurrentSession.setOnUIPlayListener(onUIPlayListener);
                mCurrentSession.setPrepareTimeInfoCallback(prepareTimeInfoCallback);
                mCurrentSession.prepare(data);
                // The next session was normally listed in mSessions by prepareSession, so the
                // contains check keeps the list free of duplicates.
                if (!mSessions.contains(mCurrentSession)) {
                    mSessions.add(mCurrentSession);
                }
                // 非仅prepare时请求音频焦点
                if (!data.prepareOnly) {
                    requestAudioFocus();
                }
                return;
            } else {
                if (PlayerLog.DEBUG) {
                    PlayerLog.d(TAG, "startSession mNextSession missed, release:" + mNextSession);
                }
                if (onUIPlayListener != null) {
                    onUIPlayListener.onPreRenderSessionMissed(mNextSession.getKey());
                }
                // A pre-created session is never parked here, because the branch below reuses it
                // for this id instead.
                if (shouldCacheForPrerenderReuse(mNextSession) && isNotColdBootSession(mNextSession)) {
                    logI(TAG, "prerender enable reuse ses: start session miss, will cache session");
                    resetSessionForRecycle(mNextSession);
                    if (!mPlaySessionConfig.enableSessionReuseRefactor) {
                        mNextSessionCache = mNextSession;
                    } else {
                        cacheSessionToPoll(mNextSession);
                    }
                    mSessions.remove(mNextSession);
                } else {
                    logI(TAG, "prerender disable reuse ses: start session miss, will release session");
                    if (mNextSession != null && mNextSession.isForPreCreated() && !mNextSession.isReleaseRequested() && !mNextSession.isReleased()) {
                        //use session to prepare
                        resetSessionForRecycle(mNextSession);
                        // The cold-boot session does not keep its earlier id: it is reset and
                        // prepared with this data as the current session, and BootSessionMonitorKt
                        // records that it was used to create.
                        mCurrentSession = mNextSession;
                        mNextSession = null;
                        mCurrentSession.setOnUIPlayListener(onUIPlayListener);
                        mCurrentSession.setPrepareTimeInfoCallback(prepareTimeInfoCallback);
                        mCurrentSession.prepare(data);
                        if (!mSessions.contains(mCurrentSession)) {
                            mSessions.add(mCurrentSession);
                        }
                        // run prepare with boot session, update status
                        BootSessionMonitorKt.updateStatusCreated(data);
                        // 非仅prepare时请求音频焦点
                        if (!data.prepareOnly) {
                            requestAudioFocus();
                        }
                        return;
                    }
                    // Neither parked nor reused, so it is reset and released; both branches then
                    // clear mNextSession.
                    mNextSession.reset();
                    mNextSession.release();
                }
                mNextSession = null;
            }
        }

        // The current session can serve data if it already holds this key or was created for
        // precreation. For example, current key "a" with data.id "b", not pre-created, gives
        // false.
        boolean hasOtherSession = mCurrentSession != null && (TextUtils.equals(data.id, mCurrentSession.getKey()) || mCurrentSession.isForPreCreated());

        // A matching current session whose release is pending or done still forces a new one,
        // since it can no longer be prepared.
        if (!hasOtherSession || mCurrentSession.isReleaseRequested() || mCurrentSession.isReleased()) {
            createNewSession = true;
        }

        if (createNewSession) {
            // Pool reuse applies only when enabled; otherwise the else branch releases the current
            // session and createNewSession stays true.
            if (isEnableSessionPool()) {
                // Single-session reuse: need starts true and becomes false when a live current
                // session is kept, either because the codec matches or because same-codec reuse is
                // off, so the reset session is simply prepared again.
                if (mPlaySessionConfig.sessionPoolSize == 0) {
                    // 单session复用
                    if (PlayerLog.DEBUG) {
                        PlayerLog.d(TAG, "startSession single session reuse enabled, mCurrentSession:" + mCurrentSession);
                    }
                    // A null current leaves need true, so the tail creates a new session.
                    boolean need = true;
                    if (null != mCurrentSession) {
                        need = mCurrentSession.isReleaseRequested() || mCurrentSession.isReleased();
                        if (!need) {
                            //还没有被真正释放，则尝试相同codecType的session复用
                            resetSessionForRecycle(mCurrentSession);
                            // With same-codec reuse on, the pool holds at most one alternative
                            // session of another codec to swap with the current one.
                            if (mPlaySessionConfig.enableSameCodecSessionReuse) {
                                if (mSessionPool == null) {
                                    mSessionPool = new CopyOnWriteArrayList<>();
                                }

                                final int codecType = data.codecType;
                                // Same codec: the reset current session is kept and nothing else
                                // changes.
                                if (codecType == mCurrentSession.getCodecType()) {
                                    // 如果是相同的复用，则不需要再做任何处理
                                    if (PlayerLog.DEBUG) {
                                        PlayerLog.d(TAG, "startSession single session reuse, do reuse mCurrentSession:" + mCurrentSession + ", codecType:" + codecType + ", pool size:" + mSessionPool.size());
                                    }
                                } else {
                                    // 如果不是相同的复用，则用新的数据来查找支持的编码
                                    PlaySession reuseSession = null;

                                    // The pool is searched before the current session is parked in
                                    // it, so the current session cannot be picked as its own
                                    // replacement.
                                    for (PlaySession playSession : mSessionPool) {
                                        if (PlaySessionHelperKt.shouldPreciseReuse(data, playSession)) {
                                            reuseSession = playSession;
                                            break;
                                        }
                                    }

                                    // 回收当前session到池中
                                    cacheSessionToPoolForNormalPlay(mCurrentSession);

                                    // Example: the pool holds A with codec 1, current B has codec
                                    // 2, and data has codec 1. A matches, B is parked, A is taken,
                                    // and the pool is left holding [B]. Without a match the pool
                                    // holds [A, B], and the size check below releases both.
                                    if (reuseSession != null) {
                                        mCurrentSession = reuseSession;
                                        mSessionPool.remove(mCurrentSession);
                                        if (PlayerLog.DEBUG) {
                                            PlayerLog.d(TAG, "startSession single session reuse, do reuse same codec session:" + mCurrentSession + ", codecType:" + codecType + ", pool size:" + mSessionPool.size());
                                        }
                                    } else {
                                        mCurrentSession = null;
                                        if (PlayerLog.DEBUG) {
                                            PlayerLog.e(TAG, "startSession single session reuse, no same codec session reuse create. codecType:" + codecType + ", pool size:" + mSessionPool.size());
                                        }
                                        need = true;
                                    }
                                    //原则上，这里只能最多有一个mCurrentSession。如果有多个session，可能有逻辑问题。
                                    if (mSessionPool.size() > 1) {
                                        if (PlayerLog.DEBUG) {
                                            PlayerLog.e(TAG, "startSession single session reuse, pool unexpected size:" + mSessionPool.size());
                                        }
                                        // 按照创建session策略，session size永远不应该比1大。 但是增加一个特殊情况的保护
                                        for (PlaySession playSession : mSessionPool) {
                                            // Every pooled session is released and the pool
                                            // emptied, because this mode keeps at most one parked
                                            // session.
                                            playSession.release();
                                        }
                                        mSessionPool.clear();
                                    }
                                }
                            }

                        }
                    }
                    // false only when the current session was kept or a pooled session was swapped
                    // in; otherwise the tail creates a session.
                    createNewSession = need;

                } else {
                    if (PlayerLog.DEBUG) {
                        PlayerLog.d(TAG, "startSession session pool enabled, session pool size:" + (mSessionPool == null ? "null" : mSessionPool.size()));
                    }
                    // Three shortcuts come before the pool scan. With isMtkDevice set,
                    // enableMtkByteVC1Reuse off and a codec matched by CodecTypeKt.isByteVc1, the
                    // current session is released and a new one created. With audio-only reuse and
                    // an audio-only request, the current session is reset and kept. With
                    // enableSingleReuseFor264 and codec 0 on both sides, the current session is
                    // reset and kept.
                    if (mPlaySessionConfig.isMtkDevice && !mPlaySessionConfig.enableMtkByteVC1Reuse && CodecTypeKt.isByteVc1(data.codecType)) {
                        // Mtk设备上的ByteVC1不复用，释放当前session后新建
                        if (mCurrentSession != null) {
                            mCurrentSession.release();
                            mCurrentSession = null;
                        }
                    } else if (mPlaySessionConfig.enableReuseForAudioOnly && data.isAudioOnly && mCurrentSession != null) {
                        // 纯音频复用时直接reset当前session
                        mCurrentSession.reset();
                        createNewSession = false;
                    } else if (mPlaySessionConfig.enableSingleReuseFor264 && mCurrentSession != null && data.codecType == 0 && mCurrentSession.getCodecType() == 0) {
                        // 264单session复用时直接reset当前session
                        mCurrentSession.reset();
                        createNewSession = false;
                    } else {
                        // The outgoing current session is saved before mCurrentSession is
                        // replaced, so it can be recycled into the pool after the choice is made.
                        PlaySession currentSession = mCurrentSession;
                        // A non-empty pool is searched; a null or empty pool is handled by the
                        // last else branch.
                        if (mSessionPool != null && mSessionPool.size() > 0) {
                            String key = data.id;
                            final int codecType = data.codecType;

                            /**
                             * 一共3个优先级：
                             * 1、播放ID相同(最小化amount-of-reset)
                             * 2、满足规则内的变更(比如hdr profile变更)
                             * 3、完全不匹配
                             **/
                            PlaySession reuseSession = null;
                            PlaySession reuseSessionForRules = null;
                            // A matching key wins and stops the scan. Otherwise the last session
                            // that passes shouldPreciseReuse is remembered, since later matches
                            // overwrite earlier ones. Every other visited session has its mismatch
                            // count raised, but only for sessions visited before a key match
                            // breaks the loop.
                            for (PlaySession playSession : mSessionPool) {
                                // 用于处理默认或者同ID播放
                                if (!TextUtils.isEmpty(key) && TextUtils.equals(playSession.getKey(), key)) {
                                    reuseSession = playSession;
                                    break;
                                } else if (PlaySessionHelperKt.shouldPreciseReuse(data, playSession)) {
                                    reuseSessionForRules = playSession;
                                } else {
                                    // unmatch, add the playSession's mismatch cnt.
                                    playSession.missMatchAdd();
                                    logD(TAG, "startSession shouldPreciseReuse is false, sessionId:" + playSession.getSessionId() +"，" + " missMatchCnt:" + playSession.getMissMatchCnt());
                                }
                            }

                            // The session chosen from the pool leaves it and has its mismatch
                            // count cleared, so counts track consecutive misses only.
                            if (reuseSession != null) {
                                // 使用同ID播放
                                reuseSession.clearMisMatchCnt();
                                mCurrentSession = reuseSession;
                                mSessionPool.remove(mCurrentSession);
                                if (PlayerLog.DEBUG) {
                                    PlayerLog.d(TAG, "startSession reuse session same key in pool:" + mCurrentSession + ", session pool size:" + mSessionPool.size());
                                }
                                createNewSession = false;
                            } else {
                                // With no key match and no rule match, mCurrentSession is nulled,
                                // so the tail creates a session while the old current is still
                                // recycled below.
                                if (reuseSessionForRules == null) {
                                    // 规则都没有命中
                                    mCurrentSession = null;
                                    if (PlayerLog.DEBUG) {
                                        PlayerLog.d(TAG, "startSession reuse session no match, create codecType:" + codecType + ", session pool size:" + mSessionPool.size());
                                    }
                                    createNewSession = true;
                                } else {
                                    // 满足规则内的变更可以复用
                                    reuseSessionForRules.clearMisMatchCnt();
                                    mCurrentSession = reuseSessionForRules;
                                    mSessionPool.remove(mCurrentSession);
                                    if (PlayerLog.DEBUG) {
                                        PlayerLog.d(TAG, "startSession reuse session same codec in pool:" + mCurrentSession + ", codecType:" + codecType + ", session pool size:" + mSessionPool.size());
                                    }
                                    createNewSession = false;
                                }
                            }
                            if (PlayerLog.DEBUG) {
                                PlayerLog.d(TAG, "startSession reuse session:" + mCurrentSession + ", session pool size:" + mSessionPool.size());
                            }
                            // 之前的session需要被回收
                            if (currentSession != null && !mSessionPool.contains(currentSession)) {
                                // Once the pool has reached sessionPoolSize, adding the old
                                // current would overflow it. The scan below keeps at most one
                                // session per codec: it stops at a pooled session with the old
                                // current's codec, or at the first session whose codec already
                                // appeared earlier in the pool.
                                if (mSessionPool.size() >= mPlaySessionConfig.sessionPoolSize) {
                                    List<Integer> uniqueCodecTypes = new ArrayList<>(3);
                                    PlaySession dupTypeSession = null;
                                    boolean hasSameCodecSession = false;
                                    // 查找池中相同codec的session，或codec类型重复的session
                                    for (PlaySession playSession : mSessionPool) {
                                        // Example: pool codecs [0, 1, 1] with old current codec 2
                                        // collects 0, then 1, and the third session is the
                                        // duplicate to evict, so the old current takes its place.
                                        if (playSession.getCodecType() == currentSession.getCodecType()) {
                                            hasSameCodecSession = true;
                                            break;
                                        }
                                        if (!uniqueCodecTypes.contains(playSession.getCodecType())) {
                                            uniqueCodecTypes.add(playSession.getCodecType());
                                            continue;
                                        }
                                        dupTypeSession = playSession;
                                        break;
                                    }

                                    // The pool already has this codec, so the old current is
                                    // released rather than parked.
                                    if (hasSameCodecSession) {
                                        // 池中已有相同codec的session，释放当前session
                                        currentSession.release();
                                        if (PlayerLog.DEBUG) {
                                            PlayerLog.d(TAG, "startSession pool full, release session1:" + currentSession);
                                        }
                                    } else if (dupTypeSession != null) {
                                        // 用当前session替换codec类型重复的session
                                        if (mPlaySessionConfig.enableSessionPoolAdjustMethod) {
                                            // 先cache session，cache成功后再删除重复codec的session
                                            boolean cacheSuccess = cacheSessionToPoolForNormalPlay(currentSession);
                                            // With the adjust method, the duplicate is evicted
                                            // only after the old current was accepted.
                                            // cacheSessionToPoolForNormalPlay has already released
                                            // a rejected session, so the pool keeps its duplicate
                                            // instead of losing an entry.
                                            if (cacheSuccess) {
                                                //  delete duplicate codec session
                                                mSessionPool.remove(dupTypeSession);
                                                dupTypeSession.release();
                                                resetSessionForRecycle(currentSession);
                                            } else {
                                                logD(TAG, "don't delete dupcodec because of cache session failed");
                                            }
                                        } else {
                                            // Without the adjust method, the duplicate is evicted
                                            // first, so a rejected old current leaves the pool one
                                            // session smaller.
                                            mSessionPool.remove(dupTypeSession);
                                            dupTypeSession.release();

                                            // 删除重复codec session后再cache
                                            resetSessionForRecycle(currentSession);
                                            cacheSessionToPoolForNormalPlay(currentSession);
                                        }
                                        if (PlayerLog.DEBUG) {
                                            PlayerLog.d(TAG, "startSession pool full, release session3:" + dupTypeSession);
                                        }
                                    } else if (1 != mSessionPool.size()) {
                                        // All pooled codecs are distinct, none equals the old
                                        // current's, and more than one session is pooled, so the
                                        // old current is released. Example: a pool [0, 1] at size
                                        // limit 2 with old current codec 2.
                                        currentSession.release();
                                        if (PlayerLog.DEBUG) {
                                            PlayerLog.d(TAG, "startSession pool full, release session2:" + currentSession);
                                        }
                                    } else {
                                        // session pool只有一个session时，cache current后release池中原有的session
                                        if (mPlaySessionConfig.enableSessionPoolAdjustMethod) {
                                            // Exactly one pooled session with a different codec:
                                            // the old current replaces it, under the same
                                            // cache-first or evict-first choice as the duplicate
                                            // case.
                                            boolean cacheSuccess = cacheSessionToPoolForNormalPlay(currentSession);
                                            if (cacheSuccess) {
                                                PlaySession dupPlaySession = mSessionPool.get(0);
                                                if (dupPlaySession != null) {
                                                    dupPlaySession.release();
                                                }
                                                mSessionPool.remove(0);

                                                resetSessionForRecycle(currentSession);
                                            } else {
                                                logD(TAG, "don't delete session when size is 1 because of cache session failed");
                                            }
                                        } else {
                                            // Evict-first order: the single pooled session is
                                            // released and removed before the old current is reset
                                            // and offered to the pool.
                                            PlaySession dupPlaySession = mSessionPool.get(0);
                                            if (dupPlaySession != null) {
                                                dupPlaySession.release();
                                            }
                                            mSessionPool.remove(0);

                                            resetSessionForRecycle(currentSession);
                                            cacheSessionToPoolForNormalPlay(currentSession);
                                        }

                                        if (PlayerLog.DEBUG) {
                                            PlayerLog.d(TAG, "startSession pool full, release session4:" + dupTypeSession);
                                        }
                                    }
                                } else {
                                    // The pool has room, so the old current is reset and offered
                                    // to the pool; a rejected session is released inside
                                    // cacheSessionToPoolForNormalPlay.
                                    resetSessionForRecycle(currentSession);
                                    cacheSessionToPoolForNormalPlay(currentSession);
                                    if (PlayerLog.DEBUG) {
                                        PlayerLog.d(TAG, "startSession recycle session:" + currentSession + ", session pool size:" + mSessionPool.size());
                                    }
                                }
                            } else {
                                // The old current is null or already pooled; it is only reset for
                                // recycling if present.
                                if (currentSession != null) {
                                    resetSessionForRecycle(currentSession);
                                }
                            }
                        } else {
                            // With no pool list or no current session, the flag is recomputed from
                            // the current session alone. A live current session is therefore kept
                            // and prepared with the new data, even under a different id; a null or
                            // dead one forces creation.
                            if (mSessionPool == null || currentSession == null) {
                                createNewSession = mCurrentSession == null || mCurrentSession.isReleaseRequested() || mCurrentSession.isReleased();
                            } else {
                                // The pool exists but is empty, so the old current is parked; it
                                // is reset only when the pool accepted it, since a rejected one
                                // has already been released.
                                if (cacheSessionToPoolForNormalPlay(currentSession)) {
                                    resetSessionForRecycle(currentSession);
                                }
                            }
                            if (PlayerLog.DEBUG) {
                                PlayerLog.d(TAG, "startSession pool empty, current session:" + mCurrentSession + ", createNewSession:" + createNewSession);
                            }
                        }
                    }
                }
            } else {
                if (PlayerLog.DEBUG) {
                    PlayerLog.d(TAG, "startSession session reuse not enabled release current session:" + mCurrentSession);
                }
                // Pooling is off, so the current session is released outright and createNewSession
                // stays true.
                if (mCurrentSession != null) {
                    mCurrentSession.release();
                }
            }
        } else { //hasOtherSession == true
            // The current session already holds this id or is pre-created, and it is live, so it
            // is reset for recycling and prepared again instead of being replaced.
            resetSessionForRecycle(mCurrentSession);
        }

        if (PlayerLog.DEBUG) {
            PlayerLog.d(TAG, "startSession createNewSession:" + createNewSession + ", idle size:" + mIdlePlayThreads.size() + ", working size:" + mWorkingPlayThreads.size() + ", session list size:" + mSessions.size() + ", session pool size:" + (mSessionPool == null ? "null" : mSessionPool.size()));
        }
        // Also covers branches that nulled mCurrentSession while the flag was false, so a session
        // always exists before prepare.
        if (createNewSession || null == mCurrentSession) {
            mCurrentSession = createSession(data);
        }
        if (mCurrentSession != null) {
            mCurrentSession.setOnUIPlayListener(onUIPlayListener);
            mCurrentSession.setPrepareTimeInfoCallback(prepareTimeInfoCallback);
            mCurrentSession.prepare(data);
        }
        // Placed outside the null check, so it also runs when mCurrentSession is null.
        if (!mSessions.contains(mCurrentSession)) {
            mSessions.add(mCurrentSession);
        }
        if (!data.prepareOnly) {
            requestAudioFocus();
        }
    }

    /**
     * Lazily creates the accelerate thread and its handler; the thread is started first because
     * the handler is built on its looper. Callers hold sessionLock.
     */
    public void acceleratePlayInit() {
        if (acceleratePlayHandlerThread == null || acceleratePlayHandler == null) {
            logE(TAG, "AcceleratePlay acceleratePlayInit");
            acceleratePlayHandlerThread = new HandlerThread("acceleratePlayHandlerThread");
            acceleratePlayHandlerThread.start();
            // 单独的线程用于提前创建session相关的资源
            acceleratePlayHandler = new AcceleratePlayHandler(acceleratePlayHandlerThread);
        }
    }

    /**
     * just use for PlayerSession precreate or preRender when cold boot feed video play is triggered
     */
    @Override
    public void preCreateAccelerateSession(IPrePrepareEventTimeListener prePrepareTimeListener) {
        // Runs only before the first play. It queues PRE_CREATE so the accelerate thread builds
        // the session off the caller's thread, and it stores the listener for PRE_RENDER's
        // fallback. A released handler makes this a no-op.
        logE(TAG, "AcceleratePlay preCreateAccelerateSession ");
        synchronized (sessionLock) {
            // 播放期间不允许提前创建
            if (hasStartSession) {
                logE(TAG, "AcceleratePlay preCreateAccelerateSession return ");
                return;
            }
            acceleratePlayInit();
            if (!acceleratePlayHandler.isReleased) {
                logE(TAG, "AcceleratePlay preCreateAccelerateSession go");
                this.prePrepareTimeListener = prePrepareTimeListener;
                Message message = Message.obtain();
                message.what = AcceleratePlayHandler.PRE_CREATE;
                message.obj = prePrepareTimeListener;
                acceleratePlayHandler.sendMessage(message);
            }
        }
    }

    @Override
    public void preRenderAccelerateSession(PrepareData data, IPrepareTimeInfoCallback prepareTimeInfoCallback) {
        // Queues PRE_RENDER on the accelerate thread. A Message carries a single obj, so the
        // timing callback rides inside data.prepareTimeInfoCallback, which changes the caller's
        // PrepareData.
        logE(TAG, "AcceleratePlay preRenderAccelerateSession");
        synchronized (sessionLock) {
            // 播放期间不允许提前创建
            if (hasStartSession) {
                logE(TAG, "AcceleratePlay preRenderAccelerateSession return");
                return;
            }
            acceleratePlayInit();
            if (!acceleratePlayHandler.isReleased) {
                logE(TAG, "AcceleratePlay preRenderAccelerateSession prepareData id " + data.id);
                Message message = Message.obtain();
                message.what = AcceleratePlayHandler.PRE_RENDER;
                data.prepareTimeInfoCallback = prepareTimeInfoCallback;
                message.obj = data;
                acceleratePlayHandler.sendMessage(message);
            }
        }
    }

    /**
     * Acts only under the use-more-than-once setting. It drops the handler reference, quits the
     * accelerate thread and clears hasStartSession, so preCreate and preRender can run again. The
     * handler is not released here.
     */
    private void resetAccelerateStatusInternal() {
        if (!PlayerSettingCenter.INSTANCE.getAcceleratePlaySessionUseNotOnlyOnce()) {
            return;
        }
        acceleratePlayHandler = null;
        if (acceleratePlayHandlerThread != null) {
            // quitSafely, available from API 18, first handles the messages that are already due
            // and then stops the looper; older platforms fall back to quit, which drops pending
            // messages.
            if (Build.VERSION.SDK_INT >= 18) {
                acceleratePlayHandlerThread.quitSafely();
            } else {
                acceleratePlayHandlerThread.quit();
            }
        }
        acceleratePlayHandlerThread = null;
        hasStartSession = false;
        logE(TAG, "AcceleratePlay startSession AcceleratePlaySession reset3");
    }

    /**
     * Clears references and hasStartSession only; the thread itself is not quit here, and callers
     * release the handler first.
     */
    private void accelerateReset() {
        acceleratePlayHandler = null;
        acceleratePlayHandlerThread = null;
        hasStartSession = false;
    }

    @Override
    public void resetAccelerateSession() {
        // Under the use-more-than-once setting, queues the accelerate session's release and
        // forgets the handler. A current accelerate session is dropped from mCurrentSession but
        // not released directly, because PRE_RELEASE on the accelerate thread releases it.
        if (PlayerSettingCenter.INSTANCE.getAcceleratePlaySessionUseNotOnlyOnce() && acceleratePlayHandler != null) {
            logE(TAG, "AcceleratePlay resetAccelerateSession");
            acceleratePlayHandler.release();
            accelerateReset();
            if (mCurrentSession != null && mCurrentSession.isAccelerateSession()) {
                logE(TAG, "AcceleratePlay resetAccelerateSession mCurrentSession null");
                mCurrentSession = null;
            }
        }
    }

    /**
     * Decides whether a session leaving the current or next slot may be parked for prerender reuse
     * instead of released. It only answers; the caller parks or releases the session.
     */
    boolean shouldCacheForPrerenderReuse(PlaySession session) {
        if (session == null || session.isReleaseRequested() || session.isReleased()) {
            return false;
        }
        if (!isNextSessionCacheEnabled) {
            return false;
        }

        if (!mPlaySessionConfig.enablePrerenderSessionReuse4Dash && isDash(session.mPrepareData)) {
            logD(TAG, "should not cache session for dash format");
            return false;
        }

        // The base answer depends on the storage: the refactored path needs a pool list, and the
        // older path needs an empty mNextSessionCache slot. For example, with the refactor off and
        // the slot already filled, the answer is false, and the caller resets and releases the
        // session.
        boolean result = mPlaySessionConfig.enableSessionReuseRefactor ? mSessionPool != null : mNextSessionCache == null;
        // With single codec-0 reuse, a codec-0 session is not cached while the pool already holds
        // something.
        if (mPlaySessionConfig.enableSingleReuseFor264) {
            // session pool为空 or session为其他codec
            if (mSessionPool != null && session.getCodecType() == 0 && !mSessionPool.isEmpty()) {
                result = false;
            }
        }
        // 配置了264不复用时不缓存
        if (mPlaySessionConfig.disableReuseFor264 && session.getCodecType() == 0) {
            // Each later check can only turn the answer to false; none turns it back to true.
            logI("PlaySessionHelper", "should not cache session for 264 codec, sessionId:" + session.getSessionId());
            result = false;
        }
        // These vetoes match those in cacheSessionToPoolForNormalPlay, so the prerender paths
        // reject the same sessions before calling cacheSessionToPoll, which has no such checks.
        if (PlayerSettingCenter.INSTANCE.getENGINE_REUSE_RESTRICT_DECODE_TYPE() && !session.isHardware()) {
            logI("PlaySessionHelper", "should not cache session for software decode");
            result = false;
        }
        if (PlayerSettingCenter.INSTANCE.getPLAYER_SESSION_MANAGER_V3_CONFIG().getDisableSRRecycle() && session.isPlaybackUsedSR()) {
            logI("PlaySessionHelper", "should not cache session for sr");
            result = false;
        }
        if (PlayerSettingCenter.INSTANCE.getEnableForceNotReusePlayerSession() && session.isForceNotReuse()) {
            logI("PlaySessionHelper", "session force not reusable");
            result = false;
        }
        return result;
    }

    /**
     * A request counts as DASH only when dashPlayInfo exists and carries either a videoModel or a
     * non-empty vid; null data counts as not DASH.
     */
    private static boolean isDash(PrepareData prepareData) {
        if (prepareData == null) {
            return false;
        }
        DashPlayInfo playInfo = prepareData.dashPlayInfo;
        return playInfo != null && (playInfo.videoModel != null || !TextUtils.isEmpty(playInfo.vid));
    }

    @Override
    public PlaySession getCurrentSession() {
        return mCurrentSession;
    }

    @Override
    public PlaySession createForPrecreateSession() {
        // Builds a session with no PrepareData and makes it current; it is added to mSessions only
        // when a later startSession path prepares it.
        mCurrentSession = createSession(null);
        return mCurrentSession;
    }

    @Override
    public PlaySession createForPrecreateNextSession() {
        // Builds a data-less next session; prepareSession keeps a pre-created next session when a
        // different id arrives, instead of releasing it.
        mNextSession = createSession(null);
        return mNextSession;
    }

    @Override
    public void prepareSession(PrepareData data, IPrepareTimeInfoCallback prepareTimeInfoCallback) {
        // Readies mNextSession for data.id ahead of play. A repeat id is ignored, a stale next
        // session is parked, released or kept if pre-created, and the next session is then taken
        // from the cache or pool or created, and prepared.
        SimRadar.keyScan(TAG, "prepareSession", data.id);
        if (mIsReleased) {
            return;
        }

        // Only a live next session is checked; a released or release-pending one falls through and
        // is replaced below.
        if (mNextSession != null && !mNextSession.isReleaseRequested() && !mNextSession.isReleased()) {
            if (TextUtils.equals(data.id, mNextSession.getKey()) ||
                    (mCurrentSession != null && TextUtils.equals(data.id, mCurrentSession.getKey()))) {
                if (PlayerLog.DEBUG) {
                    PlayerLog.d(TAG, "current or preparing, ignore id:" + data.id);
                }
                return;
            }
            if (PlayerLog.DEBUG) {
                PlayerLog.d(TAG, "prepareSession drop missed mNextSession:" + mNextSession);
            }

            // A stale non-cold-boot session is parked when allowed; a pre-created session fails
            // both conditions and stays in mNextSession for reuse with the new id.
            if (shouldCacheForPrerenderReuse(mNextSession) && isNotColdBootSession(mNextSession)) {
                logI(TAG, "prerender enable reuse ses: prepare session miss, will cache session");
                resetSessionForRecycle(mNextSession);
                if (!mPlaySessionConfig.enableSessionReuseRefactor) {
                    mNextSessionCache = mNextSession;
                } else {
                    cacheSessionToPoll(mNextSession);
                }
                mSessions.remove(mNextSession);
                mNextSession = null;
            } else if (!mNextSession.isForPreCreated()) {
                // 冷启预创建的session保留继续使用，其他的释放
                logI(TAG, "prerender disable reuse ses: prepare session miss, will release session");
                // Released only when it is not pre-created; the else-if leaves a pre-created next
                // session in place.
                mNextSession.reset();
                mNextSession.release();
                mNextSession = null;
            }
        }
        // Unless a pre-created session is being kept, mNextSession is replaced from the cache or
        // pool; the lookup may return null, which leads to createSession below.
        if (isNotColdBootSession(mNextSession)) {
            mNextSession = getSessionFromPollForPrerender(data);
        }
        // 冷启session预渲染时更新状态
        if (BootSessionMonitorKt.isValidBootSession(mNextSession)) {
            // Runs only when the next session is a valid boot session per BootSessionMonitorKt,
            // which covers the kept pre-created session.
            BootSessionMonitorKt.updateStatusRendered(data);
        }

        if (mNextSession == null) {
            mNextSession = createSession(data);
        }

        // The surface is applied only when supplied; otherwise the session keeps the surface it
        // already had.
        Surface surface = data.surface;
        if (surface != null) {
            mNextSession.setSurface(surface);
        }
        mNextSession.setPrepareTimeInfoCallback(prepareTimeInfoCallback);
        mNextSession.prepare(data);
        if (!mSessions.contains(mNextSession)) {
            mSessions.add(mNextSession);
        }
        if (PlayerLog.DEBUG) {
            PlayerLog.d(TAG, "prepareSession mNextSession:" + mNextSession);
        }
        // 非仅prepare时请求音频焦点
        if (!data.prepareOnly) {
            requestAudioFocus();
        }
    }

    @Override
    public void setPlayerCreateCallback(IPlayInfoCallback createCallback) {
        mPlayerCreateCallback = createCallback;
    }

    @Override
    public void setMute(boolean isMute) {
        audioFocusHelper.setMute(isMute);
    }

    @Override
    public void requestAudioFocus() {
        // init receives this manager on every request, before focus is asked for.
        audioFocusHelper.init(this);
        audioFocusHelper.requestAudioFocus();
    }

    private void resetSessionForRecycle(PlaySession session) {
        session.resetForRecycle();
    }

    /**
     * null counts as not cold boot, so prepareSession fetches from the pool when there is no next
     * session.
     */
    private boolean isNotColdBootSession(PlaySession session) {
        return session == null || !session.isForPreCreated();
    }

    /**
     * Builds a PlaySession bound to a thread and records in DebugInfo.path which way the thread
     * was chosen: 2 idle thread, 3 new thread from extending the pool, 4 last working thread after
     * a failed extension, 5 no thread at all, 6 pool at its maximum and the last working thread
     * shared. A released manager first restarts its thread pool.
     */
    private PlaySession createSession(PrepareData prepareData) {
        PlaySession.DebugInfo creDbgInfo = new PlaySession.DebugInfo();
        creDbgInfo.path = 0;
        if (mIsReleased) {
            initThreadPool();
            mIsReleased = false;
            creDbgInfo.path = 1;
        }
        HandlerThread playThread = null;
        int branch = 0;
        // An idle thread moves to the working list; several sessions can share a working thread,
        // and onSessionRelease checks mSessions before freeing one.
        if (mIdlePlayThreads.size() > 0) {
            playThread = mIdlePlayThreads.remove(0);
            branch = 2;
            mWorkingPlayThreads.add(playThread);
            if (PlayerLog.DEBUG) {
                PlayerLog.d(TAG, "createSession from idle pool");
            }
        } else if (canExtendThreadPool()) {
            // The extension can fail to start a thread, so the idle list is checked again
            // afterwards.
            extendThreadPool();
            if (mIdlePlayThreads.size() > 0) {
                branch = 3;
                playThread = mIdlePlayThreads.remove(0);
                mWorkingPlayThreads.add(playThread);
                if (PlayerLog.DEBUG) {
                    PlayerLog.d(TAG, "createSession from extend idle pool");
                }
            } else if (mWorkingPlayThreads.size() > 0) {
                branch = 4;
                // Sharing the newest working thread puts a second session on the same looper.
                playThread = mWorkingPlayThreads.get(mWorkingPlayThreads.size() - 1);
                if (PlayerLog.DEBUG) {
                    PlayerLog.e(TAG, "createSession from working thread due to extend fail.");
                }
            } else {
                // playThread stays null here, so the session runs on the main looper below.
                branch = 5;
            }
        } else {
            // The pool is at maxPoolSize, so the newest working thread is shared.
            branch = 6;
            playThread = mWorkingPlayThreads.get(mWorkingPlayThreads.size() - 1);
            if (PlayerLog.DEBUG) {
                PlayerLog.e(TAG, "createSession from working thread.");
            }
        }
        // Overwrites the path set above, so the recorded value is always the branch code.
        creDbgInfo.path = branch;
        creDbgInfo.idleThreadCount = mIdlePlayThreads.size();
        creDbgInfo.workingThreadCount = mWorkingPlayThreads.size();
        creDbgInfo.lastInitThreadPoolTime = lastInitThreadPoolTime;
        creDbgInfo.lastExtendThreadPoolTime = lastExtendThreadPoolTime;
        creDbgInfo.lastReleaseTime = lastReleaseTime;
        creDbgInfo.lastThreadQuitTime = lastThreadQuitTime;
        creDbgInfo.lastQuitThread = lastQuitThread;
        creDbgInfo.lastReleaseThread = lastReleaseThread;
        creDbgInfo.lastSessionReleaseThread = lastSessionReleaseThread;
        creDbgInfo.lastQuitReason = lastQuitReason;

        // 线程looper为空时改用最后一个工作线程
        if (playThread != null && playThread.getLooper() == null) {
            // A HandlerThread that is not alive returns a null looper, so the session is moved to
            // the newest working thread, if any.
            HandlerThread infoThread = playThread;
            if (mWorkingPlayThreads.size() > 0) {
                infoThread = mWorkingPlayThreads.get(mWorkingPlayThreads.size() - 1);
            }
            playThread = infoThread;
        }

        // A null thread means the main looper, whose HandlerThread argument stays null for the
        // session.
        Looper threadLooper = playThread == null ? Looper.getMainLooper() : playThread.getLooper();
        // Still no looper: every occurrence of the dead thread is removed from both lists, and a
        // fresh "new_create" thread is started that is on neither list until onSessionRelease
        // returns it to idle.
        if (threadLooper == null) {
            // 仍然没有可用的looper，丢弃该线程并新建一个
            mWorkingPlayThreads.removeAll(Collections.singleton(playThread));
            mIdlePlayThreads.removeAll(Collections.singleton(playThread));
            playThread = new HandlerThread("new_create");
            playThread.start();
        }
        boolean shadowPlayerSessionEnable = mPlaySessionConfig != null && mPlaySessionConfig.enableShadowMode;
        PlaySession playSession = new PlaySession(mPlayerType, playThread, prepareData, this, mPlayerCreateCallback, creDbgInfo, shadowPlayerSessionEnable, mLocalSessionId);
        // Only flags audio-only reuse on the session; startSession's audio-only shortcut relies on
        // it.
        if (mPlaySessionConfig.enableReuseForAudioOnly) {
            // 如果使用了audio复用
            playSession.setEnableReuseForAudioOnly(true);
        }
        return playSession;
    }

    /**
     * 获取全局唯一id
     *
     * @return global sessionId
     */
    public static int getGlobalSessionId() {
        // Pre-increments, so the first id handed out is 1 and ids rise by one per manager.
        ++mGlobalSessionId;
        return mGlobalSessionId;
    }

    private PlaySession getSessionFromPollForPrerender(PrepareData prepareData) {
        // Returns a parked session for prepareSession to reuse, or null. DASH requests are refused
        // unless DASH reuse is enabled.
        if (!isNextSessionCacheEnabled) {
            return null;
        }
        if (!mPlaySessionConfig.enablePrerenderSessionReuse4Dash && isDash(prepareData)) {
            logD(TAG, "should not use cache session for dash format");
            return null;
        }
        // Older path: hands out the single cache slot and empties it, so a cached session is
        // reused once; the result may be null.
        if (!mPlaySessionConfig.enableSessionReuseRefactor) {
            PlaySession tempCache = mNextSessionCache;
            mNextSessionCache = null;
            return tempCache;
        }
        // Refactored path: nothing to reuse without a pool, without pooled sessions, or without
        // request data.
        if (mSessionPool == null || mSessionPool.isEmpty() || prepareData == null) {
            return null;
        }

        // For audio-only reuse, or when same-codec matching is off, the oldest pooled session is
        // handed out without any matching.
        boolean originalStrategy = (mPlaySessionConfig.enableReuseForAudioOnly && prepareData.isAudioOnly) || !mPlaySessionConfig.enableSameCodecSessionReuse;
        if (originalStrategy) {
            PlaySession session = mSessionPool.get(0);
            mSessionPool.remove(session);
            return session;
        }

        /**
         * 一共3个优先级：
         * 1、播放ID相同(最小化amount-of-reset)
         * 2、满足规则内的变更(比如hdr profile变更)
         * 3、完全不匹配(排除最大mismatch次数的session)
         **/

        PlaySession reuseSession = null;
        PlaySession reuseSessionForRules = null;
        String key = prepareData.id;
        // Same priorities as startSession's scan: a key match wins at once, and otherwise the last
        // rule match wins. CopyOnWriteArrayList iterates over a snapshot, so removing entries
        // inside the loop is allowed.
        for (PlaySession playSession : mSessionPool) {

            // 用于处理默认或者同ID播放
            if (!TextUtils.isEmpty(key) && TextUtils.equals(playSession.getKey(), key)) {
                reuseSession = playSession;
                break;
            } else if (PlaySessionHelperKt.shouldPreciseReuse(prepareData, playSession)) {
                reuseSessionForRules = playSession;
            } else {
                // unmatch, add the playSession's mismatch cnt.
                playSession.missMatchAdd();
                logD(TAG, "getSessionFromPollForPrerender shouldPreciseReuse is false, id:" + prepareData.id + ", sessionId:" + playSession.getSessionId() + ", missMatchCnt:" +
                        playSession.getMissMatchCnt() + ", codecType:" + playSession.getCodecType());

                // Eviction needs a positive limit. Example: with maxMismatchCnt 3, a session that
                // misses for the fourth time reaches a count of 4 > 3 and is removed and released.
                if ((mPlaySessionConfig.maxMismatchCnt > 0) && (playSession.getMissMatchCnt() > mPlaySessionConfig.maxMismatchCnt)) {
                    // remove it.
                    mSessionPool.remove(playSession);
                    playSession.release();
                    logD(TAG, "getSessionFromPollForPrerender release session because of missMatchCnt., sessionId:" + playSession.getSessionId());
                }
            }
        }
        // The chosen session leaves the pool with its mismatch count cleared.
        PlaySession playSession = reuseSession != null ? reuseSession : reuseSessionForRules;
        if (playSession != null) {
            mSessionPool.remove(playSession);
            playSession.clearMisMatchCnt();
        }
        return playSession;
    }

    private boolean cacheSessionToPoolForNormalPlay(PlaySession session) {
        // Parks a session that leaves the current slot during normal play, or releases it when a
        // restriction forbids reuse, and reports which happened. There is no size check here, so
        // startSession enforces capacity, and mSessionPool must be non-null.
        if (session == null) {
            return false;
        }

        if (PlayerSettingCenter.INSTANCE.getENGINE_REUSE_RESTRICT_DECODE_TYPE() && !session.isHardware()) {
            session.reset();
            session.release();

            logI("PlaySessionHelper", "cacheSessionToPoolForNormalPlay: should not cache session for software decode");
            return false;
        }
        if (PlayerSettingCenter.INSTANCE.getPLAYER_SESSION_MANAGER_V3_CONFIG().getDisableSRRecycle() && session.isPlaybackUsedSR()) {
            session.reset();
            session.release();
            logI("PlaySessionHelper", "cacheSessionToPoolForNormalPlay: should not cache session for sr decode");
            return false;
        }
        if (PlayerSettingCenter.INSTANCE.getEnableForceNotReusePlayerSession() && session.isForceNotReuse()) {
            session.reset();
            session.release();
            logI("PlaySessionHelper", "session force not reuse");
            return false;
        }

        // Each rejection resets and releases the session itself, so callers must not use a session
        // after a false result.
        if (mPlaySessionConfig.disableReuseFor264 && session.getCodecType() == 0) {
            logI("PlaySessionHelper", "cacheSessionToPoolForNormalPlay: should not cache session for 264, sessionId:" + session.getSessionId());
            session.reset();
            session.release();
            return false;
        }

        // Appended at the end; the refactored prerender lookup hands out index 0 first, so the
        // oldest parked session is reused first.
        mSessionPool.add(session);
        return true;
    }

    private void cacheSessionToPoll(PlaySession session) {
        // Parks a session for prerender reuse within sessionPoolSize. It skips a null session, a
        // missing pool, and a session already pooled.
        if (session == null || mSessionPool == null || mSessionPool.contains(session)) {
            return;
        }

        // Example: with sessionPoolSize 0 the pool is always full, so an empty pool finds no match
        // and no duplicate, has size 0 rather than 1, and releases the incoming session.
        boolean isPoolFull = mSessionPool.size() >= mPlaySessionConfig.sessionPoolSize;
        boolean needReleaseSession = false;

        if (isPoolFull) {
            PlaySession sessionToDelete = null; // delete a session for exceed pool size !!!
            List<Integer> types = new ArrayList<>(3);

            // A pooled session with the same codec means the incoming one is released; otherwise
            // the first pooled session whose codec repeats an earlier one is evicted.
            for (PlaySession inPool : mSessionPool) {
                if (inPool.getCodecType() == session.getCodecType()) {
                    // 池中已有相同codec的session，释放当前session
                    needReleaseSession = true;
                    break;
                } else if (!types.contains(inPool.getCodecType())) {
                    types.add(inPool.getCodecType());
                    continue;
                }
                sessionToDelete = inPool;
                break;
            }

            // Example: sessionPoolSize 1 with a pool of [codec 1] and an incoming codec 2 has no
            // duplicate, so the single old session is released and the new one parked.
            if (!needReleaseSession) {
                if (sessionToDelete != null) {
                    mSessionPool.remove(sessionToDelete);
                    sessionToDelete.release();
                } else if (1 == mSessionPool.size()) {
                    // unexpected case protection
                    PlaySession playSession = mSessionPool.get(0);
                    if (playSession != null) {
                        playSession.release();
                    }
                    mSessionPool.remove(0);
                } else {
                    needReleaseSession = true;
                }
            }
        }

        // A session that is not parked is released right away, so callers must not keep using it.
        if (needReleaseSession) {
            session.release();
        } else {
            mSessionPool.add(session);
        }
    }

    @Override
    public void onSessionRelease(PlaySession session, HandlerThread playThread) {
        // Runs when a session created here is released. The session leaves mSessions first so that
        // it does not count in the shared-thread check below.
        mSessions.remove(session);
        lastSessionReleaseThread = Thread.currentThread().getName();
        lastQuitReason = 0;
        if (PlayerLog.DEBUG) {
            PlayerLog.d(TAG, "onSessionRelease session:" + session + ", idle size:" + mIdlePlayThreads.size() + ", working size:" + mWorkingPlayThreads.size() + ", session list size:" + mSessions.size() + ", session pool size:" + (mSessionPool == null ? "null" : mSessionPool.size()));
        }
        // A session given the main looper has its entry dropped from both lists without quitting,
        // since quitting the main looper throws.
        if (playThread.getLooper() == Looper.getMainLooper()) {
            //之前的main looper 线程没有走quit()所以这里只要从两个线程池中都删除就行。
            mWorkingPlayThreads.removeAll(Collections.singleton(playThread));
            mIdlePlayThreads.removeAll(Collections.singleton(playThread));
            lastQuitThread = playThread.toString(); //当前销毁的线程
            lastThreadQuitTime = System.currentTimeMillis();
            lastQuitReason = 1;
            if (PlayerLog.DEBUG) {
                PlayerLog.e(TAG, "onSessionRelease main looper thread");
            }
            return;
        }

        // After the manager was released, each reported thread is quit, and both lists are cleared
        // again.
        if (mIsReleased) {
            if (Build.VERSION.SDK_INT >= 18) {
                playThread.quitSafely();
            } else {
                playThread.quit();
            }
            lastQuitThread = playThread.toString(); //当前销毁的线程
            lastThreadQuitTime = System.currentTimeMillis();
            lastQuitReason = 2;
            mWorkingPlayThreads.clear();
            mIdlePlayThreads.clear();
            return;
        }
        // 仍有session使用该线程时不做处理
        boolean hasRelated = false;
        // Another live session still runs on this thread, so it stays in the working list.
        for (PlaySession playSession : mSessions) {
            if (playSession.getPlayThread() == playThread) {
                hasRelated = true;
                break;
            }
        }
        if (hasRelated) {
            return;
        }
        // Example: with core 2, one idle thread means this one joins the idle list; with two idle
        // threads it is quit, so the idle list never grows beyond corePoolSize here.
        if (mIdlePlayThreads.size() < mPlaySessionConfig.corePoolSize) {
            //线程池仍可复用,加到 mIdlePlayThreads中，同时从work线程池中删除。
            if (!mIdlePlayThreads.contains(playThread)) {
                mIdlePlayThreads.add(playThread);
            }
            mWorkingPlayThreads.removeAll(Collections.singleton(playThread));
            lastQuitThread = playThread.toString(); //当前销毁的线程
            lastThreadQuitTime = System.currentTimeMillis();
            lastQuitReason = 3;

            if (PlayerLog.DEBUG) {
                PlayerLog.d(TAG, "onSessionRelease recycle to idle pool");
            }
        } else {
            //线程池不可复用,这里的线程池最多只能有corePoolSize个线程
            //线程池已满，quit当前线程
            if (Build.VERSION.SDK_INT >= 18) {
                // The thread is quit safely and removed from both lists; no session here can still
                // be on it, since the shared-thread check has passed.
                playThread.quitSafely();
            } else {
                playThread.quit();
            }
            lastQuitThread = playThread.toString(); //当前销毁的线程
            lastThreadQuitTime = System.currentTimeMillis();
            lastQuitReason = 4;
            mWorkingPlayThreads.removeAll(Collections.singleton(playThread));
            mIdlePlayThreads.removeAll(Collections.singleton(playThread));
            if (PlayerLog.DEBUG) {
                PlayerLog.d(TAG, "onSessionRelease quit thread");
            }
        }
    }

    /**
     * Clean current playerSession and nextPlaySession, and the session in session pool are not cleaned.
     */
    @Override
    public void clean() {

        // Each step is switched by its own setting. Parked sessions, the cache slot, the
        // accelerate session and the threads are left as they are.
        if (PlayerSettingCenter.INSTANCE.getPLAYER_SESSION_MANAGER_CLEAN_CURRENT_ENABLE()) {
            if (mCurrentSession != null) {
                mCurrentSession.resetForRecycle();
                mCurrentSession.release();
                mCurrentSession = null;
            }
        }
        if (PlayerSettingCenter.INSTANCE.getPLAYER_SESSION_MANAGER_CLEAN_NEXT_ENABLE()) {
            if (mNextSession != null) {
                mNextSession.resetForRecycle();
                mNextSession.release();
                mNextSession = null;
            }
        }
    }

    /**
     * Tears down every session, parked session and the accelerate handler, quits the idle threads,
     * and marks the manager released. Working threads are not quit here; onSessionRelease quits a
     * thread it receives while mIsReleased is set. A later createSession restarts the thread pool.
     */
    @Override
    public void release() {
        if (PlayerLog.DEBUG) {
            PlayerLog.d(TAG, "release mCurrentSession:" + mCurrentSession);
        }
        if (mCurrentSession != null) {
            mCurrentSession.release();
        }
        mCurrentSession = null;
        if (mNextSession != null) {
            mNextSession.release();
        }
        mNextSession = null;
        if (mNextSessionCache != null) {
            mNextSessionCache.release();
        }
        mNextSessionCache = null;
        if (acceleratePlayHandler != null) {
            acceleratePlayHandler.release();
            logE(TAG, "AcceleratePlay playSessionManager release");
            if (PlayerSettingCenter.INSTANCE.getAcceleratePlaySessionUseNotOnlyOnce()) {
                accelerateReset();
                // Clearing the one-shot flag lets the first startSession after release set
                // hasStartSession again.
                startSessionFlagUsed = false;
            }
        }
        // quitSafely first handles the messages already due on each idle thread, then stops it.
        for (HandlerThread playThread : mIdlePlayThreads) {
            if (Build.VERSION.SDK_INT >= 18) {
                playThread.quitSafely();
            } else {
                playThread.quit();
            }
        }
        if (mSessionPool != null) {
            if (PlayerLog.DEBUG) {
                PlayerLog.d(TAG, "release session pool:" + mSessionPool.size());
            }
            if (mSessionPool.size() > 0) {
                for (PlaySession playSession : mSessionPool) {
                    playSession.release();
                }
            }
            mSessionPool.clear();
        }
        mIdlePlayThreads.clear();
        mWorkingPlayThreads.clear();
        mSessions.clear();
        // Set after the lists are cleared; from here onSessionRelease quits the threads of
        // sessions that are still releasing.
        mIsReleased = true;
        lastReleaseTime = System.currentTimeMillis();
        lastReleaseThread = Thread.currentThread().getName();
        audioFocusHelper.abandonAudioFocus();
        audioFocusHelper.release();
        mSessionCnt--;
        logD(TAG, "sessionManager release, mLocalManagerSessionId=" + mLocalSessionId + ", PlaySessionManagerCnt=" + mSessionCnt);
    }

    @Override
    public void releaseBackgroundSession() {
        // Releases the next session, the cache slot and the accelerate session, but keeps the
        // current session and parked sessions.
        if (mNextSession != null) {
            mNextSession.release();
        }
        mNextSession = null;
        if (mNextSessionCache != null) {
            mNextSessionCache.release();
        }
        mNextSessionCache = null;
        if (acceleratePlayHandler != null) {
            acceleratePlayHandler.release();
        }
    }

    @Override
    public int getPreRenderState(String key) {
        // Returns 101 when the live next session holds this key and is in state 1, 102 for state
        // 2, and 100 in every other case, including an empty key or no next session.
        if (TextUtils.isEmpty(key) || mNextSession == null) {
            return 100;
        }

        if (mNextSession.isReleaseRequested() || mNextSession.isReleased()) {
            return 100;
        }

        // A different key, or a state other than 1 or 2, also yields 100.
        if (TextUtils.equals(mNextSession.getKey(), key)) {
            if (mNextSession.getState() == 1) {
                return 101;
            } else if (mNextSession.getState() == 2) {
                return 102;
            }
        }
        return 100;
    }

    /**
     * Runs on acceleratePlayHandlerThread and owns at most one AcceleratePlaySession. PRE_CREATE
     * and PRE_RENDER do their work under sessionLock, while PRE_RELEASE does not take it. Its
     * flags are volatile because startSession reads and sets them from another thread.
     */
    public class AcceleratePlayHandler extends Handler {
        public static final int PRE_CREATE = 1;
        public static final int PRE_RENDER = 2;
        public static final int PRE_RELEASE = 3;
        /**
         * Passed to the listener's onPreCreateStart and onPreCreateEnd to tell which message
         * caused the creation.
         */
        public static final int FROM_CREATE_TASK = 1;
        public static final int FROM_PRERENDER_TASK = 2;


        /**
         * Written on the handler thread by PRE_CREATE, PRE_RENDER and PRE_RELEASE, and read by
         * startSession through getAccelerateSession.
         */
        private volatile AcceleratePlaySession accelerateSession;
        /**
         * Set only once PRE_RELEASE has been handled, so messages queued before it still run and
         * those after it are skipped.
         */
        private volatile boolean isReleased = false;
        private volatile boolean hasTryPlay = false;

        /**
         * HandlerThread.getLooper waits until a started thread has its looper, which is why
         * acceleratePlayInit starts the thread before building the handler.
         */
        public AcceleratePlayHandler(HandlerThread thread) {
            super(thread.getLooper());
        }

        public void setHasTryPlay() {
            hasTryPlay = true;
        }

        /**
         * Builds the accelerate session on this thread, wrapped by the listener's start and end
         * events. Its callback quits the released session's thread unless that thread uses the
         * main looper. The decoder is initialized ahead only under its setting.
         */
        private void preCreateSession4AcceleratePlay(IPrePrepareEventTimeListener prePrepareEventTimeListener, int prRenderFrom) {
            if (prePrepareEventTimeListener != null) {
                prePrepareEventTimeListener.onPreCreateStart(prRenderFrom);
            }
            // The player type may be replaced by TT_CONFIG_OPT under a setting, for this session
            // only.
            boolean shadowPlayerSessionEnable = mPlaySessionConfig != null && mPlaySessionConfig.enableShadowMode;

            PlayerConfig.Type tempPlayerType = mPlayerType;
            if (PlayerSettingCenter.INSTANCE.getEnablePlayerConfigOpt()) {
                tempPlayerType = PlayerConfig.Type.TT_CONFIG_OPT;
            }

            // The session gets this handler's thread and no PrepareData, so it holds no key until
            // preRender4AcceleratePlay prepares it.
            accelerateSession = new AcceleratePlaySession(tempPlayerType, acceleratePlayHandlerThread, null,
                    new PlaySession.SessionCallback() {
                        @Override
                        public void onSessionRelease(PlaySession session, HandlerThread playThread) {
                            if (playThread == null) {
                                logE(TAG, "AcceleratePlay onSessionRelease return play thread null");
                                return;
                            }
                            // Quitting the main looper would throw, so that case only logs.
                            if (playThread.getLooper() == Looper.getMainLooper()) {
                                //AccelerateSession的销毁主线程的looper不用管
                                logE(TAG, "AcceleratePlay onSessionRelease main looper thread");
                                return;
                            } else {
                                logE(TAG, "AcceleratePlay onSessionRelease");
                                if (Build.VERSION.SDK_INT >= 18) {
                                    playThread.quitSafely();
                                } else {
                                    playThread.quit();
                                }
                            }
                        }
                    }, mPlayerCreateCallback, null, shadowPlayerSessionEnable);
            accelerateSession.setPrePrepareEventTimeListener(prePrepareEventTimeListener);
            // precreate builds resources without media; initDecoder follows only when the
            // cold-boot decoder setting is on.
            accelerateSession.precreate();
            if (PlayerSettingCenter.INSTANCE.getCOLD_BOOT_VIDEO_PRECREATE_DECODER()) {
                accelerateSession.initDecoder();
            }
            if (prePrepareEventTimeListener != null) {
                prePrepareEventTimeListener.onPreCreateEnd(prRenderFrom);
            }
        }

        /**
         * Prepares the live accelerate session once with the given data, without playing, and
         * marks it pre-rendered so that PRE_RENDER and startSession can recognise it.
         */
        private void preRender4AcceleratePlay(PrepareData prepareData, IPrepareTimeInfoCallback prepareTimeInfoCallback) {
            if (prePrepareTimeListener != null) {
                prePrepareTimeListener.onPreRenderStart();
            }
            if (accelerateSession != null && !accelerateSession.isReleaseRequested() && !accelerateSession.isReleased()) {
                // Skipped when it is already pre-rendered or already holds this id, so a repeated
                // request does not prepare twice.
                if (!accelerateSession.isPreRendered() && !(TextUtils.equals(prepareData.id, accelerateSession.getKey()))) {
                    Surface surface = prepareData.surface;
                    if (surface != null) {
                        accelerateSession.setSurface(surface);
                    }
                    //只prepare不开始播放
                    prepareData.prepareOnly = true;
                    accelerateSession.setPrepareTimeInfoCallback(prepareTimeInfoCallback);
                    accelerateSession.prepare(prepareData);
                    accelerateSession.setPreRendered(true);
                    logE(TAG, "AcceleratePlay prepareSession AccelerateSession:" + accelerateSession + ",id " + accelerateSession.getKey());
                } else {
                    logE(TAG, "AcceleratePlay current or preparing, ignore id:" + prepareData.id);
                }
            }
        }

        /**
         * Returns null once hasTryPlay is set, so only the first startSession can adopt the
         * session.
         */
        public AcceleratePlaySession getAccelerateSession() {
            logE(TAG, "AcceleratePlay getAccelerateSession ");
            if (hasTryPlay) {
                logE(TAG, "AcceleratePlay getAccelerateSession hasTryPlay true return");
                return null;
            }
            return accelerateSession;
        }

        @Override
        public void handleMessage(Message msg) {
            // PRE_CREATE creates a session only when none exists and play has neither started nor
            // been tried. PRE_RENDER first creates a session if none exists, then pre-renders it,
            // but returns when play has started, has been tried, or the session is already
            // pre-rendered.
            switch (msg.what) {
                case PRE_CREATE:
                    if (!isReleased) {
                        synchronized (sessionLock) {
                            // The lock keeps this check and the creation atomic against
                            // startSession, which sets hasStartSession and hasTryPlay under the
                            // same lock.
                            if (!hasTryPlay && !hasStartSession && accelerateSession == null) {
                                logE(TAG, "AcceleratePlay PRE_CREATE preCreateSession4AcceleratePlay");
                                IPrePrepareEventTimeListener innerEventTimeListener = null;
                                if (msg.obj instanceof IPrePrepareEventTimeListener) {
                                    innerEventTimeListener = (IPrePrepareEventTimeListener) msg.obj;
                                }
                                preCreateSession4AcceleratePlay(innerEventTimeListener, FROM_CREATE_TASK);
                            } else {
                                logE(TAG, "AcceleratePlay PRE_CREATE return");
                            }
                        }
                    } else {
                        logE(TAG, "AcceleratePlay PRE_CREATE handleMessage return");
                    }
                    break;
                case PRE_RENDER:
                    if (!isReleased) {
                        synchronized (sessionLock) {
                            // Returning inside synchronized releases the lock as usual, and
                            // isReleased stays unchanged.
                            if (hasTryPlay || hasStartSession || (accelerateSession != null && accelerateSession.isPreRendered())) {
                                logE(TAG, "AcceleratePlay PRE_RENDER return");
                                return;
                            }
                            // Reuses the listener stored by preCreateAccelerateSession, which may
                            // be null.
                            if (accelerateSession == null) {
                                logE(TAG, "AcceleratePlay PRE_RENDER preCreateSession4AcceleratePlay");
                                preCreateSession4AcceleratePlay(prePrepareTimeListener, FROM_PRERENDER_TASK);
                            }
                            if (msg.obj instanceof PrepareData) {
                                PrepareData prepareData = (PrepareData) msg.obj;
                                logE(TAG, "AcceleratePlay PRE_RENDER preRender4AcceleratePlay prepareData id " + prepareData.id);
                                preRender4AcceleratePlay(prepareData, prepareData.prepareTimeInfoCallback);
                            }
                        }
                    } else {
                        logE(TAG, "AcceleratePlay PRE_RENDER handleMessage return");
                    }
                    break;
                case PRE_RELEASE:
                    // Resets and releases the session on its own thread; its callback then quits
                    // this thread unless the thread uses the main looper.
                    if (accelerateSession != null) {
                        logE(TAG, "AcceleratePlay release");
                        accelerateSession.reset();
                        accelerateSession.release();
                        accelerateSession = null;
                    } else {
                        //兜底逻辑
                        PlayerMainHandler mainHandler = new PlayerMainHandler(Looper.getMainLooper());
                        // With no session to release, the main thread quits the accelerate thread,
                        // reading the manager's field when the runnable runs.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (acceleratePlayHandlerThread != null) {
                                    logE(TAG, "AcceleratePlay release1");
                                    if (Build.VERSION.SDK_INT >= 18) {
                                        acceleratePlayHandlerThread.quitSafely();
                                    } else {
                                        acceleratePlayHandlerThread.quit();
                                    }
                                }
                            }
                        });

                    }
                    // Set after either branch, so PRE_CREATE and PRE_RENDER messages handled later
                    // do nothing.
                    isReleased = true;
                    break;
            }
        }

        /**
         * isReleased stays false until PRE_RELEASE is handled, so several calls before then queue
         * several messages; a later one finds no session and takes the main-thread quit branch.
         */
        public void release() {
            if (!isReleased) {
                sendEmptyMessage(PRE_RELEASE);
            }
        }

    }

}
