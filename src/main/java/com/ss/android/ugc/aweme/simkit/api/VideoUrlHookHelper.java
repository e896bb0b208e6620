/*
 * Returns null for any hook and url model, so no replacement video URL is produced.
 */
package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

public final class VideoUrlHookHelper {

    public static String getHookedVideoUrl(IVideoUrlHookHook hook, SimVideoUrlModel urlModel) {
        return null;
    }
}
