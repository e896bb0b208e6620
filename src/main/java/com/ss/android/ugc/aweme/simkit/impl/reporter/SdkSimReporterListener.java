/*
 * Every answer is a constant that does not depend on the source id or any other argument.
 * Play-response reporting is allowed, yet each report callback contributes nothing.
 */
package com.ss.android.ugc.aweme.simkit.impl.reporter;

import com.ss.android.ugc.aweme.video.config.ISdkSimReporterListener;
import com.ss.android.ugc.playerkit.config.BusinessType;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * SimKit's part in the player SDK's play reports: the default business, no play type, and no
 * extra values of its own (the host's values go through the SimKit reporter).
 */
public class SdkSimReporterListener implements ISdkSimReporterListener {

    @Override
    public BusinessType businessType() {
        return BusinessType.DEFAULT;
    }

    @Override
    public String playType() {
        // The absence of a play type is returned as an empty string rather than null.
        return "";
    }

    @Override
    public boolean canReportPlayResponse() {
        // Answers true, so the SDK may call onReportPlayResponse, which then contributes null.
        return true;
    }

    @Override
    public HashMap<String, Object> onReportPlayResponse(String sourceId) {
        // Null here and in each report callback below means no map of extra fields is added to
        // that report.
        return null;
    }

    @Override
    public HashMap<String, Object> onReportPlayTime(String sourceId) {
        return null;
    }

    @Override
    public HashMap<String, Object> onReportPlayStop(String sourceId, JSONObject srInfo) {
        return null;
    }

    @Override
    public HashMap<String, Object> onReportPlayFailed(String sourceId, int errorCode) {
        return null;
    }

    @Override
    public HashMap<String, Object> onReportPlayCompletedFirstTime(String sourceId) {
        return null;
    }

    @Override
    public HashMap<String, Object> onReportVideoBuffering(String sourceId, boolean netBlock) {
        return null;
    }

    @Override
    public HashMap<String, Object> onReportRenderFirstFrame(String sourceId, boolean byteVc1Codec) {
        return null;
    }

    @Override
    public HashMap<String, Object> onReportPreparePlay(String sourceId) {
        return null;
    }
}
