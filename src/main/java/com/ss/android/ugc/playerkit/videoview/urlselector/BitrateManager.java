/*
 * Bitrate selection contract. getProperBitrate picks a gear from a SimVideoUrlModel,
 * getProperResolution picks a resolution for a dash session id, and getProperBitrateForDash
 * returns the video gear, audio gear and resolution together. Each has an overload that adds a
 * userSelected value.
 */
package com.ss.android.ugc.playerkit.videoview.urlselector;

import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult;

public interface BitrateManager {
    DashBitateSelectResult getProperBitrateForDash(SimVideoUrlModel simVideoUrlModel, IVideoModel videoModel, boolean useTimeout);

    IBitRate getProperBitrate(SimVideoUrlModel simVideoUrlModel, boolean useTimeout);

    IBitRate getProperBitrate(SimVideoUrlModel simVideoUrlModel, boolean useTimeout, int userSelected);

    IResolution getProperResolution(String dashSessionId, IVideoModel videoModel);

    IResolution getProperResolution(String dashSessionId, IVideoModel videoModel, int userSelected);
}
