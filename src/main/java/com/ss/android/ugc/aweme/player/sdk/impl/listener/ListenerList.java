/*
 * Keeps an ordered set of non-null listeners, with duplicates ignored, and lets subclasses pass
 * one call to each of them in registration order through each.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.listener;

import com.ss.android.ugc.playerkit.api.ConsumerC;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听器列表
 */
public class ListenerList<T> {
    /**
     * Copy-on-write list, so each loop walks a snapshot. A listener registered or unregistered
     * from inside a callback does not change the dispatch already running.
     */
    protected final List<T> list = new CopyOnWriteArrayList<>();

    protected void each(ConsumerC<T> consumer) {
        for (T value : list) {
            if (value != null) {
                consumer.accept(value);
            }
        }
    }

    public void register(T listener) {
        if (listener == null) {
            return;
        }
        if (list.contains(listener)) {
            return;
        }
        list.add(listener);
    }

    public void reset() {
        list.clear();
    }

    public void unregister(T listener) {
        if (listener == null) {
            return;
        }

        list.remove(listener);
    }
}
