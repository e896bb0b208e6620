/*
 * What a play request carries besides its streams: thumbnails, a play token, and the model as a
 * string.
 */
package com.ss.android.ugc.aweme.simkit.api;

import com.google.gson.JsonElement;
import com.ss.android.ugc.playerkit.simapicommon.model.SimPlayTokenAuth;
import java.util.List;

public interface IVideoModel {
    List<JsonElement> getVideoThumbs();

    SimPlayTokenAuth getPlayToken();

    String getVideoModelString();
}
