package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import android.os.Looper;
import android.text.TextUtils;
import com.ss.android.ugc.aweme.video.preload.IPreloader;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.PreloadInfo;
import com.ss.android.ugc.aweme.video.preload.PreloaderActions;
import com.ss.android.ugc.aweme.video.preload.PreloaderConfig;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult;
import com.ss.android.ugc.playerkit.videoview.bean.VideoProcessedUrl;
import com.ss.mediakit.medialoader.AVMDLDataLoader;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.preload.PreloadConfig;
import com.ss.ttvideoengine.preload.PreloadMedia;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Preloader that answers cache queries from callback-reported sizes or the media data loader,
 * depending on setting flags.
 */
public class EnginePreloader implements IPreloader {

    private volatile boolean mIsInited;
    /**
     * Keyed by bit-rated URI or by DASH file hash. Its entries take precedence over loader lookups
     * when callback cache sizes are enabled.
     */
    private Map<String, PreloadInfo> cacheSizeMap = new ConcurrentHashMap<>(200);
    /**
     * Only read in the code shown, so an empty set rejects every scene while valid-scene
     * maintenance is on.
     */
    private Set<String> validSceneIdSet = new HashSet<>();
    /**
     * Holds preload medias per scene ID until that scene becomes current.
     */
    private Map<String, List<PreloadMedia>> storedPreloadMediasMap = new HashMap<>();
    private final IVideoPreloadConfig config = PreloaderConfig.getInstance().get();


    @Override
    public boolean isInited() {
        return mIsInited;
    }

    @Override
    public boolean isSupportDash() {
        // DASH is always reported as supported.
        return true;
    }

    @Override
    public void onProxyUrl(SimVideoUrlModel model, String url) {
        // A null model records no mapping.
        if (model != null) {
            putKeySourceIDMapping(url, model.getSourceId());
        }
    }

    @Override
    public boolean preload(SimVideoUrlModel model, int preloadSize) {
        return PreloaderActions.preloadModelWithPriority(this, model, preloadSize);
    }

    @Override
    public boolean preload(SimVideoUrlModel model) {
        return PreloaderActions.preloadModel(this, model);
    }

    @Override
    public boolean isCache(SimVideoUrlModel videoUrlModel) {
        if (videoUrlModel == null) {
            return false;
        }

        // Fills a missing hit bitrate before the cache key is read below. An existing value is
        // never overwritten.
        if (videoUrlModel.getHitBitrate() == null && PlayerSettingCenter.INSTANCE.getEnableFixHitBitrate()) {
            VideoProcessedUrl videoProcessedUrl = getVideoProcessedUrl(videoUrlModel);
            if (videoUrlModel.getHitBitrate() == null && videoProcessedUrl != null && videoProcessedUrl.bitRate != null) {
                videoUrlModel.setHitBitrate(videoProcessedUrl.bitRate);
            }
        }

        // Fills only the DASH video or audio bitrate that is still null. Nothing changes when the
        // select result is null.
        if (videoUrlModel.getHitDashVideoBitrate() == null || videoUrlModel.getHitDashAudioBitrate() == null) {
            if (videoUrlModel.hasDashBitrateAndSelectAsMp4() && PlayerSettingCenter.INSTANCE.getEnableFixHitBitrate()) {
                DashBitateSelectResult selectResult = getDashBitrateSelectResult(videoUrlModel);
                if (selectResult != null) {
                    if (videoUrlModel.getHitDashVideoBitrate() == null) {
                        videoUrlModel.setHitDashVideoBitrate(selectResult.videoBitrate);
                    }
                    if (videoUrlModel.getHitDashAudioBitrate() == null) {
                        videoUrlModel.setHitDashAudioBitrate(selectResult.audioBitrate);
                    }
                }
            }
        }

        String cacheSizeKey = videoUrlModel.getBitRatedRatioUri();

        // DASH models skip the callback map and the loader lookup. Any cached byte counts as
        // cached.
        if (!TextUtils.isEmpty(videoUrlModel.getDashVideoId())) {
            return getMediaLoaderCacheFileSizeForDash(videoUrlModel) > 0;
        }

        DataLoaderHelper.DataLoaderCacheFileInfo mdlCacheFileInfo = null;
        PlayerSettingCenter playerSettingCenter = PlayerSettingCenter.INSTANCE;
        // A recorded callback entry decides the answer. An empty key returns false without asking
        // the loader. A missing entry returns false only when the fix flag is on; otherwise it
        // falls through to the loader.
        if (playerSettingCenter.getUSE_CALLBACK_CACHE_SIZE() || config.getExperiment().getUSE_CALLBACK_CACHE_SIZE() || config.getExperiment().enableUseNewGetCacheMethod()) {
            if (!TextUtils.isEmpty(cacheSizeKey)) {
                PreloadInfo preloadInfo = this.cacheSizeMap.get(cacheSizeKey);
                if (preloadInfo != null) {
                    return preloadInfo.getHasCacheSize() > 0;
                }
                if (playerSettingCenter.getUSE_CALLBACK_CACHE_SIZE_FIX()) {
                    return false;
                }
            } else {
                return false;
            }
        }

        if (playerSettingCenter.getEnableUseNewGetCacheMethod()) {
            return getMediaLoaderCacheFileSize(cacheSizeKey) > 0;
        }

        // On the main thread the lookup may be bounded by a lock timeout
        if (playerSettingCenter.isUseTryLockForCacheInfo() && Looper.myLooper() == Looper.getMainLooper()) {
            mdlCacheFileInfo = DataLoaderHelper.getDataLoader().cacheFileInfoByTimeOut(cacheSizeKey, playerSettingCenter.getTryLockTimeoutForCacheInfo(), TimeUnit.MILLISECONDS);
        } else {
            mdlCacheFileInfo = DataLoaderHelper.getDataLoader().cacheFileInfo(cacheSizeKey);
        }

        // Any non-null cache info counts as cached, whatever its size.
        return mdlCacheFileInfo != null;
    }

