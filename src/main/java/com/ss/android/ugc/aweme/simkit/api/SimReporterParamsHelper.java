/*
 * Static helpers that answer reporter queries with fixed values: reporting counts as enabled, and
 * each parameter lookup yields no map. None of the methods reads its arguments, so the result is
 * the same for any listener, event, task type or block flag, null included.
 */
package com.ss.android.ugc.aweme.simkit.api;

import java.util.HashMap;

public final class SimReporterParamsHelper {

    /**
     * Returns true even when the listener is null.
     */
    public static boolean isReporterEnabled(
            ISimReporterListener simReporterListener) {
        return true;
    }

    /**
     * A caller gets null here and from every getter below, because no map is built, so it has to
     * handle a missing map.
     */
    public static HashMap getEventParams(ISimReporterListener simReporterListener, String event) {
        return null;
    }

    public static HashMap getNetworkParams(ISimReporterListener simReporterListener, String event) {
        return null;
    }

    public static HashMap getTaskParams(ISimReporterListener simReporterListener, String event, int taskType) {
        return null;
    }

    public static HashMap getSessionParams(ISimReporterListener simReporterListener, String event) {
        return null;
    }

    public static HashMap getVideoParams(ISimReporterListener simReporterListener, String event) {
        return null;
    }

    public static HashMap getPlayerParams(ISimReporterListener simReporterListener, String event) {
        return null;
    }

    public static HashMap getDeviceParams(ISimReporterListener simReporterListener, String event) {
        return null;
    }

    public static HashMap getErrorParams(ISimReporterListener simReporterListener, String event) {
        return null;
    }

    public static HashMap getStatusParams(ISimReporterListener simReporterListener, String event, boolean block) {
        return null;
    }
}
