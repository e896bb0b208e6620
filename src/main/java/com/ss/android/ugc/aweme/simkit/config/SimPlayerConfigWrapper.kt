package com.ss.android.ugc.aweme.simkit.config

import com.ss.android.ugc.aweme.video.config.ISimPlayerConfig

/**
 * The host's player config as SimPlayerConfigCenter holds it: every call goes to the host's config.
 */
class SimPlayerConfigWrapper(config: ISimPlayerConfig) : ISimPlayerConfig by config
