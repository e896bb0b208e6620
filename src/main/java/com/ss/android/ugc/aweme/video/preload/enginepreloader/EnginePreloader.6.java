package com.ss.android.ugc.aweme.video.preload.enginepreloader;
import android.text.TextUtils;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.playkit.common.SimUtils;
import com.ss.android.ugc.aweme.video.preload.ICopyCacheListener;
import com.ss.android.ugc.aweme.video.preload.IPreloader;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadManager;
import com.ss.android.ugc.aweme.video.preload.PreloadIOReadTimeInfo;
import com.ss.android.ugc.aweme.video.preload.PreloaderConfig;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.CDNLog;
import com.ss.android.ugc.playerkit.model.Config;
import com.ss.android.ugc.playerkit.model.ExCacheDir;
import com.ss.android.ugc.playerkit.model.RequestInfo;
import com.ss.android.ugc.playerkit.model.SingleTimeDownloadInfo;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudioBitrate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimUrlModel;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.utils.ScreenUtils;
import com.ss.android.ugc.playerkit.videoview.bean.VideoProcessedUrl;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.cache.CopyCacheItem;
import com.ss.ttvideoengine.cache.CopyCacheListener;
import com.ss.ttvideoengine.preload.PreloadConfig;
import com.ss.ttvideoengine.preload.PreloadMedia;
import com.ss.ttvideoengine.preload.PreloadScene;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONObject;

