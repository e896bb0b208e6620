package com.ss.android.ugc.aweme.video.preload.model;

import com.ss.android.ugc.playerkit.model.ExCacheDir;

/**
 * What a single preload task asks for: its size, priority, cache directory and business context,
 * and an optional listener told about the task's progress.
 */
public class PreloadTaskInfo {

    /** HIGH maps to engine level 100, LOW to 10, NORMAL to 0. */
    public enum Priority {
        PRELOAD_TASK_PRIORITY_HIGH,
        PRELOAD_TASK_PRIORITY_NORMAL,
        PRELOAD_TASK_PRIORITY_LOW
    }

    /** Where the task caches to and the business context handed to the engine. */
    public static class PreloadType {
        private final ExCacheDir exCacheDir;
        private final Object context;

        public PreloadType(ExCacheDir exCacheDir, Object context) {
            this.exCacheDir = exCacheDir;
            this.context = context;
        }

        public ExCacheDir getExCacheDir() {
            return exCacheDir;
        }

        public Object getContext() {
            return context;
        }
    }

    /**
     * Progress of a task, by the engine's callback kind (key): media size and bytes cached from
     * offset zero, optionally the local file.
     */
    public interface Listener {
        void onPreloadCallBack(int key, Object businessContext, long mediaSize, long cacheSize);

        default void onPreloadCallBack(int key, Object businessContext, long mediaSize,
                long cacheSize, String localFilePath) {
        }
    }

    private final long size;
    private final Priority priority;
    private final PreloadType type;
    private final Listener listener;

    public PreloadTaskInfo(long size, Priority priority, PreloadType type, Listener listener) {
        this.size = size;
        this.priority = priority;
        this.type = type;
        this.listener = listener;
    }

    public long getSize() {
        return size;
    }

    public Priority getPriority() {
        return priority;
    }

    public PreloadType getType() {
        return type;
    }

    public Listener getListener() {
        return listener;
    }

    @Override
    public String toString() {
        return "PreloadTaskInfo{size=" + size + ", priority=" + priority + ", type=" + type + "}";
    }
}
