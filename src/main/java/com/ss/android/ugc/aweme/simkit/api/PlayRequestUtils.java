/*
 * Static getters for an IPlayRequest's scene, source, tag, options, params, subtitles, surfaces,
 * timing, key, URL sources, extra and video model. None of them looks at the request. The object
 * getters all return null, and the numeric ones (speed, start time and end time) return 0, so a
 * speed of 0 comes back rather than the 1.0 default that PlayerOptions uses.
 */
package com.ss.android.ugc.aweme.simkit.api;

import java.util.HashMap;
import java.util.List;

public final class PlayRequestUtils {

    public static String getPlayRequestScene(IPlayRequest playRequest) {
        return null;
    }

    public static String getPlayRequestSource(IPlayRequest playRequest) {
        return null;
    }

    public static String getPlayRequestTag(IPlayRequest playRequest) {
        return null;
    }

    /**
     * Returns null rather than a default PlayerOptions, so callers that need options must build
     * their own.
     */
    public static PlayerOptions getPlayRequestOptions(IPlayRequest playRequest) {
        return null;
    }

    public static HashMap getPlayRequestParams(IPlayRequest playRequest) {
        return null;
    }

    public static List getPlayRequestSubtitles(IPlayRequest playRequest) {
        return null;
    }

    public static List getPlayRequestSurfaces(IPlayRequest playRequest) {
        return null;
    }

    public static float getPlayRequestSpeed(IPlayRequest playRequest) {
        return 0;
    }

    public static long getPlayRequestStartTime(IPlayRequest playRequest) {
        return 0;
    }

    public static long getPlayRequestEndTime(IPlayRequest playRequest) {
        return 0;
    }

    public static String getPlayRequestKey(IPlayRequest playRequest) {
        return null;
    }

    public static List getPlayRequestUrlSources(IPlayRequest playRequest) {
        return null;
    }

    public static Object getPlayRequestExtra(IPlayRequest playRequest) {
        return null;
    }

    public static IVideoModel getPlayRequestVideoModel(IPlayRequest playRequest) {
        return null;
    }
}
