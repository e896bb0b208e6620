package com.ss.android.ugc.aweme.video.preload.api.impl

import com.ss.android.ugc.aweme.video.preload.api.IVideoCachePlugin

/**
 * No video-cache plugin: the engine-cache preloader is used.
 */
object DefVideoCachePlugin : IVideoCachePlugin
