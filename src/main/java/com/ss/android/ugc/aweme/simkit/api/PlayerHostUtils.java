/*
 * Host helpers that ignore the host passed in. Params come back as a fresh empty HashMap on each
 * call, the surface and the resolved host are null, and the host counts as neither released nor
 * muted.
 */
package com.ss.android.ugc.aweme.simkit.api;

import android.view.Surface;

import java.util.HashMap;

public final class PlayerHostUtils {

    public static HashMap createHostParams(IPlayerHost host) {
        return new HashMap();
    }

    public static Surface getHostSurface(IPlayerHost host) {
        return null;
    }

    public static boolean isHostReleased(IPlayerHost host) {
        return false;
    }

    public static IPlayerHost resolveHost(IPlayerHost receiver) {
        return null;
    }

    public static boolean isHostMuted(IPlayerHost receiver) {
        return false;
    }
}
