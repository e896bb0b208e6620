package com.ss.android.ugc.aweme.simkit.config

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig
import com.ss.android.ugc.aweme.video.preload.api.impl.SafetyVideoPreloadConfig

/**
 * The host's preloader config as PreloaderConfig holds it: a missing config or value falls back
 * to the defaults (SafetyVideoPreloadConfig).
 */
class SimPreloaderConfigWrapper(config: IVideoPreloadConfig?) :
    IVideoPreloadConfig by SafetyVideoPreloadConfig(config)
