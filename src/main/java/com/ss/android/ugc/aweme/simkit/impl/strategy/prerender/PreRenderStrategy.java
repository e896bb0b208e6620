/*
 * Two player events can start a pre-render: the first rendered frame, when the config enables that
 * trigger, and any buffered-percent callback at or above the configured percent. Both are skipped
 * while the scroll state is dragging. The scroll state comes from the user-behaviour callbacks and
 * is cleared on a new page. triggerPreRender reads the current and neighbouring requests from the
 * inherited request store and posts an event carrying the target, its side and the trigger type.
 * The config is read afresh on every call.
 */
package com.ss.android.ugc.aweme.simkit.impl.strategy.prerender;

import com.ss.android.ugc.aweme.simkit.DebugLog;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.IPlayListener;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.behavior.IUserBehavior;
import com.ss.android.ugc.aweme.simkit.impl.player.PlayerListenerAdapter;
import com.ss.android.ugc.aweme.simkit.impl.rules.BaseStrategy;
import com.ss.android.ugc.aweme.simkit.impl.rules.PreRenderParams;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.NewPageEvent;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.TriggerPreRenderEvent;
import com.ss.android.ugc.playerkit.model.PlayerFirstFrameEvent;
import com.ss.android.ugc.playerkit.model.PreRenderConfig;

import java.util.List;

/**
 * Picks the request next to the current one in the scroll direction (from the manager's request
 * store) and posts a TriggerPreRenderEvent for it when the current play shows its first frame or
 * has buffered enough, unless the user is dragging. A new page posts NewPageEvent.
 */
public class PreRenderStrategy extends BaseStrategy {
    private static final String TAG = "PreRenderStrategy";

    /**
     * Trigger type carried in PreRenderParams, so receivers can tell which event started the
     * pre-render.
     */
    private static final int PRE_RENDER_TYPE_FIRST_FRAME = 0;
    private static final int PRE_RENDER_TYPE_BUFFER_PERCENT = 2;

    private static final int SCROLL_STATE_DRAGGING = 1;

    /**
     * Holds the last state from onPageScrollStateChanged; it is set to 0 on a new page, so a page
     * change ends a drag.
     */
    private int currentScrollState;

    private final IPlayListener playListener = new PlayerListenerAdapter() {
        @Override
        public void onRenderFirstFrame(String sourceId, PlayerFirstFrameEvent event) {
            if (!config().isEnableFirstFrameTrigger() || isDragging()) {
                DebugLog.d(TAG, "onRenderFirstFrame: not triggered. sourceId:" + sourceId);
                return;
            }
            triggerPreRender(PRE_RENDER_TYPE_FIRST_FRAME);
        }

        @Override
        public void onBufferedPercent(String seqId, long time, int bufferedPercent) {
            // Example: with a configured 30, a callback at 25 returns and one at 30 or more posts;
            // every qualifying callback posts again, since nothing is remembered here.
            if (bufferedPercent < config().getPrerenderBufferedPercent() || isDragging()) {
                return;
            }
            triggerPreRender(PRE_RENDER_TYPE_BUFFER_PERCENT);
        }
    };

    private final IUserBehavior userBehavior = new IUserBehavior() {
        @Override
        public void onPageNew() {
            currentScrollState = 0;
            post(new NewPageEvent());
        }

        @Override
        public void onSceneCreate(String sceneName, String scene) {
        }

        @Override
        public void onSceneDestroy(String sceneName, String pageId) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            currentScrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset) {
        }
    };

    private static PreRenderConfig config() {
        return ISimKitService.get().getConfig().getSimPlayerConfig().getPreRenderConfig();
    }

    private boolean isDragging() {
        return currentScrollState == SCROLL_STATE_DRAGGING;
    }

    private void triggerPreRender(int type) {
        // Nothing is posted until the store has a current request, for example before the first
        // play.
        if (requestStore == null || requestStore.getCurrentPlayRequest() == null) {
            return;
        }
        List<IPlayRequest> next = requestStore.getPlayRequestsNextToCurrent(1);
        if (next == null || next.isEmpty()) {
            DebugLog.d(TAG, "triggerPreRender: no request next to current. type:" + type);
            return;
        }
        // getPlayRequestsNextToCurrent gives the item after the current one when scrolling upward
        // (towards later items), else the one before it; the one nearest the current is taken.
        boolean below = requestStore.isPageScrollUpward();
        IPlayRequest target = below ? next.get(0) : next.get(next.size() - 1);
        DebugLog.d(TAG, "triggerPreRender type:" + type + ", target:" + target.getKey());
        // below records the scroll direction used, so receivers know on which side of the current
        // item the target lies.
        post(new TriggerPreRenderEvent(new PreRenderParams(target, below, type)));
    }

    @Override
    public IPlayListener getPlayListener() {
        return playListener;
    }

    @Override
    public IUserBehavior getUserBehavior() {
        return userBehavior;
    }

    @Override
    public boolean strategyEnabled() {
        // Read on each call, so a config change turns pre-rendering on or off without rebuilding
        // the strategy.
        return config().isEnabled();
    }
}
