// Stand-in for the closed TTVideoEngine SDK (com.ss.ttvideoengine.TTVideoEngine): a player with no decoder.
// It keeps the state callers read (prepared, playing, paused, position advancing by the clock while
// playing, duration, speed, volume, resolution) and calls the registered listeners on the main looper.
// The data loader, preload and strategy calls record what they are given and do no network work.
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.ss.mediakit.medialoader.LoaderListener;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.cache.CopyCacheItem;
import com.ss.ttvideoengine.info.networkRTTLevelListener;
import com.ss.ttvideoengine.metrics.IMediaMetrics;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.preload.PreloadMedia;
import com.ss.ttvideoengine.preload.PreloadTaskConfig;
import com.ss.ttvideoengine.strategrycenter.IStrategyEventListener;
import com.ss.ttvideoengine.strategrycenter.IStrategyStateSupplier;
import com.ss.ttvideoengine.utils.Error;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;

    public static final int LOAD_STATE_UNKNOWN = 0;
    public static final int LOAD_STATE_PLAYABLE = 1;
    public static final int LOAD_STATE_STALLED = 2;
    public static final int LOAD_STATE_ERROR = 3;

    /** Duration assumed for a direct URL, whose length is only known by decoding it. */
    public static final int DIRECT_URL_DURATION_MS = 180_000;

    private static final String TAG = "TTVideoEngine";
    private static final int TIME_UPDATE_INTERVAL_MS = 500;

    // ---- process-wide state (data loader, settings, preload bookkeeping) ----
    private static final Map<Integer, Object> sGlobalValues = new ConcurrentHashMap<>();
    private static final Map<String, Long> sCacheSizes = new ConcurrentHashMap<>();
    private static final Map<String, List<PreloadMedia>> sPreloadMedias = new ConcurrentHashMap<>();
    private static volatile boolean sDataLoaderRunning;
    private static volatile DataLoaderListener sDataLoaderListener;
    private static volatile Map sAppInfo;
    private static final String sAppSessionId = UUID.randomUUID().toString();
    private static volatile IStrategyStateSupplier sStrategyStateSupplier;
    private static volatile IStrategyEventListener sStrategyEventListener;

    // ---- instance state ----
    private final Context mContext;
    private final int mType;
    private final Handler mHandler;
    private final Map<Integer, Object> mOptions = new HashMap<>();
    private final Map<String, String> mHeaders = new HashMap<>();

    private VideoEngineCallback mCallback;
    private VideoEngineInfoListener mInfoListener;
    private VideoInfoListener mVideoInfoListener;
    private PlayerEventSimpleListener mPlayerEventListener;
    private CacheFilePathListener mCacheFilePathListener;

    private String mTag;
    private String mDirectUrl;
    private String mVideoId;
    private IVideoModel mVideoModel;
    private Resolution mResolution = Resolution.Standard;
    private Surface mSurface;

    private boolean mPrepared;
    private boolean mPreparing;
    private boolean mReleased;
    private boolean mRenderStarted;
    private boolean mLooping;
    private boolean mPlayAfterPrepared;
    private int mPlaybackState = PLAYBACK_STATE_STOPPED;
    private int mLoadState = LOAD_STATE_UNKNOWN;
    private int mStartTime;
    private int mDurationMs;
    private int mPositionMs;
    private long mPlayingSince;
    private float mSpeed = 1.0f;
    private float mLeftVolume = 1.0f;
    private float mRightVolume = 1.0f;
    private int mVideoWidth;
    private int mVideoHeight;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mPlaybackState != PLAYBACK_STATE_PLAYING) return;
            int pos = getCurrentPlaybackTime();
            VideoEngineCallback cb = mCallback;
            if (cb != null) cb.onCurrentPlaybackTimeUpdate(TTVideoEngine.this, pos);
            if (mDurationMs > 0 && pos >= mDurationMs) {
                complete();
            } else {
                mHandler.postDelayed(this, TIME_UPDATE_INTERVAL_MS);
            }
        }
    };

    public TTVideoEngine(Context context, int type) {
        this(context, type, null);
    }

    /**
     * The params map is ignored in this stub and the type is only stored, unlike the SDK
     * constructor, which takes engine settings from them; every callback is posted to the main
     * looper, whatever thread builds the engine.
     */
    public TTVideoEngine(Context context, int type, Map params) {
        mContext = context;
        mType = type;
        mHandler = new Handler(Looper.getMainLooper());
    }

    // ---------------------------------------------------------------- sources

    public void setDirectURL(String url) {
        resetSource();
        mDirectUrl = url;
        mDurationMs = DIRECT_URL_DURATION_MS;
    }

    public void setDirectUrlUseDataLoader(String url, String key) {
        setDirectURL(url);
        mVideoId = key;
    }

    public void setDirectUrlUseDataLoader(String[] urls, String key) {
        setDirectUrlUseDataLoader(urls != null && urls.length > 0 ? urls[0] : null, key);
    }

    public void setVideoID(String videoId) {
        mVideoId = videoId;
    }

    public void setVideoModel(IVideoModel model) {
        resetSource();
        mVideoModel = model;
        if (model instanceof VideoModel) {
            VideoModel vm = (VideoModel) model;
            mDurationMs = vm.getVideoDuration() * 1000;
            VideoRef ref = vm.getVideoRef();
            if (ref != null) mVideoId = ref.mVideoId;
            VideoInfo info = vm.getVideoInfo(currentResolutionFor(vm), null);
            if (info != null) {
                mDirectUrl = info.mMainUrl;
                mVideoWidth = info.mVWidth;
                mVideoHeight = info.mVHeight;
            }
        }
        if (mDurationMs <= 0) mDurationMs = DIRECT_URL_DURATION_MS;
        VideoInfoListener l = mVideoInfoListener;
        if (l != null && model instanceof VideoModel) l.onFetchedVideoInfo((VideoModel) model);
    }

    public IVideoModel getIVideoModel() {
        return mVideoModel;
    }

    private void resetSource() {
        mDirectUrl = null;
        mVideoModel = null;
        mPrepared = false;
        mPreparing = false;
        mRenderStarted = false;
        mPositionMs = 0;
        mDurationMs = 0;
    }

    private Resolution currentResolutionFor(IVideoModel model) {
        Resolution[] supported = model.getSupportResolutions();
        if (supported == null || supported.length == 0) return mResolution;
        for (Resolution r : supported) if (r == mResolution) return r;
        return supported[0];
    }

    // ---------------------------------------------------------------- options

    public void setIntOption(int key, int value) {
        mOptions.put(key, value);
        if (key == 4 /* looping */) mLooping = value == 1;
    }

    public void setLongOption(int key, long value) {
        mOptions.put(key, value);
    }

    public void setFloatOption(int key, float value) {
        mOptions.put(key, value);
    }

    public void setStringOption(int key, String value) {
        mOptions.put(key, value);
    }

    public int getIntOption(int key) {
        Object v = mOptions.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public long getLongOption(int key) {
        Object v = mOptions.get(key);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    public float getFloatOption(int key) {
        Object v = mOptions.get(key);
        return v instanceof Number ? ((Number) v).floatValue() : 0f;
    }

    public String getStringOption(int key) {
        Object v = mOptions.get(key);
        return v == null ? null : v.toString();
    }

    public void setCustomHeader(String key, String value) {
        mHeaders.put(key, value);
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setAutoRangeRead(int mode, int size) {
        mOptions.put(-1000, mode);
        mOptions.put(-1001, size);
    }

    public void setStartTime(int startTimeMs) {
        mStartTime = Math.max(0, startTimeMs);
    }

    // ---------------------------------------------------------------- listeners

    public void setVideoEngineCallback(VideoEngineCallback callback) {
        mCallback = callback;
    }

    public void setVideoEngineInfoListener(VideoEngineInfoListener listener) {
        mInfoListener = listener;
    }

    public void setVideoInfoListener(VideoInfoListener listener) {
        mVideoInfoListener = listener;
    }

    public void setPlayerEventListener(PlayerEventSimpleListener listener) {
        mPlayerEventListener = listener;
    }

    public void setCacheFilePathListener(CacheFilePathListener listener) {
        mCacheFilePathListener = listener;
    }

    // ---------------------------------------------------------------- playback

    /** Asynchronous like the real engine: onPrepare now, the prepared callbacks on the main looper. */
    public void prepare() {
        // Nothing is opened or fetched here: prepare only sets flags, and finishPrepare reports
        // success on the next main-looper turn, whereas the SDK engine connects to and probes the
        // media first and can fail on network or decode errors.
        if (mReleased || mPrepared || mPreparing) return;
        if (mDirectUrl == null && mVideoModel == null) {
            postError(new Error("kTTVideoErrorDomainOwnPlayer", -499988, "no data source"));
            return;
        }
        mPreparing = true;
        VideoEngineCallback cb = mCallback;
        if (cb != null) cb.onPrepare(this);
        mHandler.post(this::finishPrepare);
    }

    private void finishPrepare() {
        if (mReleased || !mPreparing) return;
        mPreparing = false;
        mPrepared = true;
        mPositionMs = mDurationMs > 0 ? Math.min(mStartTime, mDurationMs) : mStartTime;
        TTVideoEngineLog.d(TAG, "prepared " + (mDirectUrl != null ? mDirectUrl : mVideoId) + " duration=" + mDurationMs);
        PlayerEventSimpleListener pe = mPlayerEventListener;
        if (pe != null) {
            long now = System.currentTimeMillis();
            pe.onMediaOpened(new VideoFormatInfo(), now, now * 1000);
        }
        VideoEngineCallback cb = mCallback;
        if (cb != null) {
            cb.onPrepared(this);
            if (mVideoWidth > 0 && mVideoHeight > 0) cb.onVideoSizeChanged(this, mVideoWidth, mVideoHeight);
        }
        setLoadState(LOAD_STATE_PLAYABLE);
        VideoEngineInfoListener il = mInfoListener;
        // The cache-hit size is reported as 0 in this stub, since no data loader reads the file.
        if (il != null) il.onVideoEngineInfos(new VideoEngineInfos(VideoEngineInfos.USING_MDL_HIT_CACHE_SIZE, mVideoId, 0));
        if (mPlayAfterPrepared) {
            mPlayAfterPrepared = false;
            play();
        }
    }

    public void play() {
        if (mReleased) return;
        if (!mPrepared) {
            mPlayAfterPrepared = true;
            prepare();
            return;
        }
        if (mPlaybackState == PLAYBACK_STATE_PLAYING) return;
        if (mDurationMs > 0 && mPositionMs >= mDurationMs) mPositionMs = 0;
        mPlayingSince = SystemClock.uptimeMillis();
        setPlaybackState(PLAYBACK_STATE_PLAYING);
        // All first-frame callbacks and a 100 percent buffering update fire together on the first
        // play, with no surface or decoded frame needed; the SDK spaces them out by real decoding
        // and rendering.
        if (!mRenderStarted) {
            mRenderStarted = true;
            VideoEngineCallback cb = mCallback;
            if (cb != null) {
                cb.onReadyForDisplay(this);
                cb.onRenderStart(this);
                cb.onFirstAVSyncFrame(this);
                cb.onBufferingUpdate(this, 100);
            }
        }
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, TIME_UPDATE_INTERVAL_MS);
    }

    public void pause() {
        if (mReleased) return;
        mPlayAfterPrepared = false;
        if (mPlaybackState == PLAYBACK_STATE_PLAYING) {
            mPositionMs = getCurrentPlaybackTime();
            mHandler.removeCallbacks(mTick);
        }
        if (mPlaybackState != PLAYBACK_STATE_PAUSED) setPlaybackState(PLAYBACK_STATE_PAUSED);
    }

    public void stop() {
        if (mReleased) return;
        mPlayAfterPrepared = false;
        mHandler.removeCallbacks(mTick);
        mPositionMs = 0;
        mPrepared = false;
        mPreparing = false;
        mRenderStarted = false;
        if (mPlaybackState != PLAYBACK_STATE_STOPPED) setPlaybackState(PLAYBACK_STATE_STOPPED);
    }

    public void release() {
        if (mReleased) return;
        mHandler.removeCallbacksAndMessages(null);
        mPlaybackState = PLAYBACK_STATE_STOPPED;
        mReleased = true;
        mPrepared = false;
        mSurface = null;
    }

    public void releaseAsync() {
        // Runs release synchronously on the calling thread in this stub, while the SDK's
        // releaseAsync frees the player off that thread.
        release();
    }

    public boolean isReleased() {
        return mReleased;
    }

    public void seekTo(int positionMs, SeekCompletionListener listener) {
        boolean ok = !mReleased;
        if (ok) {
            int target = Math.max(0, positionMs);
            if (mDurationMs > 0) target = Math.min(target, mDurationMs);
            if (mPrepared) {
                mPositionMs = target;
                mPlayingSince = SystemClock.uptimeMillis();
            } else {
                mStartTime = target;
            }
        }
        if (listener != null) {
            final boolean result = ok;
            mHandler.post(() -> listener.onCompletion(result));
        }
    }

    private void complete() {
        mHandler.removeCallbacks(mTick);
        mPositionMs = mDurationMs;
        VideoEngineCallback cb = mCallback;
        if (mLooping) {
            mPositionMs = 0;
            mPlayingSince = SystemClock.uptimeMillis();
            if (cb != null) cb.onCompletion(this);
            mHandler.postDelayed(mTick, TIME_UPDATE_INTERVAL_MS);
            return;
        }
        setPlaybackState(PLAYBACK_STATE_STOPPED);
        if (cb != null) cb.onCompletion(this);
    }

    private void setPlaybackState(int state) {
        mPlaybackState = state;
        VideoEngineCallback cb = mCallback;
        if (cb != null) cb.onPlaybackStateChanged(this, state);
    }

    private void setLoadState(int state) {
        mLoadState = state;
        VideoEngineCallback cb = mCallback;
        if (cb != null) cb.onLoadStateChanged(this, state);
    }

    private void postError(Error error) {
        mHandler.post(() -> {
            mLoadState = LOAD_STATE_ERROR;
            mPlaybackState = PLAYBACK_STATE_ERROR;
            VideoEngineCallback cb = mCallback;
            if (cb != null) {
                cb.onLoadStateChanged(this, LOAD_STATE_ERROR);
                cb.onError(error);
            }
        });
    }

    // ---------------------------------------------------------------- state read by callers

    public int getPlaybackState() {
        return mPlaybackState;
    }

    public int getLoadState() {
        return mLoadState;
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    public int getCurrentPlaybackTime() {
        if (mPlaybackState != PLAYBACK_STATE_PLAYING) return mPositionMs;
        // The position is taken from the clock, not from a player: with mPositionMs 1000 and 2000
        // ms of uptime since mPlayingSince at speed 1.5, it is 1000 + 3000 = 4000, then capped at
        // the duration.
        long advanced = (long) ((SystemClock.uptimeMillis() - mPlayingSince) * mSpeed);
        long pos = mPositionMs + advanced;
        if (mDurationMs > 0 && pos > mDurationMs) pos = mDurationMs;
        return (int) pos;
    }

    public int getDuration() {
        return mPrepared ? mDurationMs : 0;
    }

    /** The whole source is treated as loaded once prepared (percent). */
    public int getLoadedProgress() {
        return mPrepared ? 100 : 0;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public void setSurface(Surface surface) {
        mSurface = surface;
    }

    public Surface getSurface() {
        return mSurface;
    }

    /** The texture renderer's surface; the stand-in renders nothing, so there is none. */
    public com.ss.texturerender.VideoSurface getTextureSurface() {
        return null;
    }

    /** Render effects (sharpen, VR re-center) are accepted and have no effect here. */
    public void setEffect(android.os.Bundle params) {
    }

    public void setPlaybackParams(PlaybackParams params) {
        if (params == null || params.getSpeed() <= 0) return;
        if (mPlaybackState == PLAYBACK_STATE_PLAYING) {
            mPositionMs = getCurrentPlaybackTime();
            mPlayingSince = SystemClock.uptimeMillis();
        }
        mSpeed = params.getSpeed();
    }

    public float getPlaybackSpeed() {
        return mSpeed;
    }

    public void setVolume(float left, float right) {
        mLeftVolume = left;
        mRightVolume = right;
    }

    public float getVolume() {
        return (mLeftVolume + mRightVolume) / 2f;
    }

    public void setIsMute(boolean mute) {
        mOptions.put(-1002, mute ? 1 : 0);
    }

    public boolean isMute() {
        return getIntOption(-1002) == 1;
    }

    public Resolution[] supportedResolutionTypes() {
        if (mVideoModel == null) return new Resolution[0];
        Resolution[] r = mVideoModel.getSupportResolutions();
        return r == null ? new Resolution[0] : r;
    }

    /** Switches to another definition of the current model; the position is kept. */
    public void configResolution(Resolution resolution) {
        if (resolution == null) return;
        Resolution old = mResolution;
        mResolution = resolution;
        if (mVideoModel instanceof VideoModel && mPrepared && old != resolution) {
            VideoInfo info = ((VideoModel) mVideoModel).getVideoInfo(resolution, null);
            if (info != null) {
                mDirectUrl = info.mMainUrl;
                VideoEngineCallback cb = mCallback;
                if (cb != null) {
                    cb.onVideoStreamBitrateChanged(resolution, info.mBitrate);
                    if (info.mVWidth > 0 && info.mVHeight > 0 && (info.mVWidth != mVideoWidth || info.mVHeight != mVideoHeight)) {
                        mVideoWidth = info.mVWidth;
                        mVideoHeight = info.mVHeight;
                        cb.onVideoSizeChanged(this, mVideoWidth, mVideoHeight);
                    }
                }
            }
        }
    }

    public Resolution getCurrentResolution() {
        return mResolution;
    }

    public String getCurrentPlayPath() {
        return mDirectUrl;
    }

    public IMediaMetrics getMetrics(int type) {
        return null;
    }

    public TTVideoEngineLogger getLogger() {
        return null;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public String getTag() {
        return mTag;
    }

    public Context getContext() {
        return mContext;
    }

    /** The engine's event logger; the stand-in keeps none, so getLogger() returns null. */
    public interface TTVideoEngineLogger {
        String getTraceID();
    }

    // ---------------------------------------------------------------- process-wide calls

    public static void setIntValue(int key, int value) {
        sGlobalValues.put(key, value);
    }

    public static void setLongValue(int key, long value) {
        sGlobalValues.put(key, value);
    }

    public static void setFloatValue(int key, float value) {
        sGlobalValues.put(key, value);
    }

    public static void setStringValue(int key, String value) {
        if (value != null) sGlobalValues.put(key, value);
    }

    public static void setAlgorithmJson(int key, String json) {
        if (json != null) sGlobalValues.put(key, json);
    }

    public static void setReportLogByEngine(boolean report, Context context) {
    }

    public static void setTTDNSServerHost(String host) {
        if (host != null) sGlobalValues.put(-1, host);
    }

    public static void setAppInfo(Context context, Map appInfo) {
        sAppInfo = appInfo;
    }

    public static String getAppSessionID() {
        return sAppSessionId;
    }

    public static void setPlayerThreadPoolExecutor(ExecutorService executor) {
    }

    public static void releaseTextureRender() {
    }

    public static void setForceUsePluginPlayer(boolean use) {
    }

    public static void setDataLoaderListener(DataLoaderListener listener) {
        sDataLoaderListener = listener;
    }

    /**
     * Only sets the running flag; the SDK starts the media data loader here and may throw, which
     * this stub never does.
     */
    public static void startDataLoader(Context context) throws Exception {
        sDataLoaderRunning = true;
    }

    public static boolean dataLoaderIsRunning() {
        return sDataLoaderRunning;
    }

    public static void closeDataLoader() {
        sDataLoaderRunning = false;
    }

    public static void setLoaderEventListener(LoaderListener listener) {
    }

    public static void setNetworkRTTLevelListener(networkRTTLevelListener listener) {
    }

    /**
     * The client is ignored, since this stub makes no network requests; the SDK sends its requests
     * through it.
     */
    public static void setOkhttpCliet(okhttp3.OkHttpClient client) {
    }

    public static void setDefaultABRAlgorithm(int algorithm) {
    }

    public static void startSpeedPredictor(int algorithm, int intervalMs) {
    }

    public static void startSpeedPredictor(int algorithm, int intervalMs, int mlFlag) {
    }

    public static void startSpeedPredictor(int algorithm, int intervalMs, int mlFlag, int extra) {
    }

    public static void setupSpeedPredictorInputType(int type, int value) {
    }

    public static void setupSpeedPredictorInputType(int type) {
    }

    public static void setProbeType(int type) {
    }

    public static void setPortraitService(Object service) {
    }

    public static void setPlayTaskProgress(String key, int progress) {
    }

    public static void preConnect(String url, int count) {
    }

    public static void businessEvent(int event, int value) {
        sGlobalValues.put(-event, value);
    }

    public static void businessEvent(int event, String value) {
        if (value != null) sGlobalValues.put(-event, value);
    }

    public static void setStrategyStateSupplier(IStrategyStateSupplier supplier) {
        sStrategyStateSupplier = supplier;
    }

    public static void setStrategyEventListener(IStrategyEventListener listener) {
        sStrategyEventListener = listener;
    }

    public static boolean isStrategyCenterRunning() {
        // Always false in this stub, so the supplier and listener set above are stored but never
        // called.
        return false;
    }

    public static JSONObject getGearStrategyConfig() {
        return null;
    }

    public static void setPreloadTaskConfigs(List<PreloadTaskConfig> configs) {
    }

    // Preload: the stand-in records the size asked for as "cached".

    public static void addTask(PreloaderVideoModelItem item) {
        if (item != null && item.mVideoModel != null) {
            String vid = item.mVideoModel.getVideoRefStr(VideoRef.VALUE_VIDEO_REF_VIDEO_ID);
            if (vid != null) sCacheSizes.put(vid, item.mPreloadSize);
        }
    }

    public static void addTask(PreloaderURLItem item) {
        if (item != null && item.mKey != null) sCacheSizes.put(item.mKey, item.mPreloadSize);
    }

    public static void addTask(IVideoModel model, Resolution resolution, long size) {
        if (model != null) {
            String vid = model.getVideoRefStr(VideoRef.VALUE_VIDEO_REF_VIDEO_ID);
            if (vid != null) sCacheSizes.put(vid, size);
        }
    }

    public static void addTask(String key, String videoId, String[] urls, long size) {
        if (key != null) sCacheSizes.put(key, size);
    }

    public static void addTask(String key, String videoId, String[] urls, long size, String filePath) {
        addTask(key, videoId, urls, size);
    }

    public static void addPriorityPreloadTask(PreloaderVideoModelItem item, int priority) {
        addTask(item);
    }

    public static void addPriorityPreloadTask(PreloaderURLItem item, int priority) {
        addTask(item);
    }

    public static void addPreloadMedias(List<PreloadMedia> medias, String sceneId) {
        if (sceneId == null || medias == null) return;
        List<PreloadMedia> list = sPreloadMedias.get(sceneId);
        if (list == null) {
            list = new ArrayList<>();
            sPreloadMedias.put(sceneId, list);
        }
        list.addAll(medias);
    }

    public static void removeAllPreloadMedia(String sceneId, int priority) {
        if (sceneId != null) sPreloadMedias.remove(sceneId);
    }

    public static long getCacheFileSize(String key) {
        Long size = key == null ? null : sCacheSizes.get(key);
        return size == null ? 0 : size;
    }

    public static long getCacheFileSize(IVideoModel model, Resolution resolution) {
        if (model == null) return 0;
        return getCacheFileSize(model.getVideoRefStr(VideoRef.VALUE_VIDEO_REF_VIDEO_ID));
    }

    static void recordCacheSize(String key, long size) {
        if (key != null) sCacheSizes.put(key, size);
    }

    static void clearCacheRecords() {
        sCacheSizes.clear();
    }

    public static void preConnect(String url) {
        preConnect(url, 1);
    }

    public static void setPlayTaskProgress(float progress) {
    }

    /** A preload media as a priority task: like addPreloadMedias, the size asked for counts as cached. */
    public static void addPriorityPreloadTask(PreloadMedia media) {
        if (media instanceof com.ss.ttvideoengine.preload.PreloadModelMedia) {
            IVideoModel model = ((com.ss.ttvideoengine.preload.PreloadModelMedia) media).mVideoModel;
            if (model != null) {
                String vid = model.getVideoRefStr(VideoRef.VALUE_VIDEO_REF_VIDEO_ID);
                if (vid != null) sCacheSizes.put(vid, media.getPreloadSize());
            }
        }
    }

    public static void removeCacheFile(String key) {
        if (key != null) sCacheSizes.remove(key);
    }

    public static void copyDataLoaderCache(CopyCacheItem item) {
        // No file is copied: the listener is called at once on the calling thread, success is
        // reported only when a preload or seed call recorded a size for the key, and nothing is
        // written to destPath, unlike the SDK, which copies the cached data there.
        if (item != null && item.listener != null) {
            boolean cached = sCacheSizes.containsKey(item.key);
            item.listener.onCopyCacheResult(item.key, cached, item.destPath);
            item.listener.onCopyComplete(cached, cached ? 0 : -1, item.destPath);
        }
    }

    /** The highest of the model's resolutions that is not above {@code expected}; else the lowest it has. */
    public static Resolution findBestResolution(IVideoModel model, Resolution expected, int mode) {
        if (model == null) return expected;
        Resolution[] supported = model.getSupportResolutions();
        if (supported == null || supported.length == 0) return expected;
        Resolution best = null;
        Resolution lowest = null;
        for (Resolution r : supported) {
            if (lowest == null || r.height() < lowest.height()) lowest = r;
            if (expected != null && r.height() <= expected.height() && (best == null || r.height() > best.height())) best = r;
        }
        return best != null ? best : lowest;
    }

    public static Resolution findBestResolution(IVideoModel model, int mode) {
        return findBestResolution(model, Resolution.SuperHigh, mode);
    }

    static Map appInfo() {
        return sAppInfo;
    }
}
