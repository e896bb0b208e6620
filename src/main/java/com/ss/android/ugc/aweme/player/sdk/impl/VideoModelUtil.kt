package com.ss.android.ugc.aweme.player.sdk.impl

import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel
import com.ss.ttvideoengine.model.VideoModel

/**
 * Gets the engine VideoModel back out of an IVideoModel: the engine model is kept in its tag.
 * Null when there is no model or its tag is not an engine model.
 */
object VideoModelUtil {
    @JvmStatic
    fun toVideoModel(videoModel: IVideoModel?): VideoModel? = videoModel?.tag as? VideoModel
}