public class EnginePreloader implements IPreloader {
    private final IVideoPreloadConfig config = PreloaderConfig.getInstance().get();
    private File mCacheFile;
    // Keeps request infos for the 15 most recently used keys only
    private Map<String, List<RequestInfo>> requestInfoListMap = Collections.synchronizedMap(new LinkedHashMap() {
        @Override // java.util.LinkedHashMap
        protected boolean removeEldestEntry(Map.Entry entry) {
            // Entries are evicted in insertion order once a 16th key is added, because the map is
            // built without access ordering; reading a key does not keep it alive.
            return size() > 15;
        }
    });
    private PreloadIOReadTimeInfo mPreloadIOReadTimeInfo = null;
    private double mRealtimeNetworkSpeedInBps = -1.0d;
    private long mTotalDownloadBytes = 0;
    private Set<String> validSceneIdSet = new HashSet();
    private Map<String, List<PreloadMedia>> storedPreloadMediasMap = new HashMap();
    private boolean hasInitAppInfo = false;

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public IVideoPreloadManager.Type getType() {
        return IVideoPreloadManager.Type.MediaLoader;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public String getNetworkLibName() {
        return "engine";
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public PreloadIOReadTimeInfo getPreloadIoReadTimeInfo(SimVideoUrlModel simVideoUrlModel) {
        return null;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public PreloadIOReadTimeInfo getTotalPreloadIoReadTimeInfo() {
        return this.mPreloadIOReadTimeInfo;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public List<SingleTimeDownloadInfo> getSingleTimeDownloadList(SimVideoUrlModel simVideoUrlModel) {
        return null;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public double getRealtimeNetworkSpeedInBps() {
        return this.mRealtimeNetworkSpeedInBps;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public long getTotalDownloadBytes() {
        return this.mTotalDownloadBytes;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public long getPreloadedSize(SimBitRate simBitRate, boolean isDash) {
        // A null bitrate counts as nothing preloaded. DASH streams are looked up by file hash,
        // with an empty hash giving 0, and other streams by URL key.
        if (simBitRate == null) {
            return 0;
        }
        return isDash ? (simBitRate.getPlayAddr() == null || TextUtils.isEmpty(simBitRate.getPlayAddr().getFileHash())) ? 0 : getMediaLoaderCacheFileSizeForDash(simBitRate.getPlayAddr().getFileHash()) : getPreloadedSize(simBitRate.getUrlKey());
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public long getPreloadedSize(String urlKey) {
        // Without a data loader no cache can be queried, so the size is reported as 0.
        if (DataLoaderHelper.getDataLoader() != null) {
            return getMediaLoaderCacheFileSize(urlKey);
        }
        return 0L;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public long getVideoSize(SimBitRate simBitRate, boolean isDash) {
        if (isDash) {
            SimUrlModel playAddr = simBitRate.getPlayAddr();
            if (playAddr == null || TextUtils.isEmpty(simBitRate.getPlayAddr().getFileHash())) {
                return 0L;
            }
            DataLoaderHelper.DataLoaderCacheFileInfo cacheFileInfo = DataLoaderHelper.getDataLoader().cacheFileInfo(simBitRate.getPlayAddr().getFileHash());
            return cacheFileInfo != null ? cacheFileInfo.mMediaSize : 0L;
        }
        return getVideoSize(simBitRate.getUrlKey());
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public long getVideoSize(String urlKey) {
        DataLoaderHelper.DataLoaderCacheFileInfo cacheFileInfo = DataLoaderHelper.getDataLoader().cacheFileInfo(urlKey);
        return cacheFileInfo != null ? cacheFileInfo.mMediaSize : 0L;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public long getDashSize(SimVideoUrlModel simVideoUrlModel) {
        long size = -1;
        // Returns -1 unless a DASH bitrate was selected as MP4 and both the video and the audio
        // cache entries exist. For example, 3,000,000 video bytes plus 500,000 audio bytes gives
        // 3,500,000.
        if (simVideoUrlModel.hasDashBitrateAndSelectAsMp4()) {
            SimBitRate hitDashVideoBitrate = simVideoUrlModel.getHitDashVideoBitrate();
            SimAudioBitrate hitDashAudioBitrate = simVideoUrlModel.getHitDashAudioBitrate();
            String fileHash = (hitDashVideoBitrate == null || hitDashVideoBitrate.getPlayAddr() == null) ? "" : hitDashVideoBitrate.getPlayAddr().getFileHash();
            String fileHash2 = (hitDashAudioBitrate == null || hitDashAudioBitrate.getAudioMeta() == null) ? "" : hitDashAudioBitrate.getAudioMeta().getFileHash();
            DataLoaderHelper.DataLoaderCacheFileInfo cacheFileInfo = null;
            DataLoaderHelper.DataLoaderCacheFileInfo cacheFileInfo2 = null;
            // The lookups are skipped only when both hashes are empty. If just one is empty it is
            // still queried, and its entry has to be found for a size to be returned.
            if (!(TextUtils.isEmpty(fileHash) && TextUtils.isEmpty(fileHash2))) {
                cacheFileInfo2 = DataLoaderHelper.getDataLoader().cacheFileInfo(fileHash);
                cacheFileInfo = DataLoaderHelper.getDataLoader().cacheFileInfo(fileHash2);
            }
            if (cacheFileInfo2 != null && cacheFileInfo != null) {
                size = cacheFileInfo2.mMediaSize + cacheFileInfo.mMediaSize;
            }
        }
        return size;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public long getContinueCacheSize(SimVideoUrlModel simVideoUrlModel, int i, long j) {
        if (simVideoUrlModel == null) {
            return 0L;
        }
        simVideoUrlModel.getBitRatedRatioUri();
        TextUtils.isEmpty(simVideoUrlModel.getDashVideoId());
        return 0L;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public RequestInfo getRequestInfo(SimVideoUrlModel simVideoUrlModel) {
        List<RequestInfo> list;
        // The key prefers the DASH video id over the bit-rated URI. getRequestInfoList uses the
        // same rule, so both methods read the same entry.
        String bitRatedRatioUri = TextUtils.isEmpty(simVideoUrlModel.getDashVideoId()) ? simVideoUrlModel.getBitRatedRatioUri() : simVideoUrlModel.getDashVideoId();
        if (!TextUtils.isEmpty(bitRatedRatioUri) && this.requestInfoListMap.containsKey(bitRatedRatioUri) && (list = this.requestInfoListMap.get(bitRatedRatioUri)) != null && list.size() > 0) {
            // The last element is the one added most recently to the stored list.
            return list.get(list.size() - 1);
        }
        return null;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public List<RequestInfo> getRequestInfoList(SimVideoUrlModel simVideoUrlModel) {
        String bitRatedRatioUri = TextUtils.isEmpty(simVideoUrlModel.getDashVideoId()) ? simVideoUrlModel.getBitRatedRatioUri() : simVideoUrlModel.getDashVideoId();
        List<RequestInfo> list = this.requestInfoListMap.get(bitRatedRatioUri);
        // The stored list is copied, so appended CDN entries never change the map's list, and the
        // caller gets a snapshot it can modify.
        List<RequestInfo> arrayList = list == null ? null : new ArrayList<>(list);
        if (SimContext.appConfig().isDebug() || this.config.getExperiment().EnableGetCDNLogExperiment()) {
            // Drain the CDN logs the data loader has for this key
            while (true) {
                JSONObject jSONObject = DataLoaderHelper.getDataLoader().getCDNLog(bitRatedRatioUri);
                logD("getRequestInfoList getCDNLog loop :" + jSONObject);
                if (jSONObject == null) {
                    break;
                }
                CDNLog cdnLog = SimUtils.fromJson(jSONObject.toString(), CDNLog.class);
                cdnLog.type = 1;
                RequestInfo requestInfo = new RequestInfo(cdnLog);
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                }
                arrayList.add(requestInfo);
            }
        }
        // This is null when nothing is stored for the key and no CDN log was returned.
        return arrayList;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void initAppInfo() {
        // The flag is set only after setAppInfo and the header update both complete. An exception
        // before then leaves it false, and the next call runs the whole setup again.
        if (this.hasInitAppInfo) {
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("deviceid", PreloaderConfig.getInstance().get().getAppLog().getServerDeviceId());
        hashMap.put("appname", SimContext.appConfig().getAppName());
        hashMap.put("appid", SimContext.appConfig().getAppID());
        hashMap.put("appversion", SimContext.appConfig().getAppVersion());
        hashMap.put("screen_width", ScreenUtils.getScreenWidth(SimContext.getContext()));
        hashMap.put("screen_height", ScreenUtils.getScreenHeight(SimContext.getContext()));
        TTVideoEngine.setAppInfo(SimContext.getContext(), hashMap);
        // The session id is read only after the engine has been given the app info above.
        PreloaderConfig.getInstance().get().getAppLog().setCustomHeader("app_session_id_vcloud", TTVideoEngine.getAppSessionID());
        this.hasInitAppInfo = true;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public String getCachePath(SimVideoUrlModel simVideoUrlModel) {
        if (simVideoUrlModel == null) {
            // An empty string, never null, is returned for a null model or when no cache entry
            // exists.
            return "";
        }
        DataLoaderHelper.DataLoaderCacheFileInfo cacheFileInfo = DataLoaderHelper.getDataLoader().cacheFileInfo(simVideoUrlModel.getBitRatedRatioUri());
        return cacheFileInfo != null ? cacheFileInfo.mLocalFilePath : "";
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public long getDownloadCountByVid(String vid) {
        // An empty vid yields -1, which keeps "no id" apart from a real count of zero.
        long downloadCountByVid = !TextUtils.isEmpty(vid) ? DataLoaderHelper.getDataLoader().getDownloadCountByVid(vid) : -1L;
        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_i("EnginePreloader", "getDownloadCountByVid ,vid = " + vid + ", downloadCount = " + downloadCountByVid);
        return downloadCountByVid;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public File getCacheFile() {
        return this.mCacheFile;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void clearCache(SimVideoUrlModel simVideoUrlModel) {
        VideoProcessedUrl videoProcessedUrl = getVideoProcessedUrl(simVideoUrlModel);
        if (videoProcessedUrl == null) {
            return;
        }
        // Removal is best effort, and any exception from the engine is dropped.
        try {
            TTVideoEngine.removeCacheFile(videoProcessedUrl.key);
        } catch (Exception ignored) {
        }
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void createScene(String sceneId, String configJson) {
        // The id is tracked locally only while this setting is on. The engine scene is created
        // either way.
        if (PlayerSettingCenter.INSTANCE.getMaintainValidScenes()) {
            this.validSceneIdSet.add(sceneId);
            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("initVCStrategy", "createScene add sceneId: " + sceneId);
        }
        PreloadScene preloadScene = new PreloadScene(sceneId);
        preloadScene.setConfigJsonString(configJson);
        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("createScene", "createScene PreloadScene = " + preloadScene.toJsonString());
        PreloadConfig.share().createScene(preloadScene);
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void createSceneWithBriefId(String sceneId, String briefSceneId, String configJson) {
        if (PlayerSettingCenter.INSTANCE.getMaintainValidScenes()) {
            this.validSceneIdSet.add(sceneId);
            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("initVCStrategy", "createSceneWithBriefId add sceneId: " + sceneId);
        }
        PreloadScene preloadScene = new PreloadScene(sceneId);
        preloadScene.mBriefSceneId = briefSceneId;
        preloadScene.setConfigJsonString(configJson);
        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("createScene", "createSceneWithBriefId PreloadScene = " + preloadScene.toJsonString());
        PreloadConfig.share().createScene(preloadScene);
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void destroyScene(String sceneId) {
        if (PlayerSettingCenter.INSTANCE.getMaintainValidScenes()) {
            this.validSceneIdSet.remove(sceneId);
            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("initVCStrategy", "remove sceneId: " + sceneId);
        }
        // Media lists stored for the scene are dropped only under this setting. Otherwise they
        // stay in the map after the scene is destroyed.
        if (PlayerSettingCenter.INSTANCE.getFixAddMediasTiming()) {
            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("initVCStrategy", "storedPreloadMediasMap remove: " + sceneId);
            this.storedPreloadMediasMap.remove(sceneId);
        }
        // The scene manager's scene is destroyed before the engine's scene.
        SceneManager.getInstance().destroyScene(sceneId);
        PreloadConfig.share().destroyScene(sceneId);
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void copyCache(SimVideoUrlModel simVideoUrlModel, String destPath, boolean z, boolean z2, final ICopyCacheListener iCopyCacheListener) {
        // Error code 2 means there is no model or key, and 3 means the model carries a DASH model
        // string. Only non-DASH models reach the copy.
        if (simVideoUrlModel == null) {
            notifyCopyError(2, iCopyCacheListener);
        } else if (!TextUtils.isEmpty(simVideoUrlModel.getDashVideoModelStr())) {
            notifyCopyError(3, iCopyCacheListener);
        } else {
            // With no URL processor the key is empty, so the overload reports error 2 rather than
            // copying.
            copyCache(this.config.createVideoUrlProcessor() == null ? "" : this.config.createVideoUrlProcessor().selectUrl(simVideoUrlModel, Config.getInstance().getPlayerType(), false).key, destPath, z, z2, iCopyCacheListener);
        }
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void copyCache(String key, String destPath, boolean z, boolean z2, final ICopyCacheListener iCopyCacheListener) {
        // Every failure path goes through notifyCopyError, so the listener is told even when no
        // copy starts.
        if (TextUtils.isEmpty(key)) {
            notifyCopyError(2, iCopyCacheListener);
        } else {
            // The listener may be null, and each callback is forwarded only when it is non-null.
            TTVideoEngine.copyDataLoaderCache(new CopyCacheItem(key, destPath, z, z2, new CopyCacheListener() {

                private int logI(String tag, String msg) {
                    return LogLancet.printLog(Level.I, tag, msg);
                }

                @Override // com.ss.ttvideoengine.cache.CopyCacheListener
                public void onCopyComplete(boolean success, int code, String msg) {
                    ICopyCacheListener iCopyCacheListener2 = iCopyCacheListener;
                    if (iCopyCacheListener2 != null) {
                        iCopyCacheListener2.onCopyComplete(success, code, msg);
                    }
                    logI("EnginePreloader", "onCopyComplete: " + success + ";" + code + ";" + msg);
                }

                @Override // com.ss.ttvideoengine.cache.CopyCacheListener
                public void onFileInfo(DataLoaderHelper.DataLoaderCacheInfo dataLoaderCacheInfo) {
                    ICopyCacheListener iCopyCacheListener2 = iCopyCacheListener;
                    // A null cache info is neither forwarded nor logged.
                    if (iCopyCacheListener2 != null && dataLoaderCacheInfo != null) {
                        iCopyCacheListener2.onFileInfo(dataLoaderCacheInfo.mMediaSize, dataLoaderCacheInfo.mCacheSizeFromZero, dataLoaderCacheInfo.mLocalFilePath);
                        logI("EnginePreloader", "onFileInfo: " + dataLoaderCacheInfo.mMediaSize + ";" + dataLoaderCacheInfo.mCacheSizeFromZero + ";" + dataLoaderCacheInfo.mLocalFilePath);
                    }
                }
            }));
        }
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public String getCacheDirPath(ExCacheDir exCacheDir) {
        File file;
        // Null is returned when there is no directory name to resolve.
        if (exCacheDir == null || TextUtils.isEmpty(exCacheDir.getCacheDir())) {
            return null;
        }
        // Path type 1 places the directory under the file cache top dir, and every other type
        // under the cache top dir.
        if (PreloaderUtils.getCachePathType(exCacheDir) == 1) {
            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("getCacheDirPath", "use file cache top dir, child dir = " + exCacheDir.getCacheDir());
            file = new File(getFileCacheTopDir(), exCacheDir.getCacheDir());
        } else {
            file = new File(getCacheTopDir(), exCacheDir.getCacheDir());
        }
        // A plain file at the target path is deleted so mkdirs can create the directory there.
        if (!file.isDirectory()) {
            file.delete();
        }
        // The path is returned even if mkdirs fails, so callers cannot assume the directory
        // exists.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void clearCache() {
        DataLoaderHelper.getDataLoader().clearAllCaches();
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void clearCacheByForce() {
        // This differs from clearCache only by passing true to clearAllCaches.
        DataLoaderHelper.getDataLoader().clearAllCaches(true);
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void clearNetInfoCache() {
        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("EnginePreloader", "clearNetInfoCache");
        DataLoaderHelper.getDataLoader().clearNetinfoCache();
    }

}
