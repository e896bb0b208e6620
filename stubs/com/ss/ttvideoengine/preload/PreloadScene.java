// Stand-in for the closed TTVideoEngine SDK's preload scene (a named preload context with its own config).
package com.ss.ttvideoengine.preload;

import org.json.JSONObject;

public class PreloadScene {
    public final String mSceneId;
    public String mBriefSceneId;
    public String mConfigJsonString;

    public PreloadScene(String sceneId) {
        mSceneId = sceneId;
    }

    public void setConfigJsonString(String configJson) {
        mConfigJsonString = configJson;
    }

    public String toJsonString() {
        JSONObject o = new JSONObject();
        try {
            o.put("scene_id", mSceneId);
            o.put("brief_scene_id", mBriefSceneId);
            o.put("config", mConfigJsonString);
        } catch (Exception ignored) {
        }
        return o.toString();
    }
}
