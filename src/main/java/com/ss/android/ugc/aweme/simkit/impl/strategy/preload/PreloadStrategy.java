/*
 * Progress is kept per play. play() stores the request and clears the done flags, and the player's
 * buffered-percent callbacks reach onBuffered through playListener. onBuffered matches each
 * callback to the stored request, sizes the done flags to the current task list, and hands each
 * due task's neighbours to the static preload helper, which resolves their play addresses and
 * calls the preload service. The config is read afresh on every callback. release() clears both
 * fields, so later callbacks do nothing until the next play().
 */
package com.ss.android.ugc.aweme.simkit.impl.strategy.preload;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.simkit.DebugLog;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.IPlayListener;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.config.player.PlayerParams;
import com.ss.android.ugc.aweme.simkit.impl.SimHelper;
import com.ss.android.ugc.aweme.simkit.impl.player.PlayerListenerAdapter;
import com.ss.android.ugc.aweme.simkit.impl.rules.BaseStrategy;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerService;
import com.ss.android.ugc.aweme.video.preload.api.IPreloadStrategy;
import com.ss.android.ugc.aweme.video.simplayer.SimPlayerHelper;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.Collections;
import java.util.List;

/**
 * Preloads the requests next to the current one, in the scroll direction, from the manager's
 * request store. The preload config's strategy gives the tasks; each task runs once per play, when
 * the current play has buffered its threshold percent and the strategy does not refuse it.
 */
public class PreloadStrategy extends BaseStrategy {
    private static final String TAG = "PreloadStrategy";

    private IPlayRequest currentPlayRequest;
    /** Tasks already run for the current play, by their index in the task list. */
    private boolean[] doneTasks;

    /**
     * Only buffered-percent events are overridden here.
     */
    private final IPlayListener playListener = new PlayerListenerAdapter() {
        @Override
        public void onBufferedPercent(String seqId, long time, int bufferedPercent) {
            onBuffered(seqId, time, bufferedPercent);
        }
    };

    public PreloadStrategy(PlayerParams playerParams) {
    }

    @Override
    public IPlayListener getPlayListener() {
        return playListener;
    }

    @Override
    public void play(IPlayRequest iPlayRequest) {
        currentPlayRequest = iPlayRequest;
        // Cleared rather than reset in place, so onBuffered allocates flags sized to whatever task
        // list the config holds at this play's first callback.
        doneTasks = null;
    }

    @Override
    public void release() {
        super.release();
        currentPlayRequest = null;
        doneTasks = null;
    }

    private void onBuffered(String seqId, long time, int bufferedPercent) {
        // Copied to a local so the rest of the call works on one request even if the field
        // changes.
        IPlayRequest current = currentPlayRequest;
        // Callbacks for any other sequence id, such as a late one from the previous play, are
        // dropped.
        if (current == null || requestStore == null || !TextUtils.equals(seqId, current.getKey())) {
            return;
        }
        IPreloadStrategy strategy = preloadConfig().getPreloadStrategy();
        List<IPreloadStrategy.PreloadTask> tasks = tasksOf(strategy);
        // Example: three tasks give three false flags; if the config later yields two tasks, the
        // flags are replaced and both tasks run again once due.
        if (doneTasks == null || doneTasks.length != tasks.size()) {
            doneTasks = new boolean[tasks.size()];
        }
        for (int i = 0; i < tasks.size(); i++) {
            IPreloadStrategy.PreloadTask task = tasks.get(i);
            if (doneTasks[i] || bufferedPercent < task.getProgressThresholdToEnableTask()) {
                continue;
            }
            // A refusal ends the whole callback without marking the task, so this task and the
            // ones after it are tried again on the next callback.
            if (strategy != null && strategy.canPreload(time, current.getDuration(), ISimKitService.get().getSpeedInKBps())
                    == IPreloadStrategy.CANNOT_PRELOAD) {
                DebugLog.d(TAG, "strategy refuses preload. key:" + seqId);
                return;
            }
            // Marked before preloading, so an empty or null target list still counts as done.
            doneTasks[i] = true;
            // For a task with offset 1 and count 2, an upward scroll asks for (0, 0, 1, 2) and any
            // other scroll asks for (1, 2, 0, 0).
            List<IPlayRequest> targets = requestStore.isPageScrollUpward()
                    ? requestStore.getPlayRequestsNearbyCurrent(0, 0, task.getOffsetFromCurrent(), task.getCount())
                    : requestStore.getPlayRequestsNearbyCurrent(task.getOffsetFromCurrent(), task.getCount(), 0, 0);
            preload(targets, task.getSizeInBit());
        }
    }

    static IVideoPreloadConfig preloadConfig() {
        return ISimKitService.get().getConfig().getVideoPreloaderManagerConfig();
    }

    /** Without tasks from the strategy, the default task is used. */
    static List<IPreloadStrategy.PreloadTask> tasksOf(IPreloadStrategy strategy) {
        List<IPreloadStrategy.PreloadTask> tasks = strategy == null ? null : strategy.getPreloadTasks();
        if (tasks == null || tasks.isEmpty()) {
            // A new default task is built on each call, so a strategy that gives no tasks always
            // yields exactly one.
            return Collections.singletonList(new IPreloadStrategy.PreloadTask());
        }
        return tasks;
    }

    /** Requests with no playable url are skipped. */
    static void preload(List<IPlayRequest> requests, int size) {
        if (requests == null) {
            return;
        }
        for (IPlayRequest request : requests) {
            SimVideoUrlModel model = SimPlayerHelper.getPlayAddress(SimHelper.convertSimVideo(request));
            if (model == null || model.getUrlList() == null || model.getUrlList().isEmpty()) {
                continue;
            }
            DebugLog.d(TAG, "preload key:" + request.getKey() + ", size:" + size);
            VideoPreloadManagerService.get().preload(model, size);
        }
    }

    @Override
    public boolean strategyEnabled() {
        // A missing preload config turns the strategy off instead of failing.
        IVideoPreloadConfig config = preloadConfig();
        return config != null && config.canPreload();
    }
}
