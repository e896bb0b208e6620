/*
 * Decides when to pre-render the item next to the one now playing, and posts a
 * TriggerPreRenderEvent when one of its triggers fires. It keeps a list of play requests for each
 * scene. The inner Trigger holds three listeners that feed it: player callbacks (first frame,
 * buffered percent, play progress), which are registered while play is active; preload callbacks
 * (download finished); and pager behavior events (page selected, scroll state, scroll offset).
 * Each trigger calls triggerPreRender with a direction, and pickTarget finds currentPlayRequest in
 * the current scene's list and takes its neighbour. A target can only be found after setPlayList
 * has chosen a scene and play has set a current request.
 */
package com.ss.android.ugc.aweme.simkit.impl.rules;

import android.text.TextUtils;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.util.LimitSizeLinkedHashMap;
import com.ss.android.ugc.aweme.simkit.DebugLog;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.IPlayItem;
import com.ss.android.ugc.aweme.simkit.api.IPlayListener;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.impl.SimHelper;
import com.ss.android.ugc.aweme.simkit.impl.player.OnUIPlayListenerImpl;
import com.ss.android.ugc.aweme.simkit.impl.player.PlayerListenerAdapter;
import com.ss.android.ugc.aweme.simkit.impl.preload.OnPreloadListener;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.IBehaviorObserver;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.NewPageEvent;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.TriggerPreRenderEvent;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerActions;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;
import com.ss.android.ugc.playerkit.model.PlayerFirstFrameEvent;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Deprecated
public class PreRenderHook extends BaseStrategy {
    private static final String TAG = "PreRenderHook";
    /**
     * Size argument passed to the scene map below.
     */
    private static final int MAX_MAP_NUM = 8;
    /**
     * Owns every listener object and the scroll and position state; its callbacks call back into
     * triggerPreRender, which reads currentPlayRequest and the current scene's list.
     */
    private final Trigger trigger = new Trigger();

    /** Key is scene, value is IPlayRequest list. */
    private final Map<String, List<IPlayRequest>> playRequestMap = new LimitSizeLinkedHashMap<>(MAX_MAP_NUM);

    /**
     * Request now playing, set by play; pickTarget finds its neighbour by key. It stays null until
     * the first play, and while it is null triggerPreRender returns early.
     */
    private IPlayRequest currentPlayRequest;
    /**
     * Scene chosen by the last accepted setPlayList; the append, remove and clear methods all act
     * on this scene's list.
     */
    private String currentScene;
    private OnUIPlayListenerImpl mOnUIPlayListenerImpl;
    private ISimPlayer simPlayer;

    /**
     * Looks up the list for currentScene. When none is stored it returns a new empty list that is
     * not put in the map, so additions made through it are not kept, and triggerPreRender sees an
     * empty list and returns.
     */
    List<IPlayRequest> getCurrentScenePlayRequests() {
        List<IPlayRequest> playRequests = playRequestMap.get(currentScene);
        if (playRequests == null) {
            logD(TAG,"getCurrentScenePlayRequests null: " + currentScene);
            playRequests = new ArrayList<>();
        }
        return playRequests;
    }

    @Override
    public void setPlayList(String scene, List<IPlayRequest> playItems) {
        // Calls with an empty scene or an empty list are ignored and leave currentScene unchanged.
        // Otherwise the scene's entry is created if absent, made current and its contents
        // replaced: setPlayList("feed", [A, B]) followed by setPlayList("feed", [C]) leaves feed
        // holding only [C].
        if (!TextUtils.isEmpty(scene) && playItems.size() != 0) {
            if (playRequestMap.get(scene) == null) {
                playRequestMap.put(scene, new ArrayList<>());
            }
            currentScene = scene;
            getCurrentScenePlayRequests().clear();
            getCurrentScenePlayRequests().addAll(playItems);
        }
    }

    @Override
    public void clearPlayList(String scene) {
        // Clears the list of currentScene; the scene argument is not consulted.
        getCurrentScenePlayRequests().clear();
    }

    @Override
    public boolean strategyEnabled() {
        return ISimKitService.get().getConfig().getSimPlayerConfig().getPreRenderConfig().isEnabled();
    }

    @Override
    public void appendPlayList(List<IPlayRequest> playItems) {
        // Empty input returns at once; new items go on the end of the current list, so pickTarget
        // treats them as lying further below.
        if (playItems.size() == 0) {
            return;
        }
        getCurrentScenePlayRequests().addAll(playItems);
    }

    @Override
    public void removePlayList(List<IPlayRequest> playItems) {
        for (IPlayRequest playItem : playItems) {
            // List.remove drops only the first element equal to each item, so a request that is
            // present twice keeps one copy.
            getCurrentScenePlayRequests().remove(playItem);
        }
    }

