package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideo;
import com.ss.ttvideoengine.model.VideoThumbInfo;

/** Turns a video's thumbnail description into the engine's thumb info. */
public class TTVideoThumbInfoHelper {

    /** The first of the video's thumbs, or null when it has none or it cannot be read. */
    public static VideoThumbInfo from(SimVideo video) {
        return VideoThumbHelper.getVideoThumbInfoFromVideo(video);
    }
}
