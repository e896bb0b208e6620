/*
 * Default bodies for the observer hooks, each taking the observer as __this. Every lifecycle hook
 * does nothing and getOrder returns 0, so an observer only needs to override the events it
 * handles.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import android.view.Surface;

import java.util.Map;

public final class TTPlayerObserverDefaults {

    /**
     * With 0 as the default, PlayerObservers.sort puts observers with a positive order before
     * default ones and negative ones after, keeping ties in registration order.
     */
    public static int getOrder(ITTPlayerInfoProvider.TTPlayerObserver __this) {
        return 0;
    }

    public static void onBeforeEnsurePlayer(ITTPlayerInfoProvider.TTPlayerObserver __this) {
    }

    public static void onBeforeRelease(ITTPlayerInfoProvider.TTPlayerObserver __this) {
    }

    public static void onAfterRelease(ITTPlayerInfoProvider.TTPlayerObserver __this) {
    }

    public static void onAfterReset(ITTPlayerInfoProvider.TTPlayerObserver __this,
                                    boolean resetSurface) {
    }

    public static void onAfterSetSurface(ITTPlayerInfoProvider.TTPlayerObserver __this,
                                         Surface surface) {
    }

    public static void onAfterStart(ITTPlayerInfoProvider.TTPlayerObserver __this) {
    }

    public static void onAfterStop(ITTPlayerInfoProvider.TTPlayerObserver __this) {
    }

    public static void onBeforePause(ITTPlayerInfoProvider.TTPlayerObserver __this) {
    }

    public static void onAfterPause(ITTPlayerInfoProvider.TTPlayerObserver __this) {
    }

    public static void onAfterEnsurePlayer(ITTPlayerInfoProvider.TTPlayerObserver __this) {
    }

    public static void onBeforeReset(ITTPlayerInfoProvider.TTPlayerObserver __this,
                                     boolean resetSurface) {
    }

    public static void onBeforeSetSurface(ITTPlayerInfoProvider.TTPlayerObserver __this,
                                          Surface surface) {
    }

    public static void onBeforeStart(ITTPlayerInfoProvider.TTPlayerObserver __this) {
    }

    public static void onBeforeStop(ITTPlayerInfoProvider.TTPlayerObserver __this) {
    }

    public static void onPreCreatePlayer(ITTPlayerInfoProvider.TTPlayerObserver __this) {
    }

    /**
     * The context map is ignored here; PlayerObservers passes a non-null map even when its own
     * caller gave null.
     */
    public static void onPrepareAfterPlay(ITTPlayerInfoProvider.TTPlayerObserver __this,
                                          Map context) {
    }

    public static void onPrepareBeforePlay(ITTPlayerInfoProvider.TTPlayerObserver __this,
                                           Map context) {
    }

    public static void onPrepareImmediately(ITTPlayerInfoProvider.TTPlayerObserver __this) {
    }

    public static void onSeekStart(ITTPlayerInfoProvider.TTPlayerObserver __this) {
    }
}
