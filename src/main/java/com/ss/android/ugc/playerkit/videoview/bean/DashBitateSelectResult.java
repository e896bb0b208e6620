package com.ss.android.ugc.playerkit.videoview.bean;

import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudioBitrate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;

/**
 * The dash gears picked for one play: the video and audio gear, the resolution they give and the
 * super-resolution decision.
 */
public class DashBitateSelectResult {
    public SimBitRate videoBitrate;
    public SimAudioBitrate audioBitrate;
    public IResolution resolution;
    public boolean isOpenSuperResolution;
    public int preResolution;

    @Override
    public String toString() {
        return "DashBitateSelectResult{videoBitrate=" + videoBitrate + ", audioBitrate=" + audioBitrate
                + ", resolution=" + resolution + "}";
    }
}
