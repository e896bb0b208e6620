/*
 * Drives preloading from playback progress. play() records the current request in the
 * PlayRequestManager, resets the per-task flags and adds the buffered-percent listener. Each
 * buffered update for the playing item then walks the configured preload tasks in order, and each
 * task fires at most once per play. Download progress from the preload service goes to the
 * OnPreloadListener, with a completion signal once the cached size reaches the media size.
 * bindPlayListener must run before play for the listener to be added, and release removes both
 * listeners.
 */
package com.ss.android.ugc.aweme.simkit.impl.preload;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.simkit.DebugLog;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.IPlayListener;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.impl.SimHelper;
import com.ss.android.ugc.aweme.simkit.impl.player.OnUIPlayListenerImpl;
import com.ss.android.ugc.aweme.simkit.impl.player.PlayerListenerAdapter;
import com.ss.android.ugc.aweme.simkit.impl.rules.BaseStrategy;
import com.ss.android.ugc.aweme.video.preload.IDownloadProgressListener;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerService;
import com.ss.android.ugc.aweme.video.preload.api.IPreloadStrategy;
import com.ss.android.ugc.aweme.video.simplayer.SimPlayerHelper;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.Collections;
import java.util.List;

/**
 * PlayerHookManager's preload hook: keeps the play lists per scene in a PlayRequestManager and
 * preloads the requests next to the current one once it has buffered each task's threshold. The
 * preloader's download progress is passed to the OnPreloadListener (the pre-render hook's).
 */
@Deprecated
public class PreloadHook extends BaseStrategy {
    private static final String TAG = "PreloadHook";

    private final PlayRequestManager playRequestManager = new PlayRequestManager();
    private OnPreloadListener onPreloadListener;
    /**
     * One flag per preload task of the current play. It is null until the first buffered update
     * after play(), and it is reallocated, which clears every flag, whenever the task count
     * changes.
     */
    private boolean[] doneTasks;

    private final IPlayListener playListener = new PlayerListenerAdapter() {
        @Override
        public void onBufferedPercent(String seqId, long time, int bufferedPercent) {
            onBuffered(seqId, time, bufferedPercent);
        }
    };

    private final IDownloadProgressListener downloadProgressListener = new IDownloadProgressListener() {
        @Override
        public void onDownloadProgress(String key, long mediaSize, long cacheSizeFromZero) {
            // Read once into a local, so a setOnPreloadListener(null) or release between the check
            // and the two calls cannot leave them a null reference.
            OnPreloadListener listener = onPreloadListener;
            if (listener == null) {
                return;
            }
            // The arguments are reordered to the listener's (sourceId, offset, totalLength) shape:
            // the bytes cached from zero become the offset and the media size becomes the total.
            listener.onDownloadProgress(key, cacheSizeFromZero, mediaSize);
            // Completion needs a known positive size. A size of 0 never completes, while 500000
            // cached of 500000 does, and completion is reported again on every later callback at
            // or past that size.
            if (mediaSize > 0 && cacheSizeFromZero >= mediaSize) {
                listener.onCompleteLoaded(key, true);
            }
        }
    };

    /** The download listener is registered only here, so a hook never added is never registered. */
    @Override
    public void bindPlayListener(OnUIPlayListenerImpl listener) {
        super.bindPlayListener(listener);
        VideoPreloadManagerService.get().addDownloadProgressListener(downloadProgressListener);
    }

    public void setOnPreloadListener(OnPreloadListener onPreloadListener) {
        this.onPreloadListener = onPreloadListener;
    }

    /**
     * The play-list calls only maintain the manager's state; preloading itself starts from
     * buffering updates, not here.
     */
    @Override
    public void setPlayList(String host, List<IPlayRequest> list) {
        playRequestManager.setPlayList(host, list);
    }

    @Override
    public void appendPlayList(List<IPlayRequest> list) {
        playRequestManager.appendPlayList(list);
    }

    @Override
    public void removePlayList(List<IPlayRequest> list) {
        playRequestManager.removePlayList(list);
    }

