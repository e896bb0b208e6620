/*
 * Declares bitrate and resolution choice for a video: a dash selection over a url model and a
 * player video model, a single bitrate for a url model, and a resolution for a group id. The
 * overloads with preloadSize add a preload size to the inputs.
 */
package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.AutoBitrateSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult;
import com.ss.android.ugc.playerkit.videoview.bean.WrapperedSelectedBitrate;
import java.util.List;

public interface IBitrateBusiness {
    /**
     * Dash selection takes the player-side video model along with the url model and returns its
     * own result type.
     */
    DashBitateSelectResult getProperBitrateForDash(SimVideoUrlModel simVideoUrlModel, IVideoModel iVideoModel, boolean useSr);

    IBitRate getProperBitrate(SimVideoUrlModel videoUrlModel, boolean useSr);

    IBitRate getProperBitrate(SimVideoUrlModel videoUrlModel, boolean useSr, int preloadSize);

    IResolution getProperResolution(String groupId, IVideoModel aweProperBitrateVideoModel);

    IResolution getProperResolution(String groupId, IVideoModel aweProperBitrateVideoModel, int preloadSize);

}
