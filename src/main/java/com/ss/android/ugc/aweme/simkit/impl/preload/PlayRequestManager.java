/*
 * Tracks ordered play requests per scene and the position of the request now playing, so
 * preloading can choose neighbours in the direction of travel. setPlayList chooses the active
 * scene, and appendPlayList and clearPlayList change stored lists. play records the previous and
 * new request, then relocates the current index. The lookup first tries the active scene and then
 * the other stored scenes, switching scene on a hit. findPreloadItems compares the old and new
 * positions to pick items after or before the current one, so play must be called before preload
 * items are asked for.
 */
package com.ss.android.ugc.aweme.simkit.impl.preload;

import android.text.TextUtils;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.simkit.api.IPlayItem;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.impl.SimHelper;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

@Deprecated
class PlayRequestManager {
    static final String TAG = "PlayRequestManager";
    private static final int INVALID_INDEX = -1;
    private static final int MAX_MAP_NUM = 8;
    /**
     * Keeps at most eight scenes. The map is in insertion order, not access order, so adding a
     * ninth new scene evicts the scene that was added first, even if it was read recently.
     */
    private final Map<String, List<IPlayRequest>> playRequestMap = new LinkedHashMap<String, List<IPlayRequest>>(MAX_MAP_NUM) {
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            return size() > MAX_MAP_NUM;
        }
    };
    private IPlayRequest currentPlayRequest;
    private IPlayRequest prePlayRequest;
    /**
     * Set only by updateCurrentIndex, and -1 until a played request is found in some scene.
     */
    private int currentItemIndex = INVALID_INDEX;
    private String currentScene;

    void appendPlayList(List<IPlayRequest> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        getCurrentScenePlayRequests().addAll(list);
    }

    void removePlayList(List<IPlayRequest> list) {

    }

    void clearPlayList(String scene) {
        playRequestMap.remove(scene);
    }

    /**
     * currentScene is set before clearing, so the helper calls below resolve to this scene's list
     * and its contents are replaced in place. An empty scene or an empty list leaves both the
     * scene and its stored list unchanged.
     */
    void setPlayList(String scene, List<IPlayRequest> list) {
        if (TextUtils.isEmpty(scene) || list == null || list.size() == 0) {
            return;
        }
        if (playRequestMap.get(scene) == null) {
            playRequestMap.put(scene, new ArrayList<IPlayRequest>());
        }
        currentScene = scene;
        getCurrentScenePlayRequests().clear();
        getCurrentScenePlayRequests().addAll(list);
    }

    /**
     * When the current scene has no stored list, it returns a fresh empty list that is not put
     * into the map.
     */
    List<IPlayRequest> getCurrentScenePlayRequests() {
        List<IPlayRequest> queue = playRequestMap.get(currentScene);
        if (queue == null) {
            logDebug(TAG, "getCurrentScenePlayRequests null: " + currentScene);
            queue = new ArrayList<>();
        }
        return queue;
    }

    /**
     * The nearby search runs first because it scans at most 19 entries. The full scan is used only
     * when that search fails.
     */
    private int findCurrentItemIndex(IPlayRequest currentPlayRequest, List<IPlayRequest> list) {
        int currentIndex = findIndexNearby(currentPlayRequest, list);
        if (currentIndex == INVALID_INDEX) {
            // 兜底策略
            currentIndex = findIndexAmongAll(currentPlayRequest, list);
        }
        return currentIndex;
    }

    private int findIndexAmongAll(IPlayRequest playRequest, List<IPlayRequest> list) {
        return findIndexOrderly(playRequest, list);
    }

    /**
     * Looks only within 9 positions of the last known index. For example, with currentItemIndex 20
     * in a 25-item list, it checks indexes 11 to 24. It returns -1 when no index is known yet or
     * the request is null.
     */
    private int findIndexNearby(IPlayRequest playRequest, List<IPlayRequest> list) {
        int currentIndex = INVALID_INDEX;
        if (currentItemIndex != INVALID_INDEX && playRequest != null) {
            int delta = 9;
            int min = Math.max(currentItemIndex - delta, 0);
            int max = Math.min(currentItemIndex + delta, list.size() - 1);
            for (int i = min; i <= max; i++) {
                if (TextUtils.equals(list.get(i).getKey(), playRequest.getKey())) {
                    currentIndex = i;
                    break;
                }
            }
        }
        return currentIndex;
    }

    /**
     * Keeps scanning after a match, so the last matching index wins. With the key at 2 and 5, the
     * result is 5. The nearby search instead returns the first match in its window.
     */
    private int findIndexOrderly(IPlayRequest currentPlayRequest, List<IPlayRequest> list) {
        int currentIndex = INVALID_INDEX;
        if (list.size() == 0 || currentPlayRequest == null) {
            return currentIndex;
        }
        for (int i = 0; i < list.size(); i++) {
            IPlayRequest simVideo = list.get(i);
            if (TextUtils.equals(simVideo.getKey(), currentPlayRequest.getKey())) {
                currentIndex = i;
            }
        }
        return currentIndex;
    }

    void play(IPlayRequest playRequest) {
        // The previous request must be saved before it is overwritten, because isBackwardsPreload
        // compares its position with the new one.
        prePlayRequest = currentPlayRequest;
        currentPlayRequest = playRequest;
        long startTime = System.currentTimeMillis();
        updateCurrentIndex();
        logDebug(TAG, "updateCurrentIndex time cost: " + (System.currentTimeMillis() - startTime));
    }

    public SimVideoUrlModel getCurrentVideoModel() {
        if (currentPlayRequest == null) {
            return null;
        }
        List<IPlayItem> playItems = currentPlayRequest.getPlayItems();
        if (playItems == null || playItems.size() == 0) {
            return null;
        }
        // Only the first play item is converted. The rest and the selectable items are ignored
        // here.
        IPlayItem selectedItem = playItems.get(0);
        return SimHelper.convertVideoUrlModel(currentPlayRequest, selectedItem);
    }

    boolean isCurrentPlayingItem(String key) {
        if (currentPlayRequest == null) {
            return false;
        }
        // True when the key matches the request itself or any key in its play items or selectable
        // items. Both item lists may be null.
        return TextUtils.equals(key, currentPlayRequest.getKey())
                || isKeyInItems(key, currentPlayRequest.getPlayItems())
                || isKeyInItems(key, currentPlayRequest.getSelectablePlayItems());
    }

    private boolean isKeyInItems(String key, List<IPlayItem> items) {
        if (items == null) {
            return false;
        }
        for (IPlayItem item : items) {
            if (TextUtils.equals(item.getKey(), key)) {
                return true;
            }
        }
        return false;
    }

    boolean isEmpty() {
        return getCurrentScenePlayRequests().size() == 0;
    }

    List<IPlayRequest> findPreloadItems(int preloadNum, int fromIndex) {
        List<IPlayRequest> preloadItems = new ArrayList<>();
        try {
            if (currentItemIndex == INVALID_INDEX) {
                return preloadItems;
            }
            List<IPlayRequest> list = getCurrentScenePlayRequests();
            // Despite the name, true means playback moved to a later index, so items after the
            // current one are taken. For example, with currentItemIndex 10, fromIndex 2 and
            // preloadNum 3, it takes 13, 14 and 15. Otherwise it takes 7, 6 and 5. Indexes out of
            // range are skipped, so fewer items may return.
            boolean backwards = isBackwardsPreload();
            logDebug(TAG, "findPreloadItems backwards? " + backwards);
            if (backwards) {
                for (int i = 0; i < preloadNum; i++) {
                    int targetIndex = currentItemIndex + 1 + i + fromIndex;
                    if (targetIndex < list.size()) {
                        preloadItems.add(list.get(targetIndex));
                    }
                }
            } else {
                for (int i = 0; i < preloadNum; i++) {
                    int targetIndex = currentItemIndex - 1 - i - fromIndex;
                    if (targetIndex >= 0 && targetIndex < list.size()) {
                        preloadItems.add(list.get(targetIndex));
                    }
                }
            }
        } catch (Exception e) {
            logError(TAG, "findPreloadItems error: " + e.getCause());
        }
        return preloadItems;
    }

    private boolean isBackwardsPreload() {
        int currentProgressPosition = currentItemIndex;
        // The previous request is looked up within 9 positions of the already updated current
        // index. If it is farther away or null, this gives -1, and any valid current index then
        // counts as forward.
        int previousProgressPosition = findIndexNearby(prePlayRequest, getCurrentScenePlayRequests());
        return currentProgressPosition > previousProgressPosition && currentProgressPosition > INVALID_INDEX;
    }

    private void updateCurrentIndex() {
        // When this fails, currentItemIndex is already -1, so every search below skips the nearby
        // window and uses the full ordered scan.
        currentItemIndex = findCurrentItemIndex(currentPlayRequest, getCurrentScenePlayRequests());
        logDebug(TAG, "updateCurrentIndex : " + currentItemIndex);
        if (currentItemIndex == INVALID_INDEX) {
            logError(TAG, "updateCurrentIndex fail for 1st");
            List<Map.Entry<String, List<IPlayRequest>>> reversed = new ArrayList<>(playRequestMap.entrySet());
            // Starts at the end of the copied entry list, so scenes are tried from the most
            // recently inserted back to the oldest, including the current scene once more. The
            // first scene that holds the request becomes current. If none does, the index stays
            // -1.
            ListIterator<Map.Entry<String, List<IPlayRequest>>> iterator = reversed.listIterator(playRequestMap.size());
            while (iterator.hasPrevious()) {
                Map.Entry<String, List<IPlayRequest>> entry = iterator.previous();
                logError(TAG, "updateCurrentIndex try find in scene: " + entry.getKey());
                int currentIndex = findCurrentItemIndex(currentPlayRequest, entry.getValue());
                if (currentIndex > INVALID_INDEX) {
                    // found
                    logError(TAG, "updateCurrentIndex, found in scene: " + entry.getKey());
                    currentScene = entry.getKey();
                    currentItemIndex = currentIndex;
                    return;
                }
            }
            logError(TAG, "updateCurrentIndex fail for 2nd");
        }
    }

    public static int logDebug(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    public static int logError(String tag, String msg) {
        return LogLancet.printLog(Level.E, tag, msg);
    }
}