    @Override
    public boolean isCacheCompleted(SimVideoUrlModel videoUrlModel) {
        if (videoUrlModel == null) {
            return false;
        }

        if (videoUrlModel.getHitBitrate() == null && PlayerSettingCenter.INSTANCE.getEnableFixHitBitrate()) {
            VideoProcessedUrl videoProcessedUrl = getVideoProcessedUrl(videoUrlModel);
            if (videoUrlModel.getHitBitrate() == null && videoProcessedUrl != null && videoProcessedUrl.bitRate != null) {
                videoUrlModel.setHitBitrate(videoProcessedUrl.bitRate);
            }
        }

        if (videoUrlModel.getHitDashVideoBitrate() == null || videoUrlModel.getHitDashAudioBitrate() == null) {
            if (videoUrlModel.hasDashBitrateAndSelectAsMp4() && PlayerSettingCenter.INSTANCE.getEnableFixHitBitrate()) {
                DashBitateSelectResult selectResult = getDashBitrateSelectResult(videoUrlModel);
                if (selectResult != null) {
                    if (videoUrlModel.getHitDashVideoBitrate() == null) {
                        videoUrlModel.setHitDashVideoBitrate(selectResult.videoBitrate);
                    }
                    if (videoUrlModel.getHitDashAudioBitrate() == null) {
                        videoUrlModel.setHitDashAudioBitrate(selectResult.audioBitrate);
                    }
                }
            }
        }

        // DASH selected as MP4 needs both a video and an audio file hash. Any missing link in that
        // chain yields false.
        if (videoUrlModel.hasDashBitrateAndSelectAsMp4()) {
            if (videoUrlModel.getHitDashVideoBitrate() == null
                    || videoUrlModel.getHitDashVideoBitrate().getPlayAddr() == null
                    || videoUrlModel.getHitDashAudioBitrate() == null
                    || videoUrlModel.getHitDashAudioBitrate().getAudioMeta() == null) {
                return false;
            }
            String videoKey = videoUrlModel.getHitDashVideoBitrate().getPlayAddr().getFileHash();
            String audioKey = videoUrlModel.getHitDashAudioBitrate().getAudioMeta().getFileHash();
            if (TextUtils.isEmpty(videoKey) || TextUtils.isEmpty(audioKey)) {
                return false;
            }

            int videoSize = 0;
            int audioSize = 0;

            // The callback map decides only when both entries are present. If one is missing, the
            // loader is asked unless the fix flag is on.
            if (PlayerSettingCenter.INSTANCE.getUSE_CALLBACK_CACHE_SIZE() || config.getExperiment().getUSE_CALLBACK_CACHE_SIZE()) {
                PreloadInfo videoPreloadInfo = this.cacheSizeMap.get(videoKey);
                PreloadInfo audioPreloadInfo = this.cacheSizeMap.get(audioKey);
                if (videoPreloadInfo != null && audioPreloadInfo != null) {
                    return videoPreloadInfo.isComplete() && audioPreloadInfo.isComplete();
                }
                if (PlayerSettingCenter.INSTANCE.getUSE_CALLBACK_CACHE_SIZE_FIX()) {
                    return false;
                }
            }
            DataLoaderHelper.DataLoaderCacheFileInfo mdlVideoCacheFileInfoFile = DataLoaderHelper.getDataLoader().cacheFileInfo(videoKey);
            DataLoaderHelper.DataLoaderCacheFileInfo mdlAudioCacheFileInfoFile = DataLoaderHelper.getDataLoader().cacheFileInfo(audioKey);
            videoSize = (int) (mdlVideoCacheFileInfoFile != null ? mdlVideoCacheFileInfoFile.mCacheSizeFromZero : 0);
            audioSize = (int) (mdlAudioCacheFileInfoFile != null ? mdlAudioCacheFileInfoFile.mCacheSizeFromZero : 0);

            // videoSize > 0 is tested first, so a null cache info is never dereferenced. Both
            // streams count as complete only when the bytes cached from offset zero equal the full
            // media size.
            return videoSize > 0 && videoSize == mdlVideoCacheFileInfoFile.mMediaSize && audioSize > 0 && audioSize == mdlAudioCacheFileInfoFile.mMediaSize;
        } else {
            String key = videoUrlModel.getBitRatedRatioUri();

            if (TextUtils.isEmpty(key)) {
                return false;
            }

            int hasCacheSize = 0;
            if (PlayerSettingCenter.INSTANCE.getUSE_CALLBACK_CACHE_SIZE() || config.getExperiment().getUSE_CALLBACK_CACHE_SIZE()) {
                PreloadInfo preloadInfo = this.cacheSizeMap.get(key);
                if (preloadInfo != null) {
                    return preloadInfo.isComplete();
                }
                if (PlayerSettingCenter.INSTANCE.getUSE_CALLBACK_CACHE_SIZE_FIX()) {
                    return false;
                }
            }
            DataLoaderHelper.DataLoaderCacheFileInfo mdlCacheFileInfo = DataLoaderHelper.getDataLoader().cacheFileInfo(key);
            hasCacheSize = (int) (mdlCacheFileInfo != null ? mdlCacheFileInfo.mCacheSizeFromZero : 0);
            // hasCacheSize > 0 is tested first, so a null cache info is never dereferenced. The
            // file counts as complete only when the cached prefix equals the media size.
            return hasCacheSize > 0 && hasCacheSize == mdlCacheFileInfo.mMediaSize;
        }
    }

