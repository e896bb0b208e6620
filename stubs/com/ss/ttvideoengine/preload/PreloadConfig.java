// Stand-in for the closed TTVideoEngine SDK's preload scene registry: scenes created, destroyed and the current one.
package com.ss.ttvideoengine.preload;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PreloadConfig {
    private static final PreloadConfig sShared = new PreloadConfig();

    private final Map<String, PreloadScene> mScenes = new ConcurrentHashMap<>();
    private volatile String mCurrentSceneId;

    public static PreloadConfig share() {
        return sShared;
    }

    public void createScene(PreloadScene scene) {
        if (scene != null && scene.mSceneId != null) mScenes.put(scene.mSceneId, scene);
    }

    public void destroyScene(String sceneId) {
        if (sceneId == null) return;
        mScenes.remove(sceneId);
        if (sceneId.equals(mCurrentSceneId)) mCurrentSceneId = null;
    }

    public void moveToScene(String sceneId) {
        mCurrentSceneId = sceneId;
    }

    public String getCurrentSceneId() {
        return mCurrentSceneId;
    }
}
