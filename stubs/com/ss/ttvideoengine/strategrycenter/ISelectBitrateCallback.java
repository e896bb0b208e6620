// Stand-in for the closed TTVideoEngine SDK's bitrate choice callback of a preload media.
package com.ss.ttvideoengine.strategrycenter;

import java.util.Map;

public interface ISelectBitrateCallback {
    /** The bitrate to preload per stream key for a media type; null leaves the choice to the engine. */
    Map<String, Integer> selectBitrate(int mediaType);
}