    @Override
    public boolean isCachePure(SimVideoUrlModel videoUrlModel) {
        if (videoUrlModel == null) {
            return false;
        }

        // This ignores the callback map and every setting flag. It asks the loader directly with
        // the bit-rated URI.
        String key = videoUrlModel.getBitRatedRatioUri();
        DataLoaderHelper.DataLoaderCacheFileInfo mdlCacheFileInfo = DataLoaderHelper.getDataLoader().cacheFileInfo(key);

        // Any bytes cached from offset zero count, complete or not.
        return mdlCacheFileInfo != null && mdlCacheFileInfo.mCacheSizeFromZero > 0L;
    }

    @Override
    public void makeCurrentScene(String sceneId) {
        // The scene manager always moves, even when the validity check below returns early. In
        // that case the engine preload config stays on its previous scene.
        SceneManager.getInstance().moveToScene(sceneId);

        PlayerSettingCenter playerSettingCenter = PlayerSettingCenter.INSTANCE;
        if (playerSettingCenter.getMaintainValidScenes()) {
            if (!validSceneIdSet.contains(sceneId)) {
                logD("initVCStrategy", "move sceneId error, don't exist: "
                        + sceneId);
                return;
            }
        }

        PreloadConfig.share().moveToScene(sceneId);

        // Medias stored for this scene are handed to the engine once the scene is current
        if (playerSettingCenter.getFixAddMediasTiming() && storedPreloadMediasMap.get(sceneId) != null) {
            logD("initVCStrategy", "TTVideoEngine.addPreloadMedias " + storedPreloadMediasMap.get(sceneId).size());

            TTVideoEngine.addPreloadMedias(storedPreloadMediasMap.get(sceneId), sceneId);
            storedPreloadMediasMap.remove(sceneId);
        }
    }

    @Override
    public void loadVerifyLib() {
        AVMDLDataLoader.tryLoadVcnverifylib();
    }
}