    @Override
    public void bindPlayer(ISimPlayer simPlayer) {
        this.simPlayer = simPlayer;
    }

    @Override
    public void bindPlayListener(OnUIPlayListenerImpl listenerImpl) {
        this.mOnUIPlayListenerImpl = listenerImpl;
    }

    @Override
    public void play(IPlayRequest playRequest) {
        // Registering the shared playListener is what lets player callbacks drive pre-render.
        // Without a bound OnUIPlayListenerImpl the request is still recorded, but only preload and
        // scroll triggers can fire.
        this.currentPlayRequest = playRequest;
        if (mOnUIPlayListenerImpl != null) {
            mOnUIPlayListenerImpl.addPlayListener(trigger.playListener);
        }
    }

    @Override
    public void stop() {
        if (mOnUIPlayListenerImpl == null) {
            return;
        }
        // Removes the player listener but keeps currentPlayRequest, so preload and scroll triggers
        // can still pick a target after stop.
        mOnUIPlayListenerImpl.removePlayListener(trigger.playListener);
    }

    @Override
    public IBehaviorObserver getEventObserver() {
        return trigger.eventObserver;
    }

    public OnPreloadListener getOnPreloadListener() {
        return trigger.onPreloadListener;
    }

    @Override
    public void release() {
        super.release();
        // The listener must be removed while mOnUIPlayListenerImpl is still set; clearing the
        // field first would leave the listener registered.
        if (mOnUIPlayListenerImpl != null) {
            mOnUIPlayListenerImpl.removePlayListener(trigger.playListener);
        }
        this.mOnUIPlayListenerImpl = null;
        this.simPlayer = null;
    }

    public static int logD(String tag, String msg){
        return LogLancet.printLog(Level.D, tag, msg);
    }

    /**
     * Holds the direction and scroll state shared by the player, preload and pager callbacks; each
     * callback ends in triggerPreRender with one of the type constants below.
     */
    private class Trigger {
        private static final int PRE_RENDER_TYPE_FIRST_FRAME = 0;
        private static final int PRE_RENDER_TYPE_SCROLL = 1;
        private static final int PRE_RENDER_TYPE_BUFFER_PERCENT = 2;
        private static final int PRE_RENDER_TYPE_DOWNLOAD_DONE = 3;
        private static final int PRE_RENDER_TYPE_PLAY_PROGRESS = 5;

        private static final int SCROLL_STATE_IDLE = 0;
        private static final int SCROLL_STATE_DRAGGING = 1;
        private static final int SCROLL_STATE_SETTLING = 2;

        /**
         * Position of the last scroll-triggered pre-render. The value -1 means none has fired yet,
         * so the first qualifying scroll always fires.
         */
        private int lastScrollPosition = -1;
        /**
         * Also serves as the predicted direction for the non-scroll triggers; it starts as true,
         * meaning below.
         */
        private boolean isLastPreRenderPositionBelowCurrent = true;

        private int currentScrollState = SCROLL_STATE_IDLE;
        private int currentPosition = 0;
        /**
         * Its record table stays null until the first onRenderFirstFrame calls reset, so progress
         * triggers cannot fire before the first frame.
         */
        private PlayProgressTrigger playProgressTrigger = new PlayProgressTrigger();

        private final IPlayListener playListener = new PlayerListenerAdapter() {
            @Override
            public void onPlayProgressChange(String sourceId, long position, long duration) {
                if (!ISimKitService.get().getConfig().getSimPlayerConfig().getPreRenderConfig().isEnablePlayProgressTrigger()) {
                    DebugLog.d(TAG, "triggered by onPlayProgressChange. switch not open, return. sourceId:" + sourceId);
                    return;
                }
                if (playProgressTrigger.shouldTrigger(position)) {
                    DebugLog.d(TAG, "triggered by onPlayProgressChange. position:" + position + ", sourceId:" + sourceId);
                    triggerPreRender(PRE_RENDER_TYPE_PLAY_PROGRESS, isPredictPositionBelowCurrent());
                }
            }

            @Override
            public void onRenderFirstFrame(String sourceId, PlayerFirstFrameEvent event) {
                // The reset runs before the switch and drag checks, so every new first frame
                // rearms the progress targets even when this trigger is switched off.
                playProgressTrigger.reset();

                if (!ISimKitService.get().getConfig().getSimPlayerConfig().getPreRenderConfig().isEnableFirstFrameTrigger()) {
                    DebugLog.d(TAG, "triggered by onRenderFirstFrame. switch not open, return. sourceId:" + sourceId);
                    return;
                }
                if (isDragging()) {
                    DebugLog.d(TAG, "triggered by onRenderFirstFrame. dragging, return. sourceId:" + sourceId);
                    return;
                }
                DebugLog.d(TAG, "triggered by onRenderFirstFrame. sourceId:" + sourceId);
                triggerPreRender(PRE_RENDER_TYPE_FIRST_FRAME, isPredictPositionBelowCurrent());
            }

            @Override
            public void onBufferedPercent(String sourceId, long videoDuration, int percent) {
                // Fires once the buffered percent reaches the configured threshold. With a
                // threshold of 50, a value of 49 returns and 50 proceeds; later callbacks at or
                // above 50 fire again.
                if (percent < ISimKitService.get().getConfig().getSimPlayerConfig()
                        .getPreRenderConfig()
                        .getPrerenderBufferedPercent()) {
                    DebugLog.d(TAG, "triggered by onBufferedPercent. percent not enough, return. sourceId:" + sourceId + " percent:" + percent);
                    return;
                }
                if (isDragging()) {
                    DebugLog.d(TAG, "triggered by onBufferedPercent. dragging, return. sourceId:" + sourceId);
                    return;
                }
                triggerPreRender(PRE_RENDER_TYPE_BUFFER_PERCENT, isPredictPositionBelowCurrent());
            }
        };

