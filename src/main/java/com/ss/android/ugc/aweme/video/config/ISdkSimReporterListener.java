package com.ss.android.ugc.aweme.video.config;

import com.ss.android.ugc.playerkit.config.BusinessType;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The host's part in the play reports: its business and play type, and extra key/values it adds
 * to each event (null or empty adds nothing).
 */
public interface ISdkSimReporterListener {

    BusinessType businessType();

    String playType();

    /** Whether the play-response event may be reported. */
    boolean canReportPlayResponse();

    HashMap<String, Object> onReportPlayResponse(String sourceId);

    HashMap<String, Object> onReportPlayTime(String sourceId);

    HashMap<String, Object> onReportPlayStop(String sourceId, JSONObject srInfo);

    HashMap<String, Object> onReportPlayFailed(String sourceId, int errorCode);

    HashMap<String, Object> onReportPlayCompletedFirstTime(String sourceId);

    HashMap<String, Object> onReportVideoBuffering(String sourceId, boolean netBlock);

    HashMap<String, Object> onReportRenderFirstFrame(String sourceId, boolean byteVc1Codec);

    HashMap<String, Object> onReportPreparePlay(String sourceId);
}