    @Override
    public void clearPlayList(String host) {
        playRequestManager.clearPlayList(host);
    }

    @Override
    public void play(IPlayRequest iPlayRequest) {
        playRequestManager.play(iPlayRequest);
        // Clearing the flags lets every task fire again for the new request.
        doneTasks = null;
        if (onUIPlayListener != null) {
            // The listener is added on each play and removed only by stop or release; onBuffered
            // ignores callbacks whose seqId is not the playing item.
            onUIPlayListener.addPlayListener(playListener);
        }
    }

    @Override
    public void stop() {
        if (onUIPlayListener != null) {
            onUIPlayListener.removePlayListener(playListener);
        }
    }

    @Override
    public IPlayListener getPlayListener() {
        return playListener;
    }

    private void onBuffered(String seqId, long time, int bufferedPercent) {
        if (!playRequestManager.isCurrentPlayingItem(seqId) || playRequestManager.isEmpty()) {
            return;
        }
        IPreloadStrategy strategy = preloadConfig().getPreloadStrategy();
        List<IPreloadStrategy.PreloadTask> tasks = strategy == null ? null : strategy.getPreloadTasks();
        if (tasks == null || tasks.isEmpty()) {
            // With no strategy or no tasks, a single default-constructed PreloadTask is used
            // instead, so preloading still runs with that task's default threshold, count, offset
            // and size.
            tasks = Collections.singletonList(new IPreloadStrategy.PreloadTask());
        }
        if (doneTasks == null || doneTasks.length != tasks.size()) {
            doneTasks = new boolean[tasks.size()];
        }
        SimVideoUrlModel current = playRequestManager.getCurrentVideoModel();
        // A missing current model gives a duration of 0, which is passed to canPreload as it is.
        long duration = current == null ? 0 : current.getDuration();
        for (int i = 0; i < tasks.size(); i++) {
            IPreloadStrategy.PreloadTask task = tasks.get(i);
            // For example, with thresholds 20 and 60 at 45% buffered, task 0 fires once and task 1
            // waits for an update of 60 or more.
            if (doneTasks[i] || bufferedPercent < task.getProgressThresholdToEnableTask()) {
                continue;
            }
            // A CANNOT_PRELOAD verdict ends the whole update and leaves this task and later ones
            // unmarked, so a later buffered update tries them again.
            if (strategy != null && strategy.canPreload(time, duration, ISimKitService.get().getSpeedInKBps())
                    == IPreloadStrategy.CANNOT_PRELOAD) {
                return;
            }
            // The task is marked before its requests are issued, so it counts as done even if
            // every item below is skipped.
            doneTasks[i] = true;
            for (IPlayRequest request : playRequestManager.findPreloadItems(task.getCount(), task.getOffsetFromCurrent())) {
                SimVideoUrlModel model = SimPlayerHelper.getPlayAddress(SimHelper.convertSimVideo(request));
                // Requests without a playable URL list or without a key are skipped; the rest go
                // to the preload service with the task's size.
                if (model == null || model.getUrlList() == null || model.getUrlList().isEmpty()
                        || TextUtils.isEmpty(request.getKey())) {
                    continue;
                }
                DebugLog.d(TAG, "preload key:" + request.getKey() + ", size:" + task.getSizeInBit());
                VideoPreloadManagerService.get().preload(model, task.getSizeInBit());
            }
        }
    }

    private static IVideoPreloadConfig preloadConfig() {
        return ISimKitService.get().getConfig().getVideoPreloaderManagerConfig();
    }

    @Override
    public void release() {
        // The listener is removed before super.release, which nulls onUIPlayListener.
        if (onUIPlayListener != null) {
            onUIPlayListener.removePlayListener(playListener);
        }
        super.release();
        VideoPreloadManagerService.get().removeDownloadProgressListener(downloadProgressListener);
        onPreloadListener = null;
    }

    @Override
    public boolean strategyEnabled() {
        IVideoPreloadConfig config = preloadConfig();
        return config != null && config.canPreload();
    }
}
