/*
 * Fans player lifecycle callbacks out to a list of registered observers and merges the maps they
 * report. Callers register observers with add and may call sort to put higher getOrder values
 * first. Each hook method then walks the list in its current order, passing the same arguments to
 * every observer. The class implements the observer interface itself, so a player can hold this
 * one object in place of many observers.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import android.view.Surface;

import com.ss.android.ugc.playerkit.radar.SimRadar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerObservers implements ITTPlayerInfoProvider.TTPlayerObserver {

    /**
     * Copy-on-write list: each loop iterates a snapshot, so an observer added, or a sort run,
     * during dispatch does not throw ConcurrentModificationException and only affects later
     * dispatches.
     */
    private final List<ITTPlayerInfoProvider.TTPlayerObserver> observers = new CopyOnWriteArrayList<>();

    /**
     * Null and any observer already present by equals are ignored, so registering the same
     * instance twice still gives one callback per event. Adding never reorders the list; call sort
     * afterwards if order matters.
     */
    public void add(ITTPlayerInfoProvider.TTPlayerObserver observer) {
        if (observer == null) {
            return;
        }

        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
    }

    @Override
    public Map<String, String> getDebugInfoMap() {
        // Merges every observer's map in list order, and on a key clash the later observer wins: A
        // gives {k=1}, B gives {k=2}, result {k=2}. After sort this means lower-order observers
        // override higher ones. Null maps are skipped, and an empty list yields an empty map,
        // never null.
        Map<String, String> ret = new HashMap<>();
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            Map<String, String> cur = observer.getDebugInfoMap();
            if (cur != null) {
                ret.putAll(cur);
            }
        }
        return ret;
    }

    @Override
    public Map<String, String> getMocMapOnVideoBlock() {
        // Uses the same merge rule as getDebugInfoMap: list order, later keys overwrite earlier
        // ones, nulls skipped; the three getters below follow it too.
        Map<String, String> ret = new HashMap<>();
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            Map<String, String> cur = observer.getMocMapOnVideoBlock();
            if (cur != null) {
                ret.putAll(cur);
            }
        }
        return ret;
    }

    @Override
    public Map<String, String> getMocMapOnVideoFail() {
        Map<String, String> ret = new HashMap<>();
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            Map<String, String> cur = observer.getMocMapOnVideoFail();
            if (cur != null) {
                ret.putAll(cur);
            }
        }
        return ret;
    }

    @Override
    public Map<String, String> getMocMapOnVideoPlayEnd() {
        Map<String, String> ret = new HashMap<>();
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            Map<String, String> cur = observer.getMocMapOnVideoPlayEnd();
            if (cur != null) {
                ret.putAll(cur);
            }
        }
        return ret;
    }

    @Override
    public Map<String, String> getMocMapOnVideoPlayQuality() {
        Map<String, String> ret = new HashMap<>();
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            Map<String, String> cur = observer.getMocMapOnVideoPlayQuality();
            if (cur != null) {
                ret.putAll(cur);
            }
        }
        return ret;
    }

    @Override
    public int getOrder() {
        // Reports the default order of 0 from TTPlayerObserverDefaults, not a value derived from
        // the registered observers.
        return TTPlayerObserverDefaults.getOrder(this);
    }

    @Override
    public void onAfterEnsurePlayer() {
        // The forwarding loops have no try/catch, so an exception thrown by one observer
        // propagates to the caller and later observers miss that event.
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onAfterEnsurePlayer();
        }
    }

    @Override
    public void onAfterPause() {
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onAfterPause();
        }
    }

    @Override
    public void onAfterRelease() {
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onAfterRelease();
        }
    }

    @Override
    public void onAfterReset(boolean clearSurface) {
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onAfterReset(clearSurface);
        }
    }

    @Override
    public void onAfterSetSurface(Surface surface) {
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onAfterSetSurface(surface);
        }
    }

    @Override
    public void onAfterStart() {
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onAfterStart();
        }
    }

    @Override
    public void onAfterStop() {
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onAfterStop();
        }
    }

    @Override
    public void onBeforeEnsurePlayer() {
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onBeforeEnsurePlayer();
        }
    }

    @Override
    public void onBeforePause() {
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onBeforePause();
        }
    }

    @Override
    public void onBeforeRelease() {
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onBeforeRelease();
        }
    }

    @Override
    public void onBeforeReset(boolean clearSurface) {
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onBeforeReset(clearSurface);
        }
    }

    @Override
    public void onBeforeSetSurface(Surface surface) {
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onBeforeSetSurface(surface);
        }
    }

    @Override
    public void onBeforeStart() {
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onBeforeStart();
        }
    }

    @Override
    public void onBeforeStop() {
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onBeforeStop();
        }
    }

    @Override
    public void onPreCreatePlayer() {
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onPreCreatePlayer();
        }
    }

    @Override
    public void onPrepareAfterPlay(Map<String, Object> context) {
        // A null context is replaced by a fresh map, so every observer receives the same non-null
        // instance and can read what earlier ones put there; a caller that passed null never sees
        // those entries.
        if (context == null) {
            context = new HashMap<>();
        }
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onPrepareAfterPlay(context);
        }
    }

    @Override
    public void onPrepareBeforePlay(Map<String, Object> context) {
        if (context == null) {
            context = new HashMap<>();
        }
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onPrepareBeforePlay(context);
        }
    }

    @Override
    public void onPrepareImmediately() {
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onPrepareImmediately();
        }
    }

    @Override
    public void onSeekStart() {
        for (ITTPlayerInfoProvider.TTPlayerObserver observer : observers) {
            observer.onSeekStart();
        }
    }

    /**
     * Reorders the list by getOrder, highest first; call it after registering observers, since add
     * keeps insertion order. Collections.sort is stable, so equal orders keep registration order:
     * observers A, B, C, D with orders 1, 5, 3, 5 become B, D, C, A.
     */
    public void sort() {
        try {
            // Sorts a plain copy, then clears and refills the live list, so the live list only
            // changes once sorting has finished.
            List<ITTPlayerInfoProvider.TTPlayerObserver> tmp = new ArrayList<>(observers);
            // Higher order first
            Collections.sort(tmp, (observer, t1) -> {
                // Returning -1 when the first observer's order is greater places it earlier, and
                // returning 0 for equal orders lets the stable sort keep their relative position.
                if (observer.getOrder() == t1.getOrder()) {
                    return 0;
                } else if (observer.getOrder() > t1.getOrder()) {
                    return -1;
                } else {
                    return 1;
                }

            });
            observers.clear();
            observers.addAll(tmp);
        } catch (Exception e) {
            // Any exception, such as one thrown by an observer's getOrder, is reported through
            // SimRadar.keyScan under the TTPlayer tag and swallowed; if it occurs before the
            // clear, the previous order is kept.
            SimRadar.keyScan("TTPlayer", "PlayerObservers.sort Error");
        }
    }
}
