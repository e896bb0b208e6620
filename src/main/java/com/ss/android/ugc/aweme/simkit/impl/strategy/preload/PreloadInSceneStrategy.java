package com.ss.android.ugc.aweme.simkit.impl.strategy.preload;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.simkit.DebugLog;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.config.player.PlayerParams;
import com.ss.android.ugc.aweme.simkit.impl.rules.BaseStrategy;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Preloads the head of a scene's play list as soon as the list is set, so the first items of the
 * scene start fast. The scenes are configured by IVideoPreloadConfig.preloadConfigJsonInScene, a
 * JSON object keyed by scene: {"scene": {"count": 2, "size": 819200}} (size in bytes). With no
 * config the strategy is not registered.
 */
public class PreloadInSceneStrategy extends BaseStrategy {
    private static final String TAG = "PreloadInSceneStrategy";
    private static final int DEFAULT_COUNT = 1;
    private static final int DEFAULT_SIZE = 800 * 1024;

    public PreloadInSceneStrategy(PlayerParams playerParams) {
    }

    @Override
    public void setPlayList(String host, List<IPlayRequest> list) {
        if (TextUtils.isEmpty(host) || list == null || list.isEmpty()) {
            return;
        }
        JSONObject sceneConfig = sceneConfig(host);
        if (sceneConfig == null) {
            return;
        }
        int count = Math.min(sceneConfig.optInt("count", DEFAULT_COUNT), list.size());
        int size = sceneConfig.optInt("size", DEFAULT_SIZE);
        DebugLog.d(TAG, "preload in scene:" + host + ", count:" + count + ", size:" + size);
        PreloadStrategy.preload(list.subList(0, Math.max(count, 0)), size);
    }

    private static JSONObject sceneConfig(String scene) {
        String json = sceneJson();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json).optJSONObject(scene);
        } catch (JSONException e) {
            DebugLog.e(TAG, "bad preloadConfigJsonInScene: " + json, e);
            return null;
        }
    }

    private static String sceneJson() {
        IVideoPreloadConfig config = PreloadStrategy.preloadConfig();
        return config == null ? null : config.preloadConfigJsonInScene();
    }

    @Override
    public boolean strategyEnabled() {
        return !TextUtils.isEmpty(sceneJson());
    }
}
