/*
 * Lets the engine put a video's cache files in a directory chosen by the current sub tag. When the
 * custom cache dir setting is on, onPrepareBeforePlay installs a CacheFilePathListener, and
 * onBeforeReset removes it again. On each engine request the listener looks up an ExCacheDir for
 * subTag and turns it into an absolute directory under a cache root. getCacheTopDir works out that
 * root once and keeps it in cacheTopDirPath. The listener reads subTag when the engine asks, not
 * when it is installed.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.playerkit.PlayerKitUtils;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.ExCacheDir;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.android.ugc.playerkit.utils.FileHelper;
import com.ss.ttvideoengine.CacheFilePathListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoInfo;

import java.io.File;
import java.util.Map;

public class EngineCustomCacheDirHelper extends BaseTTPlayerHelper {
    /**
     * Root kept by getCacheTopDir; stays null until a Context and a cache directory are both
     * available.
     */
    private String cacheTopDirPath;
    /**
     * Set from extraInfo on prepare and read later by the listener; a prepare without a String
     * sub_tag keeps the value from an earlier prepare.
     */
    String subTag = null;

    public EngineCustomCacheDirHelper(ITTPlayerInfoProvider playerInfo) {
        super(playerInfo);
    }

    private static int logDebug(String tag, String message) {
        return LogLancet.printLog(Level.D, tag, message);
    }

    @Override
    public void onPrepareBeforePlay(Map<String, Object> extraInfo){
        TTVideoEngine player = playerInfo.getPlayer();
        if (player == null) return;
        if (extraInfo.get("sub_tag") instanceof String) {
            subTag = (String) extraInfo.get("sub_tag");
        }

        // extraInfo must hold a Boolean under prepare_only, since a missing key makes this
        // unboxing throw NullPointerException before any listener is set.
        boolean prepareOnly = (boolean) extraInfo.get("prepare_only");
        String sourceId = playerInfo.getSourceId();
        logDebug("CustomCacheFilePath", "play : sourceId = : " + sourceId + ", prepareOnly = : " + prepareOnly + ", subTag = : " + subTag);

        if (PlayerSettingCenter.INSTANCE.getEnablePlayCustomCacheDir()) {
            // Resolve the cache directory from the current sub tag; an empty path is returned when none applies
            player.setCacheFilePathListener(new CacheFilePathListener() {
                @Override
                public String cacheFilePath(String vid, VideoInfo videoInfo) {
                    logDebug("CustomCacheFilePath", "play dash : vid = : " + vid + ", sourceId = : " + sourceId + ", mediaType = : " + videoInfo.getValueStr(6) + ", videoInfo = : " + videoInfo.toBashJsonObject());
                    String cacheDir = "";
                    if (!TextUtils.isEmpty(subTag)) {
                        ExCacheDir exCacheDir = PlayerKitUtils.getCustomCacheDirBySubTag(subTag);
                        if (null != exCacheDir) {
                            cacheDir = getCacheDirPath(exCacheDir);
                        }
                    }
                    logDebug("CustomCacheFilePath", "play dash : vid = : " + vid + ", sourceId = : " + sourceId + ", subtag = : " + subTag + ", custom path = : " + cacheDir);
                    return cacheDir;
                }
            });
        }
    }

    @Override
    public void onBeforeReset(boolean exceptPlayer) {
        TTVideoEngine player = playerInfo.getPlayer();
        if (player == null) return;
        // Clearing the listener on reset stops later requests from being answered with this
        // playback's subTag.
        player.setCacheFilePathListener(null);
    }

    @Override
    public void onAfterPause() {
        TTVideoEngine player = playerInfo.getPlayer();
        if (player == null) return;
        logDebug("CustomCacheFilePath", "play onAfterPause: sourceId = : " + playerInfo.getSourceId() + ", mediaType = : " + player.getIntOption(1403));
    }

    private String getCacheDirPath(ExCacheDir cacheDir) {
        // With no mapping or an empty directory name, the result is an empty path instead of a
        // directory.
        if (cacheDir == null || TextUtils.isEmpty(cacheDir.getCacheDir())) {
            return "";
        }

        String cacheTopDir = getCacheTopDir();
        // The ExCacheDir name is resolved under the root; when the root is null, File treats the
        // name as a path on its own.
        File dirFile = new File(cacheTopDir, cacheDir.getCacheDir());
        // An existing entry here that is not a directory is deleted so mkdirs can create one; when
        // nothing exists, delete does nothing.
        if (!dirFile.isDirectory()) {
            dirFile.delete();
        }
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return dirFile.getAbsolutePath();
    }

    private String getCacheTopDir() {
        if (!TextUtils.isEmpty(cacheTopDirPath)) {
            return cacheTopDirPath;
        }

        // A null result is not stored, so a later call tries again once a Context exists.
        Context context = SimContext.getContext();
        if (context == null) {
            return null;
        }

        File defaultCacheFile = context.getCacheDir();
        File useCacheFile = defaultCacheFile;
        // The app's internal cache dir is the default; FileHelper's dir replaces it only when the
        // sdcard setting is on and the build is debug or the channel is playback_simulator_test.
        if (PlayerSettingCenter.INSTANCE.getMdlCachePathUseSdcard()) {
            if (SimContext.appConfig().isDebug()) {
                useCacheFile = FileHelper.getCacheDir(context);
            }
            String channel = SimContext.appConfig().getChannel();
            if (channel != null && TextUtils.equals("playback_simulator_test", channel)) {
                useCacheFile = FileHelper.getCacheDir(context);
            }
        }

        if (useCacheFile == null) {
            return null;
        }
        cacheTopDirPath = useCacheFile.getAbsolutePath();
        return cacheTopDirPath;
    }

}
