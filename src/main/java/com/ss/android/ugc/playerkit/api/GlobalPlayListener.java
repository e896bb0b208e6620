package com.ss.android.ugc.playerkit.api;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The UI play listeners added for every player of the process (ISimKitService.addGlobalPlayListener).
 * One instance for the process, so listeners added through one config object are removed through
 * another.
 */
public final class GlobalPlayListener {
    public static final GlobalPlayListener INSTANCE = new GlobalPlayListener();

    private final List<OnUIPlayListener> listeners = new CopyOnWriteArrayList<>();

    private GlobalPlayListener() {
    }

    /** A listener is held once, however often it is added. */
    public void addOnUIPlayListener(OnUIPlayListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnUIPlayListener(OnUIPlayListener listener) {
        listeners.remove(listener);
    }
}
