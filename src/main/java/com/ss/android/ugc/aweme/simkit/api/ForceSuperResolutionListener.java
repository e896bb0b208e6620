package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

/**
 * Lets the host force super resolution on or off for particular videos.
 */
public interface ForceSuperResolutionListener {
    /** A video that must be played with super resolution (an ad, say). */
    boolean isForceSr(String awemeId);

    /** A splash ad video that plays with super resolution. */
    boolean enableSplashAdSr(SimVideoUrlModel videoModel);

    /** A video that must be played without super resolution. */
    boolean forceCloseSr(SimVideoUrlModel videoModel);
}
