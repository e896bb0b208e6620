/*
 * Decides whether super resolution must be forced for a video. All three checks return false for
 * any listener, model or URL, null included, so these helpers never force it.
 */
package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

public final class ForceSuperResolutionUtils {
    public static boolean shouldForceSuperResolution(ForceSuperResolutionListener listener, SimVideoUrlModel videoModel) {
        return false;
    }

    public static boolean shouldForceSuperResolutionByModel(ForceSuperResolutionListener forceSuperResolutionListener, SimVideoUrlModel simVideoUrlModel) {
        return false;
    }

    public static boolean shouldForceSuperResolutionByUrl(ForceSuperResolutionListener forceSuperResolutionListener, String videoUrl) {
        return false;
    }
}
