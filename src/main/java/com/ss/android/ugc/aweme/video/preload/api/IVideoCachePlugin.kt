package com.ss.android.ugc.aweme.video.preload.api

/**
 * The video-cache preloader as an optional plugin. The engine-cache preloader used here needs
 * nothing from it, so it declares no members.
 */
interface IVideoCachePlugin
