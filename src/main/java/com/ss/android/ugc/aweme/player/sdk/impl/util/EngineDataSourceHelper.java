/*
 * Picks, for each prepare, the data-source strategy that feeds the engine, and lets that strategy
 * add fields to the metric maps. doPrepare chooses an IDataSourceHelper from the VR flag, the URL
 * and the dash info, stores it in dataSourceHelper and passes it the prepare. getMocMap,
 * getDubbedInfoModels and onBeforeReset then work through that stored helper. A size callback
 * registered in onAfterEnsurePlayer keeps videoResolution current, and that value goes into every
 * metric map.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.player.sdk.impl.MTTVideoEngine;
import com.ss.android.ugc.aweme.player.sdk.impl.Utils;
import com.ss.android.ugc.aweme.player.sdk.impl.util.datasource.IDataSourceHelper;
import com.ss.android.ugc.aweme.player.sdk.impl.util.datasource.LocalUrlDataSource;
import com.ss.android.ugc.aweme.player.sdk.impl.util.datasource.UrlDataSource;
import com.ss.android.ugc.aweme.player.sdk.impl.util.datasource.VRUrlDataSource;
import com.ss.android.ugc.aweme.player.sdk.impl.util.datasource.VidDataSource;
import com.ss.android.ugc.aweme.player.sdk.impl.util.datasource.VideoModelDataSource;
import com.ss.android.ugc.aweme.player.sdk.model.DubbedInfoModel;
import com.ss.android.ugc.playerkit.model.DashPlayInfo;
import com.ss.android.ugc.playerkit.radar.SimRadar;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoExtra;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EngineDataSourceHelper extends BaseTTPlayerHelper {
    public static final String TAG = "EngineDataSourceHelper";
    private IDataSourceHelper dataSourceHelper;
    private String videoResolution = "";
    private String sourceId;

    public EngineDataSourceHelper(ITTPlayerInfoProvider playerInfo) {
        super(playerInfo);
    }

    @Override
    public Map<String, String> getMocMapOnVideoFail() {
        return getMocMap();
    }

    @Override
    public Map<String, String> getMocMapOnVideoBlock() {
        return getMocMap();
    }

    @Override
    public Map<String, String> getMocMapOnVideoPlayQuality() {
        return getMocMap();
    }

    @Override
    public Map<String, String> getMocMapOnVideoPlayEnd() {
        return getMocMap();
    }

    @Override
    public Map<String, String> getDebugInfoMap() {
        // Removing the key changes only this copy, because getMocMap builds a new map on each
        // call.
        Map<String, String> mocMapOnDebugInfo = getMocMap();
        mocMapOnDebugInfo.remove("vr_projection_model_type");
        return mocMapOnDebugInfo;
    }

    @Override
    public void onAfterEnsurePlayer() {
        MTTVideoEngine player = playerInfo.getPlayer();
        if (player == null)
            return;
        player.registerVideoEngineCallback(new VideoEngineCallback() {
            @Override
            public void onVideoSizeChanged(TTVideoEngine ttVideoEngine, int width, int height) {
                // A 1080 by 1920 frame is stored as "1080*1920"; the value stays empty until the
                // first size callback and is not cleared between prepares here.
                videoResolution = width + "*" + height;
            }
        });
    }

    public void doPrepare(Map<String, Object> extraInfo) {
        MTTVideoEngine player = playerInfo.getPlayer();
        if (player == null)
            return;
        String dir = Utils.getStringFromMap(extraInfo, "header_url", null);
        DashPlayInfo dashInfo = (DashPlayInfo) Utils.getDataFromMap(extraInfo, "header_dashinfo");
        SimVideoExtra videoExtra = (SimVideoExtra) Utils.getDataFromMap(extraInfo, "video_extra");
        // Both options are set to 0 on every prepare, before the chosen source's onPrepare runs.
        player.setIntOption(34, 0);
        player.setIntOption(29, 0);
        IDataSourceHelper newDataSourceHelper = null;

        // VR takes priority over every other input, and a VR video without a style falls back to a
        // plain URL source. Otherwise the order is: local path, then video model, then vid, then
        // plain URL. For example, header_url "/data/v.mp4" gives LocalUrlDataSource, while an http
        // URL with a vid and no video model gives VidDataSource.
        if (videoExtra != null && videoExtra.isVR()) {
            if (videoExtra.getVideoStyle() != null)
                newDataSourceHelper = new VRUrlDataSource(playerInfo, videoExtra.getVideoStyle());
            else
                newDataSourceHelper = new UrlDataSource(playerInfo);
        } else {
            if (isLocalUrl(dir)) {
                newDataSourceHelper = new LocalUrlDataSource();
            } else {
                if (dashInfo != null) {
                    if (dashInfo.videoModel != null) {
                        newDataSourceHelper = new VideoModelDataSource();
                    } else if (!TextUtils.isEmpty(dashInfo.vid)) {
                        newDataSourceHelper = new VidDataSource();
                    } else {
                        newDataSourceHelper = new UrlDataSource(playerInfo);
                    }
                } else {
                    newDataSourceHelper = new UrlDataSource(playerInfo);
                }
            }
        }
        // Stored before onPrepare runs, so metric maps and reset see the new helper even if
        // onPrepare throws; the previous helper is replaced here without an onRelease call.
        dataSourceHelper = newDataSourceHelper;
        // sourceId is assigned inside the log call and kept for the reset log.
        SimRadar.keyScan(TAG, "doPrepare", "newDataSourceHelper", newDataSourceHelper, "mPlayer", player, "sourceID", sourceId = playerInfo.getSourceId());
        newDataSourceHelper.onPrepare(player, dir, dashInfo, extraInfo);
    }

    @Override
    public void onBeforeReset(boolean playerReusable) {
        MTTVideoEngine player = playerInfo.getPlayer();
        if (player == null)
            return;
        // The stored helper is released only when the player is reusable; otherwise it stays set.
        if (playerReusable && dataSourceHelper != null) {
            SimRadar.keyScan("TTPlayer", TAG, "onBeforeReset: lastDataSourceHelper: " + dataSourceHelper + "; mPlayer: " + player + "; sourceID: " + sourceId);
            dataSourceHelper.onRelease(player);
        }
    }

    private boolean isLocalUrl(String url) {
        return !TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("mdl:");
    }

    private Map<String, String> getMocMap() {
        // Each field defaults to "0", and the stored helper may overwrite these or add fields
        // through appendMocMap.
        Map<String, String> map = new HashMap<>();
        map.put("is_video_id", "0");
        map.put("vr_projection_model_type", "0");
        map.put("is_from_cache", "0");
        map.put("video_resolution", videoResolution);
        if (dataSourceHelper != null) {
            dataSourceHelper.appendMocMap(map);
        }
        return map;
    }

    public List<DubbedInfoModel> getDubbedInfoModels() {
        // Null until doPrepare has stored a helper.
        return dataSourceHelper == null ? null : dataSourceHelper.getDubbedInfoModels();
    }

}
