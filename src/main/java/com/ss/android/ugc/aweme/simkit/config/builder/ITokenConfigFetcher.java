package com.ss.android.ugc.aweme.simkit.config.builder;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

/**
 * Fetches the play-token config the host uses for video-id playback; the player config only
 * carries it.
 */
public interface ITokenConfigFetcher {
    /**
     * Whether requests for the video's urls must carry the cookie.
     */
    boolean needSetCookie(SimVideoUrlModel videoUrlModel);
}
