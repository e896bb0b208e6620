/*
 * Process-wide singleton that keeps SimVideoUrlModel lists grouped by scene id and finds an item
 * by id, within one scene or across all of them. Items match on their source id. Items carrying
 * dash JSON instead match on the dash video id that SessionManager holds for that source id, or on
 * their origin uri when no such id exists. moveToScene records the current scene id, and
 * destroyScene clears it when that scene is removed.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import android.text.TextUtils;

import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SceneManager {

    private Map<String, List<SimVideoUrlModel>> mMediaData;
    private String mCurrentSceneId;

    private SceneManager() {
        mMediaData = new HashMap<>();
    }

    /**
     * Holder idiom: the instance is created on first getInstance call, and the JVM's class
     * initialization makes that creation happen once.
     */
    private static class Holder {
        private static final SceneManager mInstance = new SceneManager();
    }

    public static SceneManager getInstance() {
        return Holder.mInstance;
    }

    /**
     * Scans scenes in HashMap iteration order and returns the first match. If the same id exists
     * in several scenes, which one wins is not defined.
     */
    private SimVideoUrlModel getMediaById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        if (mMediaData.isEmpty()) {
            return null;
        }

        Set<String> sceneIdlist = mMediaData.keySet();
        for (String sceneId : sceneIdlist) {
            List<SimVideoUrlModel> mrdialist = mMediaData.get(sceneId);
            SimVideoUrlModel temp = getMediaInList(mrdialist, id);
            if (temp != null) {
                return temp;
            }
        }
        return null;
    }

    private SimVideoUrlModel getMediaInList(List<SimVideoUrlModel> medialist, String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        if (medialist == null || medialist.isEmpty()) {
            return null;
        }

        for (SimVideoUrlModel item : medialist) {
            if (item == null) {
                continue;
            }
            String sourceId = item.getSourceId();
            // Example: an item with source "s1" and dash JSON, where SessionManager maps s1 to
            // "v9", matches "v9" and not "s1". With no mapping it matches its origin uri, or "s1"
            // if that uri is empty.
            if (!TextUtils.isEmpty(item.getDashVideoModelStr())) {
                String dashVid = SessionManager.getInstance().getDashVideoID(sourceId);
                if (TextUtils.isEmpty(dashVid)) {
                    if (!TextUtils.isEmpty(item.getOriginUri())) {
                        sourceId = item.getOriginUri();
                    }
                } else {
                    sourceId = dashVid;
                }
            }
            if (id.equals(sourceId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * An empty scene id or an empty list is ignored. Overwrite clears the existing list before
     * appending, and duplicates are appended as they are. A new scene stores a copy of infos, not
     * the caller's list.
     */
    public void addMediaList(String sceneId, boolean isOverWrite, List<SimVideoUrlModel> infos) {
        if (TextUtils.isEmpty(sceneId)) {
            return;
        }

        if ((infos == null) || infos.isEmpty()) {
            return;
        }

        List<SimVideoUrlModel> list = mMediaData.get(sceneId);
        if (list != null) {
            if (isOverWrite) {
                list.clear();
            }
            list.addAll(infos);
        } else {
            list = new ArrayList<SimVideoUrlModel>(infos);
            mMediaData.put(sceneId, list);
        }
    }

    public void destroyScene(String sceneId) {
        if (TextUtils.isEmpty(sceneId)) {
            return;
        }
        mMediaData.remove(sceneId);
        // The current scene id resets to "" only when it is the scene being destroyed.
        if (!TextUtils.isEmpty(mCurrentSceneId) && mCurrentSceneId.equals(sceneId)) {
            mCurrentSceneId = "";
        }
    }

    public String getCurrentSceneId() {
        return mCurrentSceneId;
    }

    public SimVideoUrlModel getMedia(String sceneId, String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        if (mMediaData.isEmpty()) {
            return null;
        }
        // An empty or unknown scene id falls back to searching every scene.
        if (!TextUtils.isEmpty(sceneId) && mMediaData.containsKey(sceneId)) {
            List<SimVideoUrlModel> list = mMediaData.get(sceneId);
            return getMediaInList(list, id);
        } else {
            return getMediaById(id);
        }
    }

    /**
     * The id is recorded even if no media was ever added under it.
     */
    public boolean moveToScene(String sceneId) {
        if (TextUtils.isEmpty(sceneId)) {
            return false;
        }
        mCurrentSceneId = sceneId;
        return true;
    }
}
