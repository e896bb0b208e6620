/*
 * Static helpers that pick playback quality by delegating to an IBitrateBusiness. Bitrate and
 * resolution selection are forwarded to the business object, while DASH selection returns null.
 */
package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult;

public final class BitrateBusinessUtils {

    /**
     * Passes only the model and the reuse flag to getProperBitrate. A null business throws
     * NullPointerException.
     */
    static public IBitRate selectProperBitrate(IBitrateBusiness business, SimVideoUrlModel videoModel, boolean isReusedPlayer, int vodPlayerRemainingVolume) {
        return business.getProperBitrate(videoModel, isReusedPlayer);
    }

    public static IResolution selectProperResolution(IBitrateBusiness bitrateBusiness, String playerId, com.ss.android.ugc.aweme.player.sdk.model.IVideoModel videoModel, int vodPlayerRemainingVolume) {
        return bitrateBusiness.getProperResolution(playerId, videoModel);
    }

    /**
     * Returns null for every input, so callers must handle a null result.
     */
    public static DashBitateSelectResult selectDashBitrate(IBitrateBusiness business, SimVideoUrlModel simVideoUrlModel, com.ss.android.ugc.aweme.player.sdk.model.IVideoModel vm, boolean isReusePlayer) {
        return null;
    }
}
