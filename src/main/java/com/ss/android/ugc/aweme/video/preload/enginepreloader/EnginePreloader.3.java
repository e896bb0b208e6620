package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.aweme.video.preload.ICopyCacheListener;
import com.ss.android.ugc.aweme.video.preload.IDownloadProgressListener;
import com.ss.android.ugc.aweme.video.preload.IPreloader;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadManager;
import com.ss.android.ugc.aweme.video.preload.PreloadInfo;
import com.ss.android.ugc.aweme.video.preload.PreloaderConfig;
import com.ss.android.ugc.aweme.video.preload.model.PreloadPromptConfig;
import com.ss.android.ugc.aweme.video.preload.model.PreloadTaskInfo;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.Config;
import com.ss.android.ugc.playerkit.model.ExCacheDir;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudioBitrate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.utils.FileHelper;
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult;
import com.ss.android.ugc.playerkit.videoview.bean.ProcessUrlMethodParams;
import com.ss.android.ugc.playerkit.videoview.bean.VideoProcessedUrl;
import com.ss.android.ugc.playerkit.videoview.urlselector.IVideoUrlProcessor;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.model.BareVideoModel;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.preload.PreloadMedia;
import com.ss.ttvideoengine.preload.PreloadModelMedia;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class EnginePreloader implements IPreloader {
    private static final String CACHE_DIR_NAME = IVideoPreloadManager.Type.MediaLoader.getCacheDirName();
    private static int sLastNetworkSpeed = -1;
    private final IVideoPreloadConfig config = PreloaderConfig.getInstance().get();
    private Map<String, PreloadInfo> cacheSizeMap = new ConcurrentHashMap(200);
    private String cacheTopDirPath = null;
    /**
     * Weak references, so registering here does not keep a listener alive.
     */
    private final List<WeakReference<IDownloadProgressListener>> downloadProgressListeners = new CopyOnWriteArrayList();
    private String fileCacheTopDirPath = null;
    private final ConcurrentHashMap<String, DashBitateSelectResult> sourceIdToDashBitrateSelectResult = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, VideoProcessedUrl> sourceIdToVideoProcessedUrl = new ConcurrentHashMap<>();
    private double mRealtimeNetworkSpeedInBps = -1;
    private long mTotalDownloadBytes = 0;
    private File mCacheFile;

    public static void logD(String msg) {
        if (SimContext.appConfig().isDebug()) {
            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("EnginePreloader", msg);
        }
    }

    public static void logD(String tag, String msg) {
        if (SimContext.appConfig().isDebug()) {
            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d(tag, msg);
        }
    }

    /**
     * Builds parallel arrays of directory paths and byte limits for the data loader, e.g. 200 MB
     * becomes 209715200 bytes. It returns null instead of empty arrays when no directory is
     * configured.
     */
    private Pair<String[], long[]> getCacheDirInfoArray() {
        Map<String, Long> info = getCacheDirInfo();
        if (info.size() <= 0) {
            return null;
        }
        String[] dirs = new String[info.size()];
        long[] sizes = new long[info.size()];
        int i = 0;
        for (Map.Entry<String, Long> entry : info.entrySet()) {
            dirs[i] = entry.getKey();
            // configured sizes are in MB
            sizes[i] = entry.getValue() * 1048576;

            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("getCacheDirInfoArray",
                    "dir = " + dirs[i] + " ; size = " + sizes[i]);
            i++;
        }
        return new Pair<>(dirs, sizes);
    }

    /**
     * Size is in MB. A positive experiment override keyed by the directory path wins; a missing,
     * zero or negative one falls back to the directory's own size. A null directory or empty path
     * gives -1.
     */
    private long getCacheDirSize(ExCacheDir cacheDir) {
        if (cacheDir != null && !TextUtils.isEmpty(cacheDir.getCacheDir())) {
            Long dynamicSize = (Long) config.getExperiment().getExCacheDirSizeConfig().get(cacheDir.getCacheDir());
            if (dynamicSize != null && dynamicSize > 0) {
                return dynamicSize.longValue();
            }
            return cacheDir.getSizeMB();
        }
        return -1;
    }

    /**
     * Returns the absolute path of CACHE_DIR_NAME under the top cache dir, creating it if absent,
     * and keeps it in mCacheFile. It returns null when there is no context.
     */
    private String getCachePath() {
        String topDir = getCacheTopDir();
        if (topDir == null) {
            return null;
        }
        File file = new File(topDir, CACHE_DIR_NAME);
        if (!file.exists()) {
            file.mkdirs();
        }
        mCacheFile = file;
        return file.getAbsolutePath();
    }

    /**
     * Resolved once and cached; an empty cached path counts as unresolved. The internal cache dir
     * is the default. The external one is used only when the sdcard setting is on and the build is
     * debug or the channel matches. A null result is not cached, so a later call tries again.
     */
    private String getCacheTopDir() {
        if (!TextUtils.isEmpty(this.cacheTopDirPath)) {
            return this.cacheTopDirPath;
        }
        Context context = SimContext.getContext();
        if (context == null) {
            return null;
        }
        File path = context.getCacheDir();
        if (PlayerSettingCenter.INSTANCE.getMdlCachePathUseSdcard()) {
            if (SimContext.appConfig().isDebug()) {
                path = FileHelper.getCacheDir(context);
            }
            if (TextUtils.equals("playback_simulator_test", SimContext.appConfig().getChannel())) {
                path = FileHelper.getCacheDir(context);
            }
        }
        if (path == null) {
            return null;
        }
        this.cacheTopDirPath = path.getAbsolutePath();
        return this.cacheTopDirPath;
    }

    /**
     * A non-positive reading falls back to the last positive speed, and whatever is returned is
     * stored as the new last speed. For example, a reading of 0 after 512 returns 512. The field
     * is static, so every instance shares it.
     */
    private int getCurrentSpeedKBps() {
        int speedKBps = this.config.getSpeedManager().getAverageSpeedInKBps();
        if (speedKBps <= 0 && sLastNetworkSpeed > 0) {
            speedKBps = sLastNetworkSpeed;
        }
        sLastNetworkSpeed = speedKBps;
        return speedKBps;
    }

    /**
     * Results are memoized per source id. They are stored only when non-null and when the source
     * id is non-empty. A model with no dash model string gives null before any processing.
     */
    private DashBitateSelectResult getDashBitrateSelectResult(SimVideoUrlModel videoUrlModel) {
        IVideoUrlProcessor processor;
        if (this.config != null && videoUrlModel != null) {
            if (!TextUtils.isEmpty(videoUrlModel.getSourceId()) && sourceIdToDashBitrateSelectResult.get(videoUrlModel.getSourceId()) != null) {
                return sourceIdToDashBitrateSelectResult.get(videoUrlModel.getSourceId());
            }
            if (this.config != null && (processor = this.config.createVideoUrlProcessor()) != null) {
                if (TextUtils.isEmpty(videoUrlModel.getDashVideoModelStr())) {
                    return null;
                }
                ProcessUrlMethodParams urlParams = new ProcessUrlMethodParams();
                urlParams.setVideoUrlModel(videoUrlModel);
                urlParams.setDashVideoModel(new VideoModelImpl(DashPlayHelper.INSTANCE.getVideoModelFromJsonString(videoUrlModel.getDashVideoModelStr())));
                urlParams.setType(PlayerConfig.Type.TT);
                urlParams.setIgnoreSelectableBitrates(false);
                urlParams.setUseSuperResolution(PlayerSettingCenter.INSTANCE.getOpenSrForAllScene());
                DashBitateSelectResult result = processor.processDash(urlParams);
                if (result == null) {
                    return null;
                }
                if (!TextUtils.isEmpty(videoUrlModel.getSourceId())) {
                    sourceIdToDashBitrateSelectResult.put(videoUrlModel.getSourceId(), result);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Same rules as getCacheTopDir but for the files dir. getExternalFilesDir returns null when
     * shared storage is unavailable, so it falls back to the internal files dir.
     */
    private String getFileCacheTopDir() {
        if (!TextUtils.isEmpty(this.fileCacheTopDirPath)) {
            return this.fileCacheTopDirPath;
        }
        Context context = SimContext.getContext();
        if (context == null) {
            return null;
        }
        File path = context.getFilesDir();
        if (PlayerSettingCenter.INSTANCE.getMdlCachePathUseSdcard()) {
            if (SimContext.appConfig().isDebug()) {
                path = context.getExternalFilesDir(null);
            }
            if (TextUtils.equals("playback_simulator_test", SimContext.appConfig().getChannel())) {
                path = context.getExternalFilesDir(null);
            }
        }
        if (path == null) {
            path = context.getFilesDir();
        }
        if (path == null) {
            return null;
        }
        this.fileCacheTopDirPath = path.getAbsolutePath();
        return this.fileCacheTopDirPath;
    }

    // Reads the data loader's private data source id through reflection.
    private int getIncrementId() {
        DataLoaderHelper dataLoaderHelper = DataLoaderHelper.getDataLoader();
        Class<?> clazz = dataLoaderHelper.getClass();
        try {
            // The field name must match the data loader's private field exactly; if that field is
            // renamed, this throws NoSuchFieldException. A value that is not an Integer gives -1.
            // On an exception, debug builds rethrow as RuntimeException so the failure shows
            // during development, and other builds report it and return -1.
            Field field = clazz.getDeclaredField("mMdlDataSourceId");
            field.setAccessible(true);
            Object id = field.get(dataLoaderHelper);
            if (id instanceof Integer) {
                int iid = ((Integer) id).intValue();
                INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("lazy_init_mdl",
                        "EnginePreloader getIncrementId " + iid);
                return iid;
            }
            return -1;
        } catch (SecurityException | IllegalAccessException | IllegalArgumentException | NoSuchFieldException e) {
            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("lazy_init_mdl",
                    "EnginePreloader getIncrementId exception");
            e.printStackTrace();
            PlayerLog.ensureNotReachHere(e, "lazy_init_mdl EnginePreloader getIncrementId exception");
            if (SimContext.appConfig().isDebug()) {
                throw new RuntimeException(e);
            }
            return -1;
        }
    }

    /**
     * Lookup order: the callback-filled cacheSizeMap when either flag is on; then, if the fix flag
     * is on, a missing entry means 0 without asking the loader; then the quick query; then the
     * full cache info. An empty key or null info gives 0.
     */
    private long getMediaLoaderCacheFileSize(String fileKey) {
        DataLoaderHelper.DataLoaderCacheFileInfo info;
        if (TextUtils.isEmpty(fileKey)) {
            return 0;
        }
        if (PlayerSettingCenter.INSTANCE.getUSE_CALLBACK_CACHE_SIZE() || this.config.getExperiment().getUSE_CALLBACK_CACHE_SIZE()) {
            PreloadInfo preloadInfo = this.cacheSizeMap.get(fileKey);
            if (preloadInfo != null) {
                return preloadInfo.getHasCacheSize();
            }
            if (PlayerSettingCenter.INSTANCE.getUSE_CALLBACK_CACHE_SIZE_FIX()) {
                return 0;
            }
        }
        if (PlayerSettingCenter.INSTANCE.getEnableUseNewGetCacheMethod() || this.config.getExperiment().enableUseNewGetCacheMethod()) {
            return DataLoaderHelper.getDataLoader().tryQuickGetCacheFileSize(fileKey);
        }
        // On the main looper, the wait for the loader's lock is bounded by the configured timeout
        // in milliseconds, so the UI thread is not held for as long as the lock is busy.
        if (PlayerSettingCenter.INSTANCE.isUseTryLockForCacheInfo() && Looper.myLooper() == Looper.getMainLooper()) {
            info = DataLoaderHelper.getDataLoader().cacheFileInfoByTimeOut(fileKey, PlayerSettingCenter.INSTANCE.getTryLockTimeoutForCacheInfo(), TimeUnit.MILLISECONDS);
        } else {
            info = DataLoaderHelper.getDataLoader().cacheFileInfo(fileKey);
        }
        return (int) (info != null ? info.mCacheSizeFromZero : 0L);
    }

    /**
     * When a dash bitrate is played as mp4, the cached size is the video part plus the audio part
     * by file hash, e.g. 3 MB of video and 1 MB of audio give 4 MB. If both hashes are empty, it
     * falls back to the dash model's cache size by video id, and to 0 if no model is found.
     */
    private long getMediaLoaderCacheFileSizeForDash(SimVideoUrlModel videoUrlModel) {
        String vFileHash;
        if (videoUrlModel.hasDashBitrateAndSelectAsMp4()) {
            SimBitRate videoSimBitRate = videoUrlModel.getHitDashVideoBitrate();
            SimAudioBitrate simAudioBitrate = videoUrlModel.getHitDashAudioBitrate();
            String str = "";
            if (videoSimBitRate != null) {
                vFileHash = videoSimBitRate.getPlayAddr().getFileHash();
            } else {
                vFileHash = str;
            }
            String aFileHash = (simAudioBitrate == null || simAudioBitrate.getAudioMeta() == null) ? str : simAudioBitrate.getAudioMeta().getFileHash();
            if (!TextUtils.isEmpty(vFileHash) || !TextUtils.isEmpty(aFileHash)) {
                long size = (int) (getMediaLoaderCacheFileSizeForDash(vFileHash) + getMediaLoaderCacheFileSizeForDash(aFileHash));
                return size;
            }
        }
        int ssSize = 0;
        VideoModel videoModel = DashPlayHelper.INSTANCE.getVideoModelByVideoId(videoUrlModel.getDashVideoId());
        if (videoModel != null) {
            ssSize = (int) DashPlayHelper.INSTANCE.getDashVideoModelCacheSize(videoModel);
        }
        return ssSize;
    }

    /**
     * Same callback-first lookup as the single-file size, but anything left goes straight to
     * getCacheFileSize.
     */
    private long getMediaLoaderCacheFileSizeForDash(String fileKey) {
        if (TextUtils.isEmpty(fileKey)) {
            return 0;
        }
        if (PlayerSettingCenter.INSTANCE.getUSE_CALLBACK_CACHE_SIZE() || this.config.getExperiment().getUSE_CALLBACK_CACHE_SIZE()) {
            PreloadInfo preloadInfo = this.cacheSizeMap.get(fileKey);
            if (preloadInfo != null) {
                return preloadInfo.getHasCacheSize();
            }
            if (PlayerSettingCenter.INSTANCE.getUSE_CALLBACK_CACHE_SIZE_FIX()) {
                return 0;
            }
        }
        return DataLoaderHelper.getDataLoader().getCacheFileSize(fileKey);
    }

    /**
     * Resolves under the top cache dir when the path type is 1, and under the files dir otherwise.
     * A plain file at that path is deleted first, so it yields null. The directory is never
     * created here.
     */
    private String getOldCacheDirPath(ExCacheDir curCacheDir) {
        if (curCacheDir != null && !TextUtils.isEmpty(curCacheDir.getCacheDir())) {
            File dir;
            int cachePathType = PreloaderUtils.getCachePathType(curCacheDir);
            if (cachePathType == 1) {
                dir = new File(getCacheTopDir(), curCacheDir.getCacheDir());
            } else {
                dir = new File(getFileCacheTopDir(), curCacheDir.getCacheDir());
            }
            if (!dir.isDirectory()) {
                dir.delete();
            }
            if (!dir.exists()) {
                return null;
            }
            return dir.getAbsolutePath();
        }
        return null;
    }

    /**
     * Null when there is no model or no processor. The task info is optional and only adds to the
     * built media.
     */
    private PreloadModelMedia getPreloadMedia(SimVideoUrlModel videoUrlModel, PreloadTaskInfo preloadTaskInfo) {
        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("preload_v3", "getPreloadMedia");
        if (videoUrlModel == null) {
            return null;
        }
        IVideoUrlProcessor processor = this.config.createVideoUrlProcessor();
        if (processor == null) {
            return null;
        }
        PreloadModelMedia media = generatePreloadMedia(videoUrlModel, processor, "");
        if (preloadTaskInfo != null) {
            fillPreloadModelMedia(media, preloadTaskInfo);
        }
        return media;
    }

    /**
     * The media list is built before the models are recorded with SceneManager under the scene.
     */
    private List<PreloadMedia> getPreloadMedias(List<SimVideoUrlModel> videoUrlModels, boolean isPrimary, boolean muted, String scene) {
        List<PreloadMedia> preloadMedias;
        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("preload_v3",
                "getPreloadMedias:" + (videoUrlModels == null ? -1 : videoUrlModels.size()) + ", scene:" + scene);
        preloadMedias = convertToMediasV3(videoUrlModels, scene);
        SceneManager.getInstance().addMediaList(scene, isPrimary, videoUrlModels);
        return preloadMedias;
    }

    private PreloadPromptConfig getPromptConfig() {
        PreloadPromptConfig promptConfig = this.config.getExperiment().getPreloadPromptConfig();
        return promptConfig;
    }

    private VideoProcessedUrl getVideoProcessedUrl(SimVideoUrlModel videoUrlModel) {
        IVideoUrlProcessor processor;
        if (this.config != null && videoUrlModel != null) {
            if (!TextUtils.isEmpty(videoUrlModel.getSourceId()) && sourceIdToVideoProcessedUrl.get(videoUrlModel.getSourceId()) != null) {
                return sourceIdToVideoProcessedUrl.get(videoUrlModel.getSourceId());
            }
            if (this.config != null && (processor = this.config.createVideoUrlProcessor()) != null) {
                PlayerConfig.Type playerType = Config.getInstance().getPlayerType();
                VideoProcessedUrl videoProcessedUrl = processor.selectUrl(videoUrlModel, playerType, false);
                if (videoProcessedUrl == null) {
                    return null;
                }
                if (!TextUtils.isEmpty(videoUrlModel.getSourceId())) {
                    sourceIdToVideoProcessedUrl.put(videoUrlModel.getSourceId(), videoProcessedUrl);
                    return videoProcessedUrl;
                }
            }
        }
        return null;
    }

    /**
     * Any exception is swallowed, so a failure to register cache dirs does not stop the caller. It
     * does nothing when no dir is configured.
     */
    private void initCacheInfo() {
        try {
            Pair<String[], long[]> info = getCacheDirInfoArray();
            if (info == null) {
                return;
            }
            DataLoaderHelper.getDataLoader().setCacheInfoLists(info.first, info.second);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The model list is taken from the provider only when this runs.
     */
    private void _lambda$addMediasOpt$0(IPreloader.UrlModelProvider provider, boolean isPrimary, boolean muted, String scene) {
        List<SimVideoUrlModel> items = provider.get();
        List<PreloadMedia> mediaList = getPreloadMedias(items, isPrimary, muted, scene);
        addMediasOptInternal(mediaList, isPrimary, muted, scene);
    }

    private void _lambda$addMediasOpt$1(IPreloader.UrlModelProvider provider, boolean isPrimary, boolean muted, String scene) {
        List<SimVideoUrlModel> items = provider.get();
        List<PreloadMedia> mediaList = getPreloadMedias(items, isPrimary, muted, scene);
        addMediasOptInternal(mediaList, isPrimary, muted, scene);
    }

    /**
     * The key sent to listeners is the ref string for BareVideoModel, and the video id for
     * VideoModel, which stays empty when the ref is null. For other model types the key is empty
     * and isVideoModel is false. Only callback key 9 reaches listeners.
     */
    private void _lambda$null$2(PreLoaderItemCallBackInfo callBackInfo, PreloadModelMedia media) {
        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_i("EnginePreloader",
                "PreloadModelCallback : " + callBackInfo.getKey());
        IVideoModel videoModel = media.mVideoModel;
        String newKey = "";
        boolean isVideoModel = false;
        if (videoModel instanceof BareVideoModel) {
            newKey = ((BareVideoModel) videoModel).getVideoRefStr(2);
        } else if (videoModel instanceof VideoModel) {
            VideoRef videoRef = ((VideoModel) videoModel).getVideoRef();
            if (videoRef != null) {
                newKey = videoRef.mVideoId;
            }
            isVideoModel = true;
        }
        int key = callBackInfo.getKey();
        if (key == 9) {
            // Iterating the copy-on-write list works on a snapshot, so listeners can register or
            // unregister while this runs. Cleared references are skipped.
            for (WeakReference<IDownloadProgressListener> reference : this.downloadProgressListeners) {
                IDownloadProgressListener listener = reference.get();
                if (listener != null) {
                    listener.onAllUrlInvalid(newKey, isVideoModel);
                }
            }
        }
    }

    /**
     * A null callback info is dropped. Otherwise handling is posted to the main handler, so
     * download listeners are always called on the main thread.
     */
    private void _lambda$setPreloadModelCallback$3(final PreloadModelMedia media, final PreLoaderItemCallBackInfo callBackInfo) {
        if (callBackInfo == null) {
            return;
        }
        SimContext.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                _lambda$null$2(callBackInfo, media);
            }
        });
    }

    /**
     * Speed is bytes over milliseconds scaled to seconds, e.g. 500000 bytes in 250 ms gives
     * 2000000 B/s. Both values must be positive, which also keeps the divisor non-zero. The
     * experiment picks which data type feeds speed, while the traffic total always counts only
     * type 2.
     */
    private void monitorRealtimeSpeedAndTraffic(int dataType, long downloadedLength, long ts) {
        if (downloadedLength > 0 && ts > 0) {
            if (this.config.getExperiment().enableRealTimeSpeedMonitor() ? dataType == 32 : dataType == 2) {
                this.mRealtimeNetworkSpeedInBps = downloadedLength / (ts / 1000.0d);
            }
            if (dataType == 2) {
                this.mTotalDownloadBytes += downloadedLength;
            }
        }
    }

    /**
     * A null listener is ignored.
     */
    private void notifyCopyError(int errorCode, ICopyCacheListener listener) {
        if (listener != null) {
            listener.onCopyError(errorCode);
        }
    }

}