        private void handleDownloadDone() {
            triggerPreRender(PRE_RENDER_TYPE_DOWNLOAD_DONE, isPredictPositionBelowCurrent());
        }

        private final OnPreloadListener onPreloadListener = new OnPreloadListener() {
            @Override
            public void onDownloadProgress(String sourceId, long offset, long totalLength) {
                // A report where offset equals totalLength means the whole resource has been
                // downloaded.
                if (offset == totalLength) {
                    handleDownloadDone();
                }
            }

            @Override
            public void onCompleteLoaded(String sourceId, boolean isCompleted) {
                // Triggers whatever isCompleted says.
                handleDownloadDone();
            }
        };

        private final IBehaviorObserver eventObserver = new IBehaviorObserver() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageNew() {
                // A new page resets the position, the scroll state and the remembered direction to
                // their defaults before announcing itself with a NewPageEvent.
                currentPosition = 0;
                currentScrollState = SCROLL_STATE_IDLE;
                isLastPreRenderPositionBelowCurrent = true;
                lastScrollPosition = -1;
                post(new NewPageEvent());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                currentScrollState = state;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset) {
                // Only drags count; offsets reported while settling or idle are ignored.
                if (isDragging()) {
                    if (!ISimKitService.get().getConfig().getSimPlayerConfig().getPreRenderConfig().isEnableScrollTrigger()) {
                        DebugLog.d(TAG, "triggered by onPageScrolled. switch not open, return. position:" + position);
                        return;
                    }

                    final boolean isBelowCurrent;
                    // Direction rule: with currentPosition 3, onPageScrolled(3, 0.2) moves toward
                    // item 4 (below), and onPageScrolled(2, 0.8) moves toward item 2 (above).
                    // Position 3 with offset 0, or any position above 3, is treated as unknown.
                    if (position == currentPosition && positionOffset > 0) {
                        isBelowCurrent = true;
                    } else if (position < currentPosition) {
                        isBelowCurrent = false;
                    } else {
                        DebugLog.e(TAG, "triggered by onPageScrolled. unknown direction, return. position:" + position);
                        return;
                    }
                    // Fires only when the position or the direction changes, so a drag that sends
                    // (3, 0.2), (3, 0.4) and (3, 0.6) pre-renders once.
                    if (lastScrollPosition != position || (isLastPreRenderPositionBelowCurrent != isBelowCurrent)) {
                        lastScrollPosition = position;
                        isLastPreRenderPositionBelowCurrent = isBelowCurrent;
                        triggerPreRender(PRE_RENDER_TYPE_SCROLL, isBelowCurrent);
                    }
                }
            }
        };

