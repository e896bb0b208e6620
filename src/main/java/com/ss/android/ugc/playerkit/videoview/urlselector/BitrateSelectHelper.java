/*
 * Static entry points that hand bitrate and resolution selection to a caller-supplied
 * BitrateManager, so callers depend on this helper rather than on the manager's method signatures.
 * The two selection methods pass their model arguments through unchanged and return the manager's
 * choice. The helper keeps no state of its own.
 */
package com.ss.android.ugc.playerkit.videoview.urlselector;

import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult;

public final class BitrateSelectHelper {

    /**
     * Uses the manager's two-argument getProperBitrate overload, unlike
     * VideoUrlProcessor.selectUrl, which also passes a scene value of 1 or 2.
     */
    public static IBitRate selectProperBitrate(BitrateManager bitrateManager, SimVideoUrlModel videoModel,
                                               boolean superResolutionFlag, int sceneType) {
        return bitrateManager.getProperBitrate(videoModel, superResolutionFlag);
    }

    public static IResolution selectProperResolution(BitrateManager bitrateManager, String authorId, IVideoModel videoModel, int sceneType) {
        return bitrateManager.getProperResolution(authorId, videoModel);
    }

    public static DashBitateSelectResult selectDashBitrate(BitrateManager bitrateManager, SimVideoUrlModel videoModel, IVideoModel dashVideoModel,
                                                           boolean superResolutionFlag) {
        return null;
    }
}
