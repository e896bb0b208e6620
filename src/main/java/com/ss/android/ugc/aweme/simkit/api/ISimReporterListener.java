package com.ss.android.ugc.aweme.simkit.api;

import java.util.HashMap;

/**
 * The host's hook into SimKit's play reports; a player keeps the one it is given.
 */
public interface ISimReporterListener {
    /**
     * Each hook returns the host's extra values for that report, or null for none; by default the
     * host adds nothing.
     */
    default HashMap<String, Object> onReportPreparePlay(String sourceId) {
        return null;
    }

    default HashMap<String, Object> onReportRenderFirstFrame(String sourceId) {
        return null;
    }

    /** The values sent with the play-response report of the play. */
    default HashMap<String, Object> onReportPlayResponse(String sourceId) {
        return null;
    }

    default HashMap<String, Object> onReportVideoBuffering(String sourceId, boolean isNetBlock) {
        return null;
    }

    default HashMap<String, Object> onReportPlayStop(String sourceId) {
        return null;
    }

    default HashMap<String, Object> onReportPlayFailed(String sourceId, int errorCode) {
        return null;
    }
}