        private boolean isDragging() {
            return currentScrollState == SCROLL_STATE_DRAGGING;
        }
    }

    /**
     * Direction of the last scroll-triggered pre-render, used as the guess for where the user will
     * go next.
     */
    private boolean isPredictPositionBelowCurrent() {
        return trigger.isLastPreRenderPositionBelowCurrent;
    }

    /**
     * Matches currentPlayRequest by key with TextUtils.equals and returns the next entry (down) or
     * the previous one. It returns null if the current item is absent or at that end: for [A, B,
     * C] with current C, going down gives index 3, which is out of range, so null. The caller must
     * ensure currentPlayRequest is non-null.
     */
    private IPlayRequest pickTarget(List<IPlayRequest> playRequests, boolean down) {
        int index = -1;
        for (int i = 0; i < playRequests.size(); i++) {
            if (TextUtils.equals(playRequests.get(i).getKey(), currentPlayRequest.getKey())) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return null; // current item not in the list
        }
        int targetIndex = down ? (index + 1) : (index - 1);
        if (targetIndex < 0 || targetIndex >= playRequests.size()) {
            return null;
        } else {
            return playRequests.get(targetIndex);
        }
    }

    private void triggerPreRender(int type, boolean down) {
        List<IPlayRequest> playRequests = getCurrentScenePlayRequests();
        if (playRequests == null || playRequests.size() == 0) {
            DebugLog.d(TAG, String.format("triggerPreRender. playRequests null, return. type:%s, isBelowCurrent:%s", type, down));
            return;
        }
        if (currentPlayRequest == null) {
            DebugLog.d(TAG, String.format("triggerPreRender. currentPlayRequest null, return. type:%s, isBelowCurrent:%s", type, down));
            return;
        }
        IPlayRequest preRenderTarget = pickTarget(playRequests, down);
        if (preRenderTarget == null) {
            DebugLog.d(TAG, String.format("triggerPreRender. preRenderTarget null, return. type:%s, isBelowCurrent:%s", type, down));
            return;
        }
        // Only scroll triggers can require the cache check, and only when the config enables it;
        // every other type posts without looking at the cache.
        boolean doCheckCache = false;
        if (type == Trigger.PRE_RENDER_TYPE_SCROLL) {
            doCheckCache = ISimKitService.get().getConfig().getSimPlayerConfig().getPreRenderConfig().isScrollNeedCheckCacheSize();
        }
        List<IPlayItem> playItems = preRenderTarget.getPlayItems();
        if (playItems == null || playItems.size() == 0) {
            DebugLog.d(TAG, String.format("triggerPreRender. playItems null, return. type:%s, isBelowCurrent:%s", type, down));
            return;
        }

        // Only the first play item is converted, giving the URL model used for the cache queries.
        SimVideoUrlModel model = SimHelper.convertVideoUrlModel(preRenderTarget, playItems.get(0));
        int checkCacheSize = ISimKitService.get()
                .getConfig()
                .getSimPlayerConfig()
                .getPreRenderConfig()
                .checkCacheSize();

        // Posts when no check is needed, when the cached size for the model reaches the configured
        // threshold, or when the cache is already complete. Otherwise the trigger is dropped
        // without a log.
        if (!doCheckCache ||
                VideoPreloadManagerActions.createManager().cacheSize(model) >= checkCacheSize ||
                VideoPreloadManagerActions.createManager().isCacheCompleted(model)) {
            post(new TriggerPreRenderEvent(new PreRenderParams(preRenderTarget, down, type)));
            DebugLog.d(TAG, String.format("triggerPreRender. trigger successfully. type:%s, isBelowCurrent:%s, aid:%s, current:%s",
                    type, down, preRenderTarget.getKey(), currentPlayRequest.getKey()));
        }
    }

    /**
     * Tracks which configured play-progress marks have fired for the current video.
     */
    private static class PlayProgressTrigger {
        private List<Double> targetProgressList;
        private boolean[] progressTriggerRecordTable;

        public void reset() {
            // The target list is read from config once and then reused; only the record table,
            // with one flag per target, is rebuilt on each reset.
            if (targetProgressList == null) {
                targetProgressList = ISimKitService.get().getConfig()
                        .getSimPlayerConfig()
                        .getPreRenderConfig()
                        .getPlayProgressListInMS();
            }
            if (targetProgressList == null || targetProgressList.size() == 0) {
                progressTriggerRecordTable = null;
            } else {
                progressTriggerRecordTable = new boolean[targetProgressList.size()];
            }
            DebugLog.d(TAG, "PlayProgressTrigger reset, target:" + targetProgressList + ", record:" + (progressTriggerRecordTable == null ? "null" : progressTriggerRecordTable));
        }

        public boolean shouldTrigger(long currentPlayProgress) {
            if (progressTriggerRecordTable == null || progressTriggerRecordTable.length == 0) {
                return false;
            }
            // Once the last target has fired, no earlier target can fire for this video.
            if (progressTriggerRecordTable[progressTriggerRecordTable.length - 1]) {
                return false;
            }
            // iterate from the last target to the first
            for (int i = progressTriggerRecordTable.length - 1; i >= 0; i--) {
                // The highest passed target not yet recorded wins, and at most one target fires
                // per call. With targets listed as [1000, 3000], 1500 fires 1000 and then 3500
                // fires 3000. If 3500 comes first, it fires 3000 and sets the last flag, so 1000
                // never fires.
                if (currentPlayProgress > targetProgressList.get(i)) {
                    if (!progressTriggerRecordTable[i]) {
                        progressTriggerRecordTable[i] = true;
                        DebugLog.d(TAG, "PlayProgressTrigger shouldTrigger at progress:" + currentPlayProgress + ", match target:" + targetProgressList.get(i));
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
